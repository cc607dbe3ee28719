/*
 * Holds everything one mall dialog needs: texts, layout choice, flags and click callbacks. The
 * click actions read this model when a button is tapped. closeCallback, negativeCallback and
 * positiveCallback run before any dismiss. negativeNotAutoDismissCallback is used only when
 * isNegativeAutoDismiss is false.
 */
package com.torveria.duapp.libs.seller_homes.common.widget.dialog

import android.view.Gravity
import android.view.View
import com.melnetec.seller.common.annotations.IsNotNetModel
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

/**
 * Every field has a default, so callers name only what differs. isAutoDismiss is nullable, and
 * PositiveClickAction dismisses only on true, so null keeps the dialog open.
 */
@IsNotNetModel
data class MallDialogBasicModel(
    val title: CharSequence? = null,
    val content: CharSequence? = null,
    val autoContentGravity: Boolean? = false,
    val contentGravity: Int = Gravity.CENTER,
    val contentMaxLine: Int? = null,
    val contentColor: Int? = null,

    val negativeContent: CharSequence? = null,
    val negativeCallback: (() -> Unit)? = null,
    val negativeNotAutoDismissCallback: ((CommonDialog2) -> Unit)? = null,


    val positiveContent: CharSequence? = null,
    val closeCallback: (() -> Unit)? = null,
    val positiveCallback: ((CommonDialog2, View) -> Unit)? = null,


    val imageUrl: String? = null,
    val ivRation: String? = null,

    val isAutoDismiss: Boolean? = true,
    val isNegativeAutoDismiss: Boolean = true,
    val dialogType: MallDialogType = MallDialogType.NORMAL,

    val showCloseIcon: Boolean = false,
    val cancelable: Boolean = false,

    val customDialogView: View? = null,
    val screenWidthP: Float? = null,
    val titleTextSize: Float? = null,
    val contentBold: Boolean = true,
    val dialogTag: String = "dialogTag",

    val countDownTime: Long? = null,
    val countDownInterval: Long = 1000,
)
