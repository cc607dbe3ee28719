/*
 * Settings screen for password-free payment. A tappable title opens an explanatory web page, and
 * an action text starts the cancellation dialogs; both branch on productCode. The generated
 * Autowired injector writes productCode. createViewBinding inflates the layout and stores the
 * binding that initView later dereferences, so it has to run first. onCreate, onStart and onResume
 * are handed to the boostWeave class, which calls back through the companion's static bridges into
 * the private super calls. An OK result for request 100 is passed back to the caller and closes
 * the screen.
 */
package com.torveria.duapp.modules.pay.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.style.UnderlineSpan
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.router.RouterHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.camera.core.impl.utils.b_2
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.SpannableTextBuilder
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.du_mall_common.extension.doOnResume
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.onClick
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.HyperlinkSpanUtils
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ActivityAliPasswordFreePaySettingBinding

@Route(path = "/pay/AliPasswordFreePaySettingPage")
class AliPasswordFreePaySettingActivity : BaseLeftBackActivity() {

    companion object {
        // Entry points used by the weave class to reach the super lifecycle calls
        @JvmStatic
        fun callSuperOnCreate(activity: AliPasswordFreePaySettingActivity, bundle: Bundle?) {
            // A super call can only be written inside the subclass itself. Companion members may
            // call the activity's private functions, which is why the private superOn* wrappers
            // are reached from here.
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(activity: AliPasswordFreePaySettingActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: AliPasswordFreePaySettingActivity) {
            activity.superOnResume()
        }
    }

    /**
     * This stays null until createViewBinding runs. Every later use dereferences it with !!, so
     * touching the views before the binding exists throws NullPointerException.
     */
    private var binding: ActivityAliPasswordFreePaySettingBinding? = null

    @JvmField
    @Autowired
    var productCode: String? = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 returning RESULT_OK is handled; other codes or a cancelled result
        // leave the screen open. setResult runs before finish so the caller receives OK.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            // The AOP hook is told about the finish, by class and method name, before finish() is
            // actually called.
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.pay.ui.AliPasswordFreePaySettingActivity",
                "onActivityResult"
            )
            finish()
        }
    }

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The title gets two segments: plain text, then a segment carrying only an UnderlineSpan.
        // The click listener below is on the whole title view, so a tap anywhere on it opens the
        // page.
        val h5UrlSpannableText = SpannableTextBuilder(binding!!.titleText, true)
        h5UrlSpannableText.appendSpan(getStringRes(R.string.du_pay_auto_gen_127))
        h5UrlSpannableText.appendSpan(
            getStringRes(R.string.du_pay_auto_gen_1271),
            UnderlineSpan(),/// 仅仅设置下划线
        )
        h5UrlSpannableText.apply()
        binding!!.titleText.onClick {
            // Putting the constant first makes a null productCode compare false and fall to the
            // else branch. The two branches differ only in the remote config key read for the page
            // address: ali_sign_h5_detail_v1 versus ali_sign_h5_detail.
            if ("DOMESTIC_BUSINESS" == productCode) {
                RouterHelper.openBrowser(
                    this@AliPasswordFreePaySettingActivity,
                    RemoteConfigHelper.getString(
                        "du_pay",
                        "ali_sign_h5_detail_v1",
                        "https://fast.app.example/page/alipay-without-agreement"
                    ))

            } else {
                RouterHelper.openBrowser(
                    this@AliPasswordFreePaySettingActivity,
                    RemoteConfigHelper.getString(
                        "du_pay",
                        "ali_sign_h5_detail",
                        "https://fast.app.example/nezha-plus/detail/5fd9de1dcd15f15f133e5939"
                    ))
            }
        }
        binding!!.actionText.onClick {
            // The 8 is only an initial capacity hint. The map carries the single button_title
            // property sent with the click event.
            val map = ArrayMap<String, Any?>(8).apply { put("button_title", "关闭支付宝免密支付") }
            SensorTracker.track("trade_common_click", "386", "", map)
            // Domestic products get a built dialog whose content embeds a link. Other products get
            // the common dialog. Both use du_pay_auto_gen_95 and du_pay_auto_gen_79 for the
            // negative and positive button texts.
            if ("DOMESTIC_BUSINESS" == productCode) {
                val fragment: BaseDialogFragment = DuCommonDialog.Builder().apply {
                    title = getStringRes(R.string.du_pay_auto_gen_129)
                    content = HyperlinkSpanUtils.createLinkSpan(
                        getStringRes(R.string.du_pay_auto_gen_130),
                        getStringRes(R.string.du_pay_auto_gen_131),
                        Color.parseColor("#CC2939"), null,
                        24
                    )

                    negativeStr = getStringRes(R.string.du_pay_auto_gen_95)
                    // The negative button gets UnSignReasonDialogListener and the positive button
                    // gets UnSignKeepDialogListener, each given this activity.
                    negativeListener = UnSignReasonDialogListener(this@AliPasswordFreePaySettingActivity)

                    positiveStr = getStringRes(R.string.du_pay_auto_gen_79)
                    positiveListener = UnSignKeepDialogListener(this@AliPasswordFreePaySettingActivity)
                }.build()
                // The exposure event is tied to the fragment's resume, not to building the dialog,
                // so it is tracked around showing rather than at construction.
                fragment.doOnResume {
                    ScanDialogListener.trackEvent(
                        8,
                        "finance_app_exposure",
                        "386",
                        "6855"
                    )
                }
                fragment.showInActivity(this)
            } else {
                // This path shows an empty title, message du_pay_auto_gen_128 and start-aligned
                // text. UnSignConfirmListener is given this activity.
                CommonDialogs.showDialog(
                    this,
                    "",
                    getStringRes(R.string.du_pay_auto_gen_128),
                    2,
                    getStringRes(R.string.du_pay_auto_gen_95),
                    getStringRes(R.string.du_pay_auto_gen_79),
                    Gravity.START,
                    false,
                    UnSignConfirmListener(this),
                    b_2()
                )
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Each required child is looked up in turn, and id is updated before each lookup so the
        // exception names the view that failed. For example, if imgIcon and include exist but
        // tvSubTitle does not, the message names tvSubTitle.
        val view = inflater.inflate(R.layout.activity_ali_password_free_pay_setting, parent, false)
        var id = R.id.imgIcon
        // imgIcon is only checked for presence; it is not passed to the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = R.id.include
            val include = ViewBindings.findChildViewById<View>(view, id)
            if (include != null) {
                id = R.id.tvSubTitle
                val tvSubTitle = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvSubTitle != null) {
                    id = R.id.tvTitle
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvTitle != null) {
                        id = R.id.tvUnSign
                        val tvUnSign = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvUnSign != null) {
                            val createViewBinding = ActivityAliPasswordFreePaySettingBinding(
                                view as ConstraintLayout, include, tvSubTitle, tvTitle, tvUnSign
                            )
                            // Storing the binding here is what the later binding!! calls in
                            // initView depend on.
                            binding = createViewBinding
                            return createViewBinding
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Throwing here stops the screen from running with a partial layout.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity's own onCreate adds nothing beyond what the weave class does around the
        // super call.
        AliPasswordFreePaySettingActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        AliPasswordFreePaySettingActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        AliPasswordFreePaySettingActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private wrappers are the only route from the companion's static functions to the base
     * class lifecycle methods.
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
}
