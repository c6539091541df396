/*
 * Presents a ViewPager2 to accessibility services as a single line of pages with forward and back
 * page actions. attachRecyclerView creates the PagerDataObserver that registerAdapter and
 * unregisterAdapter hand to the adapter, so it has to run before them. updateAccessibilityActions
 * rebuilds the pager's page actions from scratch. The populate methods fill node info, item info
 * and events on request, and performAccessibilityAction turns the two scroll actions into a page
 * change. Every offer of a page move is gated on pager.C and on where pager.d sits between 0 and
 * itemCount - 1.
 */
package app.viewpager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.accessibility.PagerAccessibilityBase;
import app.collection.CollectionInfoFactory;
import app.nodeinfo.NodeAction;
import app.nodeinfo.NodeInfoWrapper;
import app.recycler.ItemAdapter;
import app.recycler.ItemLayoutManager;
import app.view.ViewAccessibilityHelper;
import app.view.ViewImportance;

import java.util.WeakHashMap;

public final class PagerAccessibilityDelegate extends PagerAccessibilityBase {
   public PagerDataObserver dataObserver;
   public final ViewPager2 pager;
   /**
    * Created once and reused by every updateAccessibilityActions call; tags 0 and 1 set them
    * apart.
    */
   public final PageActionCallback nextPageAction = new PageActionCallback(this, 0);
   public final PageActionCallback previousPageAction = new PageActionCallback(this, 1);

   public PagerAccessibilityDelegate(ViewPager2 pager) {
      super(pager);
      this.pager = pager;
   }

   public final void registerAdapter(ItemAdapter adapter) {
      // Runs before the null check, so a null adapter still clears every page action.
      this.updateAccessibilityActions();
      if (adapter != null) {
         adapter.registerDataObserver(this.dataObserver);
      }

   }

   public final void unregisterAdapter(ItemAdapter adapter) {
      if (adapter != null) {
         PagerDataObserver observer = this.dataObserver;
         adapter.observable.unregisterObserver(observer);
      }

   }

   public final void attachRecyclerView(RecyclerView recyclerView) {
      // Reading the field makes sure the helper class is loaded.
      WeakHashMap viewMap = ViewAccessibilityHelper.viewMap;
      ViewImportance.setImportantForAccessibility(recyclerView, 2);
      this.dataObserver = new PagerDataObserver(this, 1);
      ViewPager2 pager = this.pager;
      // The pager is raised to 1 only while it is still 0, so a value set on it elsewhere is kept.
      if (ViewImportance.getImportantForAccessibility(pager) == 0) {
         ViewImportance.setImportantForAccessibility(pager, 1);
      }

   }

   public final void populateAccessibilityNodeInfo(AccessibilityNodeInfo info) {
      ViewPager2 pager = this.pager;
      int rowCount;
      int columnCount;
      // Orientation 1 with 5 items reports 5 rows and 1 column. Any other orientation reports 1
      // row and 5 columns, and no adapter reports 0 by 0.
      if (pager.getAdapter() != null) {
         if (pager.getOrientation() == 1) {
            rowCount = pager.getAdapter().itemCount();
            columnCount = 1;
         } else {
            columnCount = pager.getAdapter().itemCount();
            rowCount = 1;
         }
      } else {
         rowCount = 0;
         columnCount = 0;
      }

      info.setCollectionInfo((AccessibilityNodeInfo.CollectionInfo) CollectionInfoFactory.createCollectionInfo(rowCount, columnCount, 0).info);
      ItemAdapter adapter = pager.getAdapter();
      if (adapter != null) {
         int itemCount = adapter.itemCount();
         // With 5 items, a pager.d of 0 adds only 4096, 4 adds only 8192, and 2 adds both. A
         // single item adds neither action but is still marked scrollable.
         if (itemCount != 0 && pager.C) {
            if (pager.d > 0) {
               info.addAction(8192);
            }

            if (pager.d < itemCount - 1) {
               info.addAction(4096);
            }

            info.setScrollable(true);
         }
      }

   }

