/*
 * Declares an empty abstract type with no fields or methods, so it cannot be instantiated
 * directly.
 */
package uk.co.obrinor.ui.listCar.carDetails;

public abstract class CarDetailsBase {
}
