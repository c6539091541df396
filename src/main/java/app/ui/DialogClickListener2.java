/*
 * Handles a dialog button click by running one of six actions chosen by kind, with owner and
 * argument cast to the types that action expects. Kinds 0, 1, 3 and 4 fetch a view model through
 * the owner's callback or presenter and pass it, with the clicked label or payment method, into a
 * new block given to r_2.X. Kind 2 removes an income interval from the owner's interval list and
 * reloads it. Any other kind removes an icon, clearing it from the forms when it is the selected
 * one and deleting its image files. The clicked button index is never read.
 */
package app.ui;

import android.content.DialogInterface;

import app.tasks.TaskAwaiter;
import app.ui2.AddIntervalFragment;
import app.ui2.AddLabelPresenter;
import app.ui2.AddPaymentMethodPresenter;
import app.ui2.BackgroundWorkBlock;
import app.ui2.CustomIncomeRenderer;
import app.ui2.IconStatusHandler;
import app.ui2.CustomSubIconsFragment;
import app.ui2.CustomSubViewBinder;
import app.ui2.DeleteIncomeIntervalsTask;
import app.ui2.IconPickerViewModel;
import app.ui2.LabelListViewModel;
import app.ui2.ListenerAdapter;
import app.ui2.NavigationAdapter;
import app.ui2.NavigationViewHolder;
import app.ui2.PaymentMethodsViewModel;
import app.ui2.ProfileSaveCoroutine;

import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.IconType;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.SubscriptionIncomeInterval;

