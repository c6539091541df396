/*
 * Runs a form where a service name, a region and a subtitle are gathered, then reads a node under
 * "requests" in the Firebase Realtime Database. All form state lives in viewModel.fragment (title,
 * region, subtitle, filter, isLoading, ratio, period). D rebuilds the views from that state, and
 * updateFieldStyles and updateSubmitButton recompute enabled states and colors from the same
 * fields. A preset subscription or region passed to the constructor locks the matching inputs.
 * Each show method swaps a pair of views using a freshly built transition, and fetchPresetRequests
 * picks a database path according to which presets are set.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.BidiFormatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.NewServiceMainBinding;
import util.DateUtils;
import app.locale.LocaleUtils;
import app.ui.common.AutoClearedValueDelegate;
import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.PresetRegion;
import com.garsanor.subx.vo.PresetSubscription;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.database.DatabaseKt;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import java.net.URLEncoder;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public final class NewServiceFragment2 extends androidx.fragment.app.v_2 {
    /**
     * Holds one KProperty, built in the static block, used as the key for both
     * bindingDelegate.setValue in D and bindingDelegate.getValue in getBinding.
     */
    public static final kotlin.reflect.KProperty[] bindingProperties;
    /**
     * When set, D fills the service name from it and disables the name input, and
     * fetchPresetRequests puts its id into the request path.
     */
    public final PresetSubscription presetSubscription;
    /**
     * Only takes effect together with presetSubscription: it fixes the region, puts its id into
     * the path, and makes a subtitle required before submitting or fetching.
     */
    public final PresetRegion presetRegion;
    public final kotlin.jvm.functions.Function1 listener;
    /**
     * Owns the shared form state through its fragment field; every method here that reads or
     * writes title, region or subtitle goes through it.
     */
    public final NewServiceHelper viewModel;
    /** The same helper, under the name the name watcher reads. */
    public final NewServiceHelper serviceHelper;
    /**
     * Receives the NewServiceMainBinding in D, and getBinding reads it back, so no getBinding call
     * can work before D has stored the binding.
     */
    public final AutoClearedValueDelegate bindingDelegate;
    /**
     * Bound to the region already held in the form state when no preset region fixes it, just
     * before showRegionPanel reveals the region views.
     */
    public final SubscriptionBinder regionPicker;
    /**
     * Set in B from the Context passed in.
     */
    public androidx.fragment.app.FragmentActivity host;

    /**
     * Shows the service value in the card.
     * Hides the service input layout and the plan value, and displays the service value.
     */

    public static final void showServiceLoader(NewServiceFragment2 fragment2) {
        // Mirror of showServicePanel with the two views swapped: serviceInputLayout is hidden
        // before e2.u_2.a runs and planValue after it, the same order every show method keeps.
        e9.h_2 transitionSet = fragment2.createSlideTransition();
        transitionSet.P = fragment2.getBinding().planValue;
        transitionSet.Q = fragment2.getBinding().serviceValue;
        transitionSet.b(fragment2.getBinding().serviceValue);
        fragment2.getBinding().serviceInputLayout.setVisibility(8);
        e2.u_2.a(fragment2.getBinding().rootLayout, transitionSet);
        fragment2.getBinding().planValue.setVisibility(8);
        fragment2.getBinding().serviceValue.setVisibility(0);
    }

    /**
     * Leaves both presets, the listener and viewModel null, so D takes the branch with no preset.
     */
    public NewServiceFragment2() {
        this(null, null, null, null);
    }

    public NewServiceFragment2(PresetSubscription presetSubscription, PresetRegion presetRegion, kotlin.jvm.functions.Function1 listener,
            NewServiceHelper viewModel) {
        this.presetSubscription = presetSubscription;
        this.presetRegion = presetRegion;
        this.listener = listener;
        this.viewModel = viewModel;
        // Both fields hold the same reference, so a change made through either one is seen through
        // the other.
        this.serviceHelper = viewModel;
        bindingDelegate = new AutoClearedValueDelegate(this);
        // bindingDelegate is created here before any view exists; it only receives its value in D.
        regionPicker = new SubscriptionBinder(this);
    }

    @Override
    public final void B(Context context) {
        i9.c_2.r(context, "context");
        super.B(context);
        // The cast requires the Context passed in to be an androidx.fragment.app.FragmentActivity. Any other
        // Context throws ClassCastException here.
        this.host = (androidx.fragment.app.FragmentActivity) context;
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NewServiceMainBinding inflated = (NewServiceMainBinding) app.advices.CommonUtils.inflateBinding(inflater, "inflater", inflater,
                R.layout.new_service_main, container, false, "inflate(...)");
        kotlin.reflect.KProperty property;
        property = bindingProperties[0];
        // The binding has to be stored before any getBinding call below, because getBinding reads
        // it back from the delegate with this same property key.
        bindingDelegate.setValue(this, property, inflated);
        getBinding().serviceLabel.setSelected(true);
        // Each clickable view gets its own index, 0 to 5, in the order closeButton, planCard,
        // regionCard, serviceCard, infoIcon, sendButton.
        getBinding().closeButton.setOnClickListener(new DialogClickListener4(this, 0));
        getBinding().planCard.setOnClickListener(new DialogClickListener4(this, 1));
        getBinding().serviceEdit.addTextChangedListener(new SearchTextWatcher(2, this));
        getBinding().regionCard.setOnClickListener(new DialogClickListener4(this, 2));
        getBinding().serviceCard.setOnClickListener(new DialogClickListener4(this, 3));
        getBinding().infoIcon.setOnClickListener(new DialogClickListener4(this, 4));
        getBinding().sendButton.setOnClickListener(new DialogClickListener4(this, 5));
        PresetSubscription presetSubscription = this.presetSubscription;
        NewServiceHelper viewModel = this.viewModel;
        PresetRegion presetRegion;
        // Three cases: both presets lock the name and the region; only a preset subscription locks
        // the name and restores any region already in the form state; otherwise title and region
        // are restored from the form state and stay editable. A preset region without a preset
        // subscription falls into the last case.
        if (presetSubscription != null && (presetRegion = this.presetRegion) != null) {
            i9.c_2.p(viewModel);
            String serviceName = presetSubscription.getName();
            i9.c_2.r(serviceName, "selectedService");
            NewServiceFragment fragment = viewModel.fragment;
            // Writes the preset name into the shared state so that updateFieldStyles,
            // updateSubmitButton and fetchPresetRequests all see it.
            fragment.title = serviceName;
            getBinding().serviceEdit.setText(presetSubscription.getName());

            // colorDisabled marks the name as fixed; the no-preset case uses colorPrimaryDarkAlt
            // for a restored title that can still be edited.
            getBinding().planIconView.setColorFilter(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorDisabled));
            getBinding().serviceEdit.setTextColor(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorDisabled));

            this.showServicePanel();
            getBinding().planCard.setEnabled(false);
            getBinding().serviceInputLayout.setEnabled(false);
            CountryCode region = presetRegion.getRegion();
            fragment.region = region;
            // selectRegion is skipped only when filter is non-null and isLoading is true at the
            // same time; for example, filter set with isLoading false still calls it.
            if (region != null && (fragment.filter == null || !fragment.isLoading)) {
                viewModel.selectRegion(region);
            }

            // planLabel, not a region view, receives the region name, and showRegionPanel is the
            // call that makes planLabel visible.
            getBinding().planLabel.setText(presetRegion.getRegion().getName(this.W()));
            getBinding().regionIconView.setColorFilter(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorDisabled));
            getBinding().planLabel.setTextColor(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorDisabled));
            this.showRegionPanel();
            getBinding().regionCard.setEnabled(false);
        } else {
            SubscriptionBinder regionPicker = this.regionPicker;
            if (presetSubscription != null) {
                i9.c_2.p(viewModel);
                String serviceName = presetSubscription.getName();
                i9.c_2.r(serviceName, "selectedService");
                NewServiceFragment fragment = viewModel.fragment;
                fragment.title = serviceName;
                getBinding().serviceEdit.setText(presetSubscription.getName());

                getBinding().planIconView.setColorFilter(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorDisabled));
                getBinding().serviceEdit.setTextColor(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorDisabled));
                this.showServicePanel();
                getBinding().planCard.setEnabled(false);
                getBinding().serviceInputLayout.setEnabled(false);
                // Here the region comes from the form state rather than from a preset, and the
                // region card stays enabled.
                CountryCode region = fragment.region;
                if (region != null) {
                    regionPicker.bind(region);
                    this.showRegionPanel();
                }
            } else {
                i9.c_2.p(viewModel);
                NewServiceFragment fragment = viewModel.fragment;
                String title = fragment.title;
                // Only a title that passes this check is written back and revealed; otherwise the
                // service views stay as inflated.
                if (!gd.m_2.Q0(title)) {
                    getBinding().serviceEdit.setText(title);
                    getBinding().planIconView.setColorFilter(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorPrimaryDarkAlt));
                    getBinding().serviceEdit.setTextColor(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorPrimaryDarkAlt));
                    this.showServicePanel();
                }
                CountryCode region = fragment.region;
                if (region != null) {
                    regionPicker.bind(region);
                    this.showRegionPanel();
                }
            }
        }

        // When the subtitle passes the same Q0 test used for the title, serviceLabel shows it and
        // titleText replaces descText; otherwise showSecondaryPanel shows descText instead.
        if (!gd.m_2.Q0(viewModel.fragment.subtitle)) {
            NewServiceFragment fragmentref = viewModel.fragment;
            Currency currency = fragmentref.filter;
            // A price is appended only when isLoading is true and filter holds a Currency; in
            // every other case the label is the wrapped subtitle alone.
            if (fragmentref.isLoading && currency != null) {
                Context appContext = SubXApp.appContext;
                String price = DateUtils.formatPrice(LocaleUtils.getLocale(), fragmentref.ratio, currency, false, false,
                        false, 56);
                int quantity = 1;
                RecurrenceInterval period = fragmentref.period;
                String periodAbbr;
                // A null period makes this switch throw NullPointerException, and any constant
                // outside the six cases throws NoWhenBranchMatchedException. NONE reuses the
                // monthly abbreviation.
                switch (period) {
                    case DAILY:
                        // Every case passes quantity 1, so each plurals resource supplies its form
                        // for one.
                        periodAbbr = this.n().getQuantityString(R.plurals.CYCLE_PERIOD_DAILY_ABBR, quantity);
                        break;
                    case WEEKLY:
                        periodAbbr = this.n().getQuantityString(R.plurals.CYCLE_PERIOD_WEEKLY_ABBR, 1);
                        break;
                    case MONTHLY:
                        periodAbbr = this.n().getQuantityString(R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, 1);
                        break;
                    case QUARTERLY:
                        periodAbbr = this.n().getQuantityString(R.plurals.CYCLE_PERIOD_QUARTERLY_ABBR, 1);
                        break;
                    case YEARLY:
                        periodAbbr = this.n().getQuantityString(R.plurals.CYCLE_PERIOD_YEARLY_ABBR, 1);
                        break;
                    case NONE:
                        periodAbbr = this.n().getQuantityString(R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, 1);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                i9.c_2.p(periodAbbr);
                // The period abbreviation and an empty string fill the two format arguments of
                // BINDING_CYCLE_TAG.
                String cycleTag = this.n().getQuantityString(R.plurals.BINDING_CYCLE_TAG, 1, periodAbbr, "");
                i9.c_2.q(cycleTag, "getQuantityString(...)");
                String priceText = price + " " + cycleTag;
                NewServiceMainBinding binding = getBinding();
                // unicodeWrap isolates the subtitle's text direction for the current locale, so a
                // right-to-left subtitle next to a left-to-right price, or the reverse, keeps its
                // order.
                String wrappedSubtitle = BidiFormatter.getInstance(LocaleUtils.getLocale())
                        .unicodeWrap(gd.m_2.o1(fragmentref.subtitle).toString());
                String separator = " \u00b7 ";

                // The label reads subtitle, space, middle dot, space, price, space, cycle tag;
                // with a MONTHLY period the tag carries the monthly abbreviation.
                String label = util.StringFormatter.concat(wrappedSubtitle, separator, priceText);
                binding.serviceLabel.setText(label);
            } else {
                NewServiceMainBinding binding = getBinding();
                Context appContext = SubXApp.appContext;
                String label = BidiFormatter.getInstance(LocaleUtils.getLocale())
                        .unicodeWrap(gd.m_2.o1(fragmentref.subtitle).toString());
                binding.serviceLabel.setText(label);
            }
            // Reverse of showSecondaryPanel: descText goes GONE and titleText becomes VISIBLE, and
            // serviceLabel and infoIcon are shown before e2.u_2.a runs.
            e9.h_2 transitionSet = this.createSlideTransition();
            transitionSet.P = getBinding().descText;
            transitionSet.Q = getBinding().titleText;
            transitionSet.b(getBinding().titleText);
            getBinding().serviceLabel.setVisibility(0);
            getBinding().infoIcon.setVisibility(0);
            e2.u_2.a(getBinding().rootLayout, transitionSet);
            getBinding().descText.setVisibility(8);
            getBinding().titleText.setVisibility(0);
        } else {
            this.showSecondaryPanel();
        }

        // Both refresh steps run after the panels are set, so enabled states and colors match the
        // restored state.
        this.updateFieldStyles();
        this.updateSubmitButton();
        x4.k_2.r(this.V(), this.s(), new CallbackAdapter(0, this));
        return this.getBinding().e;
    }

    @Override
    public final void L() {
        R_2 = true;
        // Logged on each call, with the fixed screen_name NewServiceMainFragment rather than this
        // class's name.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view",
                app.advices.CommonUtils.bundleOf("screen_name", "NewServiceMainFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void P(View view) {
        i9.c_2.r(view, "view");
        this.T();
        this.d0();
    }

    /**
     * Every show method calls this to get a new instance and then sets P, Q and b on it, so one
     * instance is never shared between two view swaps.
     */
    public final e9.h_2 createSlideTransition() {
        e9.h_2 transitionSet = new e9.h_2();
        transitionSet.M = 0;
        transitionSet.N = 0;
        transitionSet.c = 150L;
        transitionSet.d = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
        transitionSet.O = 0;
        return transitionSet;
    }

    public final void updateFieldStyles() {
        NewServiceHelper viewModel = this.viewModel;
        i9.c_2.p(viewModel);

        NewServiceFragment fragment = viewModel.fragment;
        // Enabling needs both a title that passes Q0's test and a region; the subtitle only
        // changes colors, never the enabled state.
        boolean ready = !gd.m_2.Q0(fragment.title) && fragment.region != null;
        if (ready) {
            getBinding().serviceCard.setEnabled(true);
            getBinding().infoIcon.setEnabled(true);
            // With a subtitle, planIcon and serviceLabel use colorPrimaryDarkAlt; without one they
            // fall back to colorFont. descText and infoIcon use colorFont either way.
            if (!gd.m_2.Q0(fragment.subtitle)) {
                getBinding().planIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorPrimaryDarkAlt));
                getBinding().descText.setTextColor(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorFont));
                getBinding().serviceLabel.setTextColor(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorPrimaryDarkAlt));
                getBinding().infoIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorFont));
            } else {
                getBinding().planIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorFont));
                getBinding().descText.setTextColor(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorFont));
                getBinding().serviceLabel.setTextColor(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorFont));
                getBinding().infoIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorFont));
            }
        } else {
            getBinding().serviceCard.setEnabled(false);
            getBinding().infoIcon.setEnabled(false);
            getBinding().planIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorDisabled));
            getBinding().descText.setTextColor(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorDisabled));
            getBinding().serviceLabel.setTextColor(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorDisabled));
            getBinding().infoIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorDisabled));
        }
    }

    public final void updateSubmitButton() {
        NewServiceHelper viewModel = this.viewModel;
        i9.c_2.p(viewModel);
        NewServiceFragment fragment = viewModel.fragment;
        // Same rule as the guards in fetchPresetRequests: title and region are always required,
        // and a subtitle only when presetRegion is set. For example, presetRegion null with title
        // and region set enables the button whatever the subtitle holds. Change both places
        // together.
        boolean ready = !gd.m_2.Q0(fragment.title) && fragment.region != null
                && (this.presetRegion == null || !gd.m_2.Q0(fragment.subtitle));
        if (ready) {
            getBinding().sendButton.setEnabled(true);
            getBinding().sendButton.setBackgroundTintList(
                    ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorPrimaryAlt)));
        } else {
            getBinding().sendButton.setEnabled(false);
            getBinding().sendButton.setBackgroundTintList(
                    ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this.W(), R.color.colorDisabled)));
        }
    }

    /**
     * @brief Accesses the NewServiceMainBinding instance.
     *
     * This method provides access to the NewServiceMainBinding instance by getting the property from the
     * binding delegate.
     *
     */

    public final NewServiceMainBinding getBinding() {
        // Index 0 is the only entry in bindingProperties.
        kotlin.reflect.KProperty property = bindingProperties[0];
        return (NewServiceMainBinding) bindingDelegate.getValue(this, property);
    }

    /**
     * Shows the secondary panel in the card.
     * Hides the service label, info icon and title text, and displays the desc text.
     */

    public final void showSecondaryPanel() {
        e9.h_2 transitionSet = this.createSlideTransition();
        transitionSet.P = getBinding().titleText;
        transitionSet.Q = getBinding().descText;
        transitionSet.b(getBinding().descText);
        getBinding().serviceLabel.setVisibility(8);
        getBinding().infoIcon.setVisibility(8);
        e2.u_2.a(getBinding().rootLayout, transitionSet);
        getBinding().titleText.setVisibility(8);
        getBinding().descText.setVisibility(0);
    }

    /**
     * Fetches the preset requests from the Firebase database.
     * Queries the database and adds a listener to handle the data snapshot.
     */

    public final void fetchPresetRequests() {
        // The try exists because URLEncoder.encode with a charset name declares the checked
        // UnsupportedEncodingException; any Throwable is passed through rethrow unchanged instead
        // of being wrapped.
        try {
            NewServiceHelper viewModel = this.viewModel;
            i9.c_2.p(viewModel);
            NewServiceFragment fragment = viewModel.fragment;
            // Without a title and a region nothing is read, and the method returns without any
            // effect.
            if (!gd.m_2.Q0(fragment.title) && fragment.region != null) {
                PresetRegion presetRegion = this.presetRegion;
                // Mirrors the subtitle rule in updateSubmitButton, so a fetch only happens in the
                // same state that enables sendButton.
                if (presetRegion == null || !gd.m_2.Q0(fragment.subtitle)) {
                    DatabaseReference reference = DatabaseKt.getDatabase(Firebase.INSTANCE).getReference();
                    i9.c_2.q(reference, "getReference(...)");
                    PresetSubscription presetSubscription = this.presetSubscription;
                    Query query;
                    // Three path shapes: both presets give requests/<subscription id>/<region
                    // id>/new/<encoded subtitle>; a preset subscription alone gives
                    // requests/<subscription id>/new/<region ordinal>; otherwise
                    // requests/new/<encoded title>/<region ordinal>.
                    if (presetSubscription != null && presetRegion != null) {
                        DatabaseReference newRequests = reference.child("requests")
                                .child(String.valueOf(presetSubscription.getPresetSubscriptionId()))
                                .child(String.valueOf(presetRegion.getPresetRegionId())).child("new");
                        // Locale.ROOT keeps the key independent of the device locale, where for
                        // example Turkish rules would lowercase "I" differently.
                        String lowerCase = fragment.subtitle.toLowerCase(Locale.ROOT);
                        i9.c_2.q(lowerCase, "toLowerCase(...)");
                        // URLEncoder turns spaces into "+" and unsafe characters into %XX but
                        // leaves "." alone, and Realtime Database keys may not contain "."; the
                        // result then goes to b1 with "." and "%2E". Example: "Family Plan"
                        // lowercases to "family plan" and encodes to "family+plan".
                        String encoded = URLEncoder.encode(gd.m_2.o1(lowerCase).toString(), "utf-8");
                        i9.c_2.q(encoded, "encode(...)");
                        query = newRequests.child(gd.m_2.b1(encoded, ".", "%2E"));
                    } else if (presetSubscription != null) {
                        DatabaseReference newRequests = reference.child("requests")
                                .child(String.valueOf(presetSubscription.getPresetSubscriptionId())).child("new");
                        CountryCode region = fragment.region;
                        i9.c_2.p(region);
                        // The region key is the CountryCode ordinal, so reordering that enum's
                        // constants changes which node is read.
                        query = newRequests.child(String.valueOf(region.ordinal()));
                    } else {
                        DatabaseReference newRequests = reference.child("requests").child("new");
                        String lowerCase = fragment.title.toLowerCase(Locale.ROOT);
                        i9.c_2.q(lowerCase, "toLowerCase(...)");
                        String encoded = URLEncoder.encode(gd.m_2.o1(lowerCase).toString(), "utf-8");
                        i9.c_2.q(encoded, "encode(...)");
                        DatabaseReference serviceRequests = newRequests.child(gd.m_2.b1(encoded, ".", "%2E"));
                        CountryCode region = fragment.region;
                        i9.c_2.p(region);
                        query = serviceRequests.child(String.valueOf(region.ordinal()));
                    }
                    i9.c_2.p(query);
                    Task task = query.get();
                    // The read is asynchronous; RequestWriteCallback gets the query, this fragment
                    // and the root reference, and is attached as the success listener through
                    // SuccessListenerAdapter.
                    RequestWriteCallback callback = new RequestWriteCallback(1, query, this, reference);
                    task.addOnSuccessListener(new SuccessListenerAdapter(1, callback));
                }
            }
        } catch (Throwable thrown) {
            // Writing throw on the returned value tells the compiler this path ends; rethrow
            // itself throws before it could return.
            throw rethrow(thrown);
        }
    }

    /**
     * @brief Shows the region panel in the card.
     *
     * This method displays the plan label, hides the region value and shows the region label. It applies a
     * slide transition to the root layout.
     */

    public final void showRegionPanel() {
        e9.h_2 transitionSet = this.createSlideTransition();
        transitionSet.P = getBinding().regionValue;
        transitionSet.Q = getBinding().regionLabel;
        transitionSet.b(getBinding().regionLabel);
        getBinding().planLabel.setVisibility(0);
        // planLabel is shown before e2.u_2.a runs, while regionValue and regionLabel change after
        // it.
        e2.u_2.a(getBinding().rootLayout, transitionSet);
        getBinding().regionValue.setVisibility(8);
        getBinding().regionLabel.setVisibility(0);
    }

    /**
     * @brief Shows the service panel in the card.
     *
     * This method displays the service input layout, hides the service value and shows the plan value. It
     * applies a slide transition to the root layout.
     */

    public final void showServicePanel() {
        e9.h_2 transitionSet = this.createSlideTransition();
        transitionSet.P = getBinding().serviceValue;
        transitionSet.Q = getBinding().planValue;
        transitionSet.b(getBinding().planValue);
        // Reverse of showServiceLoader; D calls it whenever a service name is filled in.
        getBinding().serviceInputLayout.setVisibility(0);
        e2.u_2.a(getBinding().rootLayout, transitionSet);
        getBinding().serviceValue.setVisibility(8);
        getBinding().planValue.setVisibility(0);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at runtime; at the call site T
        // is inferred as RuntimeException, so no throws clause is needed and the original
        // Throwable propagates unchanged.
        throw (T) thrown;
    }

    static {
        // Built once at class load, before any instance exists, so D and getBinding can always
        // index it.
        bindingProperties = new kotlin.reflect.KProperty[]{app.advices.CommonUtils.kotlinClassOf(NewServiceFragment2.class,
                "getBinding()Lcom/garsanor/subx/databinding/NewServiceMainBinding;")};
    }

}
