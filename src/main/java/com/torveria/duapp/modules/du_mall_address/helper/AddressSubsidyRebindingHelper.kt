/*
 * Shows dialogs described by the server and runs their button actions, including the rebinding
 * request and its response handling. showSubsidyDialog builds a MallDialogBasicModel from an
 * AddressDialogTipModel and sends every button click through handleDialogAction. There, REBINDING
 * calls subsidyRebinding, and REFRESH sets vm.pageKey and posts to vm.busEvents. subsidyRebinding
 * merges the button's params with any stored GPS info and sends them through AddressFacade. Its
 * response may open a URL, refresh the page, or call showSubsidyDialog again. State shared with
 * the page sits on AddressListViewModel as pageKey, addressWidget and busEvents.
 */
package com.torveria.duapp.modules.du_mall_address.helper

import android.view.Gravity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.address.AddressActionListener
import app.router.RouterHelper
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel
import com.torveria.duapp.modules.du_mall_address.list_picker.vm.AddressListViewModel
import com.torveria.duapp.modules.du_mall_address.list_picker.vm.AddressSubsidyRebindCallback
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.model.AddressDialogButtonModel
import com.torveria.model.AddressDialogTipModel

/**
 * 地址国补换绑逻辑类
 */
class AddressSubsidyRebindingHelper {

    fun showSubsidyDialog(
        context: Context,
        actionListener: AddressActionListener?,
        vm: AddressListViewModel,
        addressWidget: AlAddressWidgetModel?,
        tips: AddressDialogTipModel?
    ) {

        if(tips==null) return

        val title = tips.title

        val hyperLinksMsg = tips.hyperLinksMsg
        // Hyperlinked text takes priority over the plain msgs list. Plain messages are joined one
        // per line, so ["a","b"] becomes "a\nb".
        val msg = if (hyperLinksMsg != null) hyperLinksMsg.msg.orEmpty() else tips.msgs.orEmpty().joinToString("\n")
        // Each hyperlink range is copied field by field into the dialog's own model. The list is
        // null when there is no hyperlinked text.
        val textHyperlinkModelList: MutableList<TextHyperlinkModel>? = hyperLinksMsg?.hyperlinks?.map {
            TextHyperlinkModel(
                it.startIndex,
                it.length,
                it.type,
                it.url,
                it.color,
                it.boldText,
                it.isUnderlineText
            )
        }?.toMutableList()

        val confirmText: String? = tips.confirmBtn?.btnName
        val cancelText: String? = tips.cancelBtn?.btnName

        // The type is picked in priority order: hyperlinked text, then a confirm-button countdown,
        // then normal. With hyperlinks and countdown both set, the type is HIGH_LIGHT_TEXT, yet
        // countDownTime is still 6000.
        val dialogType = if (hyperLinksMsg != null) {
            MallDialogType.HIGH_LIGHT_TEXT
        }else if(tips.confirmBtn?.countDown == true){
            MallDialogType.COUNT_DOWN
        }else{
            MallDialogType.NORMAL
        }

        // 6000L is passed as countDownTime only when the confirm button asks for a countdown;
        // otherwise it is null.
        val countDownDelay = if(tips.confirmBtn?.countDown == true){
            6000L
        }else{
            null
        }

        // Confirm and cancel pass their dialog, so an action can dismiss it. Cancel is wired to
        // negativeNotAutoDismissCallback. Close passes null, so REFRESH from close posts the
        // refresh without dismissing anything.
        val dialogModel = MallDialogBasicModel(
            title = title,
            content = msg,
            contentGravity = Gravity.CENTER,
            hyperlink = textHyperlinkModelList,
            dialogType = dialogType,
            positiveContent = confirmText,
            negativeContent = cancelText,
            positiveCallback = { dialog, _ ->
                val action = tips.confirmBtn?.clickAction
                handleDialogAction(dialog, action, context, actionListener, vm, addressWidget, tips.confirmBtn)
            },
            negativeNotAutoDismissCallback = { dialog ->
                val action = tips.cancelBtn?.clickAction
                handleDialogAction(dialog, action, context, actionListener, vm, addressWidget, tips.cancelBtn)
            },
            closeCallback = {
                val action = tips.closeBtn?.clickAction
                handleDialogAction(null, action, context, actionListener, vm, addressWidget, tips.closeBtn)
            },
            hyperlinkClickListener = { link, _ ->
                RouterHelper.openUrlWithBundle(context, link.url, null)
            },
            countDownTime = countDownDelay,
        )

        MallDialogFactory.createDialog(context,dialogModel).show()
    }

