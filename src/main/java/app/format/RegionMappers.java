package app.format;

import com.garsanor.subx.vo.CountryCode;

import app.locale.LocaleUtils;
import kotlin.jvm.functions.Function1;

/** Region conversions handed to joinToString. */
public final class RegionMappers {

    /** A region as the text of its stored int, as the currencies' regions column keeps it. */
    public static final Function1<Object, CharSequence> REGION_TO_TEXT =
            region -> String.valueOf(LocaleUtils.fromCountryCode((CountryCode) region));

    private RegionMappers() {
    }
}
