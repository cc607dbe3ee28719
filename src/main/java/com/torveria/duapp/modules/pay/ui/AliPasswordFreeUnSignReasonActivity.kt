/*
 * Shows a list of reasons for cancelling Alipay password-free payment and lets the user either
 * keep the service or confirm cancelling it. createViewBinding stores the binding. initData then
 * wires the list, the two buttons, click and exposure tracking, and the keyboard callback.
 * initView2 asks the view model for data and observes its LiveData. Reason rows send clicks and
 * text input to the view model, which in turn drives the list contents, whether the confirm button
 * is enabled, both button labels, and the cancel result. The caller gets RESULT_CANCELED for
 * "continue" and RESULT_OK only after the cancel request succeeds.
 */
package com.torveria.duapp.modules.pay.ui

import android.app.Activity
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.api.observeResultState
import com.torveria.duapp.modules.du_mall_common.extension.onClick
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.databinding.ActivityAliPasswordFreeUnSignReasonBinding
import com.torveria.duapp.modules.pay.model.AliUnSignReason
import com.torveria.duapp.modules.pay.view.unsignpassfree.AliUnSignPassFreeReasonView
import com.torveria.duapp.modules.pay.viewmodel.AliUnSignPassFreeReasonViewModel
import app.display.SoftKeyboardObserver

/**
 * @Description 支付宝免密购取消原因页
 */
@Route(path = "/pay/AliPasswordFreeUnSignReasonActivity")
class AliPasswordFreeUnSignReasonActivity : BaseLeftBackActivity() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding = ActivityAliPasswordFreeUnSignReasonBinding.inflate(inflater, root, false).apply {
        // The lateinit binding is assigned here, so initData and the observers can use it after
        // inflation.
        binding = this
    }

    lateinit var binding: ActivityAliPasswordFreeUnSignReasonBinding

    private val viewModel: AliUnSignPassFreeReasonViewModel by viewModels()

    /**
     * Lazy with no locking. It is first created in initData and released in onDestroy.
     */
    private val keyBordStateUtil: SoftKeyboardObserver by lazy(LazyThreadSafetyMode.NONE) {
        SoftKeyboardObserver(this)
    }

    /**
     * Built when the activity is constructed, but the row factory only runs when rows are created,
     * so the lazy viewModel is ready by then.
     */
    private val listAdapter = NormalModuleAdapter(false, 0).apply {
        delegate.registerView(AliUnSignReason::class.java, 1, null, -1, true, null, null, null, null) {
            AliUnSignPassFreeReasonView(it.context).apply {
                onClickListener = viewModel::onReasonClick
                onInputChanged = viewModel::onInputChanged
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.run {
            reasonList.adapter = this@AliPasswordFreeUnSignReasonActivity.listAdapter
            // With no item animator, rows rebound after each selection or input change skip the
            // default change animation.
            reasonList.itemAnimator = null
            reasonList.layoutManager = LinearLayoutManager(this@AliPasswordFreeUnSignReasonActivity)

            btnContinueUse.onClick {
                // Both buttons send the same event codes and differ only by button_title. That
                // title is the label set from the page result, or "" when the text is null.
                SensorTracker.track(
                    "finance_app_click",
                    "3146",
                    "6857",
                    ArrayMap<String, Any?>(8).apply { put("button_title", btnContinueUse.text?.toString() ?: "") }
                )

                // Continuing reports RESULT_CANCELED, so the caller can tell "continue" from a
                // successful unsign by result code alone.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            btnConfirmClose.onClick {
                // 埋点
                SensorTracker.track(
                    "finance_app_click",
                    "3146",
                    "6857",
                    ArrayMap<String, Any?>(8).apply { put("button_title", btnConfirmClose.text?.toString() ?: "") }
                )

                // Whether this succeeded is reported through unSignResult, which is observed in
                // initView2.
                viewModel.unSign()
            }
          
            // 埋点
            buttonExposureHelper.delegate.onExposureList = { titles ->
                titles.forEach { item ->
                    SensorTracker.track(
                        "finance_app_exposure",
                        "3146",
                        "6857",
                        ArrayMap<String, Any?>(8).apply { put("button_title", item) }
                    )
                }
            }

            keyBordStateUtil.keyboardCallback = ReasonSelectListener(this@AliPasswordFreeUnSignReasonActivity)
        }
    }

    override fun initView2() {
        viewModel.fetchData()

        // Each emission replaces the adapter's whole item list.
        viewModel.dataListLd.observe(this) {
            listAdapter.items = it
        }

        viewModel.confirmCloseEnableLd.observe(this) { isEnable ->
            binding.btnConfirmClose.isEnabled = isEnable
        }

        viewModel.unSignResult.observe(this) {
            // A false result leaves the page open, so the user can try again or continue.
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // leftButton labels the confirm button and rightButton labels the continue button. Null
        // data sets both labels to null.
        viewModel.pageResult.observeLoadResult(this, onSuccess = { result ->
            binding.btnConfirmClose.text = result.data?.leftButton
            binding.btnContinueUse.text = result.data?.rightButton
        })

        // onStart runs onRetry. When loading finishes, a successful load runs onLoadMore and a
        // failed one runs onRefresh2, and then the exposure helper is suspended.
        viewModel.loadStatus.observeResultState(
            this,
                onStart = {
                    onRetry()
                },
                onFinished = {
                    if (it.isSuccess) {
                        onLoadMore()
                    } else {
                        onRefresh2()
                    }

                    buttonExposureHelper.setSuspended(true)
                }
        )
    }

    override fun onLeaveForeground() {
        // Fetches again, and the result comes back through the observers registered in initView2.
        viewModel.fetchData()
    }

    override fun onResume() {
        super.onResume()
        // 页面曝光埋点
        ScanDialogListener.trackEvent(8, "finance_app_pageview", "3146", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard observer when the activity is destroyed.
        keyBordStateUtil.release()
    }

    // 曝光埋点
    private val buttonExposureHelper: ButtonExposureHelper by lazy(LazyThreadSafetyMode.NONE) {
        // First used in initData, where its exposure callback is set before any exposure is
        // reported.
        ButtonExposureHelper(this)
    }
}
