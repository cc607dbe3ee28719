/*
 * Renders the installment pay-method row of the cashier screen, with its term grid, notices and
 * agreement text. It keeps the shared view model's current pay method and selected term in step
 * with what the row shows. Data arrives two ways: update() receives a CcJWPayModel, which before
 * the first load can carry cached rate data. An observer on jwLoadStatusLiveData, registered once
 * the view is attached, re-renders from instalmentRateLiveData after each successful calculation.
 * Both paths go through setJWView, which picks the normal, restore-entry or greyed state, and grid
 * taps go through trackInstallmentSelectClick into refreshInstallmentView. The loading,
 * firstLoading and reopenDisableText fields are shared across these paths and gate notifications,
 * tracking and cache rendering.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.ColorClickableSpan
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.constant.CheckoutCounterJWStatus
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateExtraInfoModel
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.OrderCashierType
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import com.torveria.duapp.modules.du_mall_common.model.pay.TransChannelInfoModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.NavigationBarUtils
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcConstants
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.helper.CcSelectDefaultPayMethodHelper
import com.torveria.duapp.modules.pay.ccv2.model.CashierLoadStatus
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.ccv2.model.CcJWPayModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.databinding.DuPayItemDufqBinding
import com.torveria.duapp.modules.pay.dialog.RepaymentDetailDialog
import com.torveria.duapp.modules.pay.dialog.RepaymentDetailDialogV2
import com.torveria.duapp.modules.pay.util.CashierTracker
import com.torveria.duapp.modules.pay.view.PayItemView
import app.display.ScreenUtils
import events.CashierDialogHolder
import events.CashierPayEvent
import events.CashierSubmitEvent
import events.ChildDialogHolder
import events.PayMethodSelectEvent
import app.log2.AppLogger
import app.safety.SafetyUtil
import tracking.TradeSensorUtil

/**
 * Takes an untyped payload. update() casts it to CcJWPayModel, so binding any other type to this
 * view fails with a ClassCastException.
 */
class CcJWPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CcBasePayMethodView<Any?>(context, attrs, defStyleAttr) {

    private companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only in createBinding, and nearly every method below reads it, so none of them may
     * run before the view is inflated or the lateinit access throws.
     */
    private lateinit var binding: DuPayItemDufqBinding

    /**
     * 当前是否正在加载
     */
    private var loading = false

    /**
     * Read and cleared only in setJWView. When it is set and a normal-state render finds another
     * pay method selected, that render selects installments and clears the flag. If installments
     * are already selected, the flag stays set for later renders.
     */
    @JvmField var autoSelectPending = false

    override fun getPayMethodEnum(): PayMethodEnum =
        PayMethodEnum.PAY_METHOD_ENUM_JWPAY

    /**
     * Row taps are refused in the three-in-one flow. There, selection comes from term taps, which
     * also post PayMethodSelectEvent in trackInstallmentSelectClick.
     */
    override fun canClickPayItem(): Boolean {
        return !mViewModel.isThreeInOne
    }

    private fun getInstalmentRateExtraInfoModel(): InstalmentRateExtraInfoModel? {
        return GsonHelper.fromJson(
            mViewModel.instalmentRateLiveData.value?.originalExtraInfo ?: "",
            InstalmentRateExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        )
    }

    private fun getMostDiscountsItemPosition(): Int {
        val jwPayModelCalList = mViewModel.instalmentRateLiveData.value?.calList ?: return DEFAULT_INDEX
        return jwPayModelCalList.indices.findLast {
            val contents = jwPayModelCalList[it].contentList
            return@findLast !contents.isNullOrEmpty()
        } ?: DEFAULT_INDEX
    }

    /**
     * 一键恢复前置文案
     */
    private var reopenDisableText: String? = null

    /**
     * Fully greyed state, used for a failed calculation, an empty term list, an abnormal status or
     * an unavailable method. The term area is hidden, and a current installment selection is
     * handed back to the default choice through resetSelectedPayMethod. The availability exposure
     * stays suspended until setJWGridView enables the row again.
     */
    private fun setJWDisableView(summary: String?) {
        AppLogger.info("CashierTrackLog: CcJWPayView, setJWDisableView, summary = $summary")
        binding.methodDufqItem.isEnabled = false
        binding.methodDufqItem.setSummary(summary)
        binding.clInstallmentRoot.visibility = GONE
        resetSelectedPayMethod()
        jwEnableExposureHelperLazy.value.setSuspended(true)
    }

