package uk.co.obrinor.ui.vehicleSearch;

/**
 * The generated component implements this; the fragment casts to it to inject fields.
 */
public interface SearchResultsFragment_GeneratedInjector {
    void injectSearchResultsFragment(SearchResultsFragment searchResultsFragment);
}
