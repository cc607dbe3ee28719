/*
 * Runs the appointment page for courier pick-up, locker or station drop-off of one or more orders.
 * It reads the scene, collection type, order numbers and address id from the fragment arguments,
 * copies them into the activity-scoped AppointPickUpViewModel, and fetches page data through
 * loadAppointData. Fetched blocks become rows of one DuModuleAdapter, with a view registered for
 * each model class in initView. Row callbacks and address-picker results call loadAppointData
 * again with changed ids, company, times or insurance, while the ViewModel keeps the current
 * selections between reloads. The submit and pay buttons run validateSubmitParams, a confirm
 * dialog and submitAppoint, which either asks the ViewModel for a merge check (buyer return) or
 * calls createAppoint. handleCreateResult and goResultPage then either open the cashier or go
 * straight to a result screen and finish the activity.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import app.router.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.common_search.widget.SearchRouteBuilder
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentProperty
import com.torveria.duapp.modules.du_mall_common.extension.formatPrice
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.model.AppointPickUpCreateModel
import com.torveria.duapp.modules.du_mall_common.model.ConsignmentRequestModel
import com.torveria.duapp.modules.du_mall_common.model.CreateAppointOrderDTO
import com.torveria.duapp.modules.du_mall_common.model.DepositProductItemModel
import com.torveria.duapp.modules.du_mall_common.model.DepositProductItemWidgetModel
import com.torveria.duapp.modules.du_mall_common.model.order.AfterSaleSkuTagModel
import com.torveria.duapp.modules.du_mall_common.model.order.AppointSceneType
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.seller_order.http.SellerDeliveryFacade
import com.torveria.duapp.modules.seller_order.module.databinding.FragmentAppointPickUpBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointAddressDTO
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointItemDividerModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointLockerModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointPaymentDTO
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointProductDTO
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointProductListTitleModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointProductStyle
import com.torveria.duapp.modules.seller_order.module.delivery.model.ButtonModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.ConfirmTipWrapperDTO
import com.torveria.duapp.modules.seller_order.module.delivery.model.ConsignmentModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.PostalStationModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.SelectedStationModel
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointAddressView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointFillWeightView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointInsuranceServiceView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointItemDividerView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointLockerView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointPaymentSellerModel
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointPaymentSellerView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointPaymentView
import com.torveria.duapp.modules.seller_order.module.delivery.view.DepositAppointProductView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointProductListTitleView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointProductView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointStationView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointConfirmTipView
import com.torveria.duapp.modules.seller_order.module.delivery.view.DeliveryMoreProductModel
import com.torveria.duapp.modules.seller_order.module.delivery.view.DepositAppointMoreProductView
import com.torveria.duapp.modules.seller_order.module.delivery.view.InsuranceServiceModel
import com.torveria.duapp.modules.seller_order.module.delivery.viewmodel.AppointPickUpViewModel
import com.torveria.model.UsersAddressModel

/**
 * 预约取件 Fragment
 */
class AppointPickUpFragment : BaseFragment() {

    companion object {
        /**
         * A list of order type ids held in the companion, so it can be read without a fragment
         * instance.
         */
        val PICK_UP_ORDER_TYPE_IDS = listOf(20305060, 20305061, 20305062)
    }

    // viewBinding 在 createViewBinding 中初始化
    lateinit var binding: FragmentAppointPickUpBinding

    // activityViewModels 用于共享 ViewModel（Activity -> Fragment）
    val viewModel: AppointPickUpViewModel by activityViewModels()

    /**
     * One adapter holds every row of the page. initView registers a view factory for each model
     * class before attaching the adapter to the RecyclerView, and both the exposure helper and the
     * spread callback use this same instance.
     */
    val moduleAdapter = DuModuleAdapter()

    /** Set by the fold row's spread callback: from then on the key getter gives every product the spread style. */
    private var productsSpread = false

    /**
     * Read from the arguments on first access. A missing value, or one that is not an
     * AppointSceneType, gives null, and then every scene-specific when or if below falls through
     * to its default branch.
     */
    val sceneType by lazy { arguments?.getSerializable("key_scene_type") as? AppointSceneType }
    val sourceName by lazy { arguments?.getString("key_source_name") }
    // 增值服务类型：0=无，5=随评修复，6=洗护
    val valueAddedServiceType by lazy { arguments?.getInt("key_value_added_service_type", 0) }

    // 使用 FragmentArgumentProperty 管理字符串类型的 arguments，提供默认值
    private val collectionType by FragmentArgumentProperty("key_collection_type", "PICK_UP")
    /**
     * Defaults to an empty string. realOnResume maps two known values to page-source labels, and
     * createAppoint sends the value unchanged to appointCreate.
     */
    private val requestSource by FragmentArgumentProperty("key_request_source", "")

    /**
     * Lazy holder whose initializer is HighPriceSellerGuideStoreProvider, so the value is only
     * built when it is first read.
     */
    val priceGuideHelperLazy = lazy(HighPriceSellerGuideStoreProvider)
    /**
     * The initializer reads the lateinit binding, so this must not be touched before
     * createViewBinding has run, or the binding access throws.
     */
    val exposureHelper: MallModuleExposureHelper by lazy {
        MallModuleExposureHelper(this, binding.recyclerView, moduleAdapter, false)
    }

