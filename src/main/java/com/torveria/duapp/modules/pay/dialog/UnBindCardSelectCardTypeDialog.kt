/*
 * Shows a bottom sheet listing the unbind options of a BankCardInfo passed in the arguments, lets
 * the user toggle any number of them, and hands the selected card ids to the hosting activity.
 * onCreate reads the argument, and initView builds one unselected UnBindCardModel per
 * unbindInfoList entry. Row clicks flip isSelect and recompute whether the finish button is
 * enabled. Finishing gathers cardIdList from every selected model and passes it to the activity
 * when it implements OnCardsSelectedListener. When getPayFloat returns "1", a flag saved with the
 * state can make a restored instance dismiss itself.
 */
package com.torveria.duapp.modules.pay.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.modules.du_mall_common.extension.setSafeClickListener
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.widget.MallLinearItemDecoration
import com.torveria.duapp.modules.financialstagesdk.utils.DialogWindowUtils
import com.torveria.duapp.modules.financialstagesdk.utils.FsConfigUtils
import com.torveria.duapp.modules.financialstagesdk.utils.ScreenSizeHelper
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.LayoutDialogUnBindSelectTypeBinding
import com.torveria.duapp.modules.pay.model.bankcard.UnBindCardModel
import com.torveria.duapp.modules.pay.view.UnBindBankCardItemView
import app.display.ScreenUtils

class UnBindCardSelectCardTypeDialog : BaseDialogFragment() {

    /**
     * Assigned only in onCreateViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutDialogUnBindSelectTypeBinding
    /**
     * Stays null when no "bankCardInfo" argument is given, which leaves the list empty.
     */
    private var bankCardInfo: BankCardInfo? = null

    /**
     * Every UnBindCardModel row is drawn by an UnBindBankCardItemView whose clicks go to
     * onItemClick with the row position.
     */
    private val adapter = NormalModuleAdapter().apply {
        delegate.registerView(UnBindCardModel::class.java) { parent ->
            UnBindBankCardItemView(parent.context).apply {
                onItemClick = this@UnBindCardSelectCardTypeDialog::onItemClick
            }
        }
    }

    override fun getThemeStyle(): Int = R.style.SizeBottomDialog

    override fun initView(view: View?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // With no animator, the notifyItemChanged call in onItemClick redraws the toggled row
        // without a change animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            MallLinearItemDecoration(
                Color.parseColor("#F5F5F9"),
                ScreenUtils.dpToPxRounded(0.5f)
            )
        )
        // For example, two unbindInfoList entries give two unselected rows, each holding the same
        // bankCardInfo reference.
        adapter.items = bankCardInfo?.unbindInfoList.orEmpty()
            .map {
                UnBindCardModel(
                    isSelect = false,
                    unbindInfo = it,
                    bankCardInfo = bankCardInfo
                )
            }
        binding.closeText.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Starts disabled because every row starts unselected.
        binding.unbindFinishText.isEnabled = false
        binding.unbindFinishText.setSafeClickListener {
            if (binding.unbindFinishText.isEnabled) {
                // Selected rows with card lists [1, 2] and [3] give [1, 2, 3]; a selected row with
                // a null list adds nothing.
                val ids = adapter.items
                    .filterIsInstance<UnBindCardModel>()
                    .filter { it.isSelect }.flatMap { it.unbindInfo?.cardIdList.orEmpty() }
                // Copied into an ArrayList because the listener signature takes
                // java.util.ArrayList.
                val cardList = ArrayList(ids)
                (activity as? OnCardsSelectedListener)?.let {
                    // If the activity does not implement the listener, or no ids were found,
                    // nothing is sent and the dialog stays open.
                    if (ids.isNotEmpty()) {
                        it.onCardsSelected(cardList)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun setupWindow() {
        super.setupWindow()
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            activity?.run {
                // Sets the sheet to 55% of the screen height, so a 2000 px screen gives 1100 px,
                // pinned to the bottom at full width.
                layoutParams.height = (ScreenUtils.getScreenHeight(this) * 0.55).toInt()
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.gravity = Gravity.BOTTOM
                window.attributes = layoutParams
            }
        }
        DialogWindowUtils.applyCenterDialogStyle(activity, dialog)
    }

    private fun onItemClick(position: Int, model: UnBindCardModel) {
        // Models are mutated in place, so the finish handler later reads the same isSelect values.
        model.isSelect = !model.isSelect
        adapter.notifyItemChanged(position)
        // 至少选择一张卡再进行解绑
        binding.unbindFinishText.isEnabled = adapter.items
            .filterIsInstance<UnBindCardModel>().any { it.isSelect }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dismisses a recreated instance when the saved flag is true, which only happens if the
        // pay-float config was "1" at save time.
        if (activity != null && FsConfigUtils.getPayFloat() == "1" && savedInstanceState != null) {
            val flag = savedInstanceState.getBoolean("KEY_FLAG_DISMISS_ON_RESTORE", false)
            if (flag) {
                dismissAllowingStateLoss()
            }
        }
        // Read after the restore check, so it is still set even when a dismiss was just requested.
        bankCardInfo = arguments?.getParcelable("bankCardInfo")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        activity?.let {
            if (FsConfigUtils.getPayFloat() == "1") {
                // Records whether the screen counted as large at save time; onCreate reads this
                // flag back.
                outState.putBoolean("KEY_FLAG_DISMISS_ON_RESTORE", ScreenSizeHelper.isLargeScreen(it))
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) =
        LayoutDialogUnBindSelectTypeBinding.inflate(inflater, container, false)
            .also { binding = it }


    interface OnCardsSelectedListener {
        fun onCardsSelected(cardIdList: java.util.ArrayList<Long>)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
