/*
 * Each of the five handlers gets the tapped item plus its view or holder; HomeDataCallback
 * declares no methods, so these are all an implementer must provide.
 */
package app.home;

import android.view.View;

import com.garsanor.subx.vo.AdviceItem;
import com.garsanor.subx.vo.Bill;
import com.garsanor.subx.vo.NewsWithRelations;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.garsanor.subx.vo.StartTipState;

/** What a tap on a home cell reports to the home screen. */
public interface HomeCellCallback extends HomeDataCallback {
    void onAdviceItemClickListener(AdviceViewHolder holder, AdviceItem advice);

    void onNewsClicked(View view, NewsWithRelations item);

    void onSubscriptionSelected(PresetSubscriptionWithRegionsAndPlans item, View icon);

    void onStartTipClicked(StartTipState item, View view);

    /**
     * Unlike the news and tip taps, this one receives the cell's holder instead of a view.
     */
    void onUpcomingBillClicked(HomeCallbackHolder holder, Bill bill);
}
