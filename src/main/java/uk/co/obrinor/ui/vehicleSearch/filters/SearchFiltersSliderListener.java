/*
 * Adapts the Material slider change callback for the search filters fragment. Each change arrives
 * through a, is cast to Slider, and is passed with its value and fromUser flag to the fragment's
 * static U method, together with the fragment stored at construction.
 */
package uk.co.obrinor.ui.vehicleSearch.filters;

import com.google.android.material.slider.Slider;
import com.google.android.material.slider.Slider.OnChangeListener;

public final class SearchFiltersSliderListener implements OnChangeListener {

    private final SearchFiltersFragment fragment;

        public SearchFiltersSliderListener(SearchFiltersFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void a(Object slider,float value,boolean fromUser){
            onSliderChange((Slider)slider,value,fromUser);
        }

        public final void onSliderChange(Slider slider,float value,boolean fromUser){
        SearchFiltersFragment.U(fragment, slider, value, fromUser);
    }
}
