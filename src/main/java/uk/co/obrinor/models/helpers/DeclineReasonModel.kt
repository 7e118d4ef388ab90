/*
 * Holds one reason string, which can be reassigned after creation.
 */
package uk.co.obrinor.models.helpers

class DeclineReasonModel(
    var reason: String
)
