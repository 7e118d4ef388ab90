package app.status;

/**
 * Enumeration that refers to the visibility of an object, with each entry referring to one of the possible
 * visibility states.
 */
public enum Visibility {

    /**
     * Enum entry that refers to the visibility of an object that is visible and should be shown.
     */
    VISIBLE,

    /**
     * Enum entry that refers to the visibility of an object that is not visible and should not be shown.
     */
    NOT_VISIBLE
}
