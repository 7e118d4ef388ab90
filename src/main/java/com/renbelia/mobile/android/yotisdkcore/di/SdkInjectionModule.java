/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.renbelia.mobile.android.yotisdkcore.di;

public final class SdkInjectionModule {

}
