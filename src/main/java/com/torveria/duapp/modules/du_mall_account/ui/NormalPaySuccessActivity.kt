/*
 * Displays a payment success screen whose view binding is built by hand from
 * acitivity_normal_pay_success, and reports RESULT_OK to its caller on every finish.
 * createViewBinding checks four child views in order and throws an exception naming the first one
 * that is absent. Lifecycle calls go through NormalPaySuccessActivityBoostWeave, which times the
 * superclass methods through the invokeSuper helpers.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_account.databinding.AcitivityNormalPaySuccessBinding

@Route(path = "/account/NormalPaySuccessActivity")
class NormalPaySuccessActivity : BaseLeftBackActivity() {

    override fun finish() {
        // Set before super.finish so the result is in place whatever path closes the screen.
        setResult(RESULT_OK)
        super.finish()
    }

    /**
     * No view setup; the layout is shown as inflated.
     */
    override fun initView2() {
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Inflates without attaching, ignoring the attachToParent argument.
        val view = inflater.inflate(R.layout.acitivity_normal_pay_success, parent, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var missingId = R.id.ivSuccess
        // Checks ivSuccess, toolbar, tvDesc and tvResult in that order, and missingId advances
        // before each lookup, so on failure it holds the first absent ID. For example, if toolbar
        // exists but tvDesc does not, the message names tvDesc.
        if (ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivSuccess) != null) {
            missingId = R.id.toolbar
            if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                missingId = R.id.tvDesc
                val tvDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tvDesc)
                if (tvDesc != null) {
                    missingId = R.id.tvResult
                    val tvResult = ViewBindings.findChildViewById<TextView>(view, R.id.tvResult)
                    if (tvResult != null) {
                        // Only the root and the two text views are kept; the root must be a
                        // ConstraintLayout or the cast throws ClassCastException.
                        return AcitivityNormalPaySuccessBinding(view as ConstraintLayout, tvDesc, tvResult)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        NormalPaySuccessActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        NormalPaySuccessActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        NormalPaySuccessActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    // Superclass lifecycle calls, invoked by the woven timing hooks
    fun invokeSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun invokeSuperOnStart() {
        super.onStart()
    }

    fun invokeSuperOnResume() {
        super.onResume()
    }
}
