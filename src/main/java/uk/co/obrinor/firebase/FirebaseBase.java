/*
 * Declares an empty abstract base type with no state or behaviour.
 */
package uk.co.obrinor.firebase;

public abstract class FirebaseBase {

}
