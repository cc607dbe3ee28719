/*
 * Holds every setting a mall dialog can take: texts, colours, callbacks, image and layout options,
 * in read-only properties.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.view.Gravity
import android.view.View
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost

/**
 * Each property has a default, so callers name only what differs, and copy() derives variants.
 * Only positiveCallback runs with a DialogHost receiver and gets a View. isAutoDismiss is
 * nullable, so null is a third state beside true and false.
 */
data class FsMallDialogBasicModel(
    val title: CharSequence? = null,
    val content: CharSequence? = null,
    val contentGravity: Int = Gravity.CENTER,
    val contentMaxLine: Int? = null,
    val contentColor: Int? = null,
    val negativeContent: CharSequence? = null,
    val negativeCallback: (() -> Unit)? = null,
    val positiveContent: CharSequence? = null,
    val closeCallback: (() -> Unit)? = null,
    val positiveCallback: (DialogHost.(View) -> Unit)? = null,
    val imageUrl: String? = null,
    val ivRation: String? = null,
    val isAutoDismiss: Boolean? = true,
    val dialogType: FsMallDialogType = FsMallDialogType.NORMAL,
    val showCloseIcon: Boolean = false,//是否显示关闭图标
    val cancelable: Boolean = false, //点击外部区域是否可以dismiss弹窗
    val customDialogView: View? = null, //使用自定义view
    val screenWidthP: Float? = null, //弹窗的宽度占满比例
    val titleTextSize: Float? = null,
    val contentBold: Boolean = true,
    val dialogTag: String = "dialogTag"
)
