package app.home;

import android.os.Handler;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import java.util.List;

/**
 * State for animating a horizontal bar chart with a linear interpolator. With these defaults, a
 * 300 ms run stepped every 60 ms spans 300 / 60 = 5 steps.
 */
public final class BarChartAnimation {
    public final int durationMillis = 300;
    public final List dataList;
    public final int frameDelayMillis = 60;
    /**
     * The constructor leaves this null and running false.
     */
    public Handler handler;
    public final Interpolator interpolator;
    public final List labelList;
    public final kotlin.jvm.functions.Function1 listener;
    public final androidx.activity.e_2 runnable;
    public boolean running;
    public long startTime;
    public final BarChart chart;

    public BarChartAnimation(HorizontalBarChart chart, List dataList, List labelList, BarAnimationListener listener) {
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        this.chart = chart;
        this.dataList = dataList;
        this.labelList = labelList;
        this.interpolator = linearInterpolator;
        this.listener = listener;
        this.runnable = new androidx.activity.e_2(this, 17);
    }

    // The names HomeFragment uses: stopped is set to end this animation's ticks, fromEntries and
    // toEntries are the bars it animates between, tick is one step, timerHandler posts the steps.
    public final boolean getStopped() {
        return this.running;
    }

    public final void setStopped(boolean stopped) {
        this.running = stopped;
    }

    public final Handler getTimerHandler() {
        return this.handler;
    }

    public final void setTimerHandler(Handler handler) {
        this.handler = handler;
    }

    public final List getFromEntries() {
        return this.dataList;
    }

    public final List getToEntries() {
        return this.labelList;
    }

    public final androidx.activity.e_2 getTick() {
        return this.runnable;
    }

    /**
     * One step: moves the bars from fromEntries towards toEntries by the interpolated share of the
     * time elapsed since startTime, redraws, and posts the next step every frameDelayMillis until
     * the duration is over or the animation is stopped; the listener then gets the final bars. The
     * lists hold the expenses bars then the income bars, and the chart's data sets run the other
     * way round (income first, see HomeFragment).
     */
    public final void step() {
        float elapsed = (java.util.Calendar.getInstance().getTimeInMillis() - startTime) / (float) durationMillis;
        float fraction = interpolator.getInterpolation(Math.min(1f, Math.max(0f, elapsed)));
        List<com.github.mikephil.charting.data.BarDataSet> sets = chart.getData().getDataSets();
        for (int i = 0; i < dataList.size() && i < labelList.size() && i < sets.size(); i++) {
            List<?> from = (List<?>) dataList.get(i);
            List<?> to = (List<?>) labelList.get(i);
            java.util.ArrayList<com.github.mikephil.charting.data.BarEntry> bars = new java.util.ArrayList<>();
            for (int j = 0; j < to.size(); j++) {
                com.github.mikephil.charting.data.Entry end = (com.github.mikephil.charting.data.Entry) to.get(j);
                float start = j < from.size() ? ((com.github.mikephil.charting.data.Entry) from.get(j)).getY() : 0f;
                bars.add(new com.github.mikephil.charting.data.BarEntry(end.getX(), start + (end.getY() - start) * fraction));
            }
            sets.get(sets.size() - 1 - i).setEntries(bars);
        }
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
        if (elapsed >= 1f) {
            listener.invoke(labelList);
        } else if (!running) {
            handler.postDelayed(runnable, frameDelayMillis);
        }
    }
}