import kotlin.jvm.internal.Intrinsics;
import ma.n_2;
import ac.r_2;
import x4.i_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    // Selects which dialog action this listener performs.
    public final int kind;
    /**
     * Host the chosen action reads from: CallbackViewHolder, NavigationHolder,
     * AddIntervalFragment, NavigationAdapter, NavigationViewHolder or CustomSubIconsFragment for
     * kinds 0 to 4 and the default; a mismatched type makes onClick throw ClassCastException.
     */
    public final Object owner;
    /**
     * Item the action applies to, cast per kind to Label, PaymentMethod,
     * SubscriptionIncomeInterval, Label, PaymentMethod or Icon, in the same order as the owner
     * types.
     */
    public final Object argument;

    public DialogClickListener2(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        NavigationViewHolder viewHolder;
        switch (this.kind) {
            case 0:
                // Kind 0 builds a LabelDeleteLauncher from the label and from the view model
                // reached through the owner's callback and that callback's fragment.
                CallbackViewHolder fragment = (CallbackViewHolder) this.owner;
                Label label = (Label) this.argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(label, "$label");
                LabelPanelHelper addSubViewModel = fragment.callback;
                // Calling getClass() on a null callback throws NullPointerException, so the action
                // stops before any view model is fetched; kinds 1, 3 and 4 guard their callbacks
                // the same way.
                addSubViewModel.getClass();
                LabelViewModel repository = addSubViewModel.getFragment().getViewModel();
                r_2.X(i_2.t(repository), null, 0,
                        new LabelDeleteLauncher(repository, label, null), 3);
                return;
            case 1:
                // Kind 1 has the same shape as kind 0, but reaches a PaymentListViewModel through
                // the holder's navigation callback and its data source, and builds a
                // PaymentMethodSaveCoroutine for the clicked payment method.
                NavigationHolder navigationHolder = (NavigationHolder) this.owner;
                final PaymentMethod paymentMethod = (PaymentMethod) this.argument;
                int stable = NavigationHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(navigationHolder, "this$0");
                Intrinsics.checkNotNullParameter(paymentMethod, "$paymentMethod");
                PaymentMethodsViewHelper listener = navigationHolder.navigationCallback;
                listener.getClass();
                PaymentListViewModel viewModel = listener.getDataSource().getPaymentListViewModel();

                r_2.X(i_2.t(viewModel), null, 0,
                        new PaymentMethodSaveCoroutine(viewModel, paymentMethod, null), 3);
                return;
            case 2:
                // Kind 2 rebuilds the interval list held by intervalsSource without the clicked
                // interval.
                AddIntervalFragment addIntervalFragment = (AddIntervalFragment) this.owner;
                final SubscriptionIncomeInterval interval = (SubscriptionIncomeInterval) this.argument;
                Intrinsics.checkNotNullParameter(addIntervalFragment, "this$0");
                Intrinsics.checkNotNullParameter(interval, "$interval");
                ListenerAdapter expandListener = addIntervalFragment.intervalsSource;
                // Throws if intervalsSource is null, so the list is never edited without an
                // adapter to post it to.
                Intrinsics.checkNotNull(expandListener);
                ListenerAdapter listenerAdapter = (ListenerAdapter) expandListener;
                ArrayList copy = n_2.o2((Collection) listenerAdapter.getItems());
                // Matching is by start date only, through Intrinsics.areEqual, so two null dates
                // count as equal and only the first match is removed; with starts 10, 20, 30 and a
                // clicked interval starting at 20, the list sent on holds 10 and 30, and with no
                // match it is passed on unchanged.
                Iterator it = copy.iterator();
                SubscriptionIncomeInterval match = null;
                while (it.hasNext()) {
                    SubscriptionIncomeInterval candidate = (SubscriptionIncomeInterval) it.next();
                    if (Intrinsics.areEqual(candidate.getDateFrom(), interval.getDateFrom())) {
                        match = candidate;
                        break;
                    }
                }
                if (match != null) {
                    copy.remove(match);
                }
                // Dates are adjusted on the edited list before it is posted, and loadIntervals
                // runs only after the adapter already holds the new items.
                ArrayList<SubscriptionIncomeInterval> adjustedInput = AddIntervalFragment.withAdjustedDates(addIntervalFragment, copy);
                listenerAdapter.postItems(adjustedInput);
                addIntervalFragment.loadIntervals();
                return;
            case 3:
                // Kind 3 passes the presenter itself, together with its view model and the label,
                // into BackgroundWorkBlock.
                NavigationAdapter navigationAdapter = (NavigationAdapter) this.owner;
                final Label labelToRemove = (Label) this.argument;
                int itemViewType = NavigationAdapter.VIEW_TYPE_ITEM;
                Intrinsics.checkNotNullParameter(navigationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(labelToRemove, "$label");
                AddLabelPresenter addLabelPresenter = (AddLabelPresenter) navigationAdapter.navigationCallback;
                addLabelPresenter.getClass();
                LabelListViewModel labelListViewModel = addLabelPresenter.fragment.getViewModel();

                r_2.X(i_2.t(labelListViewModel), null, 0,
                        new BackgroundWorkBlock(labelListViewModel, labelToRemove, addLabelPresenter, null), 3);
                return;
            case 4:
                // Kind 4 mirrors kind 3 for payment methods, building DeleteIncomeIntervalsTask
                // from the view model, the payment method and the presenter.
                viewHolder = (NavigationViewHolder) this.owner;
                final PaymentMethod paymentMethodToRemove = (PaymentMethod) this.argument;
                int viewType = NavigationViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(paymentMethodToRemove, "$paymentMethod");
                AddPaymentMethodPresenter addPaymentMethodPresenter = (AddPaymentMethodPresenter) viewHolder.navigationCallback;
                addPaymentMethodPresenter.getClass();
                PaymentMethodsViewModel paymentMethodsViewModel = addPaymentMethodPresenter.fragment.getViewModel();

                r_2.X(i_2.t(paymentMethodsViewModel), null, 0,
                        new DeleteIncomeIntervalsTask(paymentMethodsViewModel, paymentMethodToRemove, addPaymentMethodPresenter, null), 3);
                return;
            default:
                // Reached for every kind other than 0 to 4.
                CustomSubIconsFragment customSubIconsFragment = (CustomSubIconsFragment) this.owner;
                final Icon iconToRemove = (Icon) this.argument;
                Intrinsics.checkNotNullParameter(customSubIconsFragment, "this$0");
                Intrinsics.checkNotNullParameter(iconToRemove, "$iconToRemove");
                Icon selectedIcon = customSubIconsFragment.selectedIcon;
                // If the icon being removed is the selected one, both forms' icons are cleared and the
                // selection cleared first. This keeps the fragment from showing a removed icon.
                if (selectedIcon != null && iconToRemove.getIconId() == selectedIcon.getIconId()) {
                    // Each form is cleared only if its field is set; a null field is skipped.
                    CustomSubViewBinder customSubViewBinder = customSubIconsFragment.iconRepository;
                    if (customSubViewBinder != null) {
                        customSubViewBinder.setSubIcon(null, null, null);
                    }
                    CustomIncomeRenderer customIncomeRenderer = customSubIconsFragment.navigator;
                    if (customIncomeRenderer != null) {
                        customIncomeRenderer.setIcon(null, null, null);
                    }
                }
                IconStatusHandler customSubIconsController = customSubIconsFragment.viewModelHolder;
                // A null viewModelHolder throws here, before either image file is touched.
                Intrinsics.checkNotNull(customSubIconsController);
                IconPickerViewModel iconPickerViewModel = customSubIconsController.getViewModel();
                // Only CUSTOM icons reach the view model block; the file removal below is still
                // tried for every icon type.
                if (iconToRemove.getIconType() == IconType.CUSTOM) {
                    r_2.X(i_2.t(iconPickerViewModel), null, 0,
                            new ProfileSaveCoroutine(iconPickerViewModel, iconToRemove, null), 3);
                }
                // The same icon name is looked up under an images folder in both the files and the
                // cache directory of W()'s result, and each file is deleted only if it exists.
                try {
                    File filesDirPath = customSubIconsFragment.W().getFilesDir();
                    File imageDir = new File(filesDirPath, "images");
                    String iconName = iconToRemove.getIconName();
                    File imageFile = new File(imageDir, iconName);

                    File cacheDir = customSubIconsFragment.W().getCacheDir();
                    File cacheImagesDir = new File(cacheDir, "images");
                    String cacheIconName = iconToRemove.getIconName();
                    File cacheImageFile = new File(cacheImagesDir, cacheIconName);

                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    if (cacheImageFile.exists()) {
                        cacheImageFile.delete();
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
