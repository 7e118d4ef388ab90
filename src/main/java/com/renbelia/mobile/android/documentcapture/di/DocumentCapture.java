/*
 * Declares an annotation with no members that javadoc lists and that stays readable through
 * reflection at runtime.
 */
package com.renbelia.mobile.android.documentcapture.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface DocumentCapture {
}
