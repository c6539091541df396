/*
 * Maps a region and percentile to a mutable value; the id defaults to 0.
 */
package com.garsanor.subx.vo

data class RegionScorePercentile(
    val regionScorePercentileId: Long = 0L,
    val region: CountryCode,
    val percentile: Int,
    var percentileValue: Double
)
