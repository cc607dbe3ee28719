package com.torveria.duapp.modules.rn.models

import android.os.Bundle
import android.os.Parcelable
import com.torveria.duapp.modules.rn.BundleSource
import com.torveria.duapp.modules.rn.OpenWay
import kotlinx.android.parcel.Parcelize

/**
 * What one launch of a mini page runs with, built from its MiniOption and the bundle key that was
 * resolved for it: the reports (MiniReporter) and the React fragment ("MiniLaunchOptions"
 * argument) read it. hitBasePreload and isSplit are filled in once the instance provider knows
 * them.
 */
@Parcelize
data class MiniLaunchOptions(
        val miniKey: MiniKey = EMPTY_MINI_KEY,
        val isDevelop: Boolean = false,
        val page: String? = null,
        val params: Bundle? = null,
        val openWay: OpenWay = OpenWay.Url,
        val sourceUuid: String? = null,
        val mainModuleName: String? = null,
        val isolate: Boolean = false,
        val bundleSource: BundleSource? = null,
        var rnSessionID: String = "",
        val packageMode: String? = null,
        val isFromDeepLink: Boolean = false,
        val isFromPushLink: Boolean = false,
        val routerURL: String? = null,
        val hitBasePreload: Boolean = false,
        val isSplit: Boolean = false
) : Parcelable
