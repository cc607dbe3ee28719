/*
 * Routes one click by handlerKind. Kind 0 treats the arguments as a dialog model and its fragment:
 * it reports the click, dismisses the dialog and hands the assist type and URL to the fragment's
 * callback. Any other kind treats them as a copywriting view and its detail: it fires the view's
 * click callback, then opens the detail's redirect URL.
 */
package com.torveria.duapp.libs.seller_common.dialog

import android.view.View
import app.router.RouterHelper
import com.torveria.duapp.libs.seller_common.api.CommonFacade
import com.torveria.duapp.libs.seller_common.model.CommonDialogModel
import com.torveria.duapp.modules.du_mall_common.model.CopywritingModelDetail
import com.torveria.duapp.modules.du_mall_common.views.CopywritingView

/**
 * 根据 [handlerKind] 分发点击：0 → [CommonDialogFragment] 辅助按钮，其他 → [CopywritingView] 文案点击。
 */
class ClickHandler(
    val handlerKind: Int,
    val firstArg: Any,
    val secondArg: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (handlerKind) {
            0 -> {
                val model = firstArg as CommonDialogModel
                val self = secondArg as CommonDialogFragment
                val assist = model.reachConfigExtendDto
                // Only the exact type "URL" reports URL_JUMP. A null extend DTO or any other type
                // reports BUTTON_CLOSE.
                val actionType = if (assist?.assistBtnActionType == "URL") "URL_JUMP" else "BUTTON_CLOSE"
                CommonFacade.clickPopup(
                    model.popupId.orEmpty(), model.deliveryId.orEmpty(), actionType,
                    ReadPopupCallback()
                )
                self.dismissAllowingStateLoss()
                self.onAssistAction?.invoke(assist?.assistBtnActionType, assist?.assistBtnActionUrl)
            }

            else -> {
                val contentView = firstArg as CopywritingView
                val detail = secondArg as CopywritingModelDetail
                contentView.contentClick?.invoke(detail)
                RouterHelper.openUrlWithBundle(contentView.context, detail.redirectUrl, null)
            }
        }
    }
}
