package app.format;

import com.garsanor.subx.vo.CountryCode;

import app.locale.LocaleUtils;
import kotlin.jvm.functions.Function1;

/** Region conversions handed to joinToString. */
public final class RegionMappers {

    /**
     * A region as its stored int wrapped in dollar signs, as the currencies' regions column keeps
     * it: CurrencyRepository.observeByRegion looks a region up as '%$code$%'.
     */
    public static final Function1<Object, CharSequence> REGION_TO_TEXT =
            region -> "$" + LocaleUtils.fromCountryCode((CountryCode) region) + "$";

    private RegionMappers() {
    }
}
