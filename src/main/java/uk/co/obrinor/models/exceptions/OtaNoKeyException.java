/*
 * Checked exception that declares no constructors, so only the default no-argument one exists.
 */
package uk.co.obrinor.models.exceptions;

public final class OtaNoKeyException extends Exception {
}
