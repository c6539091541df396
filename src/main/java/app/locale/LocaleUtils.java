package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.text.TextDirectionHeuristicCompat;
import com.garsanor.subx.vo.AvatarShape;
import com.garsanor.subx.vo.BillingCycleMode;
import com.garsanor.subx.vo.BillingDateType;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.CancellationPolicy;
import com.garsanor.subx.vo.Category;
import com.garsanor.subx.vo.CloudNotificationType;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.CycleBoundary;
import com.garsanor.subx.vo.IconType;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.PaymentStatus;
import com.garsanor.subx.vo.SubscriptionStatus;
import com.garsanor.subx.vo.SupportedLanguages;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The app's locale and context, and the stored form of dates (epoch millis) and of the enums
 * (the int each constant's getValue gives).
 */
public final class LocaleUtils {
    /** The application context, kept when the app starts. */
    public static Context appContext;
    /** The locale the app runs in, chosen when the main screen starts. */
    public static Locale appLocale;
    /** The user's main currency, set once it is loaded; null until then. */
    public static Currency appSettings;
    /** Whether preset icons are shown (remote config show_preset_icons). */
    public static boolean remindersEnabled = true;

    /** Instance form used as a converter holder and as a module of the app's component. */
    public LocaleUtils(Object unused) {
    }

    // --- Context

    public static Context getContext() {
        return appContext;
    }

    public static Context context() {
        return appContext;
    }

    public static Context appContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The application context with its configuration set to the app locale. */
    public static Context getLocalizedContext() {
        Configuration configuration = new Configuration(appContext.getResources().getConfiguration());
        configuration.setLocale(getLocale());
        return appContext.createConfigurationContext(configuration);
    }

    // --- Locale

    /** The app locale once it is chosen, else the default locale. */
    public static Locale getLocale() {
        return appLocale != null ? appLocale : Locale.getDefault();
    }

    public static Locale currentLocale() {
        return getLocale();
    }

    public static Locale getCurrentLocale() {
        return getLocale();
    }

    public static Locale getAppLocale() {
        return getLocale();
    }

    public static Locale appLocale() {
        return getLocale();
    }

    public static Locale locale() {
        return getLocale();
    }

    public static Locale getFormatLocale() {
        return getLocale();
    }

    public static Locale getLanguageLocale() {
        return getLocale();
    }

    public static Locale defaultLocale() {
        return getLocale();
    }

    /** The locale of the device, whatever the app runs in. */
    public static Locale systemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static boolean isRtl(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    public static TextDirectionHeuristicCompat textDirectionHeuristic(Locale locale) {
        return isRtl(locale) ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR;
    }

    public static TextDirectionHeuristicCompat textDirection(Locale locale) {
        return textDirectionHeuristic(locale);
    }

    /**
     * The code the app's languages are listed under: the plain language, except Chinese, which
     * is split by script into zh-Hans and zh-Hant.
     */
    public static String languageCode(Locale locale) {
        String language = locale.getLanguage();
        if (!"zh".equals(language)) {
            return language;
        }
        String country = locale.getCountry();
        boolean traditional = "Hant".equals(locale.getScript())
                || (locale.getScript().isEmpty() && ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)));
        return traditional ? "zh-Hant" : "zh-Hans";
    }

    public static String getLanguageCode(Locale locale) {
        return languageCode(locale);
    }

    public static String toLanguageCode(Locale locale) {
        return languageCode(locale);
    }

    public static String languageOf(Locale locale) {
        return languageCode(locale);
    }

    public static String languageTagOf(Locale locale) {
        return languageCode(locale);
    }

    /** Whether the app is translated into the locale's language. */
    public static boolean isSupported(Locale locale) {
        if (locale == null) {
            return false;
        }
        String code = languageCode(locale);
        for (SupportedLanguages language : SupportedLanguages.Companion.getVALUES()) {
            if (language.getLanguage().equals(code)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSupportedLanguage(Locale locale) {
        return isSupported(locale);
    }

    /** Whether the locale's country is one of the app's regions, so the locale is used as is. */
    public static boolean hasSupportedRegion(Locale locale) {
        String country = locale.getCountry();
        if (country.isEmpty() || country.equals(CountryCode.NOREGION.name())) {
            return false;
        }
        for (CountryCode region : CountryCode.values()) {
            if (region.name().equals(country)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSupportedLocale(Locale locale) {
        return hasSupportedRegion(locale);
    }

    /** The locale without its region (language and script only), for a region the app lacks. */
    public static Locale toSupportedLocale(Locale locale) {
        return new Locale.Builder().setLanguage(locale.getLanguage()).setScript(locale.getScript()).build();
    }

    // --- Stored values

    /** Epoch millis to a calendar; null stays null. */
    public static Calendar toCalendar(Long millis) {
        if (millis == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** A calendar to epoch millis; null stays null. */
    public static Long fromCalendar(Calendar calendar) {
        return calendar == null ? null : calendar.getTimeInMillis();
    }

    public static Long toTimestamp(Calendar calendar) {
        return fromCalendar(calendar);
    }

    public static Long toEpochMillis(Calendar calendar) {
        return fromCalendar(calendar);
    }

    public static Long t(Calendar calendar) {
        return fromCalendar(calendar);
    }

    public static Long dateToTimestamp(Calendar calendar) {
        return fromCalendar(calendar);
    }

    // Stored ints back to their constants: each enum is stored as its getValue(); an unknown
    // value throws.

    public static PaymentStatus toPaymentStatus(int value) {
        // The price writers store 0 for a price row without a status.
        if (value == 0) return null;
        for (PaymentStatus constant : PaymentStatus.values()) {
            if (constant.getValue() == value) {
                return constant;
            }
        }
        throw new IllegalArgumentException("No PaymentStatus with value " + value);
    }

    public static NotificationType toNotificationType(int value) {
        for (NotificationType constant : NotificationType.values()) {
            if (constant.getValue() == value) {
                return constant;
            }
        }
        // The column is nullable and a NULL reads as 0, which no constant has: the field is null.
        return null;
    }

    public static SubscriptionStatus toSubscriptionStatus(int value) {
        for (SubscriptionStatus constant : SubscriptionStatus.values()) {
            if (constant.getValue() == value) {
                return constant;
            }
        }
        throw new IllegalArgumentException("No SubscriptionStatus with value " + value);
    }

    public static BillingDateType toBillingDateType(int value) {
        for (BillingDateType constant : BillingDateType.values()) {
            if (constant.getValue() == value) {
                return constant;
            }
        }
        throw new IllegalArgumentException("No BillingDateType with value " + value);
    }

    public static CycleBoundary toCycleBoundary(int value) {
        for (CycleBoundary constant : CycleBoundary.values()) {
            if (constant.getValue() == value) {
                return constant;
            }
        }
        throw new IllegalArgumentException("No CycleBoundary with value " + value);
    }

    public static CancellationPolicy toCancellationPolicy(int value) {
        for (CancellationPolicy constant : CancellationPolicy.values()) {
            if (constant.getValue() == value) {
                return constant;
            }
        }
        throw new IllegalArgumentException("No CancellationPolicy with value " + value);
    }

    public static BillingCycleMode toBillingCycleMode(int value) {
        for (BillingCycleMode constant : BillingCycleMode.values()) {
            if (constant.getValue() == value) {
                return constant;
            }
        }
        throw new IllegalArgumentException("No BillingCycleMode with value " + value);
    }

    public static IconType toIconType(int value) {
        for (IconType constant : IconType.values()) {
            if (constant.getValue() == value) {
                return constant;
            }
        }
        throw new IllegalArgumentException("No IconType with value " + value);
    }

    public static AvatarShape toAvatarShape(int value) {
        for (AvatarShape constant : AvatarShape.values()) {
            if (constant.getValue() == value) {
                return constant;
            }
        }
        throw new IllegalArgumentException("No AvatarShape with value " + value);
    }

    public static RecurrenceInterval toRecurrenceInterval(int value) {
        for (RecurrenceInterval constant : RecurrenceInterval.values()) {
            if (constant.getValue() == value) {
                return constant;
            }
        }
        throw new IllegalArgumentException("No RecurrenceInterval with value " + value);
    }

    public static RecurrenceInterval toBillingPeriod(int value) {
        return toRecurrenceInterval(value);
    }

    public static CloudNotificationType toCloudNotificationType(int value) {
        for (CloudNotificationType constant : CloudNotificationType.values()) {
            if (constant.getValue() == value) {
                return constant;
            }
        }
        throw new IllegalArgumentException("No CloudNotificationType with value " + value);
    }

    // Constants to their stored ints. A null notification type is stored as 0, which reads back
    // as null.

    public static int fromNotificationType(NotificationType type) {
        return type == null ? 0 : type.getValue();
    }

    public static int notificationTypeToInt(NotificationType type) {
        return type == null ? 0 : type.getValue();
    }

    public static int toNotificationCode(NotificationType type) {
        return type == null ? 0 : type.getValue();
    }

    public static int fromBillingPeriod(RecurrenceInterval interval) {
        return interval.getValue();
    }

    public static int recurrenceToInt(RecurrenceInterval interval) {
        return interval.getValue();
    }

    public static int toPeriodCode(RecurrenceInterval interval) {
        return interval.getValue();
    }
    /** A region is stored as its ordinal, NOREGION being 0. */
    public static int fromCountryCode(CountryCode region) {
        return region.ordinal();
    }

    public static int countryToInt(CountryCode region) {
        return fromCountryCode(region);
    }

    public static int fromRegion(CountryCode region) {
        return fromCountryCode(region);
    }

    public static int regionToId(CountryCode region) {
        return fromCountryCode(region);
    }

    public static int toRegionCode(CountryCode region) {
        return fromCountryCode(region);
    }

    public static CountryCode toCountryCode(int value) {
        return CountryCode.values()[value];
    }

    /** A null column gives a null category. */
    public static Category toCategory(Integer value) {
        if (value == null) {
            return null;
        }
        for (Category constant : Category.values()) {
            if (constant.getValue() == value) {
                return constant;
            }
        }
        throw new IllegalArgumentException("No Category with value " + value);
    }

    public static BillingCycleMode toDiscountType(int value) {
        return toBillingCycleMode(value);
    }

    /** Reads the comma-separated region ordinals of a currency; a null column gives an empty list. */
    public static List<CountryCode> parseList(String value) {
        List<CountryCode> regions = new ArrayList<>();
        if (value == null || value.isEmpty()) {
            return regions;
        }
        for (String part : value.split(",")) {
            regions.add(toCountryCode(Integer.parseInt(part.replace("$", "").trim())));
        }
        return regions;
    }

    public static List<CountryCode> parseRegions(String value) {
        return parseList(value);
    }

    public static List<CountryCode> stringToList(String value) {
        return parseList(value);
    }

    public static List<CountryCode> toStringList(String value) {
        return parseList(value);
    }
}
