@file:JvmName("LifecycleOwnerExt")

package com.torveria.duapp.libs.du_component.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.libs.du_component.recyclerView.CpRvItemView

// The Kotlin forms (extensions) in which the component code calls the helpers of LifecycleOwnerKt2.

fun LifecycleOwner.isOwnerAlive(): Boolean = LifecycleOwnerKt2.isOwnerAlive(this)

fun LifecycleOwner.isResumed(): Boolean = LifecycleOwnerKt2.isResumed(this)

fun CpRvItemView.findFragment(): Fragment? = LifecycleOwnerKt2.findFragment(this)

/** A component failure: rethrown in a debug build (EnvFlags.enabled), else reported under key. */
fun Throwable.reportError(key: String, extra: (() -> Map<String, String>)?) =
    LifecycleOwnerKt2.reportError(this, key, extra)

@JvmName("reportErrorOf")
fun reportError(error: Throwable, key: String, extra: (() -> Map<String, String>)?) =
    LifecycleOwnerKt2.reportError(error, key, extra)

fun findFragmentActivity(owner: LifecycleOwner): androidx.fragment.app.FragmentActivity? =
    LifecycleOwnerKt2.findFragmentActivity(owner)

fun findContextActivity(context: android.content.Context?): android.app.Activity? =
    LifecycleOwnerKt2.findActivity(context)
