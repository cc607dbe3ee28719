/*
 * Shows a bottom dialog that lists advice entries in a RecyclerView, with one item view per
 * AdviceGuideModel, under a title and close and confirm buttons that both dismiss it. Callers set
 * title, adviceList, activityId, sensorPointInfo and rightBtnClickListener before the view is
 * built, since initView reads them once. onCreateViewBinding must run before initView, which uses
 * the binding to register the item factory and load the list. Each lifecycle override passes
 * through BidMoreBenefitDialogBoostWeave, which calls back into the matching doOn method to run
 * the superclass step and times it.
 */
package com.torveria.duapp.modules.du_mall_common.seller.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.du_mall_common.databinding.DialogBidMoreBenefitBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.seller.model.AdviceGuideModel
import com.torveria.duapp.modules.du_mall_common.seller.model.BenefitDialogCommonSensorPointInfoModel
import com.torveria.duapp.modules.du_mall_common.seller.view.BidMoreBenefitItemView
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper

/**
 * 报价更多优惠信息弹窗
 */
internal class BidMoreBenefitDialog : MallBaseBottomDialog() {

    /**
     * Set only in onCreateViewBinding. Reading it earlier, including through exposureHelper,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBidMoreBenefitBinding

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 建议数据
     */
    var adviceList: List<AdviceGuideModel>? = null
    /**
     * Copied into each item view when the factory creates it, so a later change reaches only views
     * created afterwards.
     */
    var activityId: String? = null

    /**
     * 右侧点击事件
     */
    var rightBtnClickListener: ((AdviceGuideModel) -> Unit)? = null

    var sensorPointInfo: BenefitDialogCommonSensorPointInfoModel? = null

    /**
     * Created with the dialog and attached to rvList in initView. It holds the registered item
     * factory and the advice items.
     */
    private val adapter: DuModuleAdapter = DuModuleAdapter()

    /**
     * Lazy because it needs binding.rvList. It is first touched in initView, after the binding
     * exists.
     */
    private val exposureHelper by lazy {
        MallModuleExposureHelper(this, binding.rvList, adapter, false)
    }

    override fun getAutoFit(): AutoFit = AutoFit.Content
    override fun isIncomeDialog(): Boolean = true

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ViewBinding {
        // Keeps the inflated binding for initView while returning it to the base dialog.
        return DialogBidMoreBenefitBinding.inflate(inflater, container, attach).also {
            binding = it
        }
    }


    override fun initView(view: View?) {
        binding.apply {
            // A null title shows as empty text.
            dialogTitle.text = title ?: ""
            closeIcon.setDefaultClickListener {
                dismiss()
            }
            tvSure.setDefaultClickListener {
                dismiss()
            }
            // This first access builds the helper, then clears its suspended state.
            exposureHelper.setSuspended(false)
            adapter.delegate.apply {
                // Registers AdviceGuideModel items under MODULE_INDEX_BID_MORE_BENEFIT. The
                // trailing lambda builds a fresh BidMoreBenefitItemView from the parent's context
                // for each view the adapter creates.
                this.registerView(
                    AdviceGuideModel::class.java,
                    MODULE_INDEX_BID_MORE_BENEFIT,
                    null,
                    -1,
                    true,
                    null,
                    null,
                    null,
                    null
                ) {
                    BidMoreBenefitItemView(it.context).also {
                        it.activityId = activityId
                        it.sensorPointInfoModel = sensorPointInfo
                        // Reads rightBtnClickListener at click time, so a listener set after the
                        // view exists is still used. If the listener is null, the click does
                        // nothing here.
                        it.onRightBtnClick = { model -> rightBtnClickListener?.invoke(model) }
                    }
                }
            }
            rvList.adapter = adapter
            // Items come from adviceList as it stands at this call. Reassigning the property
            // afterwards does not refresh the list.
            adapter.updateItems(adviceList)
        }
    }

    /**
     * Routed through the weave object, which calls doOnCreate$$DDD and reports its timing. The
     * four overrides below follow the same pattern.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BidMoreBenefitDialogBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return BidMoreBenefitDialogBoostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        BidMoreBenefitDialogBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        BidMoreBenefitDialogBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BidMoreBenefitDialogBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    // Original lifecycle bodies, invoked from the woven timing hooks.
    internal fun `doOnCreate$$DDD`(savedInstanceState: Bundle?) {
        // The superclass step is kept in this method so the weave object can time it. Calling it
        // from anywhere else runs it untimed.
        super.onCreate(savedInstanceState)
    }

    internal fun `doOnCreateView$$DDD`(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    internal fun `doOnResume$$DDD`() {
        super.onResume()
        // Runs on every resume after the superclass step, so each return to the dialog sends this
        // event.
        ScanDialogListener.trackEvent(8, "trade_common_pageview", "4152", "")
    }

    internal fun `doOnStart$$DDD`() {
        super.onStart()
    }

    internal fun `doOnViewCreated$$DDD`(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private const val MODULE_INDEX_BID_MORE_BENEFIT = 1
        private const val DEFAULT_INDEX = 0
    }
}
