/*
 * Turns a chart's float value into its label text; the mode given at construction decides what
 * source is and how the label is built. Modes 0, 1 and the default format the value as currency.
 * They take the currency from a PriceHistoryDialog plan, the HomeFragment base currency or the
 * ReportsFragment view model. Mode 2 labels only the user's own score and mode 3 only values found
 * in a list, and every other value gets an empty string.
 */
package app.ui;

import app.overview.RegionScoreFragment;
import util.DateUtils;
import app.locale.LocaleUtils;
import com.garsanor.subx.R;
import com.garsanor.subx.ui.home.HomeFragment;
import com.garsanor.subx.ui.reports.ReportsFragment;
import com.garsanor.subx.vo.Currency;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ChartValueFormatter2 extends c6.d_2 {
    public final int mode;
    /**
     * Cast in a() to the type the mode expects; a source of another type throws ClassCastException
     * when a label is requested.
     */
    public final Object source;

    public ChartValueFormatter2(Object obj, int i2) {
        super();
        this.mode = i2;
        this.source = obj;
    }

    @Override
    public final String a(float f2) {
        switch (this.mode) {
            case 0:
                return DateUtils.formatCurrency(LocaleUtils.getLocale(), f2, ((PriceHistoryDialog) this.source).getPlan().getCurrency(), false, false, false, 56);
            case 1:
                return DateUtils.formatCurrency(LocaleUtils.getLocale(), f2, ((HomeFragment) this.source).getViewModel().baseCurrencyLive.getValue(), false, false, false, 56);
            case 2:
                RegionScoreFragment regionScoreFragment = (RegionScoreFragment) this.source;
                // Only the user's own score gets a label
                Float userScore = regionScoreFragment.getViewModel().score;
                // Exact float equality: with a score of 72.0, only 72.0 is labelled and 71.99 gets
                // an empty label; a null score blanks every label.
                if (userScore == null || userScore.floatValue() != f2) {
                    return "";
                }
                String p = regionScoreFragment.p(R.string.REGION_SCORE_DISTRIBUTION_YOU);
                i9.c_2.q(p, "getString(...)");
                String upperCase = p.toUpperCase(LocaleUtils.getLocale());
                i9.c_2.q(upperCase, "toUpperCase(...)");
                return upperCase;
            case 3:
                List list = (List) this.source;
                // Only values present in the list are labelled
                boolean found = false;
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            // Compared with exact float equality after Number.floatValue(); an
                            // empty list leaves found false, so every value gets an empty label.
                            if (((Number) it.next()).floatValue() == f2) {
                                found = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (found) {
                    return DateUtils.formatNumber(LocaleUtils.getLocale(), f2, 0, false, false, 60);
                }
                return "";
            default:
                return DateUtils.formatCurrency(LocaleUtils.getLocale(), f2, ((ReportsFragment) this.source).getViewModel().currency, false, false, false, 56);
        }
    }
}