    /**
     * Shows or hides the one-click restore entry above the row and stores its text. The exposure
     * callback in createExposureHelper reads that text to decide whether to report the entry. Null
     * or empty text hides the entry and drops its click listener.
     */
    fun setJWReOpenEnterText(duPayReopenDisableText: String?) {
        AppLogger.info("CashierTrackLog: CcJWPayView, setJWReOpenEnterText, duPayReopenDisableText = $duPayReopenDisableText")
        reopenDisableText = duPayReopenDisableText
        getPayItemView().binding.let { methodDuFqItem ->
            if (!duPayReopenDisableText.isNullOrEmpty()) {
                // 展示前置文案
                methodDuFqItem.firstText.visibility = View.VISIBLE
                methodDuFqItem.firstText.text = duPayReopenDisableText
                methodDuFqItem.firstText.setDefaultClickListener {
                    AppLogger.info("CashierTrackLog: CcJWPayView, setJWReOpenEnterText, 点击一键恢复")
                    // Asks the facade to lift the disabled account status for the orders on this
                    // page; the amount is null when no cashier data has loaded. The result goes to
                    // CcJWReOpenCallback, which gets this view and the hosting activity, so the
                    // view's context must be an AppCompatActivity.
                    CashierPayFacade.enableAccountDisableStatus(
                        mViewModel.orderNumList,
                        mViewModel.bizType.toString(),
                        amount = mViewModel.cashierLiveData.value?.payAmount,
                        CcJWReOpenCallback(this@CcJWPayView, context as AppCompatActivity)
                    )
                    // 埋点
                    val contentText = reopenDisableText ?: ""
                    // Same page-type mapping as the three other tracking points in this file.
                    // Branches are tried top to bottom, so a post-order payment reports 7 even if
                    // it is also three-in-one. A pre-order two-in-one page reports 5 and a plain
                    // pre-order reports 2.
                    val payPageType = when {
                        mViewModel.isPostOrderPay -> "7"
                        mViewModel.isThreeInOne -> "8"
                        mViewModel.isPreOrder -> if (mViewModel.isTwoInOne) "5" else "2"
                        mViewModel.getCashierScene() == 4 -> "9"
                        else -> "6"
                    }
                    // The reported content_text is read from reopenDisableText at tap time, so a
                    // later setJWReOpenEnterText call changes what a tap reports.
                    SensorTracker.track(
                        "trade_order_pay_click",
                        "400002",
                        "9377",
                        ArrayMap<String, Any?>(8).apply {
                            put("content_text", contentText)
                            put("pay_page_type", payPageType)
                        }
                    )
                }
            } else {
                methodDuFqItem.firstText.visibility = View.GONE
                methodDuFqItem.firstText.setOnClickListener(null)
            }
        }
    }

    /**
     * Credit-exhausted state with a restore entry. Unlike setJWDisableView, this keeps the term
     * area visible. The row is still disabled, any installment selection is reset and exposure is
     * suspended.
     */
    private fun setJWReOpenStatusView(instalmentRate: InstalmentRateModel) {
        AppLogger.info("CashierTrackLog: CcJWPayView, setJWReOpenStatusView, 一键恢复状态，分期购置灰，期数展开并置灰")
        binding.methodDufqItem.isEnabled = false
        binding.methodDufqItem.setSummary(instalmentRate.creditNotice)
        binding.clInstallmentRoot.visibility = View.VISIBLE
        resetSelectedPayMethod()
        jwEnableExposureHelperLazy.value.setSuspended(true)
        // The summary keeps creditNotice when it is present. It falls back to setSummary's own
        // precedence only when creditNotice is empty.
        setNotice()
        if (instalmentRate.creditNotice.isNullOrEmpty()) {
            setSummary(instalmentRate)
        }
        // With listEnable false, the grid is bound non-interactive, and setJWGridView neither
        // re-enables the row nor auto-selects installments. An empty term list still turns this
        // into the fully greyed state.
        setJWGridView(instalmentRate, listEnable = false)
    }

    /**
     * Turns a rate model into one of three states. Example: status ALREADY_OPEN with creditAllow
     * false and a non-empty duPayReopenDisableText gives the restore state, and the same without
     * that text gives the greyed state. ALREADY_OPEN with credit, or NOT_OPEN, gives the normal
     * state, and any other status is greyed.
     */
    private fun setJWView(instalmentRate: InstalmentRateModel) {
        CashierTracker.logInfo("CcJWPayView, setJWView, status = ${instalmentRate.status}, creditAllow = ${instalmentRate.creditAllow}")
        // The listener captures this render's rate model, so the dialog shows the latest
        // repayDesc. The term it shows is read from epaiRateLiveData at tap time.
        binding.ifArrow.setDefaultClickListener {
            showRepaymentDetailDialog(instalmentRate = (instalmentRate))
        }
        // The restore text is parsed out of the JSON string originalExtraInfo rather than read as
        // a model field. A null parse result leaves the text null, which hides the entry.
        val duPayReopenDisableText = GsonHelper.fromJson(
            instalmentRate.originalExtraInfo ?: "",
            InstalmentRateExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        )?.duPayReopenDisableText
        // 设置一键恢复入口状态
        setJWReOpenEnterText(duPayReopenDisableText)
        if (instalmentRate.status == CheckoutCounterJWStatus.ALREADY_OPEN.value && !instalmentRate.creditAllow) {
            val isJWReOpen = !duPayReopenDisableText.isNullOrEmpty()
            CashierTracker.logInfo("CcJWPayView, setJWView, 额度不足, isJWReOpen = $isJWReOpen")
            if (isJWReOpen) {
                setJWReOpenStatusView(instalmentRate)
            } else {
                setJWDisableView(instalmentRate.creditNotice)
            }
        } else {
            // NOT_OPEN is rendered as usable in the same way as ALREADY_OPEN with credit.
            if (instalmentRate.status == CheckoutCounterJWStatus.ALREADY_OPEN.value || instalmentRate.status == CheckoutCounterJWStatus.NOT_OPEN.value) {
                // 分期购外层文案&选择期数
                if (autoSelectPending && mViewModel.payMethodLiveData.value?.currentPayMethod != PayMethodEnum.PAY_METHOD_ENUM_JWPAY) {
                    AppLogger.info("CashierTrackLog: CcJWPayView, initObserve, SUCCESS, 一键恢复成功，自动选中分期购")
                    autoSelectPending = false
                    mViewModel.setCurrentSelectedPayMethod(
                        CcCurrentPayMethodModel(
                            PayMethodEnum.PAY_METHOD_ENUM_JWPAY
                        )
                    )
                }

                CashierTracker.logInfo("CcJWPayView, setJWView, 正常状态，设置分期视图")
                // Order matters here. setJWGridView runs last and can still switch to the greyed
                // state when the term list is empty, overriding the summary just set.
                setNotice()
                setSummary(instalmentRate)
                setJWGridView(instalmentRate, listEnable = true)
            } else {
                CashierTracker.logInfo("CcJWPayView, setJWView, 状态异常, status = ${instalmentRate.status}, 置灰处理")
                setJWDisableView(instalmentRate.creditNotice)
            }
        }
    }

