/*
 * Copies text edited in an AddIntervalEditBinding view back into that binding's ObservableField,
 * choosing the view and field by index.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import adapters.TextBindingAdapter;

public final class StringChangeListener implements InverseBindingListener {
   /**
    * 0 selects mDetailView and mBindingB; any other value selects mAmountText and mBindingA.
    */
   public final int index;
   public final AddIntervalEditBinding owner;

   public StringChangeListener(AddIntervalEditBinding owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final void onChange() {
      int index = this.index;
      String text;
      boolean hasField;
      ObservableField field;
      switch(index) {
      case 0:
         text = TextBindingAdapter.getTextString(this.owner.mDetailView);
         field = this.owner.mBindingB;
         hasField = field != null;
         // When the field is null, the edited text is dropped and nothing is stored.
         if (hasField) {
            field.set(text);
         }
         break;
      default:
         text = TextBindingAdapter.getTextString(this.owner.mAmountText);
         field = this.owner.mBindingA;
         hasField = field != null;
         if (hasField) {
            field.set(text);
         }
      }

   }
}
