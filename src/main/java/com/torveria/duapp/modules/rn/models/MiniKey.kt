package com.torveria.duapp.modules.rn.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Identifies one installed mini bundle: the mini's id, its version, the mini bundle version, the
 * full (base) package version it was built on, whether it is the business (buz) split bundle, and
 * the DUMiniBase version it needs. Bundle paths and the update state are keyed by it.
 */
@Parcelize
data class MiniKey(
        val miniId: String,
        val version: String,
        val miniVersion: String,
        val baseMiniVersion: String,
        val isBuz: Boolean,
        val duminiBaseVersion: String,
        /** The bundle on disk is the one the app ships in its assets (MiniUpdateTask's last check). */
        val isAssets: Boolean = false
) : Parcelable

/** The key of no installed bundle: launch options built before a bundle is known carry it. */
val EMPTY_MINI_KEY = MiniKey("", "-1", "0", "0", false, "")
