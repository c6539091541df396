/*
 * Computes per-item offsets for a grid RecyclerView so each column gets an equal share of the
 * horizontal gap and rows after the first can get a top gap.
 */
package app.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
   public final int spanCount;
   public final int spacing;
   public final int includeTop;

   public GridSpacingItemDecoration(int spanCount, int spacing, int includeTop) {
      this.spanCount = spanCount;
      this.spacing = spacing;
      this.includeTop = includeTop;
   }

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      ViewHolder holder = parent.getChildViewHolder(view);
      int position;
      if (holder != null) {
         // Prefers the adapter position and falls back to the layout position when the adapter
         // reports NO_POSITION; a view without a holder gets -1.
         position = holder.getAbsoluteAdapterPosition();
         if (position == RecyclerView.NO_POSITION) {
            position = holder.getLayoutPosition();
         }
      } else {
         position = -1;
      }

      // With spanCount 3 and spacing 12, the columns get left/right 0/8, 4/4 and 8/0, so each gap
      // between neighbours sums to 12.
      int column = position % this.spanCount;
      outRect.left = this.spacing * column / this.spanCount;
      outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
      // Items below the first row get top spacing unless includeTop is 0.
      if (position >= this.spanCount && this.includeTop != 0) {
         outRect.top = this.spacing;
      }

   }
}
