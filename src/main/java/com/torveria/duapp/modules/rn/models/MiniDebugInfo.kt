/*
 * Gathers a mini launch's options Bundle, MiniKey and BundleSource with flags for a base-preload
 * hit and split loading.
 */
package com.torveria.duapp.modules.rn.models

import android.os.Bundle

import com.torveria.duapp.modules.rn.BundleSource

data class MiniDebugInfo(
        val launchOptions: Bundle,
        val miniKey: MiniKey,
        val bundleSource: BundleSource,
        val hitBasePreload: Boolean,
        val isSplit: Boolean
)