    /**
     * 根据状态设置分期购副标题
     */
    private fun setSummary(rateModel: InstalmentRateModel) {
        val status = rateModel.status
        val hasTransChannelInfo = rateModel.transChannelInfo != null
        CashierTracker.logInfo("CcJWPayView, setSummary, status = ${status}, hasTransChannelInfo = ${hasTransChannelInfo}, payMethod.subTitle = ${payMethod?.subTitle}")
        // The first match wins: a non-empty server subtitle, then a blank line whenever
        // transChannelInfo exists, then creditNotice for any status other than NOT_OPEN, and
        // otherwise blank. Example: an empty subtitle, no transChannelInfo and status ALREADY_OPEN
        // shows creditNotice.
        when {
            !payMethod?.subTitle.isNullOrEmpty() -> {
                binding.methodDufqItem.setSummary(payMethod?.subTitle)
                CashierTracker.logInfo("CcJWPayView, setSummary, 使用payMethod.subTitle = ${payMethod?.subTitle}")
            }
            rateModel.transChannelInfo != null -> {
                binding.methodDufqItem.setSummary("")
                CashierTracker.logInfo("CcJWPayView, setSummary, 转资方时不显示creditNotice")
            }
            rateModel.status != CheckoutCounterJWStatus.NOT_OPEN.value -> {
                binding.methodDufqItem.setSummary(rateModel.creditNotice)
                CashierTracker.logInfo("CcJWPayView, setSummary, 设置creditNotice = ${rateModel.creditNotice}")
            }
            else -> {
                binding.methodDufqItem.setSummary("")
                CashierTracker.logInfo("CcJWPayView, setSummary, 未开通状态，不显示公告")
            }
        }
    }

    /**
     * If the first content entry has contentType 2, its text replaces the tags as a subtitle, and
     * null text is shown as empty. Otherwise all entries become tags, and tag taps go to the base
     * class's onPayMethodTagClick.
     */
    private fun setTagView(payMethod: PayMethod) {
        val contentList = payMethod.contentList
        val first = contentList?.firstOrNull()
        if (first?.contentType == 2) {
            getPayItemView().setSubTitle(first.showContent ?: "")
        } else {
            getPayItemView().setTags(
                payMethod.contentList,
                payMethod.methodCode,
                { _, tag ->
                    onPayMethodTagClick(tag)
                }
            )
        }
    }

    /**
     * Created on first access through this lazy or through the property below. setJWDisableView
     * and setJWReOpenStatusView reach it directly, so greying the row also creates the helper.
     */
    private val jwEnableExposureHelperLazy = lazy { createExposureHelper() }

    private val jwEnableExposureHelper: ViewExposureHelper
        get() = jwEnableExposureHelperLazy.value

    /**
     * True until the first LOADING status is observed. While it is true, update() renders cached
     * installment data and the SUCCESS branch skips posting CashierSubmitEvent.
     */
    private var firstLoading = true

