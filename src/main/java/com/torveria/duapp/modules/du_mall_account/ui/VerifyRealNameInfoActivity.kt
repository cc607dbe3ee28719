/*
 * Collects an ID-card number for real-name verification and fetches the user's certify info.
 * initData caps the input field, enables the next button only while the field has text, sends its
 * clicks to IdentityVerifyClickListener and starts a fetch through MallAccountFacade with a
 * CertifyNameSuccessCallback that holds this activity. createViewBinding checks each required
 * child view in turn and stores the result in the lateinit binding, which initData reads, so
 * initData fails if the binding has not been created. onCreate, onStart and onResume go to the
 * weaver class, which reaches the real super calls through the companion's static methods and the
 * private callSuper methods.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.view.DuInputView
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityVerifyRealNameInfoBinding
import app.account2.MallAccountFacade

@Route(path = "/account/VerifyRealNameInfoActivity")
class VerifyRealNameInfoActivity : BaseLeftBackActivity() {
    /**
     * Filled by the ARouter injector from the "sceneType" intent extra; when the extra is absent
     * the current value, here the empty string, is kept.
     */
    @Autowired(name = "sceneType") @JvmField var sceneType: String? = ""
    lateinit var binding: ActivityVerifyRealNameInfoBinding

    private fun callSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun callSuperOnStart() {
        super.onStart()
    }

    private fun callSuperOnResume() {
        super.onResume()
    }

    override fun onLeaveForeground() {
        loadData()
    }

    fun loadData() {
        // Each call starts a new request and gives the callback this activity, so the callback can
        // act on the page.
        MallAccountFacade.getUserCertifyInfo(CertifyNameSuccessCallback(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Caps the ID field at 18 characters.
        binding.duvIdCard.setEtContentMaxLength(18)
        binding.duvIdCard.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Any non-empty text enables the button, even a single character; clearing the
                // field disables it again.
                binding.tvNext.isEnabled = editable.toString().isNotEmpty()
            }

        })
        binding.tvNext.setOnClickListener(IdentityVerifyClickListener(this))
        // the certified name for the page's line (onLeaveForeground, the network error's retry, asks again)
        loadData()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // layout of ActivityVerifyRealNameInfoBinding
        val view = inflater.inflate(2131493083, parent, false)
        // missingId always holds the ID of the view being looked up, so the exception names the
        // first one that is missing; if tvNext were absent, the checks stop there and the message
        // names tvNext.
        var missingId = R.id.duvIdCard
        val duvIdCard = ViewBindings.findChildViewById<DuInputView>(view, R.id.duvIdCard)
        if (duvIdCard != null) {
            missingId = R.id.llTip
            // llTip and placeholderLayout are only checked for presence; neither is passed into
            // the binding.
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTip) != null) {
                missingId = R.id.placeholderLayout
                if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                    missingId = R.id.tv_desc
                    val tvDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc)
                    if (tvDesc != null) {
                        missingId = R.id.tvNext
                        val tvNext = ViewBindings.findChildViewById<TextView>(view, R.id.tvNext)
                        if (tvNext != null) {
                            missingId = R.id.tvUserInfo
                            val tvUserInfo = ViewBindings.findChildViewById<TextView>(view, R.id.tvUserInfo)
                            if (tvUserInfo != null) {
                                // The root is cast to LinearLayout, so the layout's top-level view
                                // must be one; the binding is stored in the field before it is
                                // returned.
                                binding = ActivityVerifyRealNameInfoBinding(
                                    view as LinearLayout,
                                    duvIdCard,
                                    tvDesc,
                                    tvNext,
                                    tvUserInfo
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Lifecycle calls go through the weaver, which times the super call.
    override fun onCreate(savedInstanceState: Bundle?) {
        VerifyRealNameInfoActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        VerifyRealNameInfoActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        VerifyRealNameInfoActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * These static bridges let the weaver class, which cannot call super itself, run the
         * private super calls on a given instance.
         */
        @JvmStatic
        fun invokeSuperOnCreate(activity: VerifyRealNameInfoActivity, savedInstanceState: Bundle?) {
            activity.callSuperOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun invokeSuperOnStart(activity: VerifyRealNameInfoActivity) {
            activity.callSuperOnStart()
        }

        @JvmStatic
        fun invokeSuperOnResume(activity: VerifyRealNameInfoActivity) {
            activity.callSuperOnResume()
        }
    }
}
