/*
 * Turns horizontal flings on the reports screen into showNext and showPrevious calls on the
 * fragment. onDown accepts every gesture. onFling then requires a movement that is mostly
 * horizontal and beyond a density-scaled distance and speed. It picks the direction from the sign
 * of the X movement and the app locale's layout direction, and reports whether it acted.
 */
package app.reports;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.locale.LocaleUtils;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.ui.reports.ReportsFragment;

public final class ReportsSwipeListener extends GestureDetector.SimpleOnGestureListener {
    public final ReportsFragment fragment;
    public final float minSwipeDistance;
    public final float minSwipeVelocity;

    public ReportsSwipeListener(ReportsFragment reportsFragment) {
        this.fragment = reportsFragment;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the limits are 100 dp and 300 dp per second
        // converted to pixels: at density 2.0 that is 200 px and 600 px/s.
        this.minSwipeDistance = TypedValue.applyDimension(1, 100.0f, reportsFragment.n().getDisplayMetrics());
        this.minSwipeVelocity = TypedValue.applyDimension(1, 300.0f, reportsFragment.n().getDisplayMetrics());
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        i9.c_2.r(motionEvent, "e");
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        i9.c_2.r(endEvent, "e2");
        boolean handled = false;
        try {
            // A null start event counts as starting at 0 on both axes.
            float deltaX = endEvent.getX() - (startEvent != null ? startEvent.getX() : 0.0f);
            // At density 2.0, dx = -250, dy = 40 and velocityX = -900 pass all three tests (250 >
            // 40, 250 > 200, 900 > 600) and, in a left-to-right locale, call showNext.
            if (Math.abs(deltaX) > Math.abs(endEvent.getY() - (startEvent != null ? startEvent.getY() : 0.0f)) && Math.abs(deltaX) > this.minSwipeDistance) {
                if (Math.abs(velocityX) > this.minSwipeVelocity) {
                    ReportsFragment reportsFragment = this.fragment;
                    // The swipe direction is mirrored for right-to-left locales.
                    if (deltaX > 0.0f) {
                        Context context = SubXApp.appContext;
                        if (TextUtils.getLayoutDirectionFromLocale(LocaleUtils.getLocale()) == 1) {
                            ReportsFragment.showNext(reportsFragment);
                        } else {
                            ReportsFragment.showPrevious(reportsFragment);
                        }
                    } else {
                        Context context = SubXApp.appContext;
                        if (TextUtils.getLayoutDirectionFromLocale(LocaleUtils.getLocale()) == 1) {
                            ReportsFragment.showPrevious(reportsFragment);
                        } else {
                            ReportsFragment.showNext(reportsFragment);
                        }
                    }
                    // handled is set only after the show call returns, so an exception swallowed
                    // below yields false.
                    handled = true;
                }
            }
        } catch (Exception unused) {
        }
        return handled;
    }
}