    init {
        // 监听分期试算加载状态
        val jwLoadStatusObserver: (CashierLoadStatus<*>) -> Unit = observer@{
            // SUCCESS and FAILED stop the spinner, hide the skeleton and clear loading, LOADING
            // starts them, and any other status is ignored.
            CashierTracker.logInfo("CcJWPayView, initObserve, jwLoadStatus = ${it.status}")
            when (it.status) {
                CashierLoadStatus.LoadStatus.SUCCESS -> {
                    CashierTracker.logInfo("CcJWPayView, initObserve, SUCCESS")
                    binding.methodDufqItem.setRightLoading(false)
                    binding.installmentSkeletonView.visibility = GONE
                    loading = false
                    // Exits the observer when no rate model is present. loading has already been
                    // cleared at that point, so the row keeps its previous state and the right
                    // view is not refreshed.
                    val instalmentRate = mViewModel.instalmentRateLiveData.value ?: return@observer
                    setJWView(instalmentRate)
                    // The LOADING branch clears firstLoading, so any SUCCESS that follows a
                    // LOADING passes this check. If installments are then the current method, the
                    // current selection is re-posted as a submit event. The return inside the
                    // argument exits the whole observer when no pay method model exists, which
                    // skips setRightView.
                    if (!firstLoading) {
                        if (mViewModel.payMethodLiveData.value?.currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_JWPAY) {
                            PageEventBus.getInstanceFromOwner(context as AppCompatActivity).post(
                                CashierSubmitEvent(
                                    mViewModel.payMethodLiveData.value ?: return@observer
                                )
                            )
                        }
                    }
                    // The right-side view is shown except in the three-in-one flow, the same rule
                    // update() applies.
                    getPayItemView().setRightView(!mViewModel.isThreeInOne)
                }
                CashierLoadStatus.LoadStatus.FAILED -> {
                    CashierTracker.logInfo("CcJWPayView, initObserve, FAILED")
                    binding.methodDufqItem.setRightLoading(false)
                    binding.installmentSkeletonView.visibility = GONE
                    loading = false
                    // A failed calculation greys the row with an empty summary, which also gives
                    // up any installment selection through resetSelectedPayMethod.
                    setJWDisableView("")
                    getPayItemView().setRightView(!mViewModel.isThreeInOne)
                }
                CashierLoadStatus.LoadStatus.LOADING -> {
                    CashierTracker.logInfo("CcJWPayView, initObserve, LOADING, isFirstLoading = $firstLoading")
                    binding.methodDufqItem.setRightLoading(true)
                    // Only the first LOADING decides the skeleton. It is hidden when
                    // CcUtils.isInstalmentAvailable accepts the cached data and method, which
                    // update() has already drawn, and shown otherwise. Later reloads keep the
                    // current rows and only show the spinner.
                    if (firstLoading) {
                        val jwModel = mViewModel.jwCacheModel?.installmentData
                        val jwLocalPayMethod = mViewModel.jwCacheModel?.payMethod
                        val isInstalmentAvailable = CcUtils.isInstalmentAvailable(mViewModel, jwModel, jwLocalPayMethod)
                        if (isInstalmentAvailable) {
                            binding.installmentSkeletonView.visibility = GONE
                            CashierTracker.logInfo("CcJWPayView, initObserve, LOADING, 有缓存数据，不显示骨架图")
                        } else {
                            binding.installmentSkeletonView.visibility = VISIBLE
                            CashierTracker.logInfo("CcJWPayView, initObserve, LOADING, 无缓存数据，显示骨架图")
                        }
                        firstLoading = false
                    }
                    // Blocks canNotifyChange, the payment exposure report and term-tap handling
                    // until SUCCESS or FAILED clears it.
                    loading = true
                }
                else -> {}
            }
        }
        // Registration uses the hosting activity as lifecycle owner. When the view is not yet
        // attached, it waits for the first attach and then removes the listener, so the observer
        // is added once.
        if (ViewCompat.isAttachedToWindow(this)) {
            mViewModel.jwLoadStatusLiveData.observeSafely(context as AppCompatActivity, action = jwLoadStatusObserver)
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    mViewModel.jwLoadStatusLiveData.observeSafely(context as AppCompatActivity, action = jwLoadStatusObserver)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    /**
     * 处理转资方文案提示
     */
    fun setNotice() {
        // Reads the transfer notice from the latest rate model. A non-forced transChannelInfo gets
        // a tappable notice handled by CcJWPayClickListener, while a forced one or none clears the
        // action. Any transChannelInfo is also reported as an exposure on every call, so each
        // render that reaches here reports again.
        val jwPayModel = mViewModel.instalmentRateLiveData.value
        val transChannelInfo: TransChannelInfoModel? = jwPayModel?.transChannelInfo
        val forceTrans = transChannelInfo?.forceTrans
        val hasTransChannelInfo = transChannelInfo != null
        AppLogger.info("CashierTrackLog: CcJWPayView, setNotice, transChannelInfo = $hasTransChannelInfo, forceTrans = $forceTrans")

        fun defaultAction() {
            binding.methodDufqItem.setAction(null, null)
        }

        when {
            // 非强制转资方时展示可点击的文案
            transChannelInfo != null && !transChannelInfo.forceTrans -> {
                binding.methodDufqItem.setAction(
                    transChannelInfo.notice,
                    CcJWPayClickListener(this, transChannelInfo)
                )
            }

            else -> {
                defaultAction()
            }
        }
        // 有转资方信息时曝光
        if (transChannelInfo != null) {
            // Falls back to orderNo when orderId is empty.
            val orderNo = mViewModel.orderId.ifEmpty { mViewModel.orderNo }
            val content = transChannelInfo.notice ?: ""
            val type = if (transChannelInfo.forceTrans) "2" else "1"
            SensorTracker.track(
                "finance_app_exposure",
                "400002",
                "6038",
                ArrayMap<String, Any?>(8).apply {
                    put("order_id", orderNo)
                    put("content_title", content)
                    put("sublist_type", type)
                }
            )
        }
    }

    /**
     * 选中期数埋点
     */
    private fun trackInstallmentSelectClick(epaiModel: EPAIRateModel) {
        // Handles a term tap fully: it reports the tap, stores and scrolls to the term, and
        // selects installments. While loading is true it returns first, so taps during a
        // recalculation are ignored entirely.
        if (loading) return
        AppLogger.info("CashierTrackLog: CcJWPayView, setJWGridView, 点击期数, skuId = ${epaiModel.skuId}, fqNum = ${epaiModel.fqNum}")
        val contentTitle = epaiModel.repayInfo ?: ""
        val skuId = mViewModel.skuId
        val orderId = mViewModel.resolveOrderKey()
        // 支付方式
        val payType = PayMethodEnum.PAY_METHOD_ENUM_JWPAY.staticsPayType
        val spuId = mViewModel.spuId
        val orderType: String = when {
            mViewModel.isPostOrderPay -> "7"
            mViewModel.isThreeInOne -> "8"
            mViewModel.isPreOrder -> if (mViewModel.isTwoInOne) "5" else "2"
            mViewModel.getCashierScene() == 4 -> "9"
            else -> "6"
        }
        // 分期平台类型
        val jwType = if (mViewModel.isThreeInOne) {
            ""
        } else {
            // Three-in-one pages report an empty platform type. Otherwise, post-order payment
            // gives jw-06c, two-in-one gives jw-06b and the rest give jw-06.
            when {
                mViewModel.isPostOrderPay -> "jw-06c"
                mViewModel.isThreeInOne -> "jw-24"
                mViewModel.isTwoInOne -> "jw-06b"
                else -> "jw-06"
            }
        }
        // 分期数
        val fqNum = epaiModel.fqNum.toString()
        // 来源标识
        val sourceCode = mViewModel.sourceCode ?: ""
        // 标签
        val contentLabel = epaiModel.contentList?.firstOrNull()?.showContent.orEmpty()
        // Three-in-one pages report cashier_pre_order_three_in_one. A pre-order two-in-one page
        // gives cashier_after_order_float on the float cashier and cashier_pre_order_two_in_one
        // otherwise. A plain pre-order depends on sourcePage and payScene, and all other pages
        // send an empty string.
        val mlireferfrom: String = when {
            mViewModel.isThreeInOne -> "cashier_pre_order_three_in_one"
            mViewModel.isPreOrder -> if (mViewModel.isTwoInOne) {
                if (mViewModel.isFloatCashier) "cashier_after_order_float" else "cashier_pre_order_two_in_one"
            } else {
                when {
                    mViewModel.sourcePage == "orderconfirm" -> "cashier_normal_by_downgrade"
                    mViewModel.payScene == "payImmediately" -> "cashier_pay_immediately"
                    else -> ""
                }
            }
            else -> ""
        }
        TradeSensorUtil.trackTradeOrderPayClick(
            contentTitle,
            skuId,
            orderId,
            payType,
            spuId,
            orderType,
            jwType,
            fqNum,
            sourceCode,
            contentLabel,
            mlireferfrom
        )
        // After tracking, the tapped term becomes the selection. Installments become the current
        // method only if the row is not already selected, and the three-in-one flow also posts
        // PayMethodSelectEvent.
        refreshInstallmentView(epaiModel)
        if (!getPayItemView().isSelected) {
            mViewModel.setCurrentSelectedPayMethod(
                CcCurrentPayMethodModel(
                    PayMethodEnum.PAY_METHOD_ENUM_JWPAY
                )
            )
        }
        if (mViewModel.isThreeInOne) {
            PageEventBus.getInstanceFromOwner(context as AppCompatActivity).post(PayMethodSelectEvent())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The getter creates the helper first if nothing has used it yet, then it is released.
        jwEnableExposureHelper.release()
    }

    /**
     * 创建分期购曝光
     */
    private fun createExposureHelper(): ViewExposureHelper {
        // The helper is tied to the hosting activity and watches this whole view.
        val exposureHelper = ViewExposureHelper(
            context as AppCompatActivity,
            this@CcJWPayView,
            null
        )
        // Sends two independent reports. The row exposure is sent only while not loading, with
        // status 1 when the row is enabled and 0 when greyed. The restore-entry exposure is sent
        // whenever reopenDisableText is set, loading or not.
        exposureHelper.exposureDelegate.exposureCallback = {
            if (!loading) {
                val paymentMethod = PayMethodEnum.PAY_METHOD_ENUM_JWPAY.staticsPayType
                // 分期购的状态 1：可用 0：不可用
                val status = if (binding.methodDufqItem.isEnabled) "1" else "0"
                val orderType: String = when {
                    mViewModel.isPostOrderPay -> "7"
                    mViewModel.isThreeInOne -> "8"
                    mViewModel.isPreOrder -> if (mViewModel.isTwoInOne) "5" else "2"
                    mViewModel.getCashierScene() == 4 -> "9"
                    else -> "6"
                }
                SensorTracker.track(
                    "trade_order_pay_exposure",
                    "400002",
                    "2997",
                    ArrayMap<String, Any?>(8).apply {
                        put("payment_method", paymentMethod)
                        put("status", status)
                        put("pay_page_type", orderType)
                    }
                )
            }
            // 一键恢复入口曝光
            if (!reopenDisableText.isNullOrEmpty()) {
                val contentText = reopenDisableText ?: ""
                val payPageType = when {
                    mViewModel.isPostOrderPay -> "7"
                    mViewModel.isThreeInOne -> "8"
                    mViewModel.isPreOrder -> if (mViewModel.isTwoInOne) "5" else "2"
                    mViewModel.getCashierScene() == 4 -> "9"
                    else -> "6"
                }
                SensorTracker.track(
                    "trade_order_pay_exposure",
                    "400002",
                    "9377",
                    ArrayMap<String, Any?>(8).apply {
                        put("content_text", contentText)
                        put("pay_page_type", payPageType)
                    }
                )
            }

        }
        return exposureHelper
    }

    /**
     * Steps run in this order: base update, context check, first-load cache render, enabled-state
     * sync from the cashier status, expand or grey the term area, clear the term when unselected,
     * then tags and the right view.
     */
    override fun update(data: Any?) {
        val payView = data as CcJWPayModel
        super.update(payView)
        // When SafetyUtil rejects the context, everything after this is skipped, including the
        // cache render and the tag update.
        if (!SafetyUtil.isObjectSafe(context)) {
            AppLogger.info("CashierTrackLog: CcJWPayView, update, 安全检测未通过，直接返回")
            return
        }
        // Before the first LOADING arrives, a cached rate model is drawn at once. loading is set
        // first, which keeps notifications, exposure and term taps blocked until SUCCESS or FAILED
        // clears it. trackJwCache records 1 with a cache and 0 without.
        if (firstLoading) {
            if (payView.cacheModel?.installmentData != null) {
                CashierTracker.logInfo("CcJWPayView, update, 首次加载，有缓存数据")
                loading = true
                val instalmentRateModel = payView.cacheModel?.installmentData ?: return
                setJWView(instalmentRateModel)
                CashierTracker.trackJwCache(1, mViewModel)
            } else {
                CashierTracker.logInfo("CcJWPayView, update, 首次加载，无缓存数据")
                CashierTracker.trackJwCache(0, mViewModel)
            }
        }
        CashierTracker.logInfo("CcJWPayView, update, model = $payView")
        // Applies only when the base payMethod is available. A successful cashier load still greys
        // the row if the rate model is credit-exhausted, has a status other than ALREADY_OPEN or
        // NOT_OPEN, or has an empty term list. A failed cashier load greys it outright. This reads
        // cashierLoadStatusLiveData, not the installment load status.
        when (payMethod?.isAvaible()) {
            true -> {
                when (mViewModel.cashierLoadStatusLiveData.value?.status) {
                    CashierLoadStatus.LoadStatus.SUCCESS -> {
                        mViewModel.instalmentRateLiveData.value?.let { jwPayModel ->
                            if (jwPayModel.status == CheckoutCounterJWStatus.ALREADY_OPEN.value && !jwPayModel.creditAllow
                                || jwPayModel.status != CheckoutCounterJWStatus.ALREADY_OPEN.value
                                && jwPayModel.status != CheckoutCounterJWStatus.NOT_OPEN.value
                            ) {
                                // 分期购置灰
                                getPayItemView().isEnabled = false
                                AppLogger.info("CashierTrackLog: CcJWPayView, syncJwPayItemViewEnabledAfterUpdate, 试算成功，但不可用，分期购置灰")
                            } else if (jwPayModel.calList.isNullOrEmpty()) {
                                // 分期购置灰
                                getPayItemView().isEnabled = false
                                AppLogger.info("CashierTrackLog: CcJWPayView, syncJwPayItemViewEnabledAfterUpdate, 试算成功，但不可用，分期购置灰")
                            }
                        }
                    }
                    CashierLoadStatus.LoadStatus.FAILED -> {
                        getPayItemView().isEnabled = false
                        AppLogger.info("CashierTrackLog: CcJWPayView, syncJwPayItemViewEnabledAfterUpdate, 试算失败，分期购置灰")
                    }
                    else -> {}
                }
            }
            else -> {}
        }
        val isOpen = payView.isSelected
        CashierTracker.logInfo("CcJWPayView, toggleJWView, isOpen = $isOpen, payMethod.isAvaible = ${payView.payMethod.isAvaible()}")
        // An unavailable method greys the row with its subtitle, and a null subtitle is shown as
        // empty.
        when (payView.payMethod.isAvaible()) {
            false -> {
                CashierTracker.logInfo("CcJWPayView, toggleJWView payMethod.isAvaible = false, 收银台接口分期购置灰，不显示期数")
                setJWDisableView(payView.payMethod.subTitle ?: "")
            }
            else -> {
                // A disabled row either stays in the restore state drawn by setJWView, with the
                // terms expanded, or is fully greyed with the current creditNotice. The restore
                // test repeats setJWView's condition against the live rate model.
                if (!binding.methodDufqItem.isEnabled) {
                    val needjwReopenFlag = mViewModel.instalmentRateLiveData.value?.let { instalmentRate ->
                        val duPayReopenDisableText =
                            GsonHelper.fromJson(
                                instalmentRate.originalExtraInfo ?: "",
                                InstalmentRateExtraInfoModel::class.java,
                                "GsonHelper_fromJson"
                            )?.duPayReopenDisableText
                        instalmentRate.status == CheckoutCounterJWStatus.ALREADY_OPEN.value &&
                                !instalmentRate.creditAllow && !duPayReopenDisableText.isNullOrEmpty()
                    } ?: false
                    // 一键恢复额度不足状态，保持期数展开，分期购置灰
                    if (needjwReopenFlag) {
                        CashierTracker.logInfo("CcJWPayView, toggleJWView 额度不足一键恢复态，保持 setJWView 期数展开置灰")
                    } else {
                        CashierTracker.logInfo("CcJWPayView, toggleJWView 分期购置灰，不显示期数")
                        setJWDisableView(mViewModel.instalmentRateLiveData.value?.creditNotice)
                    }
                } else {
                    // An enabled row shows the terms and picks one: the previous skuId if it is
                    // still in calList, else the entry flagged defaultSelect, else the first
                    // entry. Example: last pick sku A, new list B and C with C flagged default, so
                    // C is picked.
                    binding.clInstallmentRoot.visibility = VISIBLE
                    mViewModel.instalmentRateLiveData.value?.let { jwPayModel ->
                        // 获取上次选中的skuId
                        val lastSelectedSkuId = mViewModel.epaiRateLiveData.value?.skuId
                        var selectedModel: EPAIRateModel? = null

                        // 尝试选中之前选中过的期数
                        if (!lastSelectedSkuId.isNullOrEmpty()) {
                            selectedModel = jwPayModel.calList?.find { it.skuId == lastSelectedSkuId }
                            AppLogger.info(
                                "CashierTrackLog: CcJWPayView, toggleJWView, 尝试选中之前选中过的期数, lastSelectedSkuId = $lastSelectedSkuId, selectedModel = ${selectedModel?.skuId}"
                            )
                        }

                        // 如果没有找到之前选中的，选中默认期数
                        if (selectedModel == null) {
                            selectedModel = jwPayModel.calList?.find { it.defaultSelect }
                            AppLogger.info(
                                "CashierTrackLog: CcJWPayView, toggleJWView, 选中默认期数, selectedModel = ${selectedModel?.skuId}"
                            )
                        }

                        // 如果还是没有，选中第一期
                        if (selectedModel == null) {
                            selectedModel = jwPayModel.calList?.firstOrNull()
                            AppLogger.info(
                                "CashierTrackLog: CcJWPayView, toggleJWView, 默认选中第一期, selectedModel = ${selectedModel?.skuId}"
                            )
                        }

                        // Writes the pick to the view model even when the row is not selected. The
                        // block further down clears it again for an unselected row.
                        refreshInstallmentView(selectedModel)
                        // 3合1单独支付时隐藏协议文案
                        val isShowAgreeAgreement =
                            !(mViewModel.isThreeInOne && mViewModel.orderCashierType == OrderCashierType.ORDER_BUY_SINGLE_PAY.type)
                        // The agreement line is visible only when this method is selected and the
                        // page is not a three-in-one single-item payment.
                        binding.groupAgreement.visibility = if (isOpen && isShowAgreeAgreement) VISIBLE else GONE
                    }
                }
            }
        }
        // 未选中分期购时清理已选期数
        if (!payView.isSelected) {
            // Runs after the pick above, so an unselected row ends with no stored term and the
            // grid scrolled to its start.
            AppLogger.info("CashierTrackLog: CcJWPayView, clearSelectedItem, 清理选中的期数")
            mViewModel.setJwSelectedItem(null)
            binding.installmentView.refreshAndScrollTo(0)
        }
        setTagView(payView.payMethod)
        getPayItemView().setRightView(!mViewModel.isThreeInOne)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Uses the two-argument inflate, so attachToParent is not passed on, and a null parent
        // throws.
        binding = DuPayItemDufqBinding.inflate(inflater, parent!!)
        return binding
    }

    /**
     * 分期购区域的容器视图
     */
    override fun getPayItemView(): PayItemView =
        binding.methodDufqItem

    /**
     * Follows the loading flag. update() sets it during a cache render, and the load observer sets
     * it on LOADING and clears it on SUCCESS or FAILED.
     */
    override fun canNotifyChange(): Boolean {
        return !loading
    }

    /**
     * The passed rate supplies only repayDesc, and the term comes from epaiRateLiveData at call
     * time. isPuFa models open RepaymentDetailDialogV2 through CashierDialogHolder. Others open
     * RepaymentDetailDialog through ChildDialogHolder, and each dialog uses its own argument keys.
     */
    private fun showRepaymentDetailDialog(instalmentRate: InstalmentRateModel) {
        AppLogger.info("CashierTrackLog: CcJWPayView, showRepaymentDetailDialog, isPuFa = ${instalmentRate.isPuFa}")

        if (instalmentRate.isPuFa) {
            /**
             * 普发的还款详情使用新的弹窗
             */
            PageEventBus.getInstanceFromOwner(context as AppCompatActivity).post(
                CashierDialogHolder(
                    RepaymentDetailDialogV2().apply {
                        arguments = bundleOf(
                            "extra_epai_rate_model" to this@CcJWPayView.mViewModel.epaiRateLiveData.value,
                            "extra_repay_desc" to instalmentRate.repayDesc
                        )
                    }
                )
            )
        } else {
            PageEventBus.getInstanceFromOwner(context as AppCompatActivity).post(
                ChildDialogHolder(
                    RepaymentDetailDialog().apply {
                        arguments = Bundle().apply {
                            putParcelable("EPAIRateModel", this@CcJWPayView.mViewModel.epaiRateLiveData.value)
                            putString("repayDesc", instalmentRate.repayDesc)
                        }
                    }
                )
            )
        }
    }

    fun refreshInstallmentView(model: EPAIRateModel?) {
        AppLogger.info("CashierTrackLog: CcJWPayView, refreshInstallmentView, skuId = ${model?.skuId}, fqNum = ${model?.fqNum}")

        // Stores the term in the view model, then scrolls the grid to it.
        mViewModel.setJwSelectedItem(model)
        val epaiRateModel = mViewModel.instalmentRateLiveData.value
        // The position is the calList index of the entry with the same skuId. The 0 fallback
        // applies only when there is no rate model or list; a skuId missing from the list gives -1
        // from indexOfFirst.
        val selectedPosition = epaiRateModel?.calList?.indexOfFirst { jwItem -> model?.skuId == jwItem.skuId } ?: 0
        binding.installmentView.refreshAndScrollTo(selectedPosition)
        val instalmentRateModel = mViewModel.instalmentRateLiveData.value
        val epaiRate = mViewModel.epaiRateLiveData.value
        // 更新分期购文案
        binding.tvAgreeAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreeAgreement.text = SpannedString(
            SpannableStringBuilder().apply {
                // The text starts with the total repayable amount. Only when both agreementDesc
                // and the agreement list are non-empty does it add the description and each named
                // agreement as a tappable span. Unnamed agreements are skipped, and names are
                // appended back to back without separators.
                append("应还总额¥${epaiRate?.totalRepayFee}")
                if (!instalmentRateModel?.agreementDesc.isNullOrEmpty()
                    && !instalmentRateModel?.agreements.isNullOrEmpty()
                ) {
                    append("，${instalmentRateModel?.agreementDesc}")
                    instalmentRateModel?.agreements?.forEach { instalmentRateAgreementModel ->
                        if (!instalmentRateAgreementModel.agreementName.isNullOrEmpty()) {
                            val color = ContextCompat.getColor(context, R.color.black_14151A)
                            val clickableSpan = ColorClickableSpan({
                                val url = instalmentRateAgreementModel.agreementUrl
                                val title = instalmentRateAgreementModel.agreementName
                                val activity = context as AppCompatActivity
                                // The dialog height is 90% of the screen minus the navigation bar.
                                // Example: a 2000 px screen and a 120 px bar give 1800 - 120 =
                                // 1680 px.
                                val fullDialogHeight = (ScreenUtils.getScreenHeight(activity) * 0.9).toInt()
                                val height =
                                    fullDialogHeight - NavigationBarUtils.getNavigationBarHeight(context as AppCompatActivity)
                                // Agreements with a URL open through the configured network task,
                                // and nothing opens if none is configured. Others are built
                                // locally from the agreement scene and the term values.
                                if (url != null) {
                                    FinancialStageKit.config.networkTask?.createDialog(
                                        (context as AppCompatActivity).supportFragmentManager,
                                        title,
                                        url,
                                        height,
                                        false
                                    )
                                } else {
                                    // The term values come from epaiRate as captured when this
                                    // text was built; a missing amount becomes a principal of 0.
                                    FenQiAgreementsDialog.Factory.newInstance(
                                        agreementType = instalmentRateAgreementModel.scene,
                                        loanTerm = epaiRate?.fqNum,
                                        loanPrincipal = epaiRate?.realPayAmount?.toInt() ?: 0,
                                        yearRate = epaiRate?.yearRatio ?: "",
                                        feeRate = epaiRate?.handleFeeRatio ?: "",
                                        orderNo = mViewModel.orderId
                                    ).show(
                                        (context as AppCompatActivity).supportFragmentManager,
                                        null
                                    )
                                }
                            }, color)
                            // startIndex is the text length before the name is appended. Example:
                            // with 12 characters so far and a 6-character name, the span covers 12
                            // to 18.
                            val startIndex = length
                            append("${instalmentRateAgreementModel.agreementName}")
                            setSpan(
                                clickableSpan,
                                startIndex,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * 分期购置灰且当前选中的是分期购时，重置选中的支付方式
     */
    fun resetSelectedPayMethod() {
        // Acts only when installments are the current method. Otherwise, greying this row leaves
        // the selection alone. Without cashier data it returns and changes nothing.
        if (mViewModel.payMethodLiveData.value?.currentPayMethod != PayMethodEnum.PAY_METHOD_ENUM_JWPAY) {
            AppLogger.info("CashierTrackLog: CcJWPayView, resetSelectedPayMethodWhenJWDisable 分期购置灰，但是当前选中的不是分期购，无需重置选中")
            return
        }
        AppLogger.info("CashierTrackLog: CcJWPayView, resetSelectedPayMethodWhenJWDisable 分期购置灰，并且当前选中的是分期购，需要重置选中支付方式")
        // 找出默认选中的支付方式
        val cashierLiveData = mViewModel.cashierLiveData.value ?: return
        // If the helper finds no usable default method, the callback posts CashierPayEvent and
        // reports an error through CcUtils.
        CcSelectDefaultPayMethodHelper.selectDefaultPayMethod(
            cashierModel = cashierLiveData,
            ccViewModel = mViewModel,
            callback = object : CcSelectDefaultPayMethodHelper.NoAvailablePayMethodCallback {
                override fun onNoAvailablePayMethod() {
                    val pageEventBus = PageEventBus.getInstanceFromOwner(context as AppCompatActivity)
                    pageEventBus.post(CashierPayEvent())
                    AppLogger.warn("CashierTrackLog: CcJWPayView resetSelectedPayMethodWhenJWDisable 找不到可用的默认选中支付方式")
                    CcUtils.trackCashierActivityErrorDefault(
                        className = "CcJWPayView",
                        methodName = "resetSelectedPayMethodWhenJWDisable",
                        message = "找不到接口下发的默认支付方式",
                        viewModel = mViewModel
                    )
                }
            }
        )
    }

    /**
     * An empty or null term list greys the row and returns before binding, so listEnable has no
     * effect then. With listEnable true, the row is enabled and the exposure helper resumed before
     * the grid is bound.
     */
    fun setJWGridView(rateModel: InstalmentRateModel, listEnable: Boolean) {
        AppLogger.info("CashierTrackLog: CcJWPayView, setJWGridView, listEnable = $listEnable, calList.size = ${rateModel.calList?.size ?: 0}")
        val calList = rateModel.calList
        if (calList.isNullOrEmpty()) {
            AppLogger.info("CashierTrackLog: CcJWPayView, setJWGridView, 试算calList返回空，分期购置灰")
            setJWDisableView("")
            return
        }
        if (listEnable) {
            AppLogger.info("CashierTrackLog: CcJWPayView, setJWEnableView, 分期购可用")
            binding.methodDufqItem.isEnabled = true
            jwEnableExposureHelper.setSuspended(false)
        }
        // Taps are ignored on a disabled list, and a tap on the already selected term is ignored
        // except in the three-in-one flow. Other taps go to trackInstallmentSelectClick, which
        // also drops them while loading.
        binding.installmentView.bindData(
            rateModel.calList,
            CcConstants.InstalmentType.INSTALMENT_TYPE_JWFQ.type,
            onItemClick = { model, isSelected ->
                if (!listEnable) return@bindData
                if (isSelected && !mViewModel.isThreeInOne) return@bindData
                trackInstallmentSelectClick(model)
            },
            enable = listEnable,
        )
        // When 分期购 is the default pay method, every enabled grid bind selects it again.
        if (listEnable && mViewModel.isJwDefaultPayMethod()) {
            AppLogger.info("CashierTrackLog: CcJWPayView, setJWGridView, 分期购是默认支付方式，自动选中")
            mViewModel.setCurrentSelectedPayMethod(
                CcCurrentPayMethodModel(
                    PayMethodEnum.PAY_METHOD_ENUM_JWPAY
                )
            )
        }
    }
}
