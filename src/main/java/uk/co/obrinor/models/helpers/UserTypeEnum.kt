/*
 * Two user roles, owner and driver, as a closed set of constants.
 */
package uk.co.obrinor.models.helpers

enum class UserTypeEnum {
    OWNER,
    DRIVER
}
