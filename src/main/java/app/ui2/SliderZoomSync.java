/*
 * Pushes the preview's current zoom onto the chart fragment's zoom slider, clamped into
 * minZoom..maxZoom (4.5 with a maximum of 3 gives 3). All slider listeners are cleared first and
 * only zoomListener is re-added afterwards, so this programmatic set does not reach it.
 */
package app.ui2;

import com.google.android.material.slider.Slider;

public final class SliderZoomSync implements ga.d_2 {
    public final ChartFragment fragment;

    public SliderZoomSync(ChartFragment chartFragment) {
        this.fragment = chartFragment;
    }

    @Override
    public final void a() {
        ChartFragment chartFragment = this.fragment;
        try {
            chartFragment.getBinding().zoomSlider.clearOnChangeListeners();
            Slider slider = chartFragment.getBinding().zoomSlider;
            float currentZoom = chartFragment.getBinding().iconPreview.getCurrentZoom();
            // Clamp the current zoom into the slider's allowed range
            float maxZoom = chartFragment.maxZoom;
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
            } else if (currentZoom < chartFragment.minZoom) {
                currentZoom = chartFragment.minZoom;
            }
            slider.setValue(currentZoom);
            chartFragment.getBinding().zoomSlider.addOnChangeListener(chartFragment.zoomListener);
        } catch (Exception unused) {
        }
    }
}
