/*
 * Screen that shows the currently bound account and offers an unbind action. createViewBinding
 * inflates the layout and keeps the binding, and initView hands tvUnbind's clicks to
 * DialogClickDispatcher. Every onResume, after the super call, rewrites tvAccount from the account
 * service. The lifecycle overrides go through the boostWeave class, which calls back into the
 * companion bridges.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.router.ServiceLocator
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.helper.update.dialog.DialogClickDispatcher
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ActivityAlipayUnbindAccountBinding

@Route(path = "/pay/AliPayAccountUnbindActivity")
class AliPayAccountUnbindActivity : BaseLeftBackActivity() {

    companion object {
        // Runs the super onResume and then shows the bound account
        @JvmStatic
        fun resumeShowAccount(activity: AliPayAccountUnbindActivity) {
            activity.superOnResume()
            // The account is read on every resume, so a change made elsewhere shows when the user
            // returns to this screen.
            activity.binding!!.tvAccount.text = ServiceLocator.getAccountService().account
        }

        @JvmStatic
        fun callSuperOnCreate(activity: AliPayAccountUnbindActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(activity: AliPayAccountUnbindActivity) {
            activity.superOnStart()
        }
    }

    private var binding: ActivityAlipayUnbindAccountBinding? = null

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Click handling is delegated to DialogClickDispatcher, built with this activity and 2;
        // this class holds no click logic of its own.
        binding!!.tvUnbind.setOnClickListener(DialogClickDispatcher(this, 2))
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.activity_alipay_unbind_account, parent, false)
        // id tracks the view being looked up, tv_account first and then tv_unbind, so the
        // exception names whichever is missing.
        var id = R.id.tv_account
        val tvAccount = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvAccount != null) {
            id = R.id.tv_unbind
            val tvUnbind = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvUnbind != null) {
                val createViewBinding = ActivityAlipayUnbindAccountBinding(view as LinearLayout, tvAccount, tvUnbind)
                // initView and resumeShowAccount both dereference this field with !!, so it must
                // be set before either runs.
                binding = createViewBinding
                return createViewBinding
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AliPayAccountUnbindActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        // Unlike onCreate and onStart, the woven onResume goes through resumeShowAccount, so
        // setting the account text happens inside the timed span.
        AliPayAccountUnbindActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        AliPayAccountUnbindActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private wrappers let the companion's static functions reach the base class lifecycle
     * methods.
     */
    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }
}