   public final void populateItemInfo(View view, NodeInfoWrapper itemInfo) {
      ViewPager2 pager = this.pager;
      int row;
      // The position from ItemLayoutManager.positionOf goes on the axis of the orientation, and
      // the other index is 0. Both spans are 1.
      if (pager.getOrientation() == 1) {
         pager.r.getClass();
         row = ItemLayoutManager.positionOf(view);
      } else {
         row = 0;
      }

      int column;
      if (pager.getOrientation() == 0) {
         pager.r.getClass();
         column = ItemLayoutManager.positionOf(view);
      } else {
         column = 0;
      }

      itemInfo.setCollectionItemInfo(CollectionInfoFactory.createItemInfo(row, 1, column, 1, false, false));
   }

   public final void performAccessibilityAction(int action, Bundle arguments) {
      boolean isPageAction;
      if (action != 8192 && action != 4096) {
         isPageAction = false;
      } else {
         isPageAction = true;
      }

      if (isPageAction) {
         ViewPager2 pager = this.pager;
         int targetItem;
         // 8192 asks for the page before getCurrentItem and 4096 for the one after. Nothing moves
         // while pager.C is false, and any other action throws IllegalStateException.
         if (action == 8192) {
            targetItem = pager.getCurrentItem() - 1;
         } else {
            targetItem = pager.getCurrentItem() + 1;
         }

         if (pager.C) {
            pager.c(targetItem, true);
         }

      } else {
         throw new IllegalStateException();
      }
   }

   public final void populateAccessibilityEvent(AccessibilityEvent event) {
      event.setSource(this.pager);
      // Reports the class name of the older ViewPager widget rather than ViewPager2.
      event.setClassName((CharSequence)"androidx.viewpager.widget.ViewPager");
   }

   public final void updateAccessibilityActions() {
      ViewPager2 pager = this.pager;
      // Page left, page right, page up and page down actions.
      ViewAccessibilityHelper.removeAction(pager, 16908360);
      ViewAccessibilityHelper.notifyStateChanged(pager, 0);
      ViewAccessibilityHelper.removeAction(pager, 16908361);
      ViewAccessibilityHelper.notifyStateChanged(pager, 0);
      ViewAccessibilityHelper.removeAction(pager, 16908358);
      ViewAccessibilityHelper.notifyStateChanged(pager, 0);
      ViewAccessibilityHelper.removeAction(pager, 16908359);
      ViewAccessibilityHelper.notifyStateChanged(pager, 0);
      // All four ids are removed and notified first, then only the ones that apply are added back.
      // This way a page action never outlives the position that allowed it.
      ItemAdapter adapter = pager.getAdapter();
      if (adapter != null) {
         int itemCount = adapter.itemCount();
         if (itemCount != 0) {
            if (pager.C) {
               int nextActionId;
               if (pager.getOrientation() == 0) {
                  boolean rightToLeft;
                  // pager.r.M() returning 1 is read as right to left, which swaps the horizontal
                  // ids. Left to right puts next on 16908361 and previous on 16908360; right to
                  // left does the reverse.
                  if (pager.r.M() == 1) {
                     rightToLeft = true;
                  } else {
                     rightToLeft = false;
                  }

                  int previousActionId;
                  if (rightToLeft) {
                     nextActionId = 16908360;
                  } else {
                     nextActionId = 16908361;
                  }

                  if (rightToLeft) {
                     previousActionId = 16908361;
                  } else {
                     previousActionId = 16908360;
                  }

                  if (pager.d < itemCount - 1) {
                     ViewAccessibilityHelper.replaceAction(pager, new NodeAction(nextActionId, (String)null), this.nextPageAction);
                  }

                  if (pager.d > 0) {
                     ViewAccessibilityHelper.replaceAction(pager, new NodeAction(previousActionId, (String)null), this.previousPageAction);
                  }
               } else {
                  // Any orientation other than 0 uses 16908359 for the next page and 16908358 for
                  // the previous one.
                  if (pager.d < itemCount - 1) {
                     ViewAccessibilityHelper.replaceAction(pager, new NodeAction(16908359, (String)null), this.nextPageAction);
                  }

                  if (pager.d > 0) {
                     ViewAccessibilityHelper.replaceAction(pager, new NodeAction(16908358, (String)null), this.previousPageAction);
                  }
               }
            }

         }
      }
   }
}
