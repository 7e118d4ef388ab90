/*
 * Empty abstract base type with no fields, methods or behaviour.
 */
package uk.co.obrinor.ui.vehicleSearch.list;

public abstract class SearchResultListBase {
}
