/*
 * Gathers a work mode and rate through chained setters, then build turns them into a conversion
 * option.
 */
package com.torveria.duapp.modules.router.model

import com.torveria.duapp.modules.router.service.pcdn.PCDNWorkMode

class DuPCDNConvertorOptionBuilder {

    /**
     * Stays null until setMode runs; build then passes null on.
     */
    private var mMode: PCDNWorkMode? = null
    private var mRate: Int = 0

    fun setMode(mode: PCDNWorkMode): DuPCDNConvertorOptionBuilder {
        mMode = mode
        return this
    }

    fun setRate(rate: Int): DuPCDNConvertorOptionBuilder {
        mRate = rate
        return this
    }

    /**
     * Each call makes a new option from the current values, so the builder can be reused.
     */
    fun build(): DuPCDNConvertOption {
        return DuPCDNConvertOption(mMode, mRate)
    }

}
