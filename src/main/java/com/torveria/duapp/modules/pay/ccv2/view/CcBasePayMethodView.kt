/*
 * Draws one payment-method row of a cashier list and reports its analytics events. update binds a
 * CcBasePayModel onto the row's PayItemView (title, icon, summary, enabled and selected state,
 * tags) and installs a click handler. That handler changes the selected method in mViewModel, may
 * post a selection event, and tracks the click. doTrack, trackTagExposure and onPayMethodTagClick
 * build property maps from mViewModel, basePayModel and payMethod and send them through
 * SensorTracker. A PayMethodRefreshEvent observer, registered once the view is attached,
 * re-renders the tags. payMethod and basePayModel are filled in by update, so tag rendering and
 * tracking only have data after update has run.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodActivityTagModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcBasePayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.dialog.CashierBrowserBottomDialog
import com.torveria.duapp.modules.pay.view.PayItemView
import app.log2.AppLogger
import events.PayMethodRefreshEvent
import events.PayMethodSelectEvent
import com.torveria.duapp.modules.pay.ccv2.event.ShowDialogEvent

/**
 * 支付方式基类
 */
abstract class CcBasePayMethodView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CcCardView<T>(context, attrs, defStyleAttr) {

    /**
     * Drives all rendering and tracking. When it is null the row shows empty text and is disabled,
     * clicks are ignored, and onRefresh sends no exposure.
     */
    open var payMethod : PayMethod? = null
    /**
     * Read by doTrack for position and areaType. It stays null if update has only received models
     * that are not CcBasePayModel.
     */
    var basePayModel: CcBasePayModel? = null

    /**
     * Method codes whose tag exposure trackTagExposure has already sent. refreshTagView checks
     * this list so that repeated refreshes do not resend the tag exposure. A null methodCode is
     * stored and looked up as "".
     */
    open val exposuredTagViewMethodCodeList = ArrayList<String>()

    /**
     * The code writes state to the returned view in one call and reads it back in another
     * (isSelected, title), so it relies on every call returning the same instance.
     */
    abstract fun getPayItemView(): PayItemView

    /**
     * Subclass hook. Returning false makes the click handler exit before any selection change or
     * click tracking.
     */
    open fun canClickPayItem(): Boolean {
        return true
    }

    /**
     * Registering the refresh observer casts context to AppCompatActivity, so this view must be
     * created with such a context or the cast throws. If the view is not yet attached,
     * registration waits for AttachStateListener, which runs once on the first attach.
     */
    init {
        if (ViewCompat.isAttachedToWindow(this)) {
            PageEventBus.getInstanceFromOwner(context as AppCompatActivity).of(PayMethodRefreshEvent::class.java)
                .observe(
                    context, RefreshObserver(
                        this
                    )
                )
        } else {
            addOnAttachStateChangeListener(AttachStateListener(this, this))
        }

    }

    /**
     * Identifies the row's method. It supplies the selection model, methodCode and staticsPayType
     * for tracking, and decides whether the finance events are sent.
     */
    abstract fun getPayMethodEnum(): PayMethodEnum

    /**
     * A Kotlin property named payMethodEnum would produce a JVM getter getPayMethodEnum(), which
     * clashes with the abstract function above. The JvmName gives the getter a different name.
     */
    @get:JvmName("payMethodEnumValue")
    val payMethodEnum: PayMethodEnum get() = getPayMethodEnum()

