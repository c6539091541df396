/*
 * Binds payment methods into editable list cells whose layout depends on the item and on the
 * fragment view model's editMode and status. Each bind first pushes item, editMode and status into
 * the data binding and applies them. It then clears the listener and text watcher a recycled view
 * may carry and installs fresh button handlers. Finally it picks one layout: the id -1 row, a
 * blank new entry being typed, a selectable row in add mode, or an edit-mode row that may be the
 * one being renamed.
 */
package app.ui2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.PaymentMethod;

import java.util.ArrayList;
import java.util.WeakHashMap;
import android.view.View;
import app.ui.common.ViewBindingsKt;
import java.lang.ref.WeakReference;

import app.ui.ActionClickListener;
import app.checks.Checks;
import app.advices.ClickListener;
import app.databinding.AddItemBinding;
import app.databinding.PaymentMethodCellBinding;
import app.recycler.BaseListAdapter;
import app.recycler.BaseViewHolder;

public final class PaymentMethodAdapter extends BaseListAdapter {
   /**
    * Presenter whose fragment's view model supplies editMode and status during binding;
    * onBindViewHolder casts the holder's callback back to AddPaymentMethodPresenter to reach it.
    */
   public final AddPaymentMethodActions callback;
   /**
    * Selected names, shared by reference through getItems and getSelectedPayments; only the first
    * entry affects the check mark.
    */
   public final ArrayList names;
   /**
    * Name of the row in rename mode, compared with each item's name while status is UPDATE; while
    * it is null it matches only an item whose name is also null.
    */
   public String selectedName;
   /**
    * Per-view watcher record handed to replaceTextWatcher on every bind; its keys are weak, so
    * discarded views do not stay reachable through this map.
    */
   private final WeakHashMap<View, WeakReference<TextWatcher>> nameWatchers = new WeakHashMap<>();

   /**
    * Every cell inflates add_payment_method_cell and wraps its binding with the presenter; the
    * cast and the non-null check throw if inflation gives anything else.
    */
   @Override
   public BaseViewHolder onCreateViewHolder(RecyclerView parent, int i) {
      Checks.paramNotNull(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      AddItemBinding addItemBinding = (AddItemBinding) androidx.databinding.p_2.g(inflater, R.layout.add_payment_method_cell, parent, false, null);
      Checks.valueNotNull(addItemBinding, "inflate(...)");
      AddItemBinding binding = addItemBinding;
      AddPaymentMethodActions navigationCallback = this.callback;
      return new NavigationViewHolder(binding, navigationCallback);
   }

   /**
    * With a view cache size of zero, a view that scrolls off is not reused without a fresh bind,
    * so each reappearing row goes through onBindViewHolder's layout choice again.
    */
   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      Checks.paramNotNull(recyclerView, "recyclerView");
      recyclerView.setItemViewCacheSize(0);
   }

