/*
 * Success step after the hash check: it ignores the key it receives and calls notifyUpdateSuccess
 * with the captured bundleInfo and key and false as the third argument.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniKey

/**
 * checksum 通过后做后续处理
 */
internal class MiniUpdateTaskAirforceDoubleCheckFileHash2 constructor(
    private val key: MiniKey,
    private val bundleInfo: MiniBundleInfo?,
) : (@ParameterName("it") MiniKey) -> Unit {

    override fun invoke(it: MiniKey) {
        MiniUpdateTaskAirforce.notifyUpdateSuccess(bundleInfo!!, key, false)
    }
}