    /**
     * Model fields are copied only when c is a CcBasePayModel; otherwise the previous payMethod is
     * kept and rendered again. The click handler is installed on every update. It reads payMethod
     * when the click happens and uses c only for logging.
     */
    override fun update(c: T) {
        super.update(c)

        AppLogger.info("CashierTrackLog: CcBasePayMethodView, update, model = $c")
        if (c is CcBasePayModel) {
            val model = c
            payMethod = model.payMethod
            basePayModel = model
            getPayItemView().isSelected = model.isSelected
        }

        getPayItemView().setDefaultClickListener {
            // A missing or unavailable method swallows the click completely, including tracking.
            if (payMethod == null ||
                payMethod?.isAvaible() == false) return@setDefaultClickListener
            if (!canClickPayItem()) return@setDefaultClickListener
            AppLogger.info("CashierTrackLog: CcBasePayMethodView, payItemView().clickThrottle, model = $c")
            // When a subclass returns false here, selection and the select event are skipped, but
            // the click is still tracked below.
            if (canNotifyChange()) {
                //已经是选中的，不通知改变
                if (!getPayItemView().isSelected) {
                    //要切换支付方式了
                    mViewModel.setCurrentSelectedPayMethod(
                        CcCurrentPayMethodModel(
                            payMethodEnum
                        )
                    )
                }

                // In three-in-one mode the event is posted even when the row was already selected.
                if (mViewModel.threeInOneFlag) {
                    PageEventBus.getInstanceFromOwner(getContext() as AppCompatActivity).post(PayMethodSelectEvent())
                }
            }

            // The click is tracked whether or not the selection changed.
            doTrack(payMethod, true)
        }

        // Nulls become empty strings before joining, e.g. methodName "Card" with a null
        // methodSubName gives "Card". Tracking later reads this text back as method_title.
        getPayItemView().setTitle((payMethod?.methodName ?: "") + (payMethod?.methodSubName ?: ""))
        getPayItemView().setIcon(payMethod?.methodIcon ?: "")
        getPayItemView().setSummary(payMethod?.subTitle ?: "")
        // isAvaible() == true also treats a null receiver as disabled.
        getPayItemView().isEnabled = (payMethod != null && payMethod?.isAvaible() == true)
        // Runs last so that the tags reflect the payMethod just bound. It may also send a tag
        // exposure.
        refreshTagView()
    }

    /**
     * Subclass hook that controls only the selection change and the select event, not click
     * tracking.
     */
    open fun canNotifyChange() : Boolean {
        return true
    }

    /**
     * Final, so every refresh of a bound row sends an exposure through doTrack(false), and
     * subclasses cannot change that.
     */
    final override fun onRefresh() {
        super.onRefresh()
        if (payMethod == null) {
            return
        }
        doTrack(payMethod, false)
    }

    /**
     * Called from update and from RefreshObserver. For CcJWPayView, or when
     * mViewModel.tagViewHidden is set, tags are cleared and no tag exposure is sent.
     */
    fun refreshTagView() {
        if (this is CcJWPayView || mViewModel.tagViewHidden) {
            getPayItemView().setTags(null)
            return
        }
        // PayItemView.setTags has no background option: pre-order and three-in-one tags look alike.
        getPayItemView().setTags(
            tags = payMethod?.contentList, clickUrl = payMethod?.methodCode, handleGestureClick = { methodCode, tagModel ->
                AppLogger.info("CashierTrackLog: CcBasePayMethodView, onPayMethodTagClick, methodCode = $methodCode, tagModel = ${GsonHelper.toJson(tagModel)}")
                onPayMethodTagClick(tagModel)
            }
        )
        // Guards the tag exposure by methodCode. The elvis return exits when payMethod is null,
        // after setTags has already received a null list.
        if (!exposuredTagViewMethodCodeList.contains(payMethod?.methodCode ?: "")) {
            trackTagExposure(payMethod ?: return)
        }
    }

    /**
     * A null tag does nothing. Otherwise a ShowDialogEvent carrying a bottom browser dialog for
     * contentUrl ("" when null) is posted, and then a click event is sent under page id "1703".
     */
    fun onPayMethodTagClick(model: PayMethodActivityTagModel?) {
        if (model == null) {
            return
        }
        PageEventBus.getInstanceFromOwner(getContext() as AppCompatActivity).post(
            ShowDialogEvent(
                CashierBrowserBottomDialog.newInstance(
                    getStringRes(R.string.du_pay_auto_gen_98),
                    model.contentUrl ?: ""
                )
            )
        )


        //自定义埋点
        val blockContentTitle = model.showContent ?: ""
        val jumpContentUrl = model.contentUrl ?: ""
        val skuId = mViewModel.skuId
        // The order id falls back when it is empty, e.g. orderId "" with fallbackOrderId "A1"
        // reports "A1".
        val orderId = mViewModel.orderId.ifEmpty { mViewModel.fallbackOrderId }
        val paymentMethod = payMethodEnum.staticsPayType
        val spuId = mViewModel.spuId
        val payPageType = CcUtils.getPayChannelCode(mViewModel)
        val methodCode = payMethodEnum.methodCode
        val methodTitle = getPayItemView().title
        val payOrderType = CcUtils.getCrossFlag(mViewModel)
        val typeId = mViewModel.typeId
        val promotionType =
            mViewModel.findPayMethodByCode(payMethodEnum.methodCode)?.contentList?.firstOrNull()?.mktActType ?: ""
        // The initial capacity of 8 is only a hint; the map grows to hold all twelve keys.
        val map = ArrayMap<String, Any?>(8)
        map["block_content_title"] = blockContentTitle
        map["jump_content_url"] = jumpContentUrl
        map["sku_id"] = skuId
        map["order_id"] = orderId
        map["payment_method"] = paymentMethod
        map["spu_id"] = spuId
        map["pay_page_type"] = payPageType
        map["method_code"] = methodCode
        map["method_title"] = methodTitle
        map["pay_order_type"] = payOrderType
        map["type_id"] = typeId
        map["mkt_act_type"] = promotionType
        SensorTracker.track(
            "trade_order_pay_click", "400002", "1703", map
        )
    }

