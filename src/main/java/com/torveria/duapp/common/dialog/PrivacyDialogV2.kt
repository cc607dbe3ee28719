/*
 * Shows a centered, fixed-width consent dialog whose title, body text and button row come from its
 * arguments bundle, and passes the user's choice to an externally set listener.
 * onCreateViewBinding inflates the layout and builds the binding, and initView then fills that
 * binding in. The lifecycle overrides hand their work to PrivacyDialogV2Weaver, which calls back
 * into the companion's dispatch functions to reach the Fragment superclass. Policy titles inside
 * the text become PrivacyLinkSpan links that open a URL. When the stored URL is empty, the link
 * opens DEFAULT_PRIVACY_POLICY_URL instead.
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
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.click.ClickUtils
import app.display.ScreenUtils
import app.host.HostConfig
import prefs.AppPreferences
import com.torveria.duapp.common.dialog.databinding.DialogPrivacyV2Binding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.lang.ref.WeakReference

class PrivacyDialogV2 : BaseDialogFragment() {
    /**
     * Assigned only inside onCreateViewBinding. Because it is lateinit, reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogPrivacyV2Binding
    /**
     * Both agree buttons send onConfirm and both decline buttons send onCancel. When this is null,
     * those taps do nothing.
     */
    @JvmField
    var listener: PrivacyDialog.PolicyClickListener? = null
    /**
     * Runs the base window setup first and then overrides it. The result is a centered window,
     * 270dp wide and as tall as its content, that taps outside cannot close.
     */
    override fun setupWindow() {
        super.setupWindow()
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            window?.apply {
                // Clearing the decor padding stops the window background's insets from eating into
                // the 270dp content width.
                decorView.setPadding(0, 0, 0, 0)
                attributes.apply {
                gravity = Gravity.CENTER
                width = ScreenUtils.dpToPx(270f)
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                }.let {
                    attributes = it
                }
            }
        }
    }

    /**
     * Does nothing when arguments is null. The "type" value defaults to 1 and drives two separate
     * choices: which button row is shown, and how the body text is built.
     */
    override fun initView(view: View) {
        arguments?.let {
            val title = it.getString("title")
            val content = it.getString("content")
            val type = it.getInt("type", 1)

            // Type 0 shows secondBottom, and every other value, including the default 1, shows
            // firstBottom. Neither row is hidden here, so the layout's own visibility settings
            // decide the other row.
            when (type) {
                0 -> {
                    binding.secondBottom.visibility = View.VISIBLE
                }

                else -> {
                    binding.firstBottom.visibility = View.VISIBLE
                }
            }

            binding.tvTitle.text = title

            // The tapped view is passed to onConfirm, which is the only way the listener can tell
            // this button from tvAgreeBrowseMode.
            binding.tvAgreeAndContinue.setOnClickListener {
                listener?.onConfirm(it)
            }

            binding.tvAgreeBrowseMode.setOnClickListener {
                listener?.onConfirm(it)
            }

            // Disagree and exit both call onCancel and leave the dialog open. The listener decides
            // what happens next.
            binding.tvDisagree.setOnClickListener {
                listener?.onCancel()
            }
            binding.tvExitApp.run {
                setOnClickListener {
                    listener?.onCancel()
                }
            }
            // Back only dismisses the dialog and never notifies the listener.
            binding.tvBackLastDialog.setDefaultClickListener {
                dismiss()
            }
            binding.scrollView.apply {
                //是否显示边界渐变
                setVerticalFadingEdgeEnabled(true)
                //设置边界渐变长度
                setFadingEdgeLength(ScreenUtils.dpToPx(15))
            }
            // Type 1 fills tvPrivacy with a fixed intro containing two links and puts plain body
            // text in tvContent. Any other type, including 0, hides tvPrivacy and adds a link
            // inside the supplied content instead.
            when (type) {
                1 -> {
                    binding.tvPrivacy.apply {
                        visibility = View.VISIBLE
                    }

                    // A null or empty content argument falls back to the built-in notice text.
                    val bodyText =
                        if (TextUtils.isEmpty(content)) "1.为向您提供示例商家版的功能和服务，我们将会收集、使用您的必要个人信息；\n" +
                                "2.基于您的明确授权，我们可能会获取您的相册等系统权限；\n" +
                                "3.未经您同意，我们不会从第三方处获取、或在非必要场景下向第三方共享或披露您的个人信息；\n" +
                                "若您点击“同意并继续”，即表示您已阅读并同意上述条款，示例将严格按照《示例商家版隐私政策》的各项条款使用和保护您的个人信息。若您点击“不同意”，则无法继续使用示例商家版的服务功能。进入本应用后，您可以在我的-平台协议-隐私政策页面查看《示例商家版隐私政策》。" else content

                    binding.tvContent.run {
                        text = bodyText
                    }
                    // Each span range is found with indexOf on a separate copy of this same
                    // literal, so every copy must be edited together. If a title is not found,
                    // indexOf returns -1, and setSpan throws for a negative start.
                    val spannableStringBuilder =
                        SpannableStringBuilder("欢迎使用示例商家版！\n       请您了解，您需要注册成为示例商家版用户后方可使用本应用的商家服务功能，有关注册，您可以通过《示例商家版软件许可使用协议》详细了解我们为您提供的服务。请您在使用我们的服务前仔细阅读《示例商家版隐私政策》全文，并充分理解。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。特向您说明如下：")
                    // The link target is read from "privacyPolicyUrl" in AppPreferences,
                    // defaulting to an empty string. An empty value makes the span open
                    // DEFAULT_PRIVACY_POLICY_URL on click. The range is start = indexOf(title) and
                    // end = start + title length. SPAN_EXCLUSIVE_EXCLUSIVE stops the span from
                    // growing if text is inserted at either edge.
                    spannableStringBuilder.setSpan(
                        PrivacyLinkSpan(
                            activity,
                            AppPreferences.preferences.getString("privacyPolicyUrl", "")
                        ), "欢迎使用示例商家版！\n       请您了解，您需要注册成为示例商家版用户后方可使用本应用的商家服务功能，有关注册，您可以通过《示例商家版软件许可使用协议》详细了解我们为您提供的服务。请您在使用我们的服务前仔细阅读《示例商家版隐私政策》全文，并充分理解。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。特向您说明如下：".indexOf(
                            "《示例商家版隐私政策》"
                        ), "欢迎使用示例商家版！\n       请您了解，您需要注册成为示例商家版用户后方可使用本应用的商家服务功能，有关注册，您可以通过《示例商家版软件许可使用协议》详细了解我们为您提供的服务。请您在使用我们的服务前仔细阅读《示例商家版隐私政策》全文，并充分理解。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。特向您说明如下：".indexOf(
                            "《示例商家版隐私政策》"
                        ) + "《示例商家版隐私政策》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // The license agreement link uses a fixed URL rather than a preference, with
                    // its range computed the same way as the policy link.
                    spannableStringBuilder.setSpan(
                        PrivacyLinkSpan(
                            activity, "https://agreement.example/client/view?id=12BBG5ADG1DDA"
                        ), "欢迎使用示例商家版！\n       请您了解，您需要注册成为示例商家版用户后方可使用本应用的商家服务功能，有关注册，您可以通过《示例商家版软件许可使用协议》详细了解我们为您提供的服务。请您在使用我们的服务前仔细阅读《示例商家版隐私政策》全文，并充分理解。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。特向您说明如下：".indexOf(
                            "《示例商家版软件许可使用协议》"
                        ), "欢迎使用示例商家版！\n       请您了解，您需要注册成为示例商家版用户后方可使用本应用的商家服务功能，有关注册，您可以通过《示例商家版软件许可使用协议》详细了解我们为您提供的服务。请您在使用我们的服务前仔细阅读《示例商家版隐私政策》全文，并充分理解。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。特向您说明如下：".indexOf(
                            "《示例商家版软件许可使用协议》"
                        ) + "《示例商家版软件许可使用协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvPrivacy.setText(spannableStringBuilder)
                    // LinkMovementMethod is what routes taps on a ClickableSpan to its onClick.
                    // Without it, the spans only change how the text is drawn.
                    binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
                }

                else -> {
                    //带协议文件
                    binding.tvPrivacy.apply {
                        visibility = View.GONE
                    }
                    // Null content leaves tvContent as it is. Content without the policy title is
                    // shown as plain text with no link.
                    if (content != null) {
                        val spannableStringBuilder = SpannableStringBuilder(content)
                        // For example, if the title starts at index 12, the span covers 12 up to
                        // 12 plus the title length. An index of -1 skips the span.
                        val index = content.indexOf("《示例商家版隐私政策》")
                        if (index >= 0) {
                            spannableStringBuilder.setSpan(
                                PrivacyLinkSpan(
                                    activity,
                                    AppPreferences.preferences.getString("privacyPolicyUrl", "")
                                ),
                                index,
                                index + "《示例商家版隐私政策》".length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        binding.tvContent.run {
                            text = spannableStringBuilder
                            // This is needed here too, because in this branch the clickable text
                            // is in tvContent rather than tvPrivacy.
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the activity weakly, so a span kept by a TextView does not keep a finished activity
     * alive. url is mutable because an empty value is replaced on click, and the replacement is
     * kept for later clicks.
     */
    class PrivacyLinkSpan(activity: FragmentActivity?, url: String?) : ClickableSpan() {
        val activityRef = WeakReference<Activity>(activity)
        var url = url

        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // If the activity is gone or ClickUtils.isFastClick flags the tap, the click is only
            // tracked and nothing opens. Every exit path calls trackViewOnClick.
            val activity = activityRef.get()
            if (activity == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                return
            }
            if (ClickUtils.isFastClick(widget)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                return
            }
            // An empty url falls back to the default policy page.
            if (url != null && url!!.isEmpty()) {
                url = DEFAULT_PRIVACY_POLICY_URL
            }
            // An implicit ACTION_VIEW intent, so the system chooses which installed activity
            // handles the URI.
            val action = Intent()
            action.action = Intent.ACTION_VIEW
            action.data = Uri.parse(url)
            activity.startActivity(action)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Without a live activity, the default link styling from super is kept. Otherwise the
            // text takes the color resource with that id, with underline and fake bold turned off.
            val context = activityRef.get() ?: return
            ds.color = context.resources.getColor(2131099834)
            ds.isUnderlineText = false
            ds.isFakeBoldText = false
        }

    }

    /**
     * onCreate, onCreateView, onResume, onStart and onViewCreated delegate entirely to
     * PrivacyDialogV2Weaver. That object performs the base-class work and its timing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        PrivacyDialogV2Weaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return PrivacyDialogV2Weaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        PrivacyDialogV2Weaver.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        PrivacyDialogV2Weaver.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PrivacyDialogV2Weaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * Names the same layout that onCreateViewBinding inflates, so the two must be kept in step.
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_privacy_v2
    }

    /**
     * Inflates the layout without attaching it, then looks up each child by id. id is updated
     * before each lookup. When a lookup returns null, return@run leaves the block with id still
     * naming the missing view. Only when every view is found is binding assigned and returned. The
     * root is cast to ShapeConstraintLayout, so a layout with any other root type throws
     * ClassCastException.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_privacy_v2, container, false)
        // Look up each child view; the first missing id is reported below.
        var id = com.melnetec.seller.R.id.firstBottom
        run {
            val firstBottom = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = com.melnetec.seller.R.id.scrollView
            val scrollView = ViewBindings.findChildViewById<ScrollView>(view, id) ?: return@run
            id = com.melnetec.seller.R.id.secondBottom
            val secondBottom = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = com.melnetec.seller.R.id.tvAgreeAndContinue
            val tvAgreeAndContinue = ViewBindings.findChildViewById<ShapeTextView>(view, id) ?: return@run
            id = com.melnetec.seller.R.id.tvAgreeBrowseMode
            val tvAgreeBrowseMode = ViewBindings.findChildViewById<ShapeTextView>(view, id) ?: return@run
            id = com.melnetec.seller.R.id.tvBackLastDialog
            val tvBackLastDialog = ViewBindings.findChildViewById<ShapeTextView>(view, id) ?: return@run
            id = com.melnetec.seller.R.id.tvContent
            val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = com.melnetec.seller.R.id.tvDisagree
            val tvDisagree = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = com.melnetec.seller.R.id.tvExitApp
            val tvExitApp = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = com.melnetec.seller.R.id.tvPrivacy
            val tvPrivacy = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = com.melnetec.seller.R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            binding = DialogPrivacyV2Binding(
                view as ShapeConstraintLayout, firstBottom, scrollView, secondBottom, tvAgreeAndContinue,
                tvAgreeBrowseMode, tvBackLastDialog, tvContent, tvDisagree, tvExitApp, tvPrivacy, tvTitle
            )
            return binding
        }
        // Reached only when a lookup returned null. The message names the resource whose id was
        // last assigned.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * This private super call and callSuperOnViewCreated are exposed through the companion
     * dispatch functions. The weaver object cannot call super on another instance, so this is how
     * it reaches Fragment's own implementation.
     */
    private fun callSuperOnResume() {
        super.onResume()
    }

    private fun callSuperOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Built once, when the companion is initialized, from HostConfig's HTTPS host plus a fixed
         * path. PrivacyLinkSpan uses it when its url is empty.
         */
        @JvmField
        val DEFAULT_PRIVACY_POLICY_URL =
            HostConfig.getHttpsUrl("cdn-fast") + "/nezha-plus/detail/61b1c2ca11d1cb2fe24f756a?duWebviewBg=%23ffffff"

        /**
         * Called by PrivacyDialogV2Weaver.FragmentMethodWeaver_onResume as its base-class step.
         */
        @JvmStatic
        fun dispatchSuperOnResume(dialog: PrivacyDialogV2) {
            dialog.callSuperOnResume()
        }

        /**
         * Called by PrivacyDialogV2Weaver.FragmentMethodWeaver_onViewCreated as its base-class
         * step.
         */
        @JvmStatic
        fun dispatchSuperOnViewCreated(dialog: PrivacyDialogV2, view: View, savedInstanceState: Bundle?) {
            dialog.callSuperOnViewCreated(view, savedInstanceState)
        }
    }
}
