/*
 * Builds a ListUrlPreloaderConfig from the last setRange call, or from the defaults (false, -1,
 * -1) if setRange was never called.
 */
package com.torveria.duapp.preloader.model

class ListUrlPreloaderConfigBuilder {
    private var mIsUseCustomerRange = false
    private var mRangeStart = -1
    private var mRangeEnd = -1
    fun build(): ListUrlPreloaderConfig {
        return ListUrlPreloaderConfig(
            isUseCustomerRange = mIsUseCustomerRange,
            rangeStart = mRangeStart,
            rangeEnd = mRangeEnd
        )
    }

    fun setRange(rangeStart: Int, rangeEnd: Int) {
        // Accepts only a non-negative start with an end no smaller than it, for example (2, 5); a
        // one-item range such as (3, 3) also passes.
        if (rangeStart >= 0 && rangeEnd >= rangeStart) {
            mIsUseCustomerRange = true
            mRangeStart = rangeStart
            mRangeEnd = rangeEnd
        } else {
            // Rejected input clears only the flag and keeps earlier bounds, so (1, 4) then (5, 2)
            // builds false, 1, 4.
            mIsUseCustomerRange = false
        }
    }
}
