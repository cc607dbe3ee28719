/*
 * Loads one account-detail record, identified by detailId, through
 * MallAccountFacade.wechatAccountDetail with a WeChatAccountDetailCallback bound to this activity,
 * and repeats the request from onLeaveForeground. createViewBinding inflates the screen and stores
 * binding. inflateNameItemBinding relies on binding for llDetail, so it may only run afterwards.
 * isTccWechatPayAccount reads detailModel, which stays null until something assigns it. onCreate,
 * onStart and onResume are timed through WeChatAccountDetailActivityBoostWeave, which calls back
 * into the companion's callSuper helpers.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import app.account2.MallAccountFacade
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityWechatAccountDetailBinding
import com.torveria.duapp.modules.du_mall_account.databinding.ItemAccountDetailNameBinding
import com.torveria.duapp.modules.du_mall_account.model.WeChatAccountDetailModel

@Route(path = "/account/WeChatAccountDetailActivity")
class WeChatAccountDetailActivity : BaseLeftBackActivity() {

    lateinit var binding: ActivityWechatAccountDetailBinding

    /**
     * Filled by the autowiring injector from the detailId extra; it stays 0 when no id has been
     * supplied.
     */
    @JvmField
    @Autowired(name = "detailId")
    var detailId = 0L

    /**
     * 账户详情数据
     */
    var detailModel: WeChatAccountDetailModel? = null

    override fun initView() {
        // Reads the same key as the injector, but with a default of 0. The only difference is that
        // a missing extra yields 0 here rather than the field's prior value, so the request then
        // uses id 0.
        detailId = intent.getLongExtra("detailId", 0)
        MallAccountFacade.wechatAccountDetail(detailId, WeChatAccountDetailCallback(this))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // parent only supplies layout params; the view is never attached here, whatever
        // attachToParent says.
        val view = inflater.inflate(2131493087, parent, false)
        // 记录当前查找的控件 id，缺失时用于报错
        var id = R.id.includeToolbar
        // Same fixed-order lookup as the wallet list, so id always names the view being checked.
        // For example, with includeToolbar present but llDetail absent, the message names
        // R.id.llDetail.
        val includeToolbar = ViewBindings.findChildViewById<View>(view, R.id.includeToolbar)
        if (includeToolbar != null) {
            id = R.id.llDetail
            val llDetail = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llDetail)
            if (llDetail != null) {
                id = R.id.placeholderLayout
                // placeholderLayout is required but only checked; the binding keeps the root,
                // includeToolbar and llDetail.
                if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                    binding = ActivityWechatAccountDetailBinding(view as LinearLayout, includeToolbar, llDetail)
                    return binding
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Requests the detail again with the current detailId, without re-reading the Intent.
     */
    override fun onLeaveForeground() {
        MallAccountFacade.wechatAccountDetail(detailId, WeChatAccountDetailCallback(this))
    }

    /**
     * 创建微信账户详情Item View的Binding
     */
    fun inflateNameItemBinding(): ItemAccountDetailNameBinding {
        // Uses llDetail only for layout params and does not attach the view, so the caller must
        // add it. This needs binding, so it must run after createViewBinding.
        val view = LayoutInflater.from(this).inflate(2131493494, binding.llDetail, false)
        // tvContent is checked before tvTitle, so when both are absent the error names tvContent.
        var id = R.id.tvContent
        val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tvContent)
        if (tvContent != null) {
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            if (tvTitle != null) {
                return ItemAccountDetailNameBinding(view as ConstraintLayout, tvContent, tvTitle)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * 是否为 TCC 微信支付账户类型
     */
    fun isTccWechatPayAccount(): Boolean {
        // TextUtils.equals treats two nulls as equal. A null detailModel yields a null
        // accountType, which returns false unless the constant's type is also null.
        return TextUtils.equals(
            detailModel?.accountType,
            MallAccountConstants.AccountType.TCC_WECHAT_PAY_ACCOUNT.type
        )
    }

    // 生命周期方法交由织入类统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        WeChatAccountDetailActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        WeChatAccountDetailActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        WeChatAccountDetailActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * A super call cannot be made from outside the class, so these private wrappers are exposed
     * through the companion for the weave class.
     */
    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun callSuperOnCreate(activity: WeChatAccountDetailActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(activity: WeChatAccountDetailActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: WeChatAccountDetailActivity) {
            activity.superOnResume()
        }
    }
}
