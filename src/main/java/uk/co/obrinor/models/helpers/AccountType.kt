/*
 * Distinguishes registered accounts from guest ones, and these are the only two states.
 */
package uk.co.obrinor.models.helpers

enum class AccountType {
    REGISTERED,
    GUEST
}
