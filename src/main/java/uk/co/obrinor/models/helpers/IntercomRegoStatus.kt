/*
 * Three registration states: registered, unregistered, or registered as a guest.
 */
package uk.co.obrinor.models.helpers

enum class IntercomRegoStatus {
    REGISTERED,
    UNREGISTERED,
    REGISTERED_AS_GUEST
}
