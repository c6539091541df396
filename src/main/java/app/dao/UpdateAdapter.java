/*
 * Binds one entity's fields to a prepared statement and supplies the matching SQL, with kind
 * choosing the entity. Kind 0 deletes a cloud notification by id; kinds 1 to 3 and the default
 * update a currency, an exchange rate, a region score percentile or a system parameter. The
 * numbers passed in y follow the order of the ? marks in the text n returns, and each update binds
 * its key a second time for the WHERE clause.
 */
package app.dao;

import app.format.RegionMappers;
import app.locale.LocaleUtils;
import com.garsanor.subx.vo.CloudNotification;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.ExchangeRate;
import com.garsanor.subx.vo.RegionScorePercentile;
import com.garsanor.subx.vo.SystemParameter;

import java.util.List;

public final class UpdateAdapter extends v1.f_2 {
    // Selects which entity this adapter writes.
    public final int kind;
    /**
     * Cast to CurrencyDao for kind 1 and to RegionPercentileDao for kind 3 to reach their
     * converters, so the object passed in has to match the kind; the other kinds never read it.
     */
    public final Object dao;

    public UpdateAdapter(Object dao, v1.a0_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
        this.dao = dao;
    }

    /**
     * Each branch casts obj to its own entity type, so an object that does not match the kind
     * fails with ClassCastException.
     */
    @Override
    public final void y(z1.h_2 statement, Object obj) {
        int kind = this.kind;
        Object dao = this.dao;
        switch (kind) {
            case 0:
                statement.Z(1, ((CloudNotification) obj).getCloudNotificationId());
                return;
            case 1:
                Currency currency = (Currency) obj;
                statement.Z(1, currency.getCurrencyId());
                // A null text field gets D on its index instead of p, so the column is set from
                // null instead of a string.
                if (currency.getName() == null) {
                    statement.D(2);
                } else {
                    statement.p(2, currency.getName());
                }
                if (currency.getSymbol() == null) {
                    statement.D(3);
                } else {
                    statement.p(3, currency.getSymbol());
                }
                if (currency.getCurrencyIcon() == null) {
                    statement.D(4);
                } else {
                    statement.p(4, currency.getCurrencyIcon());
                }
                LocaleUtils localeUtils = ((CurrencyDao) dao).converter;
                List<CountryCode> regions = currency.getRegions();
                // Only fails fast with NullPointerException when the converter field is null; the
                // mapping itself comes from RegionMappers.
                localeUtils.getClass();
                // Regions are stored as one comma-separated column.
                statement.p(5, ma.n_2.N1(ma.n_2.D1((Iterable) regions), ",", null, null, RegionMappers.REGION_TO_TEXT, 30));
                // Index 6 is the WHERE currencyId, so the row is matched by the same id written
                // into index 1.
                statement.Z(6, currency.getCurrencyId());
                return;
            case 2:
                ExchangeRate exchangeRate = (ExchangeRate) obj;
                if (exchangeRate.getCurrency() == null) {
                    statement.D(1);
                } else {
                    statement.p(1, exchangeRate.getCurrency());
                }
                // The rate goes to index 2, between the currency written at index 1 and the
                // currency key at index 3 that the WHERE clause matches.
                statement.F(2, exchangeRate.getRate());
                if (exchangeRate.getCurrency() == null) {
                    statement.D(3);
                } else {
                    statement.p(3, exchangeRate.getCurrency());
                }
                return;
            case 3:
                RegionScorePercentile regionScorePercentile = (RegionScorePercentile) obj;
                statement.Z(1, regionScorePercentile.getRegionScorePercentileId());
                LocaleUtils localeUtils2 = ((RegionPercentileDao) dao).converters;
                CountryCode region = regionScorePercentile.getRegion();
                localeUtils2.getClass();
                // The region is stored through its LocaleUtils id, in the same converter style the
                // income queries read back.
                statement.Z(2, LocaleUtils.regionToId(region));
                statement.Z(3, regionScorePercentile.getPercentile());
                statement.F(4, regionScorePercentile.getPercentileValue());
                // Index 5 repeats the id for the WHERE clause.
                statement.Z(5, regionScorePercentile.getRegionScorePercentileId());
                return;
            default:
                SystemParameter systemParameter = (SystemParameter) obj;
                if (systemParameter.getKey() == null) {
                    statement.D(1);
                } else {
                    statement.p(1, systemParameter.getKey());
                }
                if (systemParameter.getValue() == null) {
                    statement.D(2);
                } else {
                    statement.p(2, systemParameter.getValue());
                }
                // The key is bound twice, at index 1 for SET and at index 3 for WHERE, with the
                // same null handling both times.
                if (systemParameter.getKey() == null) {
                    statement.D(3);
                    return;
                } else {
                    statement.p(3, systemParameter.getKey());
                    return;
                }
        }
    }

    /**
     * Each kind's text has as many ? marks as y binds for it: one for kind 0, six for kind 1,
     * three for kind 2 and the default, five for kind 3.
     */
    @Override
    public final String n() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `cloudNotifications` WHERE `cloudNotificationId` = ?";
            case 1:
                return "UPDATE OR ABORT `currencies` SET `currencyId` = ?,`currencyName` = ?,`symbol` = ?,`currencyIcon` = ?,`regions` = ? WHERE `currencyId` = ?";
            case 2:
                return "UPDATE OR ABORT `exchangeRates` SET `currency` = ?,`rate` = ? WHERE `currency` = ?";
            case 3:
                return "UPDATE OR ABORT `regionScorePercentiles` SET `regionScorePercentileId` = ?,`region` = ?,`percentile` = ?,`percentileValue` = ? WHERE `regionScorePercentileId` = ?";
            default:
                return "UPDATE OR ABORT `systemParameters` SET `key` = ?,`value` = ? WHERE `key` = ?";
        }
    }
}
