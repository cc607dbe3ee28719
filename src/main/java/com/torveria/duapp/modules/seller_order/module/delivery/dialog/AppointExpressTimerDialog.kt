/*
 * Shows a bottom dialog where the user picks a logistics company, one of its products, a pickup
 * day and a pickup time slot, using data loaded through AppointExpressTimeVm. Choices cascade
 * downward: selectCompany picks the company's first product, selectProduct picks that product's
 * first day, and selectPickUpTime picks that day's first slot. selectDuration then refreshes the
 * confirm button and each product's estimated arrival time. Selection lives both in the selected*
 * fields and in the isSelected flags of the model objects that the adapters render, so each step
 * clears the flags in its list before marking the new item. On first load, earlier choices from
 * the arguments' input model are matched, falling back to the first item at each level.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType
import com.torveria.duapp.modules.du_mall_common.model.AppointExpressTimeCommonModel
import com.torveria.duapp.modules.du_mall_common.model.AppointExpressTimeDialogInputModel
import com.torveria.duapp.modules.du_mall_common.model.AppointExpressTimeDialogOutputModel
import com.torveria.duapp.modules.du_mall_common.model.OnAppointPickUpExpressSelectListener
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.utils.intOrZero
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.seller_order.module.databinding.DialogAppointExpressTimeViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsCompany
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsCompanyModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsDuration
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsPickUpTime
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsProduct
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointDateItemView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointExpressItemView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointExpressProductView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointTimeItemView
import com.torveria.duapp.modules.seller_order.module.delivery.viewmodel.AppointExpressTimeVm
import app.display.ScreenUtils

class AppointExpressTimerDialog : AsBaseBottomDialog() {

    /**
     * Scoped to this dialog fragment; its pageResult is observed in setupContent.
     */
    private val viewModel: AppointExpressTimeVm by viewModels()
    private lateinit var binding: DialogAppointExpressTimeViewBinding
    /**
     * Each of the four adapters is bound to one RecyclerView in setupContent: companies to the
     * third, products to the fourth, days to the first and slots to the second.
     */
    private val companyAdapter by lazy {
        DuModuleAdapter()
    }
    private val productAdapter by lazy {
        DuModuleAdapter()
    }
    private val dayAdapter by lazy {
        DuModuleAdapter()
    }
    private val timeAdapter by lazy {
        DuModuleAdapter()
    }
    /**
     * Reads the parcelable stored under DATA_KEY on first access and yields null when there are no
     * arguments. Its requestModel drives loading and its inputModel drives preselection.
     */
    private val commonModelLazy = lazy {
        arguments?.getParcelable<AppointExpressTimeCommonModel>(
            DATA_KEY
        )
    }
    /**
     * Null until the first successful load; the handlers registered before then only clear
     * selections.
     */
    private var companyModel: LogisticsCompanyModel? = null
    private var selectedCompany: LogisticsCompany? = null
    private var selectedProduct: LogisticsProduct? = null
    private var selectedPickUpTime: LogisticsPickUpTime? = null
    /**
     * Stays null when the chosen slot is not enabled, which keeps confirm disabled and shows the
     * prompt text.
     */
    private var selectedDuration: LogisticsDuration? = null
    /**
     * Set by the caller; if it is null, confirm only dismisses.
     */
    var listener: OnAppointPickUpExpressSelectListener? = null

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit = MallBaseBottomDialog.AutoFit.Disable

    companion object {
        private const val DATA_KEY = "appoint_express_timer_dialog_data"
    }

    override fun isMergeCancelDialog(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request starts here, before any view exists; the result is handled by the observer
        // set up in setupContent.
        viewModel.getExpressAndTime(commonModelLazy.value?.requestModel)
    }

    override fun createCustomContent(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        val contentView =
            inflater.inflate(R.layout.dialog_appoint_express_time_view, container, false)
        // Requires the base class to pass a non-null container, otherwise this throws; the view is
        // added by hand because it was inflated with attachToRoot false.
        container!!.addView(contentView)
        return DialogAppointExpressTimeViewBinding.bind(contentView).apply {
            binding = this
        }
    }

    override fun setupContent() {
        setTitleText("选择物流公司和上门时间")

        //物流公司列表
        companyAdapter.delegate.registerView(LogisticsCompany::class.java) {
            // columnCount is read when each item view is created, so it is the company count of
            // the loaded data, or 0 if nothing has loaded yet.
            val context = it.context
            AppointExpressItemView(
                context,
                columnCount = companyModel?.logisticsCompany?.size.intOrZero()
            ) { model ->
                selectCompany(model)
            }
        }
        binding.thirdRecyclerView.adapter = companyAdapter

        //物流产品
        productAdapter.delegate.registerView(LogisticsProduct::class.java) {
            AppointExpressProductView(it.context) { model ->
                selectProduct(model)
            }
        }
        // Separates product rows with an 8dp divider.
        binding.fourthRecyclerView.addItemDecoration(
            DuLinearDividerDecoration(
                binding.fourthRecyclerView.context,
                1,
                -1,
                ScreenUtils.dpToPx(8)
            )
        )
        binding.fourthRecyclerView.adapter = productAdapter

        //选择日期
        dayAdapter.delegate.registerView(LogisticsPickUpTime::class.java) {
            AppointDateItemView(it.context) { model ->
                selectPickUpTime(model)
            }
        }
        binding.firstRecyclerView.adapter = dayAdapter

        //选择时段
        timeAdapter.delegate.registerView(LogisticsDuration::class.java) {
            AppointTimeItemView(it.context) { model ->
                selectDuration(model)
            }
        }
        binding.secondRecyclerView.adapter = timeAdapter

        //重新选择
        binding.firstTextView.setDefaultClickListener {
            // Resets everything to the first company, which cascades to its first product, day and
            // slot. With no companies, every selection becomes null.
            selectCompany(companyModel?.logisticsCompany?.firstOrNull())
        }

        //确认按钮
        binding.shapeTextView.setDefaultClickListener {
            // Checks all four selections, including the product, which updateConfirmButton does
            // not check.
            if (selectedCompany == null || selectedProduct == null || selectedPickUpTime == null || selectedDuration == null) {
                return@setDefaultClickListener
            }
            listener?.onExpressSelected(
                AppointExpressTimeDialogOutputModel(
                    companyId = selectedCompany?.companyId,
                    mappingCode = selectedProduct?.mappingCode,
                    productCode = selectedProduct?.productCode,
                    pickUpStartTime = selectedDuration?.pickUpStartTime,
                    pickUpEndTime = selectedDuration?.pickUpEndTime
                )
            )
            dismiss()
        }

        viewModel.pageResult.observeLoadResult(
            viewLifecycleOwner,
            onLoading = {
                binding.placeholderLayout.showLoading(null)
            },
            onSuccess = { result ->
                binding.placeholderLayout.showTargetView()
                companyModel = result.data
                binding.iconsTextView.text = companyModel?.topTips?.content
                binding.iconsTextView.isVisible = !companyModel?.topTips?.content.isNullOrEmpty()
                val icon =
                    !companyModel?.topTips?.discountRuleTitle.isNullOrEmpty() && !companyModel?.topTips?.discountRuleDesc.isNullOrEmpty()
                binding.iconsTextView.showIcon = icon
                binding.iconsTextView.setDefaultClickListener {
                    activity?.let {
                        if (icon) {
                            MallDialogFactory.createDialog(
                                it, MallDialogBasicModel(
                                    title = companyModel?.topTips?.discountRuleTitle.orEmpty(),
                                    content = companyModel?.topTips?.discountRuleDesc,
                                    dialogType = MallDialogType.LONG_TEXT,
                                    contentGravity = Gravity.START,
                                    positiveContent = "我知道了",
                                )
                            ).show("TipMallCommonDialog")
                        }
                    }
                }
                val existCompany = companyModel?.logisticsCompany?.find {
                    it.companyId == getDialogInputModel()?.outCompanyId
                }
                val defaultIndexCompany = existCompany ?: companyModel?.logisticsCompany?.firstOrNull()
                selectedCompany = defaultIndexCompany
                selectedCompany?.isSelected = true
                companyAdapter.setItems(companyModel?.logisticsCompany ?: arrayListOf())
                val existProduct = selectedCompany?.productList?.find {
                    it.productCode == getDialogInputModel()?.outProductCode
                }
                val defaultIndexProduct = existProduct ?: selectedCompany?.productList?.firstOrNull()
                selectedProduct = defaultIndexProduct
                selectedProduct?.isSelected = true
                productAdapter.setItems(selectedCompany?.productList ?: arrayListOf())

                val existDay = selectedProduct?.pickUpTimeList?.find {
                    it.day == getDialogInputModel()?.outPickUpDay
                }
                val defaultIndexDay = existDay ?: selectedProduct?.pickUpTimeList?.firstOrNull()
                selectedPickUpTime = defaultIndexDay
                selectedPickUpTime?.isSelected = true
                dayAdapter.setItems(selectedProduct?.pickUpTimeList ?: arrayListOf())

                val existDuration = selectedPickUpTime?.durationList?.find {
                    it.pickUpStartTime == getDialogInputModel()?.outPickUpStartTime &&
                            it.pickUpEndTime == getDialogInputModel()?.outPickUpEndTime
                }
                val defaultDuration = existDuration ?: selectedPickUpTime?.durationList?.firstOrNull()
                selectedDuration = defaultDuration
                if (selectedDuration?.isEnable == true) {
                    selectedDuration?.isSelected = true
                } else {
                    selectedDuration = null
                }
                timeAdapter.setItems(selectedPickUpTime?.durationList ?: arrayListOf())

                updateEstimatedArrivedTimes()
                updateConfirmButton()
            },
            onFailure = { error ->
                binding.placeholderLayout.showNetworkError {
                    // Retries with the same requestModel as the first load.
                    viewModel.getExpressAndTime(commonModelLazy.value?.requestModel)
                    true
                }
            }
        )
    }


    /**
     * Clears every company flag, marks the new one and rebinds the list. It then picks the new
     * company's first product, dropping any earlier product, day or slot choice.
     */
    private fun selectCompany(model: LogisticsCompany?) {
        companyModel?.logisticsCompany?.forEach {
            it.isSelected = false
        }

        selectedCompany = model
        selectedCompany?.isSelected = true

        companyAdapter.setItems(companyModel?.logisticsCompany.orEmpty())
        selectProduct(selectedCompany?.productList?.firstOrNull())
    }

    /**
     * Flags are cleared only within the currently selected company's product list, which is the
     * list shown in the product adapter.
     */
    private fun selectProduct(model: LogisticsProduct?) {
        selectedCompany?.productList?.forEach {
            it.isSelected = false
        }

        selectedProduct = model
        selectedProduct?.isSelected = true

        productAdapter.setItems(selectedCompany?.productList ?: arrayListOf())
        selectPickUpTime(selectedProduct?.pickUpTimeList?.firstOrNull())
    }



    /**
     * For each product of the selected company, finds the pickup day whose day value equals the
     * selected day and the slot whose start and end times equal the selected slot's, then copies
     * its estimatedArrivedTime. For example, if product B has no entry for the selected day, B's
     * estimate becomes null. When no slot is selected, only a slot with both times null can match.
     */
    private fun updateEstimatedArrivedTimes() {
        val selectedDay = selectedPickUpTime?.day

        selectedCompany?.productList?.forEach { product ->
            val estimatedTime = product.pickUpTimeList
                ?.find { it.day == selectedDay }
                ?.durationList
                ?.find { it.pickUpStartTime == selectedDuration?.pickUpStartTime && it.pickUpEndTime == selectedDuration?.pickUpEndTime }
                ?.estimatedArrivedTime
            product.estimatedArrivedTime = estimatedTime
        }

        // Rebinding lets product views show the new estimates. After a product tap, the product
        // list is set twice: once in selectProduct and once here.
        productAdapter.setItems(selectedCompany?.productList ?: arrayListOf())
    }

    /**
     * Same clear-mark-rebind pattern for days, then cascades to the chosen day's first slot.
     */
    private fun selectPickUpTime(model: LogisticsPickUpTime?) {
        selectedProduct?.pickUpTimeList?.forEach {
            it.isSelected = false
        }

        selectedPickUpTime = model
        selectedPickUpTime?.isSelected = true

        dayAdapter.setItems(selectedProduct?.pickUpTimeList ?: arrayListOf())
        selectDuration(selectedPickUpTime?.durationList?.firstOrNull())
    }

    private fun selectDuration(model: LogisticsDuration?) {
        selectedPickUpTime?.durationList?.forEach {
            it.isSelected = false
        }

        // Tapping a disabled slot leaves no slot selected, and because every flag was just
        // cleared, none is shown as selected.
        if (model == null || !model.isEnable) {
            selectedDuration = null
        } else {
            this.selectedDuration = model
            this.selectedDuration?.isSelected = true
        }

        timeAdapter.setItems(selectedPickUpTime?.durationList ?: arrayListOf())

        // Runs after the slot fields are settled, so the button text and estimates reflect the
        // final selection.
        updateConfirmButton()

        updateEstimatedArrivedTimes()
    }

    private fun updateConfirmButton() {
        // Enabling depends on a company, a non-null day title and a non-null slot description. A
        // missing product is caught by the click handler instead.
        val hasPickUpTime = selectedCompany != null && selectedPickUpTime?.dayTitle != null && selectedDuration?.durationDesc != null
        binding.shapeTextView.isEnabled = hasPickUpTime && selectedCompany != null
        if (hasPickUpTime) {
            val companyName = selectedCompany?.companyName.orEmpty()
            val day = selectedPickUpTime?.dayTitle.orEmpty()
            val timeRange = selectedDuration?.durationDesc.orEmpty()
            // For example, company "X", day "D" and slot "9-11" are joined with spaces into the
            // booking label.
            binding.shapeTextView.text = "预约 $companyName $day $timeRange 上门"
        } else {
            binding.shapeTextView.text = "请选择物流和时间"
        }
    }

    /**
     * Returns null when the dialog has no arguments, so every preselection falls back to the first
     * item.
     */
    private fun getDialogInputModel(): AppointExpressTimeDialogInputModel? {
        return commonModelLazy.value?.inputModel
    }
}
