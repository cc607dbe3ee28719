package com.torveria.duapp.modules.du_mall_common.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Kotlin entry points for the loading dialog helpers held by LoadingDialogExtKt. */

/**
 * Shows the loading dialog under [tag], or returns the one already shown there. canceledOnTouchOutside
 * and cancelable both make it cancelable; category, where given, is the tag.
 */
fun FragmentActivity.showLoadingDialog(
    cancelable: Boolean = false,
    msg: String = "",
    alpha: Float = 0f,
    delay: Long = 300L,
    tag: String = "custom:loading",
    canceledOnTouchOutside: Boolean = false,
    category: String? = null
): DialogFragment = LoadingDialogExtKt.`showLoadingDialog$default`(
    this, cancelable || canceledOnTouchOutside, msg, alpha, delay, category ?: tag, 0
)

/** Shows the loading dialog under "custom:loading"; [defaults] is the bit set of LoadingDialogExtKt. */
fun FragmentActivity.showLoadingDialogWithDefaults(cancelable: Boolean = false, defaults: Int = 0) =
    LoadingDialogExtKt.`showLoadingDialogWithDefaults$default`(this, cancelable, defaults)

@JvmName("showLoadingDialogWithDefaultsOf")
fun showLoadingDialogWithDefaults(activity: FragmentActivity?, cancelable: Boolean = false, defaults: Int = 0) {
    activity?.showLoadingDialogWithDefaults(cancelable, defaults)
}

fun FragmentActivity.dismissDialogByTag(tag: String?) = LoadingDialogExtKt.dismissDialogByTag(this, tag)

/** Closes the dialog that showLoadingDialogWithDefaults shows. */
fun FragmentActivity.dismissLoading() = LoadingDialogExtKt.dismissLoadingDialog(this)

@JvmName("dismissLoadingOf")
fun dismissLoading(activity: FragmentActivity?) {
    activity?.dismissLoading()
}
