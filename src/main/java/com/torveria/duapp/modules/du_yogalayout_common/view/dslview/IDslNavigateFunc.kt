/*
 * Runs navigate actions that a DSL layout describes as loosely typed maps. navigateTo reads a
 * "type" string and a "data" map and, by type, opens a route, updates or rebinds the linked view,
 * shows a toast, sends a network request, or binds dynamic data. showAlertDialog builds a
 * two-button dialog whose listeners keep the whole params map and, on click, pass their button's
 * action map back through navigateTo before calling the caller's callback. navigateList picks one
 * action, or a list of actions, under a key and sends each to navigateTo.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import api.model.RestClient
import app.router.RouterHelper
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.modules.du_yogalayout_common.IDslView
import renderapi.RenderRepository

/**
 * Implementers supply getDslView; every view-dependent branch of navigateTo does nothing when it
 * returns null.
 */
interface IDslNavigateFunc : IDslSensorFunc {

    ///关联的View实现
    fun getDslView() : IDslView?

    // Default handling of a navigate action, chosen by its "type"
    fun navigateTo(context: Context, params: Map<*,*>?,callback: (() -> DslModel?)?) {
        // Both reads use safe casts, so a missing or mistyped entry becomes null; a null or
        // unknown type matches no branch and the call has no effect.
        val type = params?.get("type") as?  String
        val data = params?.get("data") as? Map<*,*>
        //JUMP
        if (type == NavigateType.JUMP.type) {
            val url = data?.get("url") as? String
            // The url is passed on even when null, because the route helper receives it as is.
            RouterHelper.openUrlWithBundle(context, url, null)
        }
        //UPDATE
        else if (type == NavigateType.UPDATE.type) {
            // update value
            getDslView()?.update(data)
        }
        //TOAST
        else if (type == NavigateType.TOAST.type) {
            ToastUtils.showToast(data?.get("msg") as? String)
        }
        //REQUEST
        else if (type == NavigateType.REQUEST.type) {
            val requestParamsDic = data?.get("paramsDic") as? Map<*, *>
            // Here "url" holds a path that is joined to the Java host below, not a full address.
            val function = data?.get("url") as? String

            // The request is sent only when the linked view is itself a FragmentActivity; any
            // other view skips it.
            getDslView()?.let { dslView ->
                if ( dslView is FragmentActivity) {
                    val host = RestClient.getJavaHost()
                    // For example, host "h" with path "/x" gives "h/x", and host "h/" with path
                    // "x" also gives "h/x".
                    val path = function ?: ""
                    // join host and path with exactly one "/"
                    val url = (if (!host.endsWith("/")) host + "/" else host) +
                            (if (path.startsWith("/")) path.substring(1) else path)
                    val builder = ParamsBuilder.newParams()
                    requestParamsDic?.forEach {
                        // A key that is not a String is skipped.
                        val key = it.key as? String ?: return@forEach
                        builder.addParams(key, it.value)
                    }
                    // The response goes to DslNavigateCallback, which receives the view and this
                    // func.
                    RenderRepository.requestNet(
                        url, builder,
                        DslNavigateCallback(dslView, this)
                    )
                }
            }
        }
        //ALERT
        else if (type == NavigateType.ALERT.type) {
            getDslView()?.bindDynamicData(data)
        }
        //UPDATE ALL
        else if (type == NavigateType.UPDATE_ALL.type) {
            getDslView()?.let { dslView ->
                val model = callback?.invoke()
                dslView.bindModel(model)
            }
        }
    }

    //展示Alert框
    fun showAlertDialog(activity: FragmentActivity,params: Map<*,*>?,  leftCallback: ((Map<*,*>?)-> Unit)?, rightCallback:((Map<*,*>?)-> Unit)?, closeCallback:((Map<*,*>?)-> Unit)?): DuCommonDialog? {
        // Built on the common dialog's builder: the left button is its negative button, the right
        // one its positive button.
        val dialog = DuCommonDialog.Builder().apply {
            // A missing or non-String title, content or button text becomes an empty string.
            title = params?.get("title") as? String ?: ""
            content = params?.get("content") as? String ?: ""
            negativeStr = params?.get("leftBtnTitle") as? String ?: ""
            positiveStr = params?.get("rightBtnTitle") as? String ?: ""
            // Each listener keeps the full params map and looks up its own action key only at
            // click time.
            negativeListener = DialogLeftClickListener(params, this@IDslNavigateFunc, activity, leftCallback)
            positiveListener = DialogRightClickListener(params, this@IDslNavigateFunc, activity, rightCallback)
            (params?.get("contentGravity") as? Int)?.let { contentGravity = it }
        }.build()
        // Returns null when the host cannot show the dialog.
        val host = activity as? AppCompatActivity ?: return null
        dialog.showInActivity(host)
        return dialog
    }

    // Navigates with the action stored under key; a list runs each of its actions
    fun navigateList(context: Context,params: Any?,key: String?) {
        val params = params as? Map<*,*>
        // A missing key gives null, which reaches navigateTo as a null map and does nothing.
        val finalParams = params?.get(key)
        if (finalParams is List<*>) {
            finalParams.forEach {
                // List elements that are not maps become null and are skipped the same way.
                navigateTo(context, it as? Map<*, *>, null)
            }
        } else {
            navigateTo(context, finalParams as? Map<*, *>, null)
        }
    }

    /**
     * navigate type 枚举
     */
    enum class NavigateType(val type: String) {
        /**
         * Matched exactly, with case, against the "type" value in navigateTo.
         */
        JUMP("jump"),
        UPDATE("update"),
        TOAST("toast"),
        REQUEST("request"),
        ALERT("alert"),
        UPDATE_ALL("updateAll")
    }
}

// left click
internal class DialogLeftClickListener(
    private val params: Map<*, *>?,
    private val func: IDslNavigateFunc,
    private val activity: FragmentActivity,
    private val leftCallback: ((Map<*, *>?) -> Unit)?
) : DuCommonDialog.DialogListener {
    override fun onClick(dialog: DialogFragment) {
        // Navigation runs before the callback, and the callback receives the whole dialog params
        // rather than just this action.
        var params = params?.get("leftBtnAction")
        func.navigateTo(activity,params as? Map<*,*>,null)
        leftCallback?.invoke(this.params)
    }
}

// right click
internal class DialogRightClickListener(
    private val params: Map<*, *>?,
    private val func: IDslNavigateFunc,
    private val activity: FragmentActivity,
    private val rightCallback: ((Map<*, *>?) -> Unit)?
) : DuCommonDialog.DialogListener {
    override fun onClick(dialog: DialogFragment) {
        // Same order as the left button, but it reads the "rightBtnAction" key.
        var params = params?.get("rightBtnAction")
        func.navigateTo(activity,params as? Map<*,*>,null)
        rightCallback?.invoke(this.params)
    }
}

// close
internal class DialogActionListenerB(private val params: Map<*, *>?, private val closeCallback: ((Map<*, *>?) -> Unit)?) :
    DuCommonDialog.DialogListener {
    override fun onClick(dialog: DialogFragment) {
        // Passes on the params captured when the listener was built, without reading any action
        // from them.
        closeCallback?.invoke(params)
    }
}

// close
internal class DialogActionListenerA(private val params: Map<*, *>?, private val closeCallback: ((Map<*, *>?) -> Unit)?) :
        DuCommonDialog.DialogListener {
    override fun onClick(dialog: DialogFragment) {
        closeCallback?.invoke(params)
    }
}
