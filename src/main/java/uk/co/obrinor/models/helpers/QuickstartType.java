/*
 * Two constants, OTA_KEYS and KAAS, with no fields or behaviour attached.
 */
package uk.co.obrinor.models.helpers;

public enum QuickstartType {

    OTA_KEYS,

    KAAS

}
