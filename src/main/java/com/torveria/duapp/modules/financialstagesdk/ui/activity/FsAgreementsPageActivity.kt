/*
 * Shows a list of agreements for a financing flow, either as a normal page or, when the
 * "isFinanceFloating" extra is "1", as a translucent bottom-anchored window. Intent extras fill
 * the @Autowired fields. The onCreate, onStart and onResume overrides hand off to the weave
 * helpers, which call back into the companion functions, which then reach the base class through
 * the private super* methods. applyAgreementWindow sets the theme and translucency before
 * super.onCreate and sizes the window after it. createViewBinding checks the required views,
 * initData builds the list and its adapter, and initView fetches the agreements and fills that
 * adapter.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.financialstagesdk.AgreementType
import com.torveria.duapp.modules.financialstagesdk.databinding.FsToolbarBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsActivityFenQiAgreementsBinding
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FloatActivityUtils
import com.torveria.duapp.modules.financialstagesdk.model.AgreementInfo
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.AgreementsAdapter
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.RoundOutlineProvider
import app.applystatus.AgreementFacade
import app.display.ScreenUtils
import app.resource.ResourceStrings

@Route(path = "/financial_stage/AgreementList")
class FsAgreementsPageActivity : BaseCoreActivity() {

    companion object {
        const val DEFAULT_TYPE = 0

        // Body of onCreate; the weaver calls it and reports how long it took.
        @JvmStatic
        fun applyAgreementWindow(activity: FsAgreementsPageActivity, bundle: Bundle?) {
            // Takes the flag straight from the intent, so it is set before the theme and window
            // decisions below.
            activity.isFinanceFloating = activity.intent.getStringExtra("isFinanceFloating")
            if (activity.isFinanceFloating == "1") {
                // The theme and translucency must be applied before super.onCreate builds the
                // window, which is why this block comes first.
                activity.setTheme(2131820925)
                FloatActivityUtils.convertActivityToTranslucent(activity)
                activity.overridePendingTransition(2130772031, 2130772030)
            }
            activity.superOnCreate(bundle)
            if (activity.isFinanceFloating == "1") {
                val params = activity.window.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // contentHeight is in dp, and zero or less falls back to 80% of the screen; a 2000
                // px screen gives a 1600 px window.
                val height = activity.contentHeight
                params.height = if (height > 0) {
                    DimenUtils.dpToPx(height)
                } else {
                    (ScreenUtils.getScreenHeight(activity) * 0.8).toInt()
                }
                params.gravity = Gravity.BOTTOM
                activity.window.attributes = params

                // Reads binding, so createViewBinding must already have assigned it during
                // super.onCreate, or the lateinit access throws.
                RoundOutlineProvider.RoundOutlineHelper.applyRoundOutline(
                    activity.binding.root,
                    DimenUtils.dpToPx(12f),
                    DimenUtils.dpToPx(12f)
                )
            }
        }

        /**
         * The companion cannot call super itself, so it goes through the private superOnStart of
         * the same class.
         */
        @JvmStatic
        fun invokeOnStart(activity: FsAgreementsPageActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun invokeOnResume(activity: FsAgreementsPageActivity) {
            activity.superOnResume()
        }
    }

    /**
     * Keeps LOADING_PAGE's type unless the route's "agreementType" extra overrides it.
     */
    @Autowired(name = "agreementType")
    @JvmField
    var agreementType = AgreementType.LOADING_PAGE.type

    @Autowired(name = "loanTerm")
    @JvmField
    var loanTerm: String? = null

    @Autowired(name = "loanPrincipal")
    @JvmField
    var loanPrincipal: String? = null

    @Autowired(name = "yearRate")
    @JvmField
    var yearRate: String? = null

    @Autowired(name = "feeRate")
    @JvmField
    var feeRate: String? = null

    @Autowired(name = "orderNo")
    @JvmField
    var orderNo: String? = null

    @Autowired(name = "isFinanceFloating")
    @JvmField
    var isFinanceFloating: String? = null

    /**
     * Window height in dp for floating mode, where 0 means use 80% of the screen height.
     */
    @Autowired(name = "contentHeight")
    @JvmField
    var contentHeight: Int = 0

    lateinit var binding: LayoutFsActivityFenQiAgreementsBinding
    lateinit var adapter: AgreementsAdapter

    /**
     * Every lifecycle override here goes through the weave helper, which times the body and
     * reports it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FsAgreementsPageActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        FsAgreementsPageActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        FsAgreementsPageActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These wrappers exist only so the companion functions can reach the base class lifecycle
     * methods.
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

    override fun finish() {
        super.finish()
        // Plays the exit animation only in floating mode, matching the enter animation set in
        // applyAgreementWindow.
        if (isFinanceFloating == "1") {
            overridePendingTransition(2130772030, 2130772032)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Always inflates without attaching, whatever attachToParent says.
        val view = inflater.inflate(2131493945, parent, false)
        // missingId follows the first required view that is absent, so the exception names it; if
        // the toolbar exists but the recycler does not, the message names recyclerView.
        var missingId = R.id.includeToolbar
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.includeToolbar)
        if (toolbar != null) {
            // The toolbar binding is only built as a check, and its result is not kept.
            FsToolbarBinding.bind(toolbar)
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                missingId = R.id.tvAgree
                val tvAgree = ViewBindings.findChildViewById<TextView>(view, R.id.tvAgree)
                if (tvAgree != null) {
                    binding = LayoutFsActivityFenQiAgreementsBinding.bind(view)
                    return binding
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        // Non-numeric or null loanTerm and loanPrincipal become null, while the rates are passed
        // as raw strings.
        AgreementFacade.getAgreements(agreementType,
            loanTerm?.toIntOrNull(),
            loanPrincipal?.toIntOrNull(),
            yearRate,
            feeRate,
            callback = object : DialogLoadingCallback<List<AgreementInfo>>(this, false) {
                override fun onSuccess(data: List<AgreementInfo>?) {
                    // A null result leaves the current list untouched; otherwise the whole list is
                    // replaced and fully redrawn.
                    if (data != null) {
                        adapter.agreements.clear()
                        adapter.agreements.addAll(data)
                        adapter.notifyDataSetChanged()
                    }
                }
            })
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // Gets the same loan parameters as the fetch, plus orderNo and the fragment manager.
        adapter = AgreementsAdapter(
            agreementType,
            loanTerm?.toIntOrNull(),
            loanPrincipal?.toIntOrNull(),
            yearRate,
            feeRate,
            orderNo,
            fragmentManager = supportFragmentManager
        )
        binding.recyclerView.adapter = adapter

        binding.tvAgree.setOnClickListener(AgreementAgreeClickListener(this))

        // The addition-info type gets its own title string, and every other type shares the second
        // one.
        title =
            if (agreementType == AgreementType.TYPE_ADDITION_INFO.type) ResourceStrings.getString(2131755427)
            else ResourceStrings.getString(2131755587)
    }
}
