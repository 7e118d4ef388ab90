/*
 * Three constants, CONNECT, UNLOCK and LOCK, with ordinals 0, 1 and 2.
 */
package uk.co.obrinor.models.helpers;

public enum QuickstartActionEnum {

    CONNECT,

    UNLOCK,

    LOCK

}
