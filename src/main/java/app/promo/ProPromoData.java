package app.promo;

import com.garsanor.subx.R;

import java.util.Collections;
import java.util.List;

import app.ui.PromoItem;

/**
 * The pages of the pro promo pager, in page order. Each page names its icon drawable by resource
 * name and its title and description by string id. It holds the pro features whose title and
 * description strings the app has: the region score, with the icon its advice card uses.
 */
public final class ProPromoData {
    private static final List<PromoItem> ITEMS = Collections.singletonList(
            new PromoItem(0, R.string.PRO_REGION_SCORE, R.string.PRO_REGION_SCORE_DESC, "ic_baseline_speed_black_24dp"));

    private ProPromoData() {
    }

    public static List<PromoItem> getItems() {
        return ITEMS;
    }
}
