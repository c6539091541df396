/*
 * Serves as the RecyclerView inside a ViewPager2. It ignores touch input while pager.C is false.
 * It fills accessibility events with pager.d as both the from and to index before pager.E adds its
 * own fields.
 */
package app.viewpager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {
   public final ViewPager2 pager;

   public PagerRecyclerView(ViewPager2 pager, Context context) {
      super(context, null);
      this.pager = pager;
   }

   @Override
   public final CharSequence getAccessibilityClassName() {
      // getClass() throws NullPointerException when pager.E is null, before the base class name is
      // returned.
      this.pager.E.getClass();
      return super.getAccessibilityClassName();
   }

   @Override
   public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(event);
      ViewPager2 pager = this.pager;
      event.setFromIndex(pager.d);
      event.setToIndex(pager.d);
      pager.E.populateAccessibilityEvent(event);
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      // && skips the base handler when pager.C is false, so the method returns false without
      // consulting it.
      return this.pager.C && super.onInterceptTouchEvent(event);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      return this.pager.C && super.onTouchEvent(event);
   }
}