   @Override
   public void onBindViewHolder(BaseViewHolder holder, int position) {
      NavigationViewHolder navigationHolder = (NavigationViewHolder) holder;
      Object itemObject = this.getItem(position);
      Checks.valueNotNull(itemObject, "getItem(...)");
      PaymentMethod item = (PaymentMethod) itemObject;
      CallbackHolder callback = new CallbackHolder(this);
      AddItemBinding binding = navigationHolder.binding;
      // Set the binding variables and mark them dirty for the next rebind.
      PaymentMethodCellBinding bindingImpl = (PaymentMethodCellBinding) binding;
      bindingImpl.model = item;
      synchronized(bindingImpl) {
         bindingImpl.mDirtyFlags |= 2L;
      }

      bindingImpl.notifyPropertyChanged(58);
      bindingImpl.requestRebind();
      bindingImpl.sharedItem = ((AddPaymentMethodPresenter) navigationHolder.navigationCallback).fragment.getViewModel().editMode;
      synchronized(bindingImpl) {
         bindingImpl.mDirtyFlags |= 1L;
      }

      bindingImpl.notifyPropertyChanged(54);
      bindingImpl.requestRebind();
      bindingImpl.itemSettings = ((AddPaymentMethodPresenter) navigationHolder.navigationCallback).fragment.getViewModel().status;
      synchronized(bindingImpl) {
         bindingImpl.mDirtyFlags |= 8L;
      }

      bindingImpl.notifyPropertyChanged(56);
      bindingImpl.requestRebind();
      // Applies the three pending values to the views now, before the code below sets visibilities
      // and alphas on the same views, so the manual settings are the ones left in place.
      binding.executePendingBindings();
      // Clears the cell click listener and text watcher left over from another item; the edit-mode
      // branches set no cell listener, so without this step a stale handler would remain.
      binding.cellLayout.setOnClickListener(null);
      ViewBindingsKt.replaceTextWatcher(this.nameWatchers, binding.nameEditText, null);
      // Button handlers are rebuilt on every bind so that each one captures this item, binding and
      // holder rather than a previous one.
      binding.cancelAddButton.setOnClickListener(new ClickListener(28, navigationHolder, binding));
      binding.confirmAddButton.setOnClickListener(new ActionClickListener(8, binding, item, navigationHolder));
      binding.confirmEditButton.setOnClickListener(new ActionClickListener(9, callback, binding, navigationHolder));
      binding.cancelEditButton.setOnClickListener(new PaymentMethodClickListener(binding, callback, item, navigationHolder));
      binding.editButton.setOnClickListener(new PaymentMethodClickListener(callback, item, binding, navigationHolder));
      binding.deleteButton.setOnClickListener(new ClickListener(29, navigationHolder, item));
      // An item with id -1 gets no check mark and no name field, is dimmed to 0.5 while status is
      // CREATE, and gets a ClickHandler on the whole cell; in these calls 8 is View.GONE and 0 is
      // View.VISIBLE.
      if (item.getPaymentMethodId() == -1L) {
         binding.image.setVisibility(8);
         binding.nameInputLayout.setVisibility(8);
         binding.cellContent.setAlpha(((AddPaymentMethodPresenter) navigationHolder.navigationCallback).fragment.getViewModel().status == ItemSettings.CREATE ? 0.5F : 1.0F);
         binding.cellLayout.setOnClickListener(new app.advices.ClickHandler(navigationHolder, 18));
      } else {
         // In ADD mode, an item with id 0 and an empty name is the entry being typed; every other
         // item is a selectable row.
         if (binding.sharedItem == AddMode2.ADD) {
            if (item.getPaymentMethodId() == 0L && Checks.areEqual(item.getName(), "")) {
               binding.cellLayout.setOnClickListener(null);
               binding.methodIcon.setAlpha(0.5F);
               binding.subtitle.setVisibility(8);
               binding.image.setVisibility(8);
               binding.nameInputLayout.setVisibility(0);
               (new Handler(Looper.getMainLooper())).postDelayed(new ShowKeyboardRunnable(binding, 0), 100L);
               binding.confirmAddButton.setAlpha(0.5F);
               binding.confirmAddButton.setEnabled(false);
               ViewBindingsKt.replaceTextWatcher(this.nameWatchers, binding.nameEditText, new ButtonStateWatcher(binding, 2));
               binding.nameEditText.setOnEditorActionListener(new EditorActionListener(binding, 1));
            } else {
               binding.methodIcon.setAlpha(1.0F);
               binding.subtitle.setVisibility(0);
               binding.nameInputLayout.setVisibility(8);
               // The check mark is shown only for the first selected name.
               if (!this.names.isEmpty() && Checks.areEqual(this.names.get(0), item.getName())) {
                  binding.image.setVisibility(0);
               } else {
                  binding.image.setVisibility(8);
               }

               binding.cellLayout.setOnClickListener(new PaymentMethodClickListener(navigationHolder, binding, callback, item));
            }
         } else {
            // Edit mode never shows the check mark.
            binding.image.setVisibility(8);
            // While status is UPDATE, edit and delete are dimmed and disabled on every row; only
            // the row whose name equals selectedName swaps them for the name field with confirm
            // and cancel.
            if (((AddPaymentMethodPresenter) navigationHolder.navigationCallback).fragment.getViewModel().status == ItemSettings.UPDATE) {
               binding.editButton.setAlpha(0.5F);
               binding.editButton.setEnabled(false);
               binding.deleteButton.setAlpha(0.5F);
               binding.deleteButton.setEnabled(false);
               if (Checks.areEqual(this.selectedName, item.getName())) {
                  binding.subtitle.setVisibility(8);
                  binding.nameInputLayout.setVisibility(0);
                  binding.confirmEditButton.setVisibility(0);
                  binding.cancelEditButton.setVisibility(0);
                  binding.editButton.setVisibility(8);
                  binding.deleteButton.setVisibility(8);
                  // Moves the cursor after the existing text before the keyboard is requested; a
                  // null text leaves the selection as it is.
                  CharSequence text = binding.nameEditText.getText();
                  if (text != null) {
                     int length = text.length();
                     binding.nameEditText.setSelection(length);
                  }

                  (new Handler(Looper.getMainLooper())).postDelayed(new ShowKeyboardRunnable(binding, 1), 100L);
                  ViewBindingsKt.replaceTextWatcher(this.nameWatchers, binding.nameEditText, new ButtonStateWatcher(binding, 0));
                  binding.nameEditText.setOnEditorActionListener(new EditorActionListener(binding, 0));
               } else {
                  binding.subtitle.setVisibility(0);
                  binding.nameInputLayout.setVisibility(8);
                  binding.confirmEditButton.setVisibility(8);
                  binding.cancelEditButton.setVisibility(8);
                  binding.editButton.setVisibility(0);
                  binding.deleteButton.setVisibility(0);
               }
            } else {
               // Outside UPDATE, every row returns to its resting state with edit and delete
               // enabled, undoing any dimming a recycled view may carry.
               binding.subtitle.setVisibility(0);
               binding.nameInputLayout.setVisibility(8);
               binding.editButton.setAlpha(1.0F);
               binding.editButton.setEnabled(true);
               binding.deleteButton.setAlpha(1.0F);
               binding.deleteButton.setEnabled(true);
               binding.confirmEditButton.setVisibility(8);
               binding.cancelEditButton.setVisibility(8);
               binding.editButton.setVisibility(0);
               binding.deleteButton.setVisibility(0);
            }
         }
      }

   }

   public PaymentMethodAdapter(AddPaymentMethodPresenter callback) {
      super(new ItemDiffCallback(2));
      Checks.paramNotNull(callback, "callback");
      this.callback = callback;
      // names starts empty, so no row shows the check mark until the list is filled.
      this.names = new ArrayList();
   }

   /** The selected names, under the name the click handler reads. */
   public final ArrayList getSelectedPayments() {
      // Same list object as getItems, so a change made through either one is seen by the next
      // bind.
      return names;
   }

   /** The selected names, under the name the picker fills them in by. */
   public final ArrayList getItems() {
      return names;
   }
}
