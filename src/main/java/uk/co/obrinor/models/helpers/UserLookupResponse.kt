/*
 * Pairs a looked-up user model with an error; both default to null.
 */
package uk.co.obrinor.models.helpers

data class UserLookupResponse(val otherUserModel: HiyaOtherUserModel? = null, val error: Throwable? = null)
