/*
 * Shared ids and helpers that let a module view find its own position. DuModuleAdapter stores an
 * ItemPositionInfo tag under holderTagKey on each item view, and the extension functions and
 * properties here read it back, following ParentObserver links for nested observers. When no tag
 * is found, the misuse is reported as a tracked event and an error log, plus a toast when EnvFlags
 * is enabled. Every position then comes back as -1.
 */
@file:JvmName("ModuleAdapterDelegateKt")

package com.torveria.duapp.common.component.module

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import app.log2.AppLogger
import com.melnetec.seller.R
import com.torveria.duapp.libs.bpm.BM
import app.debug.EnvFlags

/**
 * View tag ids; holderTagKey is the one that findItemHolder reads.
 */
@JvmField
val holderTagKey = R.id.mall_item_holder_tag
@JvmField
val layoutPositionKey = R.id.mall_item_holder_layout_position
@JvmField
val groupPositionKey = R.id.mall_item_holder_group_position
/**
 * Factory for an empty FrameLayout in the parent's context.
 */
private val sUnableCreator: (ViewGroup) -> FrameLayout = {
    FrameLayout(it.context)
}

/**
 * Each message goes both to the tracked event and to the error log.
 */
fun reportError(msg: String) {
    BM.app().trackEvent("app_module_adapter_error", mapOf("error_info" to msg))
    AppLogger.error("ModuleAdapter bmBug $msg", null)
}


/**
 * Returns -1 when the view has no holder tag yet, for example when called from init before the
 * adapter has tagged it.
 */
fun ValueObserver<*>.getLayoutPosition(): Int {
    return findItemHolder()?.layoutPosition ?: -1
}

fun ValueObserver<*>.getGroupPosition(): Int {
    return findItemHolder()?.groupPosition ?: -1
}

fun ValueObserver<*>.getItemPosition(): Int {
    return findItemHolder()?.itemPosition ?: -1
}

/**
 * ParentObserver is checked before View, so a view that is also a ParentObserver always defers to
 * its parent. The recursion stops at the first View or at a non-view observer.
 */
fun ValueObserver<*>.findItemHolder(): ItemPositionInfo? {
    when (this) {
        is ParentObserver -> {
            return parent.findItemHolder()
        }
        is View -> {
            val tag = getTag(holderTagKey)
            if (tag is ItemPositionInfo) return tag
            // The toast appears only with EnvFlags enabled, while the report below is always sent.
            if (EnvFlags.isEnabled) {
                Toast.makeText(context, "ModuleAdapter使用有误, 具体查看log", Toast.LENGTH_SHORT)
                    .show()
            }
            reportError("can not find rvItemHolder，${this}, 使用layoutPosition, groupPosition时请确保不要在init里面调用，对应的View要在ModuleAdapter中注册")
        }
        else -> {
            reportError(" can not find IRvItemHolder, ${this}， 使用layoutPosition, groupPosition时请确保不要在init里面调用，对应的View要在ModuleAdapter中注册")
        }
    }
    return null
}

/**
 * The same positions for callers that pass the view: getLayoutPosition(this) inside a module view.
 */
@JvmName("layoutPositionOf")
fun getLayoutPosition(observer: ValueObserver<*>): Int = observer.getLayoutPosition()

@JvmName("groupPositionOf")
fun getGroupPosition(observer: ValueObserver<*>): Int = observer.getGroupPosition()

@JvmName("itemPositionOf")
fun getItemPosition(observer: ValueObserver<*>): Int = observer.getItemPosition()

@JvmName("itemHolderOf")
fun findItemHolder(observer: ValueObserver<*>): ItemPositionInfo? = observer.findItemHolder()

/**
 * The same positions as properties, as module views read them.
 */
val ValueObserver<*>.layoutPosition: Int
    /**
     * The explicit JVM name avoids a signature clash with the getLayoutPosition extension function
     * above.
     */
    @JvmName("layoutPositionProperty") get() = getLayoutPosition()

val ValueObserver<*>.groupPosition: Int
    /**
     * Renamed for the same reason, to avoid clashing with getGroupPosition.
     */
    @JvmName("groupPositionProperty") get() = getGroupPosition()
