/*
 * Shows the result of an Alipay merchant application. It queries the current status, then sets the
 * result image, the status and reason texts, and which action buttons appear. createViewBinding
 * builds and stores the binding that every other method reads, so views must not be touched before
 * it runs. initData wires the modify and back buttons, while initView2 sends the status query and
 * repaints the screen on success; onLeaveForeground runs it again. An EventMessage passed to
 * onEvent closes the screen whatever it holds.
 */
package com.torveria.duapp.modules.tcc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.model.pay.TccAlipayStatus
import com.torveria.duapp.modules.tcc.databinding.ActivityAlipayApplyResultBinding
import com.torveria.duapp.modules.tcc.model.AlipayStatusModel
import com.torveria.duapp.modules.tcc.net.PayMerchantRequest
import app.favorite.event.EventMessage
import app.router.RouterHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.jvm.JvmField

@Route(path = "/tcc/AlipayApplyResultActivity")
class AlipayApplyResultActivity : BaseLeftBackActivity() {

    /**
     * Set from the Intent by the ARouter injector; stays false when the extra is absent.
     */
    @Autowired(name = "isChange")
    @JvmField
    var isChange: Boolean = false

    companion object {
        const val NO_VALUE = 0
    }
    /**
     * Assigned only in createViewBinding; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAlipayApplyResultBinding

    /**
     * Each call of this hook repeats the status query and the repaint.
     */
    override fun onLeaveForeground() {
        initView2()
    }

    override fun initView2() {
        // Views change only in onSuccess, so a failed request leaves the screen as it was.
        PayMerchantRequest.queryAlipayStatus(object : LoadingRequestCallback<AlipayStatusModel>(this) {
            override fun onSuccess(model: AlipayStatusModel?) {
                super.onSuccess(model)
                model?.let {
                    // A null status, or one matching none of the three types, skips the image
                    // update and keeps whatever image was there.
                    it.status?.let { status ->
                        when (status) {
                            TccAlipayStatus.AUDITING.type -> {
                                binding.ivResult.setImageResource(2131558549)
                            }
                            TccAlipayStatus.FINISH.type -> {
                                binding.ivResult.setImageResource(2131558551)
                            }
                            TccAlipayStatus.REJECTED.type -> {
                                binding.ivResult.setImageResource(2131558548)
                            }
                        }
                    }

                    // Modify appears only for REJECTED and Back only for AUDITING; with FINISH, a
                    // null status or any other status, both are hidden.
                    binding.tvModify.isVisible = it.status == TccAlipayStatus.REJECTED.type

                    binding.tvBack.isVisible = it.status == TccAlipayStatus.AUDITING.type

                    //审核状态文案
                    binding.tvStatus.text = it.reviewDesc ?: ""

                    //审核结果
                    when (it.status) {
                        // Rejected applications show failReason; every other status, null
                        // included, shows verifyingPrompt, and a null text becomes an empty
                        // string.
                        TccAlipayStatus.REJECTED.type -> {
                            binding.tvReason.text = it.failReason ?: ""
                        }
                        else -> binding.tvReason.text = it.verifyingPrompt ?: ""
                    }

                    binding.tvBindWeChat.text = it.bindWechatDesc ?: ""

                    // The bind row shows only when bindWechatDesc has at least one character.
                    binding.llBindWeChat.isVisible = !it.bindWechatDesc.isNullOrEmpty()

                    // The listener is set again after every successful query and captures that
                    // response, so a tap always uses the latest jumpRouter.
                    binding.llBindWeChat.setDefaultClickListener {
                        if (!it.jumpRouter.isNullOrEmpty()) {
                            RouterHelper.openUrlWithBundle(this@AlipayApplyResultActivity, it.jumpRouter, null)
                        } else {
                            // With no route to open, a tap changes nothing on screen; it only logs
                            // the whole response as JSON under this event name and scene.
                            BM.mall().logMap("tcc_apply_jump_router_empty", mapOf(
                                "jsonStr" to (GsonHelper.toJson(model) ?: ""),
                                "scene" to "alipay_apply_result"))
                        }
                    }
                }
            }
        })
    }

    /**
     * These listeners are set here and do not depend on any query result.
     */
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)

        // Modify reopens the alipay apply form in modify mode, as the WeChat modify result does.
        binding.tvModify.setDefaultClickListener {
            MallRouteNavigator.openTccAggregateApply(this, TccAggregateApplyType.ALIPAY.applyType, isApplyModify = true)
        }
        binding.tvBack.setDefaultClickListener {
            finish()
        }
    }

    /**
     * Every EventMessage, null included, finishes this activity on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventMessage?) {
        finish()
    }

    // Inflates the layout and binds the required child views; throws if one is missing.
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflated without attaching to parent; later this root is cast to LinearLayout for the
        // binding.
        val view = inflater.inflate(2131492899, parent, false)
        // id always holds the view currently being looked up, so the exception below names the
        // first absent view in the order ivResult to tvStatus.
        var id = R.id.ivResult
        val ivResult: DuImageLoaderView? = ViewBindings.findChildViewById(view, R.id.ivResult)
        if (ivResult != null) {
            id = R.id.llBindWeChat
            val llBindWeChat: LinearLayout? = ViewBindings.findChildViewById(view, R.id.llBindWeChat)
            if (llBindWeChat != null) {
                id = R.id.placeholderLayout
                // placeholderLayout and toolbar must exist, but they are not passed into the
                // binding.
                if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                    id = R.id.toolbar
                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                        id = R.id.tvBack
                        val tvBack: TextView? = ViewBindings.findChildViewById(view, R.id.tvBack)
                        if (tvBack != null) {
                            id = R.id.tvBindWeChat
                            val tvBindWeChat: TextView? = ViewBindings.findChildViewById(view, R.id.tvBindWeChat)
                            if (tvBindWeChat != null) {
                                id = R.id.tvModify
                                val tvModify: TextView? = ViewBindings.findChildViewById(view, R.id.tvModify)
                                if (tvModify != null) {
                                    id = R.id.tvReason
                                    val tvReason: TextView? = ViewBindings.findChildViewById(view, R.id.tvReason)
                                    if (tvReason != null) {
                                        id = R.id.tvStatus
                                        val tvStatus: TextView? = ViewBindings.findChildViewById(view, R.id.tvStatus)
                                        if (tvStatus != null) {
                                            binding = ActivityAlipayApplyResultBinding(
                                                view as LinearLayout,
                                                ivResult, llBindWeChat, tvBack, tvBindWeChat,
                                                tvModify, tvReason, tvStatus
                                            )
                                            return binding
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered id into a
        // readable package:type/name string for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
