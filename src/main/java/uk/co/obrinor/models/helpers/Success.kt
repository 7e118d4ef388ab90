/*
 * A single stateless LiveVerificationResult instance, so every use shares one object.
 */
package uk.co.obrinor.models.helpers

object Success : LiveVerificationResult()
