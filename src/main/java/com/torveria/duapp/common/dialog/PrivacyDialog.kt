/*
 * Shows a privacy consent dialog whose title, body and mode come from fragment arguments, centered
 * and sized to its content. onCreateViewBinding inflates the layout and stores the binding in a
 * lateinit field, and initView depends on that binding having been set first. In mode 1 the body
 * shows the given text or a built-in text, and a separate fixed paragraph gets clickable policy
 * and user-agreement links. Any other mode shows only the given text, linking its privacy-policy
 * title if it has one. Lifecycle callbacks are forwarded to the weave helpers, which call back
 * into private super wrappers.
 */
package com.torveria.duapp.common.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.click.ClickUtils as ClickThrottle
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.common.dialog.databinding.DialogPrivacyBinding
import app.host.HostConfig
import prefs.AppPreferences
import java.lang.ref.WeakReference

class PrivacyDialog : BaseDialogFragment() {

    /**
     * Button captions are assigned in initView, so they replace whatever text the layout declares
     * for the two buttons.
     */
    private val agreeText = "同意并继续"
    private val disagreeText = "不同意"

    /**
     * Set only when onCreateViewBinding succeeds; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogPrivacyBinding

    override fun getLayoutId(): Int {
        return R.layout.dialog_privacy
    }

    override fun setupWindow() {
        // Runs first so the window settings below override those of the base class.
        super.setupWindow()
        // Outside taps do not dismiss the dialog; other ways of cancelling are left as the base
        // class and style set them.
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.window
        if (window != null) {
            // Clearing the decor padding removes the default inset around the window's content.
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.gravity = Gravity.CENTER

            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The changed attributes are assigned back to the window so that it applies them.
            window.attributes = lp
        }
    }

    /**
     * Builds the binding by hand, looking up each required child in turn and moving id to it
     * before each lookup, so the exception names the first view that is missing. For example, if
     * content_scroll is absent, agree_tv and button_layout pass, id ends as R.id.content_scroll,
     * and the message ends with that resource name. button_layout is only checked for presence and
     * is not kept in the binding. The root view must be a LinearLayout or the cast fails.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_privacy, container, false)
        var id = R.id.agree_tv
        val agreeTv = ViewBindings.findChildViewById<TextView>(view, R.id.agree_tv)
        if (agreeTv != null) {
            id = R.id.button_layout
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.button_layout) != null) {
                id = R.id.content_scroll
                val contentScroll = ViewBindings.findChildViewById<ScrollView>(view, R.id.content_scroll)
                if (contentScroll != null) {
                    id = R.id.disagree_tv
                    val disagreeTv = ViewBindings.findChildViewById<TextView>(view, R.id.disagree_tv)
                    if (disagreeTv != null) {
                        id = R.id.title_tv
                        val titleTv = ViewBindings.findChildViewById<TextView>(view, R.id.title_tv)
                        if (titleTv != null) {
                            id = R.id.tv_content
                            val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_content)
                            if (tvContent != null) {
                                id = R.id.tv_privacy
                                val tvPrivacy = ViewBindings.findChildViewById<TextView>(view, R.id.tv_privacy)
                                if (tvPrivacy != null) {
                                    return DialogPrivacyBinding(
                                        view as LinearLayout, agreeTv, contentScroll, disagreeTv, titleTv,
                                        tvContent, tvPrivacy
                                    ).also {
                                        // Stores the binding for initView to use.
                                        binding = it
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Reads title, content and type from the arguments, with type defaulting to 1 when absent.
     * With no arguments it returns at once, leaving the layout's default texts and no click
     * listeners.
     */
    override fun initView(view: View) {
        val arguments = arguments ?: return
        val title = arguments.getString("title")
        val content = arguments.getString("content")
        val type = arguments.getInt("type", 1)

        binding.titleTv.text = title
        binding.agreeTv.text = agreeText
        binding.disagreeTv.text = disagreeText

        // Both listener objects receive this dialog and the value 0.
        binding.agreeTv.setOnClickListener(PrivacyBrowserClickListener(this, 0))
        binding.disagreeTv.setOnClickListener(ActionClickListener(this, 0))


        // Mode 1 shows both the scrollable body and the link paragraph; any other type hides the
        // link paragraph.
        if (type == 1) {
            // Styling runs only while a context exists, because reading resources on a detached
            // fragment throws; both branches apply the same title style.
            context?.let {
                binding.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                binding.titleTv.setTextColor(resources.getColor(R.color.dialog_index_deputy_txt))
                binding.titleTv.setGravity(Gravity.CENTER_HORIZONTAL)
            }
            binding.tvPrivacy.visibility = View.VISIBLE
            binding.contentScroll.visibility = View.VISIBLE

            var value = content
            // Null or empty content falls back to the built-in summary text.
            if (TextUtils.isEmpty(content)) {
                value = "1.为提供服务收集使用的信息：为了实现账户注册与登录，我们需要收集手机号码、用户账号、密码；为了实现网络身份识别，我们需要收集头像、昵称、性别、生日及其他信息；为了实现实名认证，我们需要收集身份证件信息、姓名；为了实现履约交易，我们需要收集交易商品、交易时间、交易支付信息、收货人姓名、地址、联系方式；为了实现社区功能，我们会收集您发布的内容信息；为了实现商品、活动信息个性化展示，我们需要收集设备及系统信息、服务日志信息；为了实现客户服务，我们需要收集账号信息、订单信息、联系方式及其他信息；为了实现风控与安全管理，我们需要收集设备信息、历史上网记录、日志信息、订单信息及其他必要信息。\n" +
                        "2.为提供服务申请使用的权限：为实现应用中社区发布标记、发售日历、拍摄、扫码、发布、上传、添加好友、直播预告、参加活动、直播小窗播放及其他平台功能，我们在您明示同意授权后会申请使用您的位置、相机、相册、麦克风、通讯录、日历、运动与健康、悬浮窗以及其他必要权限。\n" +
                        "3.向第三方共享的个人信息：根据行政、司法等有权机关的要求提供必要信息；为提供如快递物流、第三方支付、短信发送等服务与合作的第三方共享服务的必要信息。我们会与第三方签署严格的信息保护和保密协议，要求他们遵守协议并采取安全措施来保护您的个人信息。\n" +
                        "4.用户个人信息权益保障：您有权管理您的个人信息，包括查询、复制、更正和删除您的信息，改变您同意的范围或撤回同意，注销您的账号。"
            }
            binding.tvContent.text = value
            //builder用于点击功能协议超链接
            val builder = SpannableStringBuilder("欢迎使用悦购！\n" +
                    "请您了解，您需要注册成为悦购用户后方可使用本应用的网上购物功能，有关注册，您可以通过《用户协议》详细了解我们为您提供的服务。请您在使用我们的服务前仔细阅读《隐私权政策》全文，并充分理解。根据《常见类型移动互联网应用程序必要个人信息范围规定》，悦购App属于网上购物类，主要功能为购买商品，必要个人信息包括：注册用户移动电话号码；收货人姓名（名称）、地址、联系电话；支付时间、支付金额、支付渠道等支付信息。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。 为方便您更直观了解个人信息处理情况，我们也向您提供《隐私政策摘要》。我们会不断完善安全管理与技术保障措施，保护您的个人信息。")
            //设置协议点击事件
            val policyLink = LinkSpan(activity, AppPreferences.preferences.getString("privacyPolicyUrl", ""))
            // The search runs on the same literal given to the builder, so the offset is valid in
            // the builder and the title is always found. 7 is the length of 《隐私权政策》 including its
            // brackets.
            val policyIndex = ("欢迎使用悦购！\n" +
                    "请您了解，您需要注册成为悦购用户后方可使用本应用的网上购物功能，有关注册，您可以通过《用户协议》详细了解我们为您提供的服务。请您在使用我们的服务前仔细阅读《隐私权政策》全文，并充分理解。根据《常见类型移动互联网应用程序必要个人信息范围规定》，悦购App属于网上购物类，主要功能为购买商品，必要个人信息包括：注册用户移动电话号码；收货人姓名（名称）、地址、联系电话；支付时间、支付金额、支付渠道等支付信息。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。 为方便您更直观了解个人信息处理情况，我们也向您提供《隐私政策摘要》。我们会不断完善安全管理与技术保障措施，保护您的个人信息。").indexOf("《隐私权政策》")
            builder.setSpan(policyLink, policyIndex, policyIndex + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The user-agreement link uses the fixed companion URL rather than the stored
            // preference.
            val userLink = LinkSpan(activity, USER_AGREEMENT_URL)
            // 《用户协议》 is 6 characters long, hence userIndex + 6 as the exclusive end.
            val userIndex = ("欢迎使用悦购！\n" +
                    "请您了解，您需要注册成为悦购用户后方可使用本应用的网上购物功能，有关注册，您可以通过《用户协议》详细了解我们为您提供的服务。请您在使用我们的服务前仔细阅读《隐私权政策》全文，并充分理解。根据《常见类型移动互联网应用程序必要个人信息范围规定》，悦购App属于网上购物类，主要功能为购买商品，必要个人信息包括：注册用户移动电话号码；收货人姓名（名称）、地址、联系电话；支付时间、支付金额、支付渠道等支付信息。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。 为方便您更直观了解个人信息处理情况，我们也向您提供《隐私政策摘要》。我们会不断完善安全管理与技术保障措施，保护您的个人信息。").indexOf("《用户协议》")
            builder.setSpan(userLink, userIndex, userIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvPrivacy.text = builder
            // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive
            // taps.
            binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        } else {
            context?.let {
                binding.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                binding.titleTv.setTextColor(resources.getColor(R.color.dialog_index_deputy_txt))
                binding.titleTv.setGravity(Gravity.CENTER_HORIZONTAL)
            }
            binding.tvPrivacy.visibility = View.GONE
            binding.contentScroll.visibility = View.VISIBLE
            // Null content leaves tv_content with its layout text; only this branch puts links
            // into the body itself.
            if (content != null) {
                val appendBuilder = SpannableStringBuilder(content)
                //设置协议点击事件
                val policyLink = LinkSpan(activity, AppPreferences.preferences.getString("privacyPolicyUrl", ""))
                // Text from the caller may lack the title, so the span is set only when indexOf
                // finds it, since -1 would give an invalid range.
                val policyIndex = content.indexOf("《隐私权政策》")
                if (policyIndex >= 0) {
                    appendBuilder.setSpan(
                        policyLink,
                        policyIndex,
                        policyIndex + 7,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.tvContent.text = appendBuilder
                binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Clickable span that styles the linked text and opens url with ACTION_VIEW. It holds the
     * activity weakly, so a span kept by a TextView does not keep the activity alive. Once the
     * activity is collected, drawing keeps the default style and clicks only report.
     */
    class LinkSpan(activity: FragmentActivity?, var url: String?) : ClickableSpan() {
        private val activityRef: WeakReference<Activity> = WeakReference(activity)

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // super has already applied the default link color and underline, and those defaults
            // stay when the activity is gone.
            val context = activityRef.get() ?: return
            ds.color = context.getResources().getColor(R.color.color_1463da)
            ds.isUnderlineText = false
            ds.isFakeBoldText = true
        }

        /**
         * Each return path calls trackViewOnClick, so the analytics hook sees every click,
         * including ignored ones.
         */
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            val activity = activityRef.get()
            if (activity == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                return
            }

            // Rapid repeat taps, as judged by ClickThrottle, are dropped.
            if (ClickThrottle.isFastClick(widget)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                return
            }

            // An empty stored preference becomes the default policy URL, and the field keeps it
            // for later clicks; a non-empty url is used as is.
            if (url != null && url!!.isEmpty()) {
                url = PRIVACY_POLICY_URL
            }
            val action = Intent()
            action.action = Intent.ACTION_VIEW
            action.data = Uri.parse(url)
            // No package is set, so the system picks an activity that handles the URI.
            activity.startActivity(action)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * Each lifecycle override below hands its work wholly to the weave helper, which runs the base
     * implementation and times it; none of them calls super directly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        `PrivacyDialog$_boostWeave`.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return `PrivacyDialog$_boostWeave`.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        `PrivacyDialog$_boostWeave`.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        `PrivacyDialog$_boostWeave`.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        `PrivacyDialog$_boostWeave`.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * The URLs are computed once, when the class is first used, from the host returned for
     * cdn-fast.
     */
    companion object {
        /**
         * JvmField exposes PRIVACY_POLICY_URL to Java as a static field.
         */
        @JvmField
        val PRIVACY_POLICY_URL: String
        private val USER_AGREEMENT_URL: String

        init {
            val cdnHost = HostConfig.getHttpsUrl("cdn-fast")
            PRIVACY_POLICY_URL = "$cdnHost/nezha-plus/detail/61b1c2ca11d1cb2fe24f756a?duWebviewBg=%23ffffff"
            USER_AGREEMENT_URL = "$cdnHost/nezha-plus/detail/5f8571e03c3f9d77f3aff086?duWebviewBg=%23ffffff"
        }

        // Entry points used by the woven lifecycle methods to reach the superclass implementations
        @JvmStatic
        fun callSuperOnResume(dialog: PrivacyDialog) {
            dialog.superOnResume()
        }

        @JvmStatic
        fun callSuperOnViewCreated(dialog: PrivacyDialog, view: View, bundle: Bundle?) {
            dialog.superOnViewCreated(view, bundle)
        }
    }

    /**
     * onConfirm receives the clicked view, while onCancel takes no arguments.
     */
    interface PolicyClickListener {
        fun onConfirm(v: View?)
        fun onCancel()
    }

    /**
     * These private wrappers let the companion reach super.onResume and super.onViewCreated, which
     * code outside the class cannot call on an instance.
     */
    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
