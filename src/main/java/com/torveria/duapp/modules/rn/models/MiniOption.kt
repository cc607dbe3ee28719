package com.torveria.duapp.modules.rn.models

import android.os.Bundle
import android.os.Parcelable
import com.torveria.duapp.modules.rn.OpenWay
import kotlinx.android.parcel.Parcelize

/**
 * How a mini page is opened (MiniApi.open / MiniApi.newFragment): the mini's id, the page and its
 * params (a Bundle, or the older JSON string paramsStr), where the open came from, the debug server
 * (ip, port), and how the container shows it. It travels in the "mini_options" extra/argument.
 */
@Parcelize
data class MiniOption(
        val miniId: String,
        val version: String? = null,
        val page: String? = null,
        val params: Bundle? = null,
        val paramsStr: String? = null,
        val openWay: OpenWay = OpenWay.Url,
        val debug: Boolean? = null,
        val ip: String? = null,
        val port: String? = null,
        val snapshot: Boolean = false,
        val isolate: Boolean = false,
        val rnSessionID: String? = null,
        val isFromDeepLink: Boolean = false,
        val isFromPushLink: Boolean = false,
        val sourceUuid: String? = null,
        val mainModuleName: String? = null,
        // Opens the bundle on disk without waiting for an update check.
        val forceLocal: Boolean = false,
        val isTranslucent: Boolean = false,
        // false: one page slot for each mini (MiniEnvironment.miniUIs) is reused.
        val multiPage: Boolean = true,
        val anim: MiniAnim? = null,
        // The new page takes the place of the page that opened it.
        val isReplace: Boolean = false,
        // Shown inside a host screen of the app rather than in a mini activity.
        val isEmbedded: Boolean = false,
        val isLoginMode: Boolean = false,
        val entrySceneId: String? = null,
        var isFragment: Boolean = false
) : Parcelable