    /**
     * Sends the exposure for the first promotion tag and returns early when contentList is null or
     * empty. Callers decide about repeats: refreshTagView checks exposuredTagViewMethodCodeList
     * first, doTrack does not.
     */
    fun trackTagExposure(payMethod: PayMethod) {
        val contentList = payMethod.contentList
        if (contentList.isNullOrEmpty()) {
            return
        }

        // The mkt_* fields come from mViewModel's copy of the method, found by enum code, while
        // the title and URL come from the payMethod argument.
        val findPayMethodByCode = mViewModel.findPayMethodByCode(payMethodEnum.methodCode)
        val findContentList = findPayMethodByCode?.contentList?.firstOrNull()

        //自定义埋点
        val blockContentTitle = payMethod.contentList?.firstOrNull()?.showContent ?: ""
        val jumpContentUrl = payMethod.contentList?.firstOrNull()?.contentUrl ?: ""
        val skuId = mViewModel.skuId
        val orderId = mViewModel.orderId.ifEmpty { mViewModel.fallbackOrderId }
        val paymentMethod = payMethodEnum.staticsPayType
        val spuId = mViewModel.spuId
        val payPageType = CcUtils.getPayChannelCode(mViewModel)
        val methodCode = payMethodEnum.methodCode
        val methodTitle = getPayItemView().title
        val payOrderType = CcUtils.getCrossFlag(mViewModel)
        val typeId = mViewModel.typeId
        val promotionType = findContentList?.mktActType ?: ""
        val actText = findContentList?.showContent ?: ""
        // With no tag found, the reduce amount is reported as 0L.
        val mktReduceAmt = findContentList?.discountAmount ?: 0L
        val map = ArrayMap<String, Any?>(8)
        map["block_content_title"] = blockContentTitle
        map["jump_content_url"] = jumpContentUrl
        map["sku_id"] = skuId
        map["order_id"] = orderId
        map["payment_method"] = paymentMethod
        map["spu_id"] = spuId
        map["pay_page_type"] = payPageType
        map["method_code"] = methodCode
        map["method_title"] = methodTitle
        map["pay_order_type"] = payOrderType
        map["type_id"] = typeId
        map["mkt_act_type"] = promotionType

        map["mkt_act_text"] = actText
        map["mkt_reduce_amt"] = mktReduceAmt
        SensorTracker.track(
            "trade_order_pay_exposure", "400002", "1703", map
        )

        // The contains check keeps each code in the list at most once, even when this method is
        // called repeatedly.
        if (!exposuredTagViewMethodCodeList.contains(payMethod.methodCode ?: "")) {
            exposuredTagViewMethodCodeList.add(payMethod.methodCode ?: "")
        }
    }

    /**
     * In init, hostView and payView are the same view. Removing the listener on the first attach
     * means the observer is registered once for each listener.
     */
    private class AttachStateListener<T> constructor(
        private val hostView: View,
        private val payView: CcBasePayMethodView<T>
    ) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(view: View) {
            hostView.removeOnAttachStateChangeListener(this)
            // The activity is the lifecycle owner, so the observer lives as long as the activity
            // rather than this view.
            PageEventBus.getInstanceFromOwner(payView.context as AppCompatActivity)
                .of(PayMethodRefreshEvent::class.java)
                .observe(
                    payView.context as AppCompatActivity,
                    RefreshObserver(payView = payView)
                )
        }

