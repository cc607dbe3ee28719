@file:JvmName("ViewAliveExtKt")

package com.torveria.duapp.common.extension

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

fun Activity?.isActivityAlive(): Boolean = ViewAliveKt.isActivityAlive(this)

fun View?.isViewAlive(): Boolean = ViewAliveKt.isViewAlive(this)

fun Fragment?.isFragmentAlive(): Boolean = ViewAliveKt.isFragmentAlive(this)

@JvmName("isActivityAliveOf")
fun isActivityAlive(activity: Activity?): Boolean = ViewAliveKt.isActivityAlive(activity)

@JvmName("isViewAliveOf")
fun isViewAlive(view: View?): Boolean = ViewAliveKt.isViewAlive(view)

@JvmName("isFragmentAliveOf")
fun isFragmentAlive(fragment: Fragment?): Boolean = ViewAliveKt.isFragmentAlive(fragment)

val Fragment?.isFragmentAlive: Boolean
    @JvmName("isFragmentAliveProperty") get() = ViewAliveKt.isFragmentAlive(this)

val View?.isViewAlive: Boolean
    @JvmName("isViewAliveProperty") get() = ViewAliveKt.isViewAlive(this)
