/*
 * Turns a posted value into view changes on the services summary. run reads the fragment's context
 * and binding when it executes, not when it is posted, so the fragment's view must still exist
 * then. Only kind 12 changes anything; every other kind returns at once.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.QualityLevel;

import app.databinding.ServicesSummaryBinding;
import app.services.ServicesSummaryFragment;

/**
 * Work posted to the UI thread. Kind 12 shows the price-history score of the summary's plan: the
 * level's name, its colour on the text and icon, and its background on the score card.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object value;
    public final ServicesSummaryFragment fragment;

    public UiRunnable(int kind, Object value, ServicesSummaryFragment fragment) {
        this.kind = kind;
        this.value = value;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (kind != 12) {
            return;
        }
        // value must be a QualityLevel for kind 12, or the cast throws ClassCastException.
        QualityLevel level = (QualityLevel) value;
        Context context = fragment.requireContext();
        ServicesSummaryBinding binding = fragment.getBinding();
        int color;
        int background;
        // GOOD and NORMAL each get their own colour and background. Every other level falls to the
        // negative colour and the bad background. A null level throws NullPointerException, as any
        // switch on a null enum does.
        switch (level) {
            case GOOD:
                color = R.color.colorPositiveValue;
                background = R.drawable.price_history_score_good_background;
                break;
            case NORMAL:
                color = R.color.colorPrimaryDarkAlt;
                background = R.drawable.price_history_score_normal_background;
                break;
            default:
                color = R.color.colorNegativeValueAlt;
                background = R.drawable.price_history_score_bad_background;
                break;
        }
        binding.fifthCardTitle.setText(level.getName(context));
        binding.fifthCardTitle.setTextColor(ContextCompat.getColor(context, color));
        binding.fourthCardImage.setColorFilter(ContextCompat.getColor(context, color));
        binding.fourthCardView.setBackground(ContextCompat.getDrawable(context, background));
        // The card is made visible last, after its title, tint and background are set; run never
        // hides it again.
        binding.fourthCardContainer.setVisibility(View.VISIBLE);
    }
}
