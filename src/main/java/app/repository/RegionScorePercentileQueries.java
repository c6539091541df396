/*
 * Exposes region score percentiles as LiveData through the invalidation tracker, re-run whenever
 * the regionScorePercentiles table changes; both queries run outside a transaction (the false
 * flag).
 */
package app.repository;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.CountryCode;

import app.locale.LocaleUtils;

import androidx.lifecycle.LiveData;

import app.dao.RegionPercentileQueryTask;
import app.dao.RegionPercentileDao;

public final class RegionScorePercentileQueries {
    public final RegionPercentileDao regionScorePercentileDao;

    public RegionScorePercentileQueries(SubXDatabase database, RegionPercentileDao regionScorePercentileDao) {
        this.regionScorePercentileDao = regionScorePercentileDao;
    }

    /**
     * No ORDER BY here, so callers must not rely on the order of rows.
     */
    public final LiveData getAllRegionScorePercentiles() {
        RegionPercentileDao dao = this.regionScorePercentileDao;
        v1.g0_2 query = v1.g0_2.d(0, "SELECT * FROM regionScorePercentiles");
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"regionScorePercentiles"}, false,
                new RegionPercentileQueryTask(dao, query, 0));
    }

    /**
     * Returns one region's percentiles in ascending percentile order. The region is compared as
     * the long from LocaleUtils.fromCountryCode, so stored rows must use the same conversion to
     * match.
     */
    public final LiveData getRegionScorePercentiles(CountryCode region) {
        // Each call builds its own bound query and LiveData, so regions observed at the same time
        // share no state.
        RegionPercentileDao dao = this.regionScorePercentileDao;
        v1.g0_2 query = v1.g0_2.d(1,
                "SELECT * FROM regionScorePercentiles WHERE region = ? ORDER BY percentile");
        query.bindLong(1, LocaleUtils.fromCountryCode(region));
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"regionScorePercentiles"}, false,
                new RegionPercentileQueryTask(dao, query, 1));
    }


}
