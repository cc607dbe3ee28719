/*
 * Carries four animation resource IDs (enter and exit for both open and close) as a Parcelable, so
 * it can travel in Intents and Bundles.
 */
package com.torveria.duapp.modules.rn.models

import android.os.Parcelable

import androidx.annotation.AnimRes

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MiniAnim(
        @AnimRes val openEnter: Int,
        @AnimRes val openExit: Int,
        @AnimRes val closeEnter: Int,
        @AnimRes val closeExit: Int
) : Parcelable
