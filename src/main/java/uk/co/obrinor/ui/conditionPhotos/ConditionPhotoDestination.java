/*
 * Declares an empty abstract class that has no fields, methods or behaviour.
 */
package uk.co.obrinor.ui.conditionPhotos;

public abstract class ConditionPhotoDestination {
}
