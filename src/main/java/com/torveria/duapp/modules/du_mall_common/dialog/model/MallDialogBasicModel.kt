package com.torveria.duapp.modules.du_mall_common.dialog.model

import android.view.Gravity
import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel

/**
 * @param title 弹框标题
 * @param content 弹框内容
 * @param autoContentGravity 内容是否按行数设置布局居左居中
 * @param contentGravity 内容的gravity值
 * @param contentMaxLine 内容的最大行数
 * @param contentColor 内容的颜色
 * @param negativeContent 取消按钮的内容
 * @param negativeCallback 取消按钮的响应事件
 * @param negativeNotAutoDismissCallback 取消按钮的响应事件，注意Dialog不会自动dismiss
 * @param positiveContent 确定按钮的内容
 * @param closeCallback 点击右上角关闭按钮
 * @param positiveCallback 确定按钮的响应事件
 * @param imageUrl 图片地址，可选
 * @param isAutoDismiss 点击支持事件的之后是否默认消失，注意isNegativeAutoDismiss
 * @param isNegativeAutoDismiss 点击取消按钮后是否默认消失
 * @param dialogType 弹框类型，不同类型对应不同样式
 * @param showCloseIcon 是否显示右上角的关闭按钮
 * @param cancelable 点击弹框外侧区域是否可取消
 * @param customDialogView 自定义弹框的内容
 * @param contentBold 是否加粗
 * @param dialogTag 弹窗tag
 * @param countDownTime 倒计时时间
 * @param countDownInterval 倒计时时间间隔
 * @param hyperlink 超链接
 * @param hyperlinkClickListener 超链接点击事件
 * @param canceledOnTouchOutside whether a touch outside cancels a cancelable dialog
 * @param contentTextSize content text size in dp; null keeps the style's size
 * @param descHasClickable the content holds clickable links (the content view always handles them)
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
    val negativeNotAutoDismissCallback: ((dialog: CommonDialog2) -> Unit)? = null,
    val positiveContent: CharSequence? = null,
    val closeCallback: (() -> Unit)? = null,
    val positiveCallback: ((dialog: CommonDialog2, view: View?) -> Unit)? = null,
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
    val countDownInterval: Long = 1000L,
    val hyperlink: List<TextHyperlinkModel>? = null,
    val hyperlinkClickListener: ((v: TextHyperlinkModel, url: String) -> Unit)? = null,
    val contentSelectable: Boolean = false,
    val canceledOnTouchOutside: Boolean = true,
    val contentTextSize: Int? = null,
    val descHasClickable: Boolean = false,
    /** The buttons may be pressed more than once while the dialog stays up. */
    val multiClick: Boolean = false,
    /** The content colour follows the content's own styled colours. */
    val useDynamicContentColor: Boolean = false,
    /** Pressing the close icon counts as the negative (cancel) action. */
    val pressCloseToCancel: Boolean = false,
    /** A cancel that arrives while the page is alive is kept for the page to read. */
    val cacheCancelOnAlive: Boolean = false,
)
