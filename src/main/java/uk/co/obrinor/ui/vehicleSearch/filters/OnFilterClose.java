/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package uk.co.obrinor.ui.vehicleSearch.filters;

public interface OnFilterClose {
    public void onFilterClose();
}
