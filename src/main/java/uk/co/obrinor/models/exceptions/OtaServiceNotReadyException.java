/*
 * Checked exception with no fields; callers must declare or catch it.
 */
package uk.co.obrinor.models.exceptions;

public final class OtaServiceNotReadyException extends Exception {
}
