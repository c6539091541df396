/*
 * Packs one int-argument call into a Runnable so it can run later. run() switches on type, casts
 * target to the class that type expects and passes it index.
 */
package app.viewpager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.common.api.internal.zabq;
import com.google.android.material.datepicker.s_2;

import app.navigation.NavigationHost;
import app.selection.SelectionHost;

public final class DeferredAction implements Runnable {
   public final Object target;
   public int index;
   public int type;

   /**
    * type must fit target's class, since run() casts without checking and a mismatch throws
    * ClassCastException. index stays mutable and is read only when run() fires.
    */
   public DeferredAction(int index, int type, Object target) {
      this.type = type;
      this.target = target;
      this.index = index;
   }

   @Override
   public final void run() {
      int type = this.type;
      Object target = this.target;
      switch(type) {
      case 0:
         ((RecyclerView)target).l0(this.index);
         return;
      case 1:
         ((SystemForegroundService)target).e.cancel(this.index);
         return;
      case 2:
         ((zabq)target).j(this.index);
         return;
      case 3:
         ((s_2)target).t0.l0(this.index);
         return;
      case 4: {
         SelectionHost host = (SelectionHost)target;
         int index = this.index;
         int[] stateIds = SelectionHost.STATE_IDS;
         host.selectIndex(index);
         return;
      }
      // Any type other than 0 to 4 lands here, not only 5.
      default:
         ((NavigationHost)target).helper.sendItemEvent(this.index, 4);
         return;
      }
   }

   public DeferredAction(RecyclerView target, int index) {
      this.type = 0;
      this.index = index;
      this.target = target;
   }

   public DeferredAction(NavigationHost host) {
      // Type 5 with index -1, so run() sends item event -1 with 4 to the host's helper.
      this.type = 5;
      this.target = host;
      this.index = -1;
   }

   /**
    * The int is ignored; this builds the same action as the one-argument form.
    */
   public DeferredAction(NavigationHost host, int ignored) {
      this(host);
   }
}
