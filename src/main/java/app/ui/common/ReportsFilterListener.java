/*
 * Reacts to a reports filter chip being checked or unchecked: it restyles the chip's text and icon
 * for the new state, then rewrites the filters held by the host fragment's ChartViewModel and asks
 * it to rebuild one or both reports. The integer kind picks one of five branches, and each branch
 * casts the entry's key to its own type. Every branch that changes the filters first empties both
 * activeFilter and compareFilter, so after a toggle they hold only this chip's value or nothing.
 * Subscription and income chips may take their icon from a bundled drawable, from a cached PNG in
 * the cache directory's images folder, or from ViewBindingsKt.downloadIconFromStorage, with a
 * placeholder shown while the download is pending.
 */
package app.ui.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.reports.ReportsFragment;
import com.garsanor.subx.vo.BillGenerator;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.IconType;
import com.garsanor.subx.vo.IncomeWithRelations;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.advices.CommonUtils;
import app.reports.ChartViewModel;
import app.reports.ReportsCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles a reports filter chip. {@code kind} selects the filter: 0 subscriptions, 1 incomes,
 * 2 payment method, 3 label, anything else currency.
 */
public final class ReportsFilterListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Supplies the Context, Resources and package name used for colours, drawables, the cache
     * directory and the dark-mode check; the group itself is never modified here.
     */
    public final ChipGroup group;

    /**
     * Receives the new icon and icon tint on each toggle, and is also handed to every
     * ChipIconListener so a later download can update this same chip.
     */
    public final Chip chip;

    /**
     * Only its fragment field is read, to reach the ChartViewModel whose filters, report data and
     * refresh calls this listener drives.
     */
    public final ReportsCallback filterHost;

    /**
     * Only the key is read, and its type depends on kind: a List of BillGenerator for 0, a List of
     * IncomeWithRelations for 1, a PaymentMethod for 2, a Label for 3 and a Currency otherwise. If
     * kind and key type disagree, the cast in that branch throws ClassCastException.
     */
    public final Map.Entry entry;

    /**
     * Read on every callback to choose the switch branch; because it is final, one listener
     * instance always drives the same kind of filter.
     */
    public final int kind;

    /**
     * Stores the five arguments unchanged with no validation, so a null group, chip or entry only
     * surfaces when the Intrinsics checks in the callback run.
     */
    public ReportsFilterListener(final ChipGroup $this$bindReportsFilter, final Chip chip,
                                 final ReportsCallback host, final Map.Entry item, final int kind) {
        this.kind = kind;
        this.group = $this$bindReportsFilter;
        this.chip = chip;
        this.filterHost = host;
        this.entry = item;
    }

    /**
     * Sets the same five fields as the other constructor; the two differ only in where entry and
     * chip appear in the parameter list.
     */
    public ReportsFilterListener(final ChipGroup $this$bindReportsFilter, final Map.Entry item,
                                 final Chip chip, final ReportsCallback host, final int kind) {
        this.kind = kind;
        this.group = $this$bindReportsFilter;
        this.entry = item;
        this.chip = chip;
        this.filterHost = host;
    }

    /**
     * Each branch restyles the chip first and touches the view model second, so the chip's colours
     * follow its state even when an uncheck guard later returns without changing any filter.
     */
    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        // Any kind outside 0 to 3, negatives included, reaches the currency branch.
        switch (kind) {
            case 0:
                // These Kotlin runtime checks throw at once if a captured value is null, before
                // any styling or filter change happens.
                Intrinsics.checkNotNullParameter(group, "$this_bindReportsFilter");
                Intrinsics.checkNotNullParameter(entry, "$sub");
                Intrinsics.checkNotNullParameter(chip, "$chip");
                // Checked uses colorReportsFilterSelectedFont and unchecked uses colorFont; every
                // icon tint below uses the same pair, so text and icon change colour together.
                button.setTextColor(isChecked ?
                        ContextCompat.getColor(group.getContext(), R.color.colorReportsFilterSelectedFont) :
                        ContextCompat.getColor(group.getContext(), R.color.colorFont));
                // Only COMMON icons, or PRESET icons while app.locale.LocaleUtils.remindersEnabled is set, get an
                // image here, and only when the name is non-empty and the icon is enabled.
                // Everything else falls to the tint-only branches below. That includes every
                // CUSTOM icon.
                if (((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon() != null
                        && (((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconType() == IconType.COMMON
                        || (((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconType() == IconType.PRESET && app.locale.LocaleUtils.remindersEnabled))
                        && ((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconName() != null
                        && ((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconName().length() != 0
                        && ((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().isIconEnabled()) {
                    // Every getIcon() here re-runs ma.n_2.F1 on the key list. getIdentifier
                    // returns 0 when the package has no drawable of that name, and a 0 is what
                    // sends a PRESET icon to the storage path below.
                    int identifier3 = group.getResources().getIdentifier(((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconName(), "drawable", group.getContext() != null ? group.getContext().getPackageName() : null);
                    if (identifier3 != 0) {
                        // A checked chip resolves the drawable through a ContextThemeWrapper with
                        // AppTheme_NoActionBar2 over the context from createThemedContext, so
                        // theme-dependent attributes in the drawable can differ from the unchecked
                        // look. This branch sets no tint, so the chip's existing tint still
                        // applies.
                        chip.setChipIcon(ContextCompat.getDrawable(!isChecked ? group.getContext() : new ContextThemeWrapper(ViewBindingsKt.createThemedContext(group.getContext(), false), R.style.AppTheme_NoActionBar2), identifier3));
                    } else if (((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconType() == IconType.PRESET
                            && ((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconStorageReference() != null
                            && ((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconStorageReference().length() != 0) {
                        // The checked path looks up the plain icon name only; the dark-mode
                        // variant is considered only in the unchecked path below.
                        if (isChecked) {
                            File cacheDir = group.getContext().getCacheDir();
                            // For an icon named "wallet" this resolves to the cache directory's
                            // images/wallet.png.
                            File imageFile = new File(new File(cacheDir, "images"), ((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconName() + ".png");
                            // The exists test covers only a missing file; a file that is present
                            // but cannot be opened or decoded is handled by the catch below.
                            if (imageFile.exists()) {
                                try {
                                    Uri uri = Uri.fromFile(imageFile);
                                    // The try-with-resources closes the stream even when decoding
                                    // throws, so a failed attempt leaves no open file handle.
                                    try (InputStream stream = group.getContext().getContentResolver().openInputStream(uri)) {
                                        chip.setChipIcon(Drawable.createFromStream(stream, uri.toString()));
                                    }
                                    // Clearing the tint lets the decoded image keep its own
                                    // colours instead of being recoloured with the selected-font
                                    // colour.
                                    chip.setChipIconTint((ColorStateList) null);
                                } catch (Exception e) {
                                    // Any failure while opening or decoding the cached file falls
                                    // back to the ic_favorite_black_24dp placeholder, tinted like
                                    // the checked text, which is the same look as on a cache miss.
                                    chip.setChipIcon(ContextCompat.getDrawable(group.getContext(), R.drawable.ic_favorite_black_24dp));
                                    chip.setChipIconTint(ContextCompat.getColorStateList(group.getContext(), R.color.colorReportsFilterSelectedFont));
                                }
                            } else {
                                // On a cache miss the placeholder is shown at once in the checked
                                // colour, so the chip has an icon while the download below is
                                // pending.
                                chip.setChipIcon(ContextCompat.getDrawable(group.getContext(), R.drawable.ic_favorite_black_24dp));
                                chip.setChipIconTint(ContextCompat.getColorStateList(group.getContext(), R.color.colorReportsFilterSelectedFont));
                                Context context = group.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                // The outer condition already required a non-empty storage
                                // reference and icon name, so these non-null assertions pass
                                // whenever this line is reached.
                                String iconStorageReference = ((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconStorageReference();
                                Intrinsics.checkNotNull(iconStorageReference);
                                String iconName2 = ((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconName();
                                Intrinsics.checkNotNull(iconName2);
                                // Requests the light reference under the plain name; each call
                                // site in this class passes its own integer (1, 2, 4 or 5) to
                                // ChipIconListener along with this chip and group.
                                ViewBindingsKt.downloadIconFromStorage(context, iconStorageReference, iconName2, new ChipIconListener(chip, group, 1));
                            }
                        } else {
                            // The unchecked path starts from the light reference and plain name,
                            // and replaces both below only when a dark reference exists and dark
                            // mode is on.
                            String iconStorageReference2 = ((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconStorageReference();
                            Intrinsics.checkNotNull(iconStorageReference2);
                            String iconName3 = ((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconName();
                            Intrinsics.checkNotNull(iconName3);
                            String iconReferenceDark = ((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconStorageReferenceDark();
                            // For example, with name "wallet", a non-empty dark reference and dark
                            // mode on, the reference becomes the dark one and the name becomes
                            // "wallet_dark". With an empty dark reference the light one is kept
                            // even in dark mode.
                            if (iconReferenceDark != null && iconReferenceDark.length() != 0) {
                                Context context = group.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                if (ViewBindingsKt.isDarkMode(context)) {
                                    iconStorageReference2 = ((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconStorageReferenceDark();
                                    Intrinsics.checkNotNull(iconStorageReference2);
                                    iconName3 = iconName3 + "_dark";
                                }
                            }
                            File cacheDir2 = group.getContext().getCacheDir();
                            // This uses the same images folder as the checked path, so
                            // "wallet.png" and "wallet_dark.png" are separate cached files.
                            File imageFile2 = new File(new File(cacheDir2, "images"), CommonUtils.concat(iconName3, ".png"));
                            if (imageFile2.exists()) {
                                try {
                                    Uri uri2 = Uri.fromFile(imageFile2);
                                    try (InputStream stream2 = group.getContext().getContentResolver().openInputStream(uri2)) {
                                        chip.setChipIcon(Drawable.createFromStream(stream2, uri2.toString()));
                                    }
                                    // The tint is cleared here for the same reason as in the
                                    // checked path.
                                    chip.setChipIconTint((ColorStateList) null);
                                } catch (Exception e) {
                                    // The unchecked fallback tints the placeholder with colorFont,
                                    // matching the unchecked text rather than the selected colour.
                                    chip.setChipIcon(ContextCompat.getDrawable(group.getContext(), R.drawable.ic_favorite_black_24dp));
                                    chip.setChipIconTint(ContextCompat.getColorStateList(group.getContext(), R.color.colorFont));
                                }
                            } else {
                                // On a cache miss the placeholder is shown in colorFont, and the
                                // download asks for the reference and name chosen above, so in
                                // dark mode the dark variant is requested.
                                chip.setChipIcon(ContextCompat.getDrawable(group.getContext(), R.drawable.ic_favorite_black_24dp));
                                chip.setChipIconTint(ContextCompat.getColorStateList(group.getContext(), R.color.colorFont));
                                Context context2 = group.getContext();
                                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                                ViewBindingsKt.downloadIconFromStorage(context2, iconStorageReference2, iconName3, new ChipIconListener(chip, group, 2));
                            }
                        }
                    } else {
                        // Reached when no bundled drawable matched and the icon is not a PRESET
                        // with a storage reference, for example a COMMON icon whose name matches
                        // no resource; only the tint changes and the chip keeps its current icon.
                        chip.setChipIconTint(isChecked ? ContextCompat.getColorStateList(group.getContext(), R.color.colorReportsFilterSelectedFont) : ContextCompat.getColorStateList(group.getContext(), R.color.colorFont));
                    }
                } else if (((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon() == null) {
                    // With no icon record, only the tint of the chip's current icon is switched to
                    // match the text.
                    chip.setChipIconTint(isChecked ? ContextCompat.getColorStateList(group.getContext(), R.color.colorReportsFilterSelectedFont) : ContextCompat.getColorStateList(group.getContext(), R.color.colorFont));
                } else if (((BillGenerator) ma.n_2.F1((List) entry.getKey())).getIcon().getIconType() != IconType.CUSTOM) {
                    // Reached only for a non-null, non-CUSTOM icon that failed the image test,
                    // such as a disabled COMMON icon or a PRESET icon while
                    // app.locale.LocaleUtils.remindersEnabled is false. A non-null CUSTOM icon
                    // matches none of these branches, so its icon and tint stay as they are.
                    chip.setChipIconTint(isChecked ? ContextCompat.getColorStateList(group.getContext(), R.color.colorReportsFilterSelectedFont) : ContextCompat.getColorStateList(group.getContext(), R.color.colorFont));
                }
                // The same key list that supplied the icon now supplies the subscription ids for
                // the filter.
                List entry2 = (List) entry.getKey();
                ReportsCallback filterHost2 = filterHost;
                Intrinsics.checkNotNullParameter(entry2, "subs");
                ReportsFragment fragment = filterHost2.fragment;
                if (!isChecked) {
                    // Unchecking only changes the filter when it holds one of these subscriptions
                    List<Long> subscriptionIds = fragment.getViewModel().activeFilter.getSubscriptionIds();
                    // Becomes true as soon as any id in activeFilter's subscriptionIds belongs to
                    // this chip. With a filter of [5, 9] and chip subscriptions 9 and 12, the ids
                    // are [9, 12], 9 matches and the reset goes ahead. With [5], or with null ids,
                    // nothing matches and the method returns.
                    boolean selected = false;
                    if (subscriptionIds != null) {
                        for (Long subscriptionId : subscriptionIds) {
                            // The chip's id list is rebuilt for every filter id, with capacity
                            // from ma.k_2.n1; each pass yields the same list.
                            ArrayList<Long> ids = new ArrayList<>(ma.k_2.n1(entry2));
                            for (BillGenerator item : (Iterable<BillGenerator>) entry2) {
                                ids.add(Long.valueOf(item.getSubscription().getSubscriptionId()));
                            }
                            // The primitive long is boxed to Long here, so the lookup uses
                            // Long.equals against the boxed ids in the list.
                            if (ids.contains(subscriptionId.longValue())) {
                                selected = true;
                                break;
                            }
                        }
                    }
                    if (!selected) {
                        // This early return skips both the reset and the refresh, leaving another
                        // chip's filter and the current report untouched.
                        return;
                    }
                }
                // Both filters are emptied completely, so any region, currency, label, payment
                // method or id criterion set by another chip is dropped. That is why the uncheck
                // guard above must match first. An uncheck that passes the guard leaves no filter
                // at all.
                fragment.getViewModel().activeFilter.setSubscriptionIds(null);
                fragment.getViewModel().activeFilter.getRegions().clear();
                fragment.getViewModel().activeFilter.getCurrencies().clear();
                fragment.getViewModel().activeFilter.getLabels().clear();
                fragment.getViewModel().activeFilter.getPaymentMethods().clear();
                fragment.getViewModel().compareFilter.setSubscriptionIds(null);
                fragment.getViewModel().compareFilter.getRegions().clear();
                fragment.getViewModel().compareFilter.getCurrencies().clear();
                fragment.getViewModel().compareFilter.getLabels().clear();
                fragment.getViewModel().compareFilter.getPaymentMethods().clear();
                // Only a check adds a value; the ids go into activeFilter alone, and compareFilter
                // stays empty.
                if (isChecked) {
                    ChartViewModel selectedModel = fragment.getViewModel();
                    // Ids are taken from each BillGenerator's subscription in list order, and
                    // duplicates are kept: two generators of subscription 7 give [7, 7].
                    ArrayList<Long> selectedIds = new ArrayList<>(ma.k_2.n1(entry2));
                    for (BillGenerator item : (Iterable<BillGenerator>) entry2) {
                        selectedIds.add(Long.valueOf(item.getSubscription().getSubscriptionId()));
                    }
                    // The filter receives the fresh list built just above.
                    selectedModel.activeFilter.setSubscriptionIds(selectedIds);
                }
                ChartViewModel viewModel = fragment.getViewModel();
                RecurrenceInterval interval = fragment.getViewModel().period;
                RecurrenceInterval monthly = RecurrenceInterval.MONTHLY;
                // With period MONTHLY, subscriptionItems comes from monthlyBarsBase and
                // savedTotals from incomesByMonth. Any other interval, null included, uses
                // paymentMethodTotals and currencyTotals. Each value passes through ma.n_2.o2
                // before it is assigned, and both are set before the refresh call.
                viewModel.subscriptionItems = interval == monthly ? ma.n_2.o2(fragment.getViewModel().monthlyBarsBase) : ma.n_2.o2(fragment.getViewModel().paymentMethodTotals);
                fragment.getViewModel().savedTotals = fragment.getViewModel().period == monthly ? ma.n_2.o2(fragment.getViewModel().incomesByMonth) : ma.n_2.o2(fragment.getViewModel().currencyTotals);
                // A subscription chip refreshes only the subscription report; the income report
                // keeps its current data.
                fragment.getViewModel().refreshSubscriptionReport();
                return;
            // Follows the subscription branch step by step for IncomeWithRelations, with different
            // ChipIconListener integers, and keeps income ids in compareFilter rather than
            // activeFilter.
            case 1:
                Intrinsics.checkNotNullParameter(group, "$this_bindReportsFilter");
                Intrinsics.checkNotNullParameter(entry, "$income");
                Intrinsics.checkNotNullParameter(chip, "$chip");
                button.setTextColor(isChecked ?
                        ContextCompat.getColor(group.getContext(), R.color.colorReportsFilterSelectedFont) :
                        ContextCompat.getColor(group.getContext(), R.color.colorFont));
                // Applies the subscription branch's icon test to the IncomeWithRelations from
                // ma.n_2.F1; each getIcon() call re-runs that lookup.
                if (((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon() != null
                        && (((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconType() == IconType.COMMON
                        || (((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconType() == IconType.PRESET && app.locale.LocaleUtils.remindersEnabled))
                        && ((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconName() != null
                        && ((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconName().length() != 0
                        && ((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().isIconEnabled()) {
                    // A result of 0 means no bundled drawable has this name, which sends a PRESET
                    // income icon to the cache or storage path.
                    int identifier = group.getResources().getIdentifier(((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconName(), "drawable", group.getContext() != null ? group.getContext().getPackageName() : null);
                    if (identifier != 0) {
                        // As in the subscription branch, a checked chip resolves the drawable
                        // against the AppTheme_NoActionBar2 wrapper, and the tint is left
                        // unchanged.
                        chip.setChipIcon(ContextCompat.getDrawable(!isChecked ? group.getContext() : new ContextThemeWrapper(ViewBindingsKt.createThemedContext(group.getContext(), false), R.style.AppTheme_NoActionBar2), identifier));
                    } else if (((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconType() == IconType.PRESET
                            && ((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconStorageReference() != null
                            && ((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconStorageReference().length() != 0) {
                        if (isChecked) {
                            File cacheDir3 = group.getContext().getCacheDir();
                            // This is the same images folder the subscription branch uses, so a
                            // subscription icon and an income icon with the same name use one
                            // cached file.
                            File imageFile3 = new File(new File(cacheDir3, "images"), ((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconName() + ".png");
                            if (imageFile3.exists()) {
                                try {
                                    Uri uri3 = Uri.fromFile(imageFile3);
                                    try (InputStream stream3 = group.getContext().getContentResolver().openInputStream(uri3)) {
                                        chip.setChipIcon(Drawable.createFromStream(stream3, uri3.toString()));
                                    }
                                    chip.setChipIconTint((ColorStateList) null);
                                } catch (Exception e2) {
                                    chip.setChipIcon(ContextCompat.getDrawable(group.getContext(), R.drawable.ic_favorite_black_24dp));
                                    chip.setChipIconTint(ContextCompat.getColorStateList(group.getContext(), R.color.colorReportsFilterSelectedFont));
                                }
                            } else {
                                chip.setChipIcon(ContextCompat.getDrawable(group.getContext(), R.drawable.ic_favorite_black_24dp));
                                chip.setChipIconTint(ContextCompat.getColorStateList(group.getContext(), R.color.colorReportsFilterSelectedFont));
                                Context context3 = group.getContext();
                                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                                String iconStorageReference3 = ((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconStorageReference();
                                Intrinsics.checkNotNull(iconStorageReference3);
                                String iconName4 = ((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconName();
                                Intrinsics.checkNotNull(iconName4);
                                // Downloads the light variant under the plain name with
                                // ChipIconListener integer 4.
                                ViewBindingsKt.downloadIconFromStorage(context3, iconStorageReference3, iconName4, new ChipIconListener(chip, group, 4));
                            }
                        } else {
                            String iconStorageReference4 = ((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconStorageReference();
                            Intrinsics.checkNotNull(iconStorageReference4);
                            String iconName5 = ((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconName();
                            Intrinsics.checkNotNull(iconName5);
                            String iconReferenceDark2 = ((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconStorageReferenceDark();
                            // The dark reference is used, and "_dark" is appended to the name,
                            // only when that reference is non-empty and the context is in dark
                            // mode.
                            if (iconReferenceDark2 != null && iconReferenceDark2.length() != 0) {
                                Context context4 = group.getContext();
                                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                                if (ViewBindingsKt.isDarkMode(context4)) {
                                    iconStorageReference4 = ((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconStorageReferenceDark();
                                    Intrinsics.checkNotNull(iconStorageReference4);
                                    iconName5 = iconName5 + "_dark";
                                }
                            }
                            File cacheDir4 = group.getContext().getCacheDir();
                            // The cached file name follows the dark or light choice made just
                            // above.
                            File imageFile4 = new File(new File(cacheDir4, "images"), CommonUtils.concat(iconName5, ".png"));
                            if (imageFile4.exists()) {
                                try {
                                    Uri uri4 = Uri.fromFile(imageFile4);
                                    try (InputStream stream4 = group.getContext().getContentResolver().openInputStream(uri4)) {
                                        chip.setChipIcon(Drawable.createFromStream(stream4, uri4.toString()));
                                    }
                                    chip.setChipIconTint((ColorStateList) null);
                                } catch (Exception e3) {
                                    chip.setChipIcon(ContextCompat.getDrawable(group.getContext(), R.drawable.ic_favorite_black_24dp));
                                    // The unchecked fallback uses colorFont, matching the
                                    // unchecked text.
                                    chip.setChipIconTint(ContextCompat.getColorStateList(group.getContext(), R.color.colorFont));
                                }
                            } else {
                                chip.setChipIcon(ContextCompat.getDrawable(group.getContext(), R.drawable.ic_favorite_black_24dp));
                                chip.setChipIconTint(ContextCompat.getColorStateList(group.getContext(), R.color.colorFont));
                                Context context5 = group.getContext();
                                Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                                // Requests the reference and name chosen above, passing
                                // ChipIconListener integer 5.
                                ViewBindingsKt.downloadIconFromStorage(context5, iconStorageReference4, iconName5, new ChipIconListener(chip, group, 5));
                            }
                        }
                    } else {
                        // No bundled drawable and no PRESET storage reference, so only the tint
                        // follows the checked state.
                        chip.setChipIconTint(isChecked ? ContextCompat.getColorStateList(group.getContext(), R.color.colorReportsFilterSelectedFont) : ContextCompat.getColorStateList(group.getContext(), R.color.colorFont));
                    }
                } else if (((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon() == null) {
                    // With no icon record, only the tint of the current icon changes.
                    chip.setChipIconTint(isChecked ? ContextCompat.getColorStateList(group.getContext(), R.color.colorReportsFilterSelectedFont) : ContextCompat.getColorStateList(group.getContext(), R.color.colorFont));
                } else if (((IncomeWithRelations) ma.n_2.F1((List) entry.getKey())).getIcon().getIconType() != IconType.CUSTOM) {
                    // CUSTOM income icons skip this chain as well, keeping their icon and tint.
                    chip.setChipIconTint(isChecked ? ContextCompat.getColorStateList(group.getContext(), R.color.colorReportsFilterSelectedFont) : ContextCompat.getColorStateList(group.getContext(), R.color.colorFont));
                }
                List entry3 = (List) entry.getKey();
                ReportsCallback filterHost3 = filterHost;
                Intrinsics.checkNotNullParameter(entry3, "incomes");
                // All filter reads and writes below go through this fragment's view model.
                ReportsFragment fragment2 = filterHost3.fragment;
                if (!isChecked) {
                    // Unchecking only changes the filter when it holds one of these incomes
                    List<Long> incomeIds = fragment2.getViewModel().compareFilter.getSubscriptionIds();
                    boolean selected2 = false;
                    if (incomeIds != null) {
                        for (Long incomeId : incomeIds) {
                            // The ids come from each income's getIncomeId rather than from
                            // subscriptions.
                            ArrayList<Long> ids = new ArrayList<>(ma.k_2.n1(entry3));
                            for (IncomeWithRelations item : (Iterable<IncomeWithRelations>) entry3) {
                                ids.add(Long.valueOf(item.getIncome().getIncomeId()));
                            }
                            if (ids.contains(incomeId.longValue())) {
                                selected2 = true;
                                break;
                            }
                        }
                    }
                    if (!selected2) {
                        return;
                    }
                }
                // The reset is identical to the subscription branch, clearing every criterion in
                // both filters.
                fragment2.getViewModel().activeFilter.setSubscriptionIds(null);
                fragment2.getViewModel().activeFilter.getRegions().clear();
                fragment2.getViewModel().activeFilter.getCurrencies().clear();
                fragment2.getViewModel().activeFilter.getLabels().clear();
                fragment2.getViewModel().activeFilter.getPaymentMethods().clear();
                fragment2.getViewModel().compareFilter.setSubscriptionIds(null);
                fragment2.getViewModel().compareFilter.getRegions().clear();
                fragment2.getViewModel().compareFilter.getCurrencies().clear();
                fragment2.getViewModel().compareFilter.getLabels().clear();
                fragment2.getViewModel().compareFilter.getPaymentMethods().clear();
                if (isChecked) {
                    ChartViewModel selectedModel2 = fragment2.getViewModel();
                    ArrayList<Long> selectedIds2 = new ArrayList<>(ma.k_2.n1(entry3));
                    for (IncomeWithRelations item : (Iterable<IncomeWithRelations>) entry3) {
                        selectedIds2.add(Long.valueOf(item.getIncome().getIncomeId()));
                    }
                    // Income ids are kept in compareFilter's subscriptionIds, while activeFilter's
                    // ids stay null.
                    selectedModel2.compareFilter.setSubscriptionIds(selectedIds2);
                }
                ChartViewModel viewModel2 = fragment2.getViewModel();
                RecurrenceInterval interval2 = fragment2.getViewModel().period;
                RecurrenceInterval monthly2 = RecurrenceInterval.MONTHLY;
                viewModel2.subscriptionItems = interval2 == monthly2 ? ma.n_2.o2(fragment2.getViewModel().monthlyBarsBase) : ma.n_2.o2(fragment2.getViewModel().paymentMethodTotals);
                fragment2.getViewModel().savedTotals = fragment2.getViewModel().period == monthly2 ? ma.n_2.o2(fragment2.getViewModel().incomesByMonth) : ma.n_2.o2(fragment2.getViewModel().currencyTotals);
                // Only the income report is rebuilt for an income chip.
                fragment2.getViewModel().refreshIncomeReport();
                return;
            // Payment method chips have no image lookup; only the text and tint follow the state.
            case 2:
                Intrinsics.checkNotNullParameter(group, "$this_bindReportsFilter");
                Intrinsics.checkNotNullParameter(chip, "$chip");
                Intrinsics.checkNotNullParameter(entry, "$paymentMethod");
                button.setTextColor(isChecked ?
                        ContextCompat.getColor(group.getContext(), R.color.colorReportsFilterSelectedFont) :
                        ContextCompat.getColor(group.getContext(), R.color.colorFont));
                // The tint uses the same colour pair as the text on the line above.
                chip.setChipIconTint(isChecked ? ContextCompat.getColorStateList(group.getContext(), R.color.colorReportsFilterSelectedFont) : ContextCompat.getColorStateList(group.getContext(), R.color.colorFont));
                PaymentMethod entry4 = (PaymentMethod) entry.getKey();
                ReportsCallback filterHost4 = filterHost;
                Intrinsics.checkNotNullParameter(entry4, "paymentMethod");
                ReportsFragment fragment3 = filterHost4.fragment;
                // The condition reduces to isChecked or the name already being in activeFilter.
                // Unchecking "Card" while activeFilter holds ["Cash"] gives false, so neither the
                // filters nor the reports change.
                if (!isChecked && fragment3.getViewModel().activeFilter.getPaymentMethods().contains(entry4.getName()) || isChecked) {
                    fragment3.getViewModel().activeFilter.setSubscriptionIds(null);
                    fragment3.getViewModel().activeFilter.getRegions().clear();
                    fragment3.getViewModel().activeFilter.getCurrencies().clear();
                    fragment3.getViewModel().activeFilter.getLabels().clear();
                    fragment3.getViewModel().activeFilter.getPaymentMethods().clear();
                    fragment3.getViewModel().compareFilter.setSubscriptionIds(null);
                    fragment3.getViewModel().compareFilter.getRegions().clear();
                    fragment3.getViewModel().compareFilter.getCurrencies().clear();
                    fragment3.getViewModel().compareFilter.getLabels().clear();
                    fragment3.getViewModel().compareFilter.getPaymentMethods().clear();
                    if (isChecked) {
                        // The name goes into both filters, so the subscription and income reports
                        // filter on the same payment method.
                        fragment3.getViewModel().activeFilter.getPaymentMethods().add(entry4.getName());
                        fragment3.getViewModel().compareFilter.getPaymentMethods().add(entry4.getName());
                    }
                    ChartViewModel viewModel3 = fragment3.getViewModel();
                    RecurrenceInterval interval3 = fragment3.getViewModel().period;
                    RecurrenceInterval monthly3 = RecurrenceInterval.MONTHLY;
                    viewModel3.subscriptionItems = interval3 == monthly3 ? ma.n_2.o2(fragment3.getViewModel().monthlyBarsBase) : ma.n_2.o2(fragment3.getViewModel().paymentMethodTotals);
                    fragment3.getViewModel().savedTotals = fragment3.getViewModel().period == monthly3 ? ma.n_2.o2(fragment3.getViewModel().incomesByMonth) : ma.n_2.o2(fragment3.getViewModel().currencyTotals);
                    // Both reports are rebuilt because both filters changed.
                    fragment3.getViewModel().refreshSubscriptionReport();
                    fragment3.getViewModel().refreshIncomeReport();
                }
                return;
            // Labels follow the payment method pattern, keyed by the label's name.
            case 3:
                Intrinsics.checkNotNullParameter(group, "$this_bindReportsFilter");
                Intrinsics.checkNotNullParameter(chip, "$chip");
                Intrinsics.checkNotNullParameter(entry, "$label");
                button.setTextColor(isChecked ?
                        ContextCompat.getColor(group.getContext(), R.color.colorReportsFilterSelectedFont) :
                        ContextCompat.getColor(group.getContext(), R.color.colorFont));
                chip.setChipIconTint(isChecked ? ContextCompat.getColorStateList(group.getContext(), R.color.colorReportsFilterSelectedFont) : ContextCompat.getColorStateList(group.getContext(), R.color.colorFont));
                Label entry5 = (Label) entry.getKey();
                ReportsCallback filterHost5 = filterHost;
                Intrinsics.checkNotNullParameter(entry5, "label");
                ReportsFragment fragment4 = filterHost5.fragment;
                // This is the same guard as for payment methods, checked against activeFilter's
                // labels.
                if (!isChecked && fragment4.getViewModel().activeFilter.getLabels().contains(entry5.getName()) || isChecked) {
                    fragment4.getViewModel().activeFilter.setSubscriptionIds(null);
                    fragment4.getViewModel().activeFilter.getRegions().clear();
                    fragment4.getViewModel().activeFilter.getCurrencies().clear();
                    fragment4.getViewModel().activeFilter.getLabels().clear();
                    fragment4.getViewModel().activeFilter.getPaymentMethods().clear();
                    fragment4.getViewModel().compareFilter.setSubscriptionIds(null);
                    fragment4.getViewModel().compareFilter.getRegions().clear();
                    fragment4.getViewModel().compareFilter.getCurrencies().clear();
                    fragment4.getViewModel().compareFilter.getLabels().clear();
                    fragment4.getViewModel().compareFilter.getPaymentMethods().clear();
                    if (isChecked) {
                        // The label name is added to both filters, so both reports narrow to it.
                        fragment4.getViewModel().activeFilter.getLabels().add(entry5.getName());
                        fragment4.getViewModel().compareFilter.getLabels().add(entry5.getName());
                    }
                    ChartViewModel viewModel4 = fragment4.getViewModel();
                    RecurrenceInterval interval4 = fragment4.getViewModel().period;
                    RecurrenceInterval monthly4 = RecurrenceInterval.MONTHLY;
                    viewModel4.subscriptionItems = interval4 == monthly4 ? ma.n_2.o2(fragment4.getViewModel().monthlyBarsBase) : ma.n_2.o2(fragment4.getViewModel().paymentMethodTotals);
                    fragment4.getViewModel().savedTotals = fragment4.getViewModel().period == monthly4 ? ma.n_2.o2(fragment4.getViewModel().incomesByMonth) : ma.n_2.o2(fragment4.getViewModel().currencyTotals);
                    // Both reports are refreshed after the label change.
                    fragment4.getViewModel().refreshSubscriptionReport();
                    fragment4.getViewModel().refreshIncomeReport();
                }
                return;
            // Currency chips follow the same pattern, keyed by a numeric currency id.
            default:
                Intrinsics.checkNotNullParameter(group, "$this_bindReportsFilter");
                Intrinsics.checkNotNullParameter(chip, "$chip");
                Intrinsics.checkNotNullParameter(entry, "$currency");
                button.setTextColor(isChecked ?
                        ContextCompat.getColor(group.getContext(), R.color.colorReportsFilterSelectedFont) :
                        ContextCompat.getColor(group.getContext(), R.color.colorFont));
                chip.setChipIconTint(isChecked ? ContextCompat.getColorStateList(group.getContext(), R.color.colorReportsFilterSelectedFont) : ContextCompat.getColorStateList(group.getContext(), R.color.colorFont));
                Currency entry6 = (Currency) entry.getKey();
                ReportsCallback filterHost6 = filterHost;
                Intrinsics.checkNotNullParameter(entry6, "currency");
                ReportsFragment fragment5 = filterHost6.fragment;
                // The currency id is narrowed to int both here and when stored below, so the
                // lookup compares values in the same form the filter holds.
                if (!isChecked && fragment5.getViewModel().activeFilter.getCurrencies().contains((int) entry6.getCurrencyId()) || isChecked) {
                    fragment5.getViewModel().activeFilter.setSubscriptionIds(null);
                    fragment5.getViewModel().activeFilter.getRegions().clear();
                    fragment5.getViewModel().activeFilter.getCurrencies().clear();
                    fragment5.getViewModel().activeFilter.getLabels().clear();
                    fragment5.getViewModel().activeFilter.getPaymentMethods().clear();
                    fragment5.getViewModel().compareFilter.setSubscriptionIds(null);
                    fragment5.getViewModel().compareFilter.getRegions().clear();
                    fragment5.getViewModel().compareFilter.getCurrencies().clear();
                    fragment5.getViewModel().compareFilter.getLabels().clear();
                    fragment5.getViewModel().compareFilter.getPaymentMethods().clear();
                    if (isChecked) {
                        // The boxed Integer is added to both filters, so both reports narrow to
                        // this currency.
                        fragment5.getViewModel().activeFilter.getCurrencies().add(Integer.valueOf((int) entry6.getCurrencyId()));
                        fragment5.getViewModel().compareFilter.getCurrencies().add(Integer.valueOf((int) entry6.getCurrencyId()));
                    }
                    ChartViewModel viewModel5 = fragment5.getViewModel();
                    RecurrenceInterval interval5 = fragment5.getViewModel().period;
                    RecurrenceInterval monthly5 = RecurrenceInterval.MONTHLY;
                    viewModel5.subscriptionItems = interval5 == monthly5 ? ma.n_2.o2(fragment5.getViewModel().monthlyBarsBase) : ma.n_2.o2(fragment5.getViewModel().paymentMethodTotals);
                    fragment5.getViewModel().savedTotals = fragment5.getViewModel().period == monthly5 ? ma.n_2.o2(fragment5.getViewModel().incomesByMonth) : ma.n_2.o2(fragment5.getViewModel().currencyTotals);
                    // Both reports are refreshed after the currency change.
                    fragment5.getViewModel().refreshSubscriptionReport();
                    fragment5.getViewModel().refreshIncomeReport();
                }
                return;
        }
    }

}
