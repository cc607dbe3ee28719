/*
 * Shows a bottom-anchored action sheet for the auto bill installment page, built from a JSON list
 * of ActionItem read from the fragment arguments. onBindView parses that list into actionItems,
 * adds one row per item and wires the cancel text. A row click opens the item's url through
 * RouterHelper or, for an "alert" action, shows a DuCommonDialog. Each lifecycle override hands
 * off to AutoBillInstallmentMoreActionDialogBoostWeave, which calls back the matching handle
 * method where super actually runs. onSaveInstanceState and handleCreate share a flag so that,
 * when the pay-float config is "1", a dialog saved on a large screen dismisses itself on restore.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.google.gson.reflect.TypeToken
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogAutoBillInstallmentMoreActionBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.ActionItem
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.vm.AutoBillInstallmentViewModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.DialogWindowUtils
import com.torveria.duapp.modules.financialstagesdk.utils.FsConfigUtils
import com.torveria.duapp.modules.financialstagesdk.utils.ScreenSizeHelper
import app.display.ScreenUtils
import app.router.RouterHelper

class AutoBillInstallmentMoreActionDialog : FsBaseDialogFragment() {
    /**
     * Set in onBindView and read by trackAppExposure; while still null, the exposure event treats
     * it as having no items.
     */
    private var actionItems: List<ActionItem>? = null

    /**
     * Assigned in onCreateViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogAutoBillInstallmentMoreActionBinding

    /**
     * Scoped to the host activity, so it is the same instance that the activity and its other
     * fragments obtain.
     */
    val viewModel by activityViewModels<AutoBillInstallmentViewModel>()

    override fun onBindView(view: View?) {

        // A missing argument becomes an empty string, so the parser below is never handed null.
        val actionItemJson = arguments?.getString(ARG_ACTION_ITEMS_JSON).orEmpty()

        // A null parse result falls back to an empty list, in which case no rows are added.
        val items = GsonHelper.fromJson<List<ActionItem>>(
            actionItemJson,
            object : TypeToken<List<ActionItem>>() {}.type,
            "GsonHelper_fromJson"
        ) ?: emptyList()
        actionItems = items

        // Clears rows from any earlier bind so a rebind does not duplicate them.
        binding.actionLayout.removeAllViews()
        items.forEachIndexed { i, item ->

            // 每个操作项：文字 + 分割线
            val itemView = layoutInflater.inflate(2131493515, binding.actionLayout, false)
            // The row is inflated with attachToRoot false so it can be filled in first and added
            // at the end; both child views are required, and a missing one throws with its
            // resource name.
            val divider = ViewBindings.findChildViewById<View>(itemView, R.id.divider)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.divider)
                )
            val tvAction = ViewBindings.findChildViewById<TextView>(itemView, R.id.tvAction)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvAction)
                )
            // The cast assumes the row's root is a LinearLayout; any other root throws
            // ClassCastException.
            val itemLayout = itemView as LinearLayout

            tvAction.text = item.text.orEmpty()

            // Only the last row hides its divider: with three items, indices 0 and 1 show it and
            // index 2, the lastIndex, does not.
            divider.isVisible = i < items.lastIndex

            // A click tracks the row text, closes this sheet, then branches on the lowercased
            // actionType, so "JUMP" and "jump" match alike; a null actionType goes to the else
            // branch.
            itemLayout.setDefaultClickListener {
                trackAppClick(item.text.orEmpty())
                this@AutoBillInstallmentMoreActionDialog.dismiss()
                when (item.actionType?.lowercase()) {
                    // 跳转链接
                    "jump" -> {
                        // An empty or null url does nothing beyond the dismiss already done above.
                        item.url.orEmpty().takeIf { it.isNotEmpty() }?.let { url ->
                            RouterHelper.openUrlWithBundle(
                                requireContext(),
                                url,
                                null
                            )
                            dismissAllowingStateLoss()
                        }
                    }

                    // 弹窗 处理
                    "alert" -> {
                        // A null alertInfo shows nothing.
                        item.alertInfo?.apply {
                            // 弹窗组件内容
                            val dialogTitle = titleText.orEmpty()
                            val content = textDetail.orEmpty()
                            val left = leftButtonTitle.orEmpty()
                            val right = rightButtonTitle.orEmpty()

                            val dialog = DuCommonDialog.Builder().apply {
                                title = dialogTitle
                                this.content = content
                                canAutoDismiss = true
                                // The right button title goes into the negative slot together with
                                // the cancel-installment listener, which is given this dialog; the
                                // left title goes into the positive slot with no listener.
                                negativeStr = right
                                negativeListener =
                                    CancelBillInstallmentListener(this@AutoBillInstallmentMoreActionDialog)

                                positiveStr = left
                                positiveListener = null
                            }.build()
                            // Uses the activity's fragment manager, so the alert is hosted by the
                            // activity rather than by this sheet, which was dismissed above.
                            dialog.show(requireActivity().supportFragmentManager, null)

                        }
                    }

                    else -> {
                        // 其他情况按链接跳转
                        item.url.orEmpty().takeIf { it.isNotEmpty() }?.let { url ->
                            RouterHelper.openUrlWithBundle(
                                requireContext(),
                                url,
                                null
                            )
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }

            binding.actionLayout.addView(itemLayout)
        }

        // 取消按钮
        binding.actionText.setDefaultClickListener {
            // Tracks the cancel label, the same label that is appended to the exposure list.
            trackAppClick("取消")
            dismissAllowingStateLoss()
        }
        // Top-left and top-right corners get a 12dp radius and the bottom two stay square;
        // GradientDrawable reads the array as x/y radius pairs for top-left, top-right,
        // bottom-right, bottom-left.
        binding.root.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadii = floatArrayOf(
                ScreenUtils.dpToPx(12f).toFloat(),
                ScreenUtils.dpToPx(12f).toFloat(),
                ScreenUtils.dpToPx(12f).toFloat(),
                ScreenUtils.dpToPx(12f).toFloat(),
                0f,
                0f,
                0f,
                0f,
            )
        }
    }

    /**
     * Sends the tapped label, either a row text or the cancel label, as the click event's button
     * title.
     */
    private fun trackAppClick(item: String) {
        FinanceSensorPointMethod.trackAppClick_4223_9688(
            buttonTitle = item
        )
    }

    private fun trackAppExposure() {
        // Serializes every row text plus the cancel label; with rows "A" and "B" the payload is a
        // JSON array of "A", "B" and the cancel label.
        val items = actionItems.orEmpty().map { it.text.orEmpty() }
        FinanceSensorPointMethod.trackAppExposure_4223_9688(GsonHelper.toJson(
            items + "取消"
        ))
    }

    /**
     * Lifecycle overrides route through the weave object, which times the call and invokes the
     * matching handle method; super runs only there, so for onCreate, onStart and onResume the
     * handle method must keep its super call or the Fragment framework throws
     * SuperNotCalledException.
     */
    override fun onStart() {
        AutoBillInstallmentMoreActionDialogBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    internal fun handleStart() {
        super.onStart()

    }

    override fun onResume() {
        AutoBillInstallmentMoreActionDialogBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    internal fun handleResume() {
        super.onResume()

        // Exposure is sent on every resume after super.onResume, so coming back to the sheet sends
        // it again.
        trackAppExposure()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AutoBillInstallmentMoreActionDialogBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    internal fun handleCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restore-time dismissal applies only when the pay-float config is "1"; the flag it reads
        // is written in onSaveInstanceState.
        if ((activity != null) && (FsConfigUtils.getPayFloat() == "1")) {

            if (savedInstanceState?.getBoolean(KEY_FLAG_DISMISS_ON_RESTORE, false) == true) {
                // A dialog saved while on a large screen closes itself as soon as it is recreated;
                // dismissAllowingStateLoss avoids failing if state has already been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return AutoBillInstallmentMoreActionDialogBoostWeave.FragmentMethodWeaver_onCreateView(
            this,
            inflater,
            container,
            savedInstanceState
        )
    }

    internal fun handleCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AutoBillInstallmentMoreActionDialogBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    internal fun handleViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        activity?.let {
            if (FsConfigUtils.getPayFloat() == "1") {
                // Records whether the activity is large-screen at save time; when the config is
                // not "1" nothing is stored and handleCreate reads false.
                outState.putBoolean(KEY_FLAG_DISMISS_ON_RESTORE, ScreenSizeHelper.isLargeScreen(it))
            }
        }
    }

    companion object {
        /**
         * Argument key for the ActionItem list as JSON, read in onBindView.
         */
        private const val ARG_ACTION_ITEMS_JSON = "arg_action_items_json"
        const val KEY_FLAG_DISMISS_ON_RESTORE: String = "KEY_FLAG_DISMISS_ON_RESTORE"
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflated with attachToParent false regardless of the parameter; the same top-rounded
        // white background is set here and again in onBindView.
        binding = DialogAutoBillInstallmentMoreActionBinding.inflate(layoutInflater, container, false)
            .also {
                it.root.background = GradientDrawable().apply {
                    setColor(Color.WHITE)
                    cornerRadii = floatArrayOf(
                        ScreenUtils.dpToPx(12f).toFloat(),
                        ScreenUtils.dpToPx(12f).toFloat(),
                        ScreenUtils.dpToPx(12f).toFloat(),
                        ScreenUtils.dpToPx(12f).toFloat(),
                        0f,
                        0f,
                        0f,
                        0f,
                    )
                }
            }
        return binding
    }

    override fun applyWindowLayout() {
        super.applyWindowLayout()

        // Tapping outside the window cancels the sheet.
        this.dialog?.setCanceledOnTouchOutside(true)

        dialog
            ?.window
            ?.apply {
                // Full width, content height, pinned to the bottom; reassigning attributes is what
                // applies the edited params to the window.
                val windowLayoutParams = attributes
                windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                windowLayoutParams.gravity = Gravity.BOTTOM
                attributes = windowLayoutParams
            }
        // Runs after the bottom layout is set, so any window change it makes takes precedence over
        // those attributes.
        DialogWindowUtils.applyCenterDialogStyle(activity, dialog)
    }
}