    private fun handleDialogAction(dialog: CommonDialog2?, action: String?, context: Context, actionListener: AddressActionListener?, vm: AddressListViewModel, addressWidget: AlAddressWidgetModel?, button: AddressDialogButtonModel?){
        // A null or unknown clickAction does nothing.
        when (action) {
            "REBINDING" -> {
                val param = button?.dialogParam?.govSubsidyRebindingInfo
                // The button's govSubsidyRebindingInfo becomes the extra request params. The
                // dialog is passed along so that a non-null response can dismiss it.
                subsidyRebinding(context,dialog, actionListener, vm, addressWidget, param)
            }
            "REFRESH" -> {
                dialog?.dismiss()
                // pageKey is set before busEvents fires, so the new scene is in place when the
                // event is handled.
                vm.pageKey = button?.dialogParam?.scene
                vm.busEvents.value = Unit
            }
        }
    }

    /**
     * 地址国补换绑
     */
    fun subsidyRebinding(
        context: Context,
        dialog: CommonDialog2?,
        actionListener: AddressActionListener?,
        vm: AddressListViewModel,
        addressWidget: AlAddressWidgetModel?,
        extraParam: Map<String, Any>?
    ) {
        // Button params are copied first. A GPS entry from the page's extraParam is then stored as
        // gpsInfo, replacing any gpsInfo from the button params.
        val param = mutableMapOf<String, Any>().apply {
            this.putAll(extraParam ?: emptyMap())
            (vm.pageParams.extraParam ?: emptyMap())["extra_key_gps_info"]?.let {
                this["gpsInfo"] = it
            }
        }
        AddressFacade.govSubsidyRebinding(
            param,
            AddressSubsidyRebindCallback(
                context,
                {
                    // The first callback shows loading and the last one hides it.
                    actionListener?.showLoading()
                },
                { body ->
                    body?.let {
                        // A null body does nothing and leaves the dialog open. Otherwise the
                        // dialog is dismissed and the toast is shown before the actionType is
                        // handled.
                        dialog?.dismiss()
                        ToastUtils.showToast(body.toast?.content.orEmpty())
                        when(body.actionType){
                            "OUTER" -> {//跳转外部App
                                body.url?.let {
                                    try {
                                        // pageKey and addressWidget are stored before leaving for
                                        // the external app. If the activity cannot be started, the
                                        // widget is cleared and a refresh is posted instead.
                                        vm.pageKey = body.scene
                                        vm.addressWidget = addressWidget
                                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                                    } catch (e: Throwable) {
                                        vm.addressWidget = null
                                        vm.busEvents.value = Unit
                                    }
                                }
                            }
                            "INNER" -> {//站内跳转
                                body.url?.let {
                                    // INNER stores the same pageKey and widget as OUTER before
                                    // routing inside the app.
                                    vm.pageKey = body.scene
                                    vm.addressWidget = addressWidget
                                    RouterHelper.openUrlWithBundle(context, it, null)
                                }
                            }
                            "REFRESH" -> {//触发刷新
                                vm.pageKey = body.scene
                                vm.busEvents.value = Unit
                            }
                            "DIALOG" -> {
                                // The follow-up dialog re-enters showSubsidyDialog with the same
                                // listener, vm and widget, so dialogs and rebindings can chain.
                                showSubsidyDialog(context, actionListener, vm, addressWidget, body.dialogTips)
                            }
                        }
                    }
                },
                {
                    // Hides the loading shown by the first callback.
                    actionListener?.hideLoading()
                }
            )
        )
    }
}