    /**
     * Inflates without attaching, whatever attachToRoot says, and stores the binding in the
     * lateinit field that the rest of the fragment reads.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.fragment_appoint_pick_up, container, false)
        binding = FragmentAppointPickUpBinding.bind(view)
        return binding
    }

    /**
     * 重新加载地址与预约数据
     */
    override fun onInvisible() {
        // Bundle.getLong returns 0 for a missing key, so 0 is treated as "no address". Null lets
        // loadAppointData fall back to the ViewModel's senderAddressId. For example, an argument
        // of 0 with a ViewModel id of 42 reloads address 42.
        var newAddressId: Long? = arguments?.getLong("key_user_address_id")
        if (newAddressId == 0L) {
            newAddressId = null
        }
        loadAppointData(
            newAddressId = newAddressId,
            autoSelectAddress = true,
        )
    }

    // Lifecycle callbacks are timed through AppointPickUpFragmentWeaver, which runs the realOn* ones
    override fun onCreate(savedInstanceState: Bundle?) =
        AppointPickUpFragmentWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        AppointPickUpFragmentWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)

    override fun onStart() = AppointPickUpFragmentWeaver.FragmentMethodWeaver_onStart(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        AppointPickUpFragmentWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)

    override fun onResume() = AppointPickUpFragmentWeaver.FragmentMethodWeaver_onResume(this)

    fun realOnCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState)

    /**
     * The inflater is force-unwrapped, so the weaver has to pass a non-null one or this call
     * throws.
     */
    fun realOnCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater!!, container, savedInstanceState)

    fun realOnStart() = super.onStart()

    /**
     * The view is force-unwrapped in the same way as the inflater in realOnCreateView.
     */
    fun realOnViewCreated(view: View?, savedInstanceState: Bundle?) = super.onViewCreated(view!!, savedInstanceState)

    fun realOnResume() {
        super.onResume()
        // Any other requestSource, including the empty default, sends an empty page_source.
        val pageSource = when (requestSource) {
            "USER_CANCEL_UPGRADE" -> "用户取消后升舱"
            "CUSTOMER_UPGRADE" -> "客服操作升舱"
            else -> ""
        }
        // Every page-view event carries the order list JSON from getOrderNoJson and the source
        // name, which is empty when the argument is missing.
        val props = ViewHelper.createArrayMap(8, "order_id_list", getOrderNoJson(), "source_name", sourceNameOrEmpty())
        props["page_source"] = pageSource
        SensorTracker.track("trade_schedule_pickup_pageview", "1224", "", props)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The ViewModel lives as long as the activity, so its state is reset before the arguments
        // are copied in. orderNoList below is filled with addAll, which relies on the list being
        // empty at this point.
        viewModel.clearState()
        viewModel.sceneType = sceneType
        viewModel.collectionType = collectionType as String
        viewModel.requestSource = requestSource as String

        // A missing list gives an empty one, and null entries are dropped before they reach the
        // ViewModel.
        viewModel.orderNoList.addAll(arguments?.getStringArrayList("key_order_no_list").orEmpty().filterNotNull())

        // Same zero-to-null rule as in onInvisible. autoSelectAddress is true only for these
        // argument-driven loads; every picker result in onActivityResult passes false.
        var addressId: Long? = arguments?.getLong("key_user_address_id")
        if (addressId == 0L) {
            addressId = null
        }
        loadAppointData(
            newAddressId = addressId,
            autoSelectAddress = true,
        )

        // The scene's bizType is null here when no scene was passed. The callback is built around
        // this fragment and created with withoutToast.
        SellerDeliveryFacade.checkExistUnPayPickUpFreight(
            sceneType?.bizType,
            ExistUnPayCallback(this).withoutToast()
        )
    }

    /**
     * 重新拉取预约数据，未传入的参数取 ViewModel 当前值
     */
    fun loadAppointData(
        newAddressId: Long? = null,
        autoSelectAddress: Boolean = false,
        newBackAddressId: Long? = null,
        insuranceMoney: Long? = viewModel.insuranceMoney,
        selectedStation: SelectedStationModel? = null,
        newCompanyId: Long? = null,
        newProductCode: String? = null
    ) {
        // Each id falls back to the ViewModel value when passed as null, so a caller cannot clear
        // an id through this method. That is why the 201 and 1037 results null companyId and
        // productCode on the ViewModel before reloading. Pick-up times always come from the
        // ViewModel. The insuranceMoney default is read at call time, so a bare loadAppointData()
        // resends the current value. selectedStation has no fallback and is null unless passed.
        viewModel.fetchData(
            activity,
            this,
            newAddressId ?: viewModel.senderAddressId,
            autoSelectAddress,
            newCompanyId ?: viewModel.companyId,
            newProductCode ?: viewModel.productCode,
            viewModel.pickUpStartTime,
            viewModel.pickUpEndTime,
            newBackAddressId ?: viewModel.backAddressId,
            insuranceMoney,
            valueAddedServiceType = getServiceTypeCode(),
            selectStation = selectedStation
        )
    }

    /**
     * 回传操作结果并关闭页面
     */
    fun finishWithResult(resultCode: Int?) {
        // Does nothing once the fragment is no longer attached to an activity.
        val activity = activity ?: return
        // The Intent with "resultCode" is passed to setResult as result data. A null code is sent
        // as RESULT_OK.
        val data = Intent()
        data.putExtra("resultCode", resultCode)
        activity.setResult(resultCode ?: Activity.RESULT_OK, data)
        activity.finish()
    }

    /**
     * 获取曝光订单号列表
     */
    internal fun getOrderNoJson(): String {
        // Wraps each order number in its own object. For example, ["A1","B2"] becomes
        // [{"order_id":"A1"},{"order_id":"B2"}].
        val orderNoList = viewModel.orderNoList.map { mapOf("order_id" to it) }
        return GsonHelper.toJson(orderNoList)
    }

    private fun sourceNameOrEmpty(): String = sourceName.orEmpty()

    /**
     * 获取增值服务类型编码
     */
    private fun getServiceTypeCode(): String = when (valueAddedServiceType) {
        // Any other value, including the default 0 and the null given when there are no arguments,
        // maps to an empty code, which is then sent to both fetchData and appointCreate.
        5 -> "SUIPING_REPAIR"
        6 -> "WASH_SERVICE"
        else -> ""
    }

    /**
     * 埋点：上门取件与预估运费模块信息
     */
    internal fun getPaymentContentInfo(): String {
        // Without a fetched payment block, the tracking field is an empty string.
        val payment = viewModel.model?.payment ?: return ""
        // label_name holds a one-element list when discountLabel is non-empty and an empty string
        // otherwise, so the JSON type of this field changes with the data.
        val pickUpInfo = mapOf(
            "title" to "上门取件",
            "block_content_title" to payment.pickupTimeText.orEmpty(),
            "logistics_title" to payment.pickupExpressText.orEmpty(),
            "label_name" to if (!payment.discountLabel.isNullOrEmpty()) listOf(payment.discountLabel.orEmpty()) else ""
        )
        val freightInfo = mapOf(
            "title" to "预估运费",
            "price" to formatPrice(payment.payFreightAmount),
            "label_name" to if (!payment.feeLabelList.isNullOrEmpty()) {
                // This branch only runs for a non-empty list; the elvis only satisfies the
                // nullable type.
                payment.feeLabelList ?: emptyList<AfterSaleSkuTagModel>()
            } else {
                ""
            }
        )
        // A null result from the serializer is turned into an empty string, so callers always get
        // a String.
        return GsonHelper.toJsonString(listOf(pickUpInfo, freightInfo)) ?: ""
    }

    /**
     * 埋点：预估重量模块信息
     */
    internal fun getWeightContentInfo(): String {
        // Empty string when the model, its consignment or its weight is missing; otherwise a
        // one-element list holding the weight text.
        val weight = viewModel.model?.consignment?.weight ?: return ""
        return GsonHelper.toJson(listOf(mapOf("title" to weight.text.orEmpty())))
    }

    override fun initView() {
        // This button is only visible in the buyer return and repair scenes, as set at the end of
        // initView. The click event is tracked before validation, so it is sent even when a
        // missing field stops the submit.
        binding.firstShapeTextView.setDefaultClickListener {
            val props = ViewHelper.createArrayMap(8, "button_title", "提交预约", "order_id_list", getOrderNoJson())
            props["content_info_list"] = getPaymentContentInfo()
            props["source_name"] = sourceNameOrEmpty()
            SensorTracker.track("trade_schedule_pickup_click", "1224", "21", props)
            val activity = activity
            // validateSubmitParams(true) toasts the first missing field. The confirm dialog opens
            // only when every check passes, and only its positive button submits.
            if (activity != null && validateSubmitParams(true)) {
                MallDialogFactory.createDialog(
                    activity,
                    MallDialogBasicModel(
                        content = viewModel.getConfirmDialogContent(),
                        negativeContent = "取消",
                        positiveContent = "确定",
                        positiveCallback = { _, _ -> submitAppoint() },
                        cancelable = false
                    )
                ).show("CreateTipDialog")
            }
        }

        // This is the pay bar's button, which is visible in every scene except buyer return and
        // repair.
        binding.secondShapeTextView.setDefaultClickListener {
            val activity = activity
            if (activity != null) {
                // 软键盘展开时先收起键盘
                if (KeyboardUtils.isSoftInputVisible(activity)) {
                    KeyboardUtils.hideSoftInput(activity)
                } else if (validateSubmitParams(true)) {
                    val context = context
                    if (context != null) {
                        // With insurance off and an alertInfo on the model, an insurance prompt
                        // comes first. Choosing no insurance continues to confirmPay, while the
                        // insure button sets no callback here.
                        if (!viewModel.insuranceSwitchOn && viewModel.model?.alertInfo != null) {
                            MallDialogFactory.showDialog(
                                context,
                                MallDialogBasicModel(
                                    content = viewModel.model?.alertInfo?.alertContent,
                                    contentGravity = 1,
                                    negativeContent = "不保价",
                                    negativeCallback = { confirmPay(context) },
                                    positiveContent = "保价"
                                )
                            )
                        } else {
                            confirmPay(context)
                        }
                    }
                }
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Reset on each initView, so a freshly created view starts folded again in the deposit
        // batch scene.
        productsSpread = false
        // Chooses which of the two AppointProductDTO registrations builds a row. In
        // DEPOSIT_DELIVERY_BATCH, rows use the fold view (DepositAppointProductView) until the
        // spread callback sets productsSpread. Every other scene always uses the spread view
        // (AppointProductView).
        moduleAdapter.delegate.registerModelKeyGetter(AppointProductDTO::class.java) {
            when {
                productsSpread -> AppointProductStyle.STYLE_SPREAD
                sceneType == AppointSceneType.DEPOSIT_DELIVERY_BATCH -> AppointProductStyle.STYLE_FOLD
                else -> AppointProductStyle.STYLE_SPREAD
            }
        }

        // Each registration maps a model class to a view factory. The callbacks set on the views
        // capture this fragment, so they act on the current ViewModel state when they fire.
        moduleAdapter.delegate.registerView(AppointAddressDTO::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            AppointAddressView(parent.context).apply {
                // The sender address picker returns through request 201 or 1037, depending on
                // isSellerDirect.
                this.onSenderAddressClickListener = {
                    navigateToAddressPicker()
                }
                // The back-address picker returns through request 123. A ViewModel with no back
                // address preselects id 0.
                this.onBackAddressClickListener = {
                    RouterHelper.navigateForResult(
                        this@AppointPickUpFragment,
                        123,
                        ARouter.getInstance().build("/account/ShippingAddressPage")
                            .withBoolean("isSelectAddress", true)
                            .withLong("prePageAddressId", viewModel.backAddressId ?: 0L)
                    )
                }
            }
        }

        moduleAdapter.delegate.registerView(ConsignmentModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            AppointFillWeightView(parent.context).apply {
                // Reloads with every value taken from the ViewModel, so the weight input must
                // already be stored there when this fires.
                this.onChangeWeightInfo = {
                    loadAppointData()
                }
                this.onClickSensorEvent = {
                    val props = ViewHelper.createArrayMap(8, "order_id_list", getOrderNoJson(), "content_info_list", getWeightContentInfo())
                    props["source_name"] = sourceNameOrEmpty()
                    SensorTracker.track("trade_schedule_pickup_block_click", "1224", "", props)
                }
                this.onExposureSensorEvent = {
                    val props = ViewHelper.createArrayMap(8, "order_id_list", getOrderNoJson(), "content_info_list", getWeightContentInfo())
                    props["source_name"] = sourceNameOrEmpty()
                    SensorTracker.track("trade_schedule_pickup_block_exposure", "1224", "", props)
                }
            }
        }

        moduleAdapter.delegate.registerView(AppointLockerModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            AppointLockerView(parent.context)
        }

        moduleAdapter.delegate.registerView(PostalStationModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            // The station row opens the station picker; PostalStationSelectedListener reloads with
            // the picked station.
            AppointStationView(parent.context, PostalStationShipAction(this@AppointPickUpFragment))
        }

        moduleAdapter.delegate.registerView(AppointPaymentDTO::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            AppointPaymentView(parent.context).apply {
                this.onPickUpTimeClickListener = {
                    // Without a company list on the page, the express and time dialog picks both; the
                    // time is saved to the ViewModel first, because loadAppointData reads
                    // pickUpStartTime and pickUpEndTime from there.
                    ExpressTimerClickAction(this@AppointPickUpFragment).invoke()
                }
                // The exposure event uses the same payment content info as the click tracking on
                // the submit button.
                this.onPickUpTimExposureListener = {
                    val props = ViewHelper.createArrayMap(8, "order_id_list", getOrderNoJson(), "content_info_list", getPaymentContentInfo())
                    props["source_name"] = sourceNameOrEmpty()
                    SensorTracker.track("trade_schedule_pickup_block_exposure", "1224", "", props)
                }
            }
        }

        moduleAdapter.delegate.registerView(AppointPaymentSellerModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            AppointPaymentSellerView(parent.context).apply {
                // Opens the logistics time picker, which is built around this fragment.
                this.onPickUpTimeClickListener = {
                    LogisticsTimeClickAction(this@AppointPickUpFragment).invoke()
                }
                // Replaces the company and product code for this fetch. A null field on the picked
                // company falls back to the ViewModel's current value.
                this.onExpressSelectedListener = { company ->
                    loadAppointData(newCompanyId = company.companyId, newProductCode = company.productCode)
                }
                this.onPickUpTimExposureListener = {
                    val props = ViewHelper.createArrayMap(8, "order_id_list", getOrderNoJson(), "content_info_list", getPaymentContentInfo())
                    props["source_name"] = sourceNameOrEmpty()
                    SensorTracker.track("trade_schedule_pickup_block_exposure", "1224", "", props)
                }
            }
        }

        moduleAdapter.delegate.registerView(InsuranceServiceModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            AppointInsuranceServiceView(parent.context).apply {
                // Both ViewModel fields are written before the reload, because loadAppointData's
                // insuranceMoney default reads viewModel.insuranceMoney at call time. The switch
                // state comes from the insurance view's own binding.
                this.updateInsurance = { protectPrice ->
                    // The insurance dialog hands the confirmed price over in fen already.
                    viewModel.insuranceSwitchOn = this.binding.switchService.isChecked
                    viewModel.insuranceMoney = protectPrice
                    loadAppointData()
                }
            }
        }

        moduleAdapter.delegate.registerView(ConfirmTipWrapperDTO::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            AppointConfirmTipView(parent.context)
        }

        moduleAdapter.delegate.registerView(AppointProductListTitleModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            AppointProductListTitleView(parent.context)
        }

        // Factory for the fold style that the key getter picks; its style argument matches
        // AppointProductStyle.STYLE_FOLD.
        moduleAdapter.delegate.registerView(
            AppointProductDTO::class.java, 1, null, -1, true, AppointProductStyle.STYLE_FOLD, null, null, null
        ) { parent ->
            DepositAppointProductView(parent.context)
        }

        moduleAdapter.delegate.registerView(DeliveryMoreProductModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            DepositAppointMoreProductView(parent.context).apply {
                // The spread flag moves every AppointProductDTO to the spread view.
                // notifyDataSetChanged is needed so rows already bound as fold views are
                // re-created. The flag is not cleared unless initView runs again.
                this.spreadCallback = {
                    // 展开后商品统一使用展开样式
                    productsSpread = true
                    moduleAdapter.notifyDataSetChanged()
                }
            }
        }

        // Spread-style factory. isBuyer() is evaluated each time a new spread view is created.
        moduleAdapter.delegate.registerView(
            AppointProductDTO::class.java, 1, null, -1, true, AppointProductStyle.STYLE_SPREAD, null, null, null
        ) { parent ->
            AppointProductView(parent.context, viewModel.isBuyer())
        }

        moduleAdapter.delegate.registerView(AppointItemDividerModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            AppointItemDividerView(parent.context)
        }

        // Set only after all registrations, so the adapter can resolve every model class from its
        // first bind.
        binding.recyclerView.adapter = moduleAdapter

        initObserver()

        // 退货/维修显示提交按钮，其余场景显示支付栏
        if (sceneType != AppointSceneType.BUYER_RETURN && sceneType != AppointSceneType.BUYER_REPAIR) {
            // Pay-bar scenes hide the single submit button, and the buyer scenes do the reverse,
            // so exactly one of the two entry points is visible.
            binding.constraintLayout.visibility = View.VISIBLE
            binding.firstShapeTextView.hide()
        } else {
            binding.constraintLayout.hide()
            binding.firstShapeTextView.visibility = View.VISIBLE
        }
    }

    private fun initObserver() {
        // The first element of the pair carries requestStamp and confirmedStamp, which
        // createAppoint later reads back from this LiveData's current value. Null emissions are
        // ignored by every observer here.
        viewModel.mAppointPickUpConfirmModel.observe(this) { pair ->
            AppointPickUpFragmentInitObserver1(this).invoke(pair ?: return@observe)
        }

        // For BUYER_RETURN, submitAppoint only calls checkMergeAppoint. Its non-null result comes
        // here: with nothing to merge the appointment is created, otherwise the merge dialog asks.
        viewModel.mergeModel.observe(this) {
            MergeCheckObserver(this).invoke(it ?: return@observe)
        }

        // Non-null merge results are handed to an observer built around this fragment.
        viewModel.mergeResultModel.observe(this) {
            MergeResultObserver(this).invoke(it ?: return@observe)
        }
    }

    /**
     * 处理提示卡片上的按钮：改为自寄或修改地址
     */
    fun handleButtonClick(model: ButtonModel?) {
        // A null model or an unknown id does nothing.
        when (model?.id) {
            "USE_SELF_DELIVERY", "USE_SELF_DELIVERY_NO_PICK_UP" -> {
                when (sceneType) {
                    // The seller delivery scenes open the batch deliver page for request 1036.
                    // When that page returns RESULT_OK, onActivityResult closes this page with
                    // RESULT_OK.
                    AppointSceneType.SELLER_DELIVERY_SINGLE,
                    AppointSceneType.SELLER_DELIVERY_SINGLE_DIRECT,
                    AppointSceneType.SELLER_DELIVERY_BATCH -> {
                        val orderNoList = viewModel.orderNoList
                        val warehouseName = viewModel.model?.address?.receiverAddress?.warehouseAddressAlias ?: ""
                        RouterHelper.navigateForResult(
                            this,
                            1036,
                            ARouter.getInstance().build("/order/BatchDeliverPage")
                                .withStringArrayList("subOrderNoList", orderNoList)
                                .withString("warehouseName", warehouseName)
                        )
                    }

                    // The deposit scene rebuilds the products as widget models for the send-edit
                    // page; its result also comes back through 1036.
                    AppointSceneType.DEPOSIT_DELIVERY_BATCH -> {
                        val productList = viewModel.model?.productList?.map { dto ->
                            DepositProductItemWidgetModel(
                                DepositProductItemModel(skuTitle = dto.skuTitle, skuPic = dto.skuPic, skuProp = dto.skuProp),
                                dto.orderNum,
                                dto.billNo
                            )
                        }
                        // withParcelableArrayList needs an ArrayList, and a missing product list
                        // becomes an empty one.
                        val selectedProductList = ArrayList(productList ?: emptyList())
                        val warehouseName = viewModel.model?.address?.receiverAddress?.warehouseAddressAlias ?: ""
                        // Only the NO_PICK_UP button marks the entry as PICK_UP_INVALID.
                        val entry = if (model.id == "USE_SELF_DELIVERY_NO_PICK_UP") "PICK_UP_INVALID" else "NORMAL"
                        RouterHelper.navigateForResult(
                            this,
                            1036,
                            ARouter.getInstance().build("/deposit/ToSendEditPage")
                                .withParcelableArrayList("selectedProductList", selectedProductList)
                                .withString("wareHouseName", warehouseName)
                                .withString("entry", entry)
                        )
                    }

                    else -> {}
                }
            }

            "CHANGE_ADDRESS" -> navigateToAddressPicker()
        }
    }

    /**
     * 提交预约：退货场景先校验能否合并预约
     */
    internal fun submitAppoint() {
        // Reads the scene that initData copied into the ViewModel. Buyer return never calls
        // createAppoint directly from here.
        if (viewModel.sceneType == AppointSceneType.BUYER_RETURN) {
            viewModel.checkMergeAppoint(activity)
        } else {
            createAppoint()
        }
    }

    internal fun confirmPay(context: Context) {
        // Same confirm content as the buyer button's dialog. It cannot be cancelled, so only the
        // two buttons close it.
        MallDialogFactory.showDialog(
            context,
            MallDialogBasicModel(
                content = viewModel.getConfirmDialogContent(),
                contentGravity = 1,
                negativeContent = "取消",
                positiveContent = "确定",
                positiveCallback = { _, _ -> submitAppoint() },
                cancelable = false
            )
        )
    }

    /**
     * 建单成功后：需要收银台时先支付，否则直接进入结果页
     */
    fun handleCreateResult(model: AppointPickUpCreateModel) {
        val activity = activity ?: return
        // The cashier is skipped when the model hides it or the chosen pay type is freight bond;
        // both cases go straight to the result page.
        if (!model.hiddenCashier && model.choosedPayType != "freightBond") {
            val payService = ServiceLocator.getPayService()
            // A null appointId becomes 0, and a null freight becomes 0 after toInt. The success
            // callback opens the result page.
            payService.showSimplePay(
                activity,
                17,
                model.appointId ?: 0L,
                model.freight?.toInt() ?: 0,
                { _ -> goResultPage(activity, model) },
                null
            )
        } else {
            goResultPage(activity, model)
        }
    }

    /**
     * The checks run in a fixed order, and the first failure returns false, with a toast only when
     * showToast is set. For example, a PICK_UP appointment in a seller scene with an address and
     * weight 1.5 but no pick-up time fails with the time toast, before the company is checked.
     */
    internal fun validateSubmitParams(showToast: Boolean): Boolean {
        val senderAddressId = viewModel.senderAddressId
        val companyId = viewModel.companyId
        val productCode = viewModel.productCode
        if (senderAddressId == null) {
            if (showToast) {
                ToastUtils.showToast("请添加寄件人地址")
            }
            return false
        }
        if (sceneType == AppointSceneType.SELLER_DELIVERY_SINGLE || sceneType == AppointSceneType.SELLER_DELIVERY_SINGLE_DIRECT
            || sceneType == AppointSceneType.SELLER_DELIVERY_BATCH || sceneType == AppointSceneType.DEPOSIT_DELIVERY_BATCH
        ) {
            // A null weight counts as 0 and fails.
            if ((viewModel.weight ?: 0f) == 0f) {
                if (showToast) {
                    ToastUtils.showToast("请填写货品重量")
                }
                return false
            }
            // With the volume switch on, all three dimensions must be non-null; any one missing
            // fails.
            if (viewModel.volumeSwitchOn
                && (viewModel.length == null || viewModel.width == null || viewModel.height == null)
            ) {
                if (showToast) {
                    ToastUtils.showToast("请输入完整长宽高")
                }
                return false
            }
        }
        // Pick-up needs both time bounds and both company fields. The locker and station types
        // skip these and check their own selection instead.
        if (collectionType == "PICK_UP") {
            if (viewModel.pickUpStartTime == null || viewModel.pickUpEndTime == null) {
                if (showToast) {
                    ToastUtils.showToast("请选择上门取件时间")
                }
                return false
            }
            if (companyId == null || productCode == null) {
                if (showToast) {
                    ToastUtils.showToast("请选择物流公司")
                }
                return false
            }
        }
        if (collectionType == "LOCKER" && viewModel.selectedLocker == null) {
            if (showToast) {
                ToastUtils.showToast("请选择快递柜")
            }
            return false
        }
        if (collectionType == "STATION" && viewModel.nearestStation == null) {
            if (showToast) {
                ToastUtils.showToast("请选择驿站")
            }
            return false
        }
        // Insurance switched on with a value of exactly 0 fails. A null insuranceMoney is not
        // equal to 0L and passes this check.
        if ((sceneType == AppointSceneType.SELLER_DELIVERY_SINGLE || sceneType == AppointSceneType.SELLER_DELIVERY_SINGLE_DIRECT
                || sceneType == AppointSceneType.SELLER_DELIVERY_BATCH || sceneType == AppointSceneType.DEPOSIT_DELIVERY_BATCH)
            && viewModel.insuranceSwitchOn && viewModel.insuranceMoney == 0L
        ) {
            if (showToast) {
                ToastUtils.showToast("请填写保价物品价值")
            }
            return false
        }
        return true
    }

    /**
     * 创建预约单
     */
    internal fun createAppoint() {
        // Returns without a request when the fragment is detached or no scene is set.
        val activity = activity ?: return
        val currentSceneType = viewModel.sceneType ?: return
        val bizType = currentSceneType.bizType
        val senderAddressId = viewModel.senderAddressId
        val backAddressId = viewModel.backAddressId
        val discountRatio = viewModel.model?.payment?.discountRatio
        val companyId = viewModel.companyId
        val productCode = viewModel.productCode
        val mappingCode = viewModel.mappingCode
        // 每个订单携带的优惠券 id，-1 视为未使用
        val orderList = viewModel.orderNoList.map { orderNo ->
            when (viewModel.sceneType) {
                AppointSceneType.SELLER_DELIVERY_SINGLE,
                AppointSceneType.SELLER_DELIVERY_SINGLE_DIRECT -> {
                    // getLong gives 0 for a missing key. For example, a coupon of 88 is sent as
                    // 88, while -1 or a missing coupon is sent as 0.
                    val couponId = arguments?.getLong("key_single_coupon_id") ?: 0L
                    CreateAppointOrderDTO(orderNo, if (couponId != -1L) couponId else 0L)
                }

                AppointSceneType.SELLER_DELIVERY_BATCH -> {
                    // The batch coupon is the first element of the pair stored for this order
                    // number; an order number with no entry sends 0.
                    val couponId = viewModel.productCouponIdMap[orderNo]?.first ?: 0L
                    CreateAppointOrderDTO(orderNo, if (couponId != -1L) couponId else 0L)
                }

                AppointSceneType.DEPOSIT_DELIVERY_BATCH -> CreateAppointOrderDTO(orderNo, 0L)

                else -> CreateAppointOrderDTO(orderNo, 0L)
            }
        }.toList()
        val consignmentRequestModel = ConsignmentRequestModel(
            viewModel.weight,
            viewModel.length,
            viewModel.width,
            viewModel.height,
            viewModel.volumeSwitchOn
        )
        val requestStamp = viewModel.mAppointPickUpConfirmModel.value?.first?.requestStamp
        val payWayBinding = binding.appointPayWayView.binding
        // Freight bond wins if both views are selected; with neither selected, the pay type is
        // null.
        val payType = if (payWayBinding.freightBondSelectView.isSelected) {
            "freightBond"
        } else if (payWayBinding.onlinePaySelectView.isSelected) {
            "onLine"
        } else {
            null
        }
        val confirmedStamp = viewModel.mAppointPickUpConfirmModel.value?.first?.confirmedStamp
        // Arguments are positional and must stay in appointCreate's parameter order. The callback
        // receives the activity and this fragment.
        MallCommonApi.appointCreate(
            collectionType as String,
            requestSource as String?,
            bizType,
            orderList,
            senderAddressId,
            backAddressId,
            discountRatio,
            companyId,
            productCode,
            mappingCode,
            viewModel.pickUpStartTime,
            viewModel.pickUpEndTime,
            viewModel.insuranceMoney,
            viewModel.insuranceFee,
            viewModel.selectedLocker,
            consignmentRequestModel,
            getServiceTypeCode(),
            requestStamp,
            payType,
            viewModel.nearestStation,
            confirmedStamp,
            AppointResultCallback(activity, this).withoutToast()
        )
    }

    /**
     * 按场景进入预约结果页并关闭当前页面
     */
    fun goResultPage(activity: FragmentActivity, model: AppointPickUpCreateModel) {
        // Each seller or deposit scene opens its result page with its own request code (102, 103
        // or 104). The single scenes pass the first order number; the deposit batch passes all
        // order numbers as JSON.
        when (viewModel.sceneType) {
            AppointSceneType.SELLER_DELIVERY_SINGLE,
            AppointSceneType.SELLER_DELIVERY_SINGLE_DIRECT -> {
                MallRouteNavigator.openDeliveryResult(
                    activity,
                    102,
                    orderNo = viewModel.orderNoList.getOrNull(0),
                    eaNo = model.eaNo,
                    appointTimeTips = model.timeTips,
                    bizType = sceneType?.bizType ?: 0
                )
            }

            AppointSceneType.SELLER_DELIVERY_BATCH -> {
                MallRouteNavigator.openDeliveryResult(
                    activity,
                    103,
                    eaNo = model.eaNo,
                    appointTimeTips = model.timeTips,
                    bizType = sceneType?.bizType ?: 0
                )
            }

            AppointSceneType.DEPOSIT_DELIVERY_BATCH -> {
                MallRouteNavigator.openDeliveryResult(
                    activity,
                    104,
                    eaNo = model.eaNo,
                    appointTimeTips = model.timeTips,
                    applyItemNoList = GsonHelper.toJsonString(viewModel.orderNoList),
                    bizType = sceneType?.bizType ?: 0
                )
            }

            else -> {}
        }
        // Runs for every scene, including those that open no result page, and finishes with
        // RESULT_OK, because a null code maps to it.
        finishWithResult(null)
    }

    /**
     * 地址选择跳转入口：验机直达走商家取件地址页，其余走收货地址列表
     */
    internal fun navigateToAddressPicker() {
        // Seller-direct results come back through 1037 under the "address" extra. The others come
        // back through 201 under "addressModel", and onActivityResult reads each request code
        // accordingly.
        if (viewModel.isSellerDirect()) {
            activity?.run {
                SearchRouteBuilder.buildPostcard(
                    viewModel.senderAddressId ?: 0L,
                    "/seller/MerchantPickUpAddressPage",
                    "selectedAddressId"
                )
                    .withInt("appointBizType", viewModel.sceneType?.bizType ?: 0)
                    .navigation(this, 1037)
            }
        } else {
            RouterHelper.navigateForResult(
                this@AppointPickUpFragment,
                201,
                ARouter.getInstance().build("/account/ShippingAddressPage")
                    .withBoolean("isSelectAddress", true)
                    .withLong("prePageAddressId", viewModel.senderAddressId ?: 0L)
                    .withString("title", "选择寄件人地址")
            )
        }
    }

    fun showErrorDialog(model: AppointPickUpCreateModel, buttonText: String) {
        // The title goes through builder.params, and params below is that same object, so every
        // setting lands on one parameter set.
        val builder = CommonDialog.Builder(context)
        builder.params.title = model.errorTitle
        val params = builder.params
        params.content = model.errorDetail
        params.maxLines = 100
        params.cancelable = false
        params.cancelableOnTouchOutside = false
        params.textGravity = Gravity.START
        // The only button reloads the page data. Back and outside touches are disabled above, so
        // the dialog can only be closed this way.
        builder.setPositiveButton(buttonText, object : CommonDialog2.CommonDialogButtonListener {
            override fun onButtonClick(dialog: CommonDialog2) {
                loadAppointData()
            }
        })
        builder.show()
    }

    /**
     * 存在待支付运费时的提示弹窗：放弃支付则关闭页面
     */
    fun showReceiptTipsDialog(content: String?, payRoutePath: String?) {
        val context = context ?: return
        // Abandoning payment finishes the activity. Going to pay only navigates to payRoutePath;
        // this page neither reloads nor finishes on that path.
        MallDialogFactory.showDialog(
            context,
            MallDialogBasicModel(
                title = "待支付运费",
                content = content,
                contentGravity = 1,
                contentMaxLine = 100,
                negativeContent = "放弃支付",
                negativeCallback = {
                    activity?.finish()
                },
                positiveContent = "去支付",
                positiveCallback = { _, _ ->
                    ARouter.getInstance().build(payRoutePath).navigation(activity)
                },
                cancelable = false
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both extras are read for every request code; each branch uses only the ones it needs.
        val addressModel = data?.getParcelableExtra<UsersAddressModel>("addressModel")
        val addressHadModified = data?.getBooleanExtra("addressHadModified", false)
        when (requestCode) {
            123 -> {
                // 更新收货地址
                if (addressModel != null || addressHadModified == true) {
                    loadAppointData(
                        newAddressId = viewModel.senderAddressId,
                        autoSelectAddress = false,
                        newBackAddressId = addressModel?.userAddressId ?: viewModel.backAddressId,
                    )
                }
            }

            201 -> {
                // 更新寄件人地址，物流需重新选择
                if (addressModel != null || addressHadModified == true) {
                    viewModel.companyId = null
                    viewModel.productCode = null
                    loadAppointData(
                        newAddressId = addressModel?.userAddressId ?: viewModel.senderAddressId,
                        autoSelectAddress = false,
                    )
                }
            }

            1035 -> {
                // Reloads with both current addresses, and only on RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    loadAppointData(
                        newAddressId = viewModel.senderAddressId,
                        autoSelectAddress = false,
                        newBackAddressId = viewModel.backAddressId,
                    )
                }
            }

            1036 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // 关闭当前页面并回传结果
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }

            1037 -> {
                // 从 /seller/MerchantPickUpAddressPage 返回
                val selectedAddress = data?.getParcelableExtra<UsersAddressModel>("address")
                if (selectedAddress != null) {
                    // Same reset as request 201, so logistics must be chosen again for the new
                    // merchant address.
                    viewModel.companyId = null
                    viewModel.productCode = null
                    loadAppointData(
                        newAddressId = selectedAddress.userAddressId,
                        autoSelectAddress = false,
                    )
                }
            }
        }
    }
}
