/*
 * Runs one of two label updates for the services summary screen, chosen by action. Action 0
 * applies a new label list to the chip group, expanding or collapsing its panel and tinting the
 * seventh card's icon. Any other action stores the labels, scores them with the view model's
 * price-history use case, and hands the resulting quality level to the UI thread before refreshing
 * the summary.
 */
package app.services;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.QualityLevel;
import com.google.android.material.chip.ChipGroup;

import app.ui.UiRunnable;

import java.util.List;
import java.util.Objects;

public final class SummaryLabelsUpdater implements Runnable {
    public final int action;
    public final ServicesSummaryFragment fragment;
    public final List labels;

    public SummaryLabelsUpdater(ServicesSummaryFragment fragment, List labels, int action) {
        this.action = action;
        this.fragment = fragment;
        this.labels = labels;
    }

    @Override
    public final void run() {
        int action = this.action;
        List labels = this.labels;
        ServicesSummaryFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // Skips all work when the labels equal those already shown; Objects.equals treats
                // two nulls as equal and compares lists element by element, so an equal new list
                // causes no redraw.
                if (!Objects.equals(fragment.labels, labels)) {
                    fragment.labels = labels;
                    // Null and empty lists are handled alike: the panel collapses only if it is
                    // visible, and the chips are removed.
                    if (labels != null && !labels.isEmpty()) {
                        ChipGroup chipGroup = fragment.getBinding().servicesSummaryLabelsValue;
                        ServicesSummaryFragment.populateChips(fragment, chipGroup, labels);
                        View labelsView = fragment.getBinding().servicesSummaryLabelsValue;
                        // Expands only when hidden, so a later update with different labels does
                        // not replay the expansion.
                        if (labelsView.getVisibility() != View.VISIBLE) {
                            ServicesSummaryFragment.expandPanel(fragment);
                        }
                        int color = ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt);
                        fragment.getBinding().seventhCardIcon.setColorFilter(color);
                    } else {
                        View labelsView = fragment.getBinding().servicesSummaryLabelsValue;
                        if (labelsView.getVisibility() == View.VISIBLE) {
                            ServicesSummaryFragment.collapsePanel(fragment);
                        }
                        fragment.getBinding().servicesSummaryLabelsValue.removeAllViews();
                        int color = ContextCompat.getColor(fragment.requireContext(), R.color.colorFont);
                        fragment.getBinding().seventhCardIcon.setColorFilter(color);
                    }
                }
                return;
            default: {
                // lastLabels is stored before scoring, so it holds these labels even if
                // calculateScore throws.
                fragment.lastLabels = labels;
                ServicesViewModel viewModel = ((ServicesNavigator) fragment.viewModel).getViewModel();
                QualityLevel quality = viewModel.calculatePriceHistoryScoreUseCase.calculateScore(labels);
                ((MainActivity) fragment.requireActivity()).runOnUiThread(new UiRunnable(12, quality, fragment));
                // refreshSummary runs right away on the current thread, whereas the UiRunnable
                // above runs immediately only when this already is the UI thread and is otherwise
                // queued.
                fragment.refreshSummary();
                return;
            }
        }
    }
}
