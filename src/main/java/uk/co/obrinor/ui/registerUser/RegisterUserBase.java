/*
 * Declares an empty abstract type in the registration package; it has no members and cannot be
 * instantiated directly.
 */
package uk.co.obrinor.ui.registerUser;

public abstract class RegisterUserBase {
}
