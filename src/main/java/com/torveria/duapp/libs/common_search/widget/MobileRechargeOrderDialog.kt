/*
 * A full-screen dialog that shows a title, a message and two buttons, with texts read from its
 * arguments bundle and actions supplied as callbacks by the caller. onCreate copies the argument
 * strings into fields, initView writes them into the views and wires the buttons, and setupWindow
 * stretches the window to the screen size. Views are reached through a binding delegate that is
 * cached on the root view's tag, so repeated accesses reuse one binding. Each button press first
 * reports its label through onTextCallback and then runs that button's own callback.
 */
package com.torveria.duapp.libs.common_search.widget

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel
import com.torveria.duapp.libs.du_common_search.databinding.DialogSearchRechargeOrderBinding
import app.debug.EnvFlags
import app.display.ScreenUtils
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 手机号充值订单弹窗
 */
class MobileRechargeOrderDialog : BaseDialogFragment() {
    // 优先复用缓存在根布局 tag 上的 binding，否则重新绑定并缓存
    private val binding: DialogSearchRechargeOrderBinding? by object :
        ReadOnlyProperty<Fragment, DialogSearchRechargeOrderBinding?> {
        // Runs on every access to binding. It returns null while the fragment has no view, so
        // callers must tolerate null. If binding fails, debug builds rethrow the error; other
        // builds report it and return null.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogSearchRechargeOrderBinding? {
            val fragment: Fragment = this@MobileRechargeOrderDialog
            val result = runCatching {
                var viewBinding =
                    fragment.view?.getTag(R.id.fragmentViewBindingTag) as? DialogSearchRechargeOrderBinding
                if (viewBinding == null) {
                    viewBinding = fragment.view?.let { DialogSearchRechargeOrderBinding.bind(it) }
                    // Storing the binding on the tag means later accesses skip bind() and get the
                    // same instance.
                    fragment.view?.setTag(R.id.fragmentViewBindingTag, viewBinding)
                }
                viewBinding
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                e.printStackTrace()
                if (EnvFlags.isDebug) {
                    throw e
                }
                val exceptionKey = "community_viewBinding_exception"
                if (exceptionKey.isNotEmpty()) {
                    BM.community().reportException(exceptionKey, e, null)
                }
            }
            return result.getOrNull()
        }
    }
    var title: String? = null
    var content: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var onPositiveClick: (() -> Unit)? = null
    var onNegativeClick: (() -> Unit)? = null
    /**
     * Invoked on every resume, including each return to the foreground, not just the first
     * display.
     */
    var onResumeCallback: (() -> Unit)? = null
    var onTextCallback: ((String?) -> Unit)? = null

    internal val viewModel by activityViewModels<CommonSearchResultViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These reads replace any values assigned to the fields before onCreate. A key missing
        // from the arguments, or absent arguments, sets that field to null.
        title = arguments?.getString("title")
        content = arguments?.getString("content")
        positiveText = arguments?.getString("positiveText")
        negativeText = arguments?.getString("negativeText")
    }

    override fun onResume() {
        super.onResume()
        onResumeCallback?.invoke()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_search_recharge_order
    }

    /**
     * If binding is null, each line here is skipped through the safe calls, and the buttons get no
     * listeners.
     */
    override fun initView(root: View?) {
        binding?.dialogTitle?.text = title
        binding?.dialogContent?.text = content
        binding?.btnCancel?.text = negativeText
        binding?.btnConfirm?.text = positiveText

        binding?.btnCancel
            ?.setDefaultClickListener {
                // The label goes out before the negative action runs. With negativeText null,
                // onTextCallback receives null.
                onTextCallback?.invoke(negativeText)
                onNegativeClick?.invoke()
            }
        binding?.btnConfirm
            ?.setDefaultClickListener {
                // Same order as cancel: the positive label is passed on first, then
                // onPositiveClick runs.
                onTextCallback?.invoke(positiveText)
                onPositiveClick?.invoke()
            }
    }

    override fun setupWindow() {
        dialog?.window?.also { dialogWindow ->
            activity?.also { activity ->
                dialogWindow.attributes = dialogWindow.attributes.apply {
                    // Both dimensions come from the activity's screen size in pixels. Nothing
                    // changes when the dialog has no window or the fragment is detached from its
                    // activity.
                    width = ScreenUtils.getScreenWidth(activity)
                    height = ScreenUtils.getScreenHeight(activity)
                }
            }
        }
    }


}