        override fun onViewDetachedFromWindow(view: View) {
        }

    }

    /**
     * Each refresh event re-renders only the tags; title, icon and enabled state are left as they
     * are.
     */
    private class RefreshObserver<T>(private val payView: CcBasePayMethodView<T>) :
        Observer<PayMethodRefreshEvent> {

        override fun onChanged(value: PayMethodRefreshEvent) {
            payView.refreshTagView()
        }
    }

    /**
     * A null method sends nothing. A click sends trade_order_pay_click with price and promotion
     * fields. An exposure sends trade_order_pay_exposure followed by the tag exposure. Both paths
     * add a finance event for the WX score and Alipay pay-after-use methods.
     */
    fun doTrack(method: PayMethod?, clicked: Boolean) {
        if (method == null) return
        if (clicked) {
            val findPayMethodByCode = mViewModel.findPayMethodByCode(payMethodEnum.methodCode)
            val tagModel = findPayMethodByCode?.contentList?.firstOrNull()

            val skuId = mViewModel.skuId
            val orderId = mViewModel.resolveOrderKey()
            val paymentMethod = payMethodEnum.staticsPayType
            val spuId = mViewModel.spuId

            val customerGroupInfoList = mViewModel.getCashierFoldGroup()
            val payPageType = CcUtils.getPayChannelCode(mViewModel)

            // click_position is one-based, e.g. a model position of 2 reports 3.
            val clickPosition = NumberUtils.intOrZero(basePayModel?.position) + 1
            val areaType = NumberUtils.intOrZero(basePayModel?.areaType)
            val methodCode = payMethodEnum.methodCode
            val methodTitle = getPayItemView().title
            val payOrderType = CcUtils.getCrossFlag(mViewModel)
            val typeId = mViewModel.typeId
            val tradeStrategyId = mViewModel.getTradeStrategyId()
            val cashierStrategyId = mViewModel.getStrategyId()
            val totalPrice = mViewModel.totalPrice ?: ""
            val price = mViewModel.price ?: ""
            val priorMethodCode = mViewModel.priorMethodCode
            val prevPageSourceName = mViewModel.getPrePageSource()
            val behaviorId = mViewModel.getBehaviorId()
            val bizOrderId = mViewModel.getOrderNoOrList()

            val promotionType = tagModel?.mktActType ?: ""
            val actText = tagModel?.showContent ?: ""
            val mktReduceAmt = tagModel?.discountAmount ?: 0L

            val priorDefaultMethodCode = mViewModel.priorDefaultMethodCode ?: ""
            // Picks the cashier type from view-model flags. Three-in-one always wins. Otherwise
            // preOrderFlag is required: afterOrderFlag gives the float or two-in-one value
            // depending on floatFlag, and without it the prior page title "orderconfirm" or
            // payMode "payImmediately" decide. For example, three-in-one off, pre-order on,
            // after-order off and title "orderconfirm" gives "cashier_normal_by_downgrade". Any
            // case that matches nothing gives "".
            val cashierTypeDetail =
                if (mViewModel.threeInOneFlag) "cashier_pre_order_three_in_one" else if (mViewModel.preOrderFlag) (if (mViewModel.afterOrderFlag) (if (mViewModel.floatFlag) "cashier_after_order_float" else "cashier_pre_order_two_in_one") else if (mViewModel.priorPageSourceTitle == "orderconfirm") "cashier_normal_by_downgrade" else if (mViewModel.payMode == "payImmediately") "cashier_pay_immediately" else "") else ""

            val map = ArrayMap<String, Any?>(8)
            map["sku_id"] = skuId
            map["order_id"] = orderId
            map["payment_method"] = paymentMethod
            map["spu_id"] = spuId

            map["customer_group_info_list"] = customerGroupInfoList
            map["pay_page_type"] = payPageType

            map["total_price"] = totalPrice
            map["price"] = price

            map["click_position"] = clickPosition
            map["area_type"] = areaType

            map["method_code"] = methodCode
            map["method_title"] = methodTitle
            map["pay_order_type"] = payOrderType
            map["type_id"] = typeId
            map["trade_strategy_id"] = tradeStrategyId
            map["cashier_strategy_id"] = cashierStrategyId
            map["prior_method_code"] = priorMethodCode
            map["prior_page_source_name"] = prevPageSourceName
            map["mkt_act_type"] = promotionType
            map["mkt_act_text"] = actText
            map["behavior_id"] = behaviorId
            map["biz_order_id"] = bizOrderId
            map["mkt_reduce_amt"] = mktReduceAmt
            map["prior_default_method_code"] = priorDefaultMethodCode
            map["cashier_type_detail"] = cashierTypeDetail
            // The page id is empty here, unlike the tag events, which use "1703".
            SensorTracker.track(
                "trade_order_pay_click", "400002", "", map
            )

            //交易无感签约点击埋点
            if (payMethodEnum == PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY || payMethodEnum == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_PAY_AFTER_USE) {
                val financeMap = ArrayMap<String, Any?>(8)
                financeMap["order_id"] = mViewModel.resolveOrderKey()
                financeMap["button_title"] = getPayItemView().title
                // WX score reads the signed state from mViewModel, while Alipay pay-after-use
                // reads method.firstSign. true maps to "0" and false to "1".
                financeMap["status"] =
                    if (if (payMethodEnum == PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY) mViewModel.isWxScoreSigned() else method.firstSign) "0" else "1"
                financeMap["pay_page_type"] = CcUtils.getPayChannelCode(mViewModel)
                financeMap["total_price"] = mViewModel.totalPrice ?: ""
                financeMap["price"] = mViewModel.price ?: ""
                financeMap["method_code"] = payMethodEnum.methodCode
                SensorTracker.track("finance_app_click","400002","5898", financeMap)
            }
        } else {
            // The exposure map reports this value under "position", not "click_position", and it
            // carries no price or promotion fields.
            val clickPosition = NumberUtils.intOrZero(basePayModel?.position) + 1
            val skuId = mViewModel.skuId
            val orderId = mViewModel.resolveOrderKey()
            val paymentMethod = payMethodEnum.staticsPayType
            val spuId = mViewModel.spuId

            val customerGroupInfoList = mViewModel.getCashierFoldGroup()
            val payPageType = CcUtils.getPayChannelCode(mViewModel)
            val areaType = NumberUtils.intOrZero(basePayModel?.areaType)
            val methodCode = payMethodEnum.methodCode
            val methodTitle = getPayItemView().title


            val payOrderType = CcUtils.getCrossFlag(mViewModel)
            val typeId = mViewModel.typeId
            val tradeStrategyId = mViewModel.getTradeStrategyId()
            val cashierStrategyId = mViewModel.getStrategyId()
            val priorMethodCode = mViewModel.priorMethodCode
            val prevPageSourceName = mViewModel.getPrePageSource()
            val behaviorId = mViewModel.getBehaviorId()
            val bizOrderId = mViewModel.getOrderNoOrList()
            val priorDefaultMethodCode = mViewModel.priorDefaultMethodCode ?: ""
            // The same derivation as in the click branch.
            val cashierTypeDetail =
                if (mViewModel.threeInOneFlag) "cashier_pre_order_three_in_one" else if (mViewModel.preOrderFlag) (if (mViewModel.afterOrderFlag) (if (mViewModel.floatFlag) "cashier_after_order_float" else "cashier_pre_order_two_in_one") else if (mViewModel.priorPageSourceTitle == "orderconfirm") "cashier_normal_by_downgrade" else if (mViewModel.payMode == "payImmediately") "cashier_pay_immediately" else "") else ""


            val map = ArrayMap<String, Any?>(8)
            map["position"] = clickPosition
            map["sku_id"] = skuId
            map["order_id"] = orderId
            map["payment_method"] = paymentMethod
            map["spu_id"] = spuId

            map["customer_group_info_list"] = customerGroupInfoList
            map["pay_page_type"] = payPageType
            map["area_type"] = areaType

            map["method_code"] = methodCode
            map["method_title"] = methodTitle

            map["pay_order_type"] = payOrderType
            map["type_id"] = typeId

            map["trade_strategy_id"] = tradeStrategyId
            map["cashier_strategy_id"] = cashierStrategyId
            map["prior_method_code"] = priorMethodCode
            map["prior_page_source_name"] = prevPageSourceName
            map["behavior_id"] = behaviorId
            map["biz_order_id"] = bizOrderId
            map["prior_default_method_code"] = priorDefaultMethodCode
            map["cashier_type_detail"] = cashierTypeDetail
            SensorTracker.track(
                "trade_order_pay_exposure", "400002", "", map
            )

            // Sent with every row exposure, without checking exposuredTagViewMethodCodeList, so it
            // repeats on each onRefresh.
            trackTagExposure(method)

            //交易无感签约曝光埋点
            if (payMethodEnum == PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY || payMethodEnum == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_PAY_AFTER_USE) {
                val financeMap = ArrayMap<String, Any?>(8)
                financeMap["order_id"] = mViewModel.resolveOrderKey()
                financeMap["button_title"] = getPayItemView().title
                // The same status mapping as the click finance event, but without the price
                // fields.
                financeMap["status"] = if (if (payMethodEnum == PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY) mViewModel.isWxScoreSigned() else method.firstSign) "0" else "1"
                financeMap["pay_page_type"] = CcUtils.getPayChannelCode(mViewModel)
                financeMap["method_code"] = payMethodEnum.methodCode
                SensorTracker.track("finance_app_exposure","400002","5898", financeMap)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
