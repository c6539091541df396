package app.ui2;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;
import com.garsanor.subx.vo.Income;
import com.garsanor.subx.vo.ItemType2;
import com.garsanor.subx.vo.Subscription;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;

import java.util.TimerTask;

import app.checks.Checks;
import app.databinding.SubscriptionDetailBinding2;
import app.util.DbUtil;
import kotlin.coroutines.Continuation;

/**
 * Timer task that writes the edited note back to the item. A TimerTask runs on the Timer's thread,
 * not the main thread.
 */
public final class NotesAutoSaveTask extends TimerTask {
   public final SubscriptionDetailBinding2 editor;
   public final InputDebounceState adapter;

   public NotesAutoSaveTask(SubscriptionDetailBinding2 editor, InputDebounceState adapter) {
      this.editor = editor;
      this.adapter = adapter;
   }

   @Override
   public final void run() {
      // The view and the shared item are read and written on the main thread only. The main
      // looper runs it even when the row has left the window; a view's own post would wait for
      // the view to be attached again, and the typed note would be lost.
      new Handler(Looper.getMainLooper()).post(() -> {
      final SubscriptionIncomeWithRelations item = this.editor.subscription;
      if (item != null) {
         String notes = item.getNotes();
         TextView noteInput = this.editor.nameInput;
         // If the field text equals the stored notes, nothing is written, so repeated runs without
         // edits cause no updates.
         if (!Checks.areEqual(notes, String.valueOf(noteInput.getText()))) {
            // Any type other than SUBSCRIPTION is treated as an income, and the matching object
            // must be non-null.
            if (item.getType() == ItemType2.SUBSCRIPTION) {
               Subscription subscription = item.getSubscription();
               Checks.checkNotNull(subscription);
               subscription.setNotes(String.valueOf(noteInput.getText()));
            } else {
               Income income = item.getIncome();
               Checks.checkNotNull(income);
               income.setNotes(String.valueOf(noteInput.getText()));
            }

            SubscriptionsMenuHandler handler = this.adapter.notesCallback;
            SubscriptionsFragment fragment = handler.fragment;
            fragment.getViewModel().setRatesLoaded(true);
            SubscriptionsViewModel model = fragment.getViewModel();
            // The update runs in the view model's scope, so it is tied to the view model's
            // lifetime rather than to this task.
            ac.r_2.X(DbUtil.viewModelScope(model), null, 0, (scope, cont) -> UpdateNotifyCoroutineKt.updateNotify(model, item, (Continuation) cont), 3);
         }
      }
      });
   }
}
