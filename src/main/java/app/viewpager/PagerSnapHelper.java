/*
 * Snaps a ViewPager2's pages through ItemSnapHelper, except that it offers no snap view while a
 * drag is in progress.
 */
package app.viewpager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.recycler.ItemLayoutManager;
import app.recycler.ItemSnapHelper;

public final class PagerSnapHelper extends ItemSnapHelper {
   public final ViewPager2 pager;

   public PagerSnapHelper(ViewPager2 pager) {
      super();
      this.pager = pager;
   }

   @Override
   public final View findSnapView(ItemLayoutManager layoutManager) {
      ViewPager2 pager = this.pager;
      // No snap view while the scroll tracker reports dragging.
      boolean dragging = ((PageScrollTracker)pager.y.c).dragging;
      View snapView;
      if (dragging) {
         snapView = null;
      } else {
         snapView = super.findSnapView(layoutManager);
      }

      return snapView;
   }
}
