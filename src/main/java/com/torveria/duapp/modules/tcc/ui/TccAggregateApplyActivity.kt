/*
 * Runs a form screen built from a RecyclerView of module views, one view class per model class,
 * filled from the view model's item list, with an optional agreement row and a submit button.
 * Router-injected extras are copied into the view model in initData, and LiveData observers then
 * keep the button's enabled state, the agreement text, the description and the white-list flag in
 * step with the view model. Submitting either opens a category screen for a result (request 102),
 * which finishes this screen on success, or hands the view model's core data to SubmitDispatcher.
 * onCreate, onStart and onResume go through a timing helper that calls back into the super
 * implementations, while pageHelper passes activity results on to the module views that registered
 * with it.
 */
package com.torveria.duapp.modules.tcc.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.keyboard3.KeyboardWatcher
import app.router.RouterHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.bean.DialogAuthenticator
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.SpannableTextBuilder
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.utils.page.CompositePageCallback
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ActivityCallbackHandler
import com.torveria.duapp.modules.pay.ui.ExplanationDialogBinder2
import com.torveria.duapp.modules.tcc.databinding.ActivityTccAggregateApplyBinding
import com.torveria.duapp.modules.tcc.helper.ProtocolClickableSpan
import com.torveria.duapp.modules.tcc.model.AggregateAccountOpeningModel
import com.torveria.duapp.modules.tcc.model.AggregateAdditionalModel
import com.torveria.duapp.modules.tcc.model.AggregateAlipayModel
import com.torveria.duapp.modules.tcc.model.AggregateBankAccountModel
import com.torveria.duapp.modules.tcc.model.AggregateBankModel
import com.torveria.duapp.modules.tcc.model.AggregateBindBankcardTipsModel
import com.torveria.duapp.modules.tcc.model.AggregateBranchBankModel
import com.torveria.duapp.modules.tcc.model.AggregateGreenBgTipModel
import com.torveria.duapp.modules.tcc.model.AggregateIdentityModel
import com.torveria.duapp.modules.tcc.model.AggregateLocationModel
import com.torveria.duapp.modules.tcc.model.AggregateMobileModel
import com.torveria.duapp.modules.tcc.model.AggregatePeriodBeginModel
import com.torveria.duapp.modules.tcc.model.AggregatePeriodEndModel
import com.torveria.duapp.modules.tcc.model.AggregateTipModel
import com.torveria.duapp.modules.tcc.model.AggregateTitleModel
import com.torveria.duapp.modules.tcc.submit.SubmitDispatcher
import com.torveria.duapp.modules.tcc.view.CustomInputView
import com.torveria.duapp.modules.tcc.view.TccAggregateAccountOpeningView
import com.torveria.duapp.modules.tcc.view.TccAggregateAdditionalView
import com.torveria.duapp.modules.tcc.view.TccAggregateAlipayView
import com.torveria.duapp.modules.tcc.view.TccAggregateBankAccountView
import com.torveria.duapp.modules.tcc.view.TccAggregateBankView
import com.torveria.duapp.modules.tcc.view.TccAggregateBindBankcardTipsView
import com.torveria.duapp.modules.tcc.view.TccAggregateBranchBankView
import com.torveria.duapp.modules.tcc.view.TccAggregateGreenBgTipView
import com.torveria.duapp.modules.tcc.view.TccAggregateIdentityView
import com.torveria.duapp.modules.tcc.view.TccAggregateLocationView
import com.torveria.duapp.modules.tcc.view.TccAggregateMobileView
import com.torveria.duapp.modules.tcc.view.TccAggregatePeriodBeginView
import com.torveria.duapp.modules.tcc.view.TccAggregatePeriodEndView
import com.torveria.duapp.modules.tcc.view.TccAggregateTipView
import com.torveria.duapp.modules.tcc.view.TccAggregateTitleView
import com.torveria.duapp.modules.tcc.viewmodel.TccAggregateViewModel

@Route(path = "/tcc/TccAggregateApplyActivity")
class TccAggregateApplyActivity : BaseLeftBackActivity() {

    companion object {
        // Bridges used by the woven lifecycle methods to reach the super implementations
        @JvmStatic
        fun invokeSuperOnCreate(activity: TccAggregateApplyActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun invokeSuperOnStart(activity: TccAggregateApplyActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun invokeSuperOnResume(activity: TccAggregateApplyActivity) {
            activity.superOnResume()
        }
    }

    /**
     * Defaults to empty; initData copies it into the view model and passes it to the submit
     * handler's initHandler.
     */
    @Autowired(name = "applyType")
    @JvmField
    var applyType = ""

    @Autowired(name = "showResultPage")
    @JvmField
    var showResultPage = true

    /**
     * Read from the extra keyed "isModify", even though the field is named modify.
     */
    @Autowired(name = "isModify")
    @JvmField
    var modify = false

    @Autowired(name = "source")
    @JvmField
    var source = ""

    /**
     * Resolved against this activity's ViewModelStore with the default factory, so viewModel below
     * returns the same instance for as long as that store holds it.
     */
    private val viewModelLazy = ViewModelLazy(TccAggregateViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    /**
     * Created on first use, and every module view that takes an adapter is given this same
     * instance, so all views share one item list.
     */
    private val adapter by lazy {
        NormalModuleAdapter(false, 0)
    }
    val viewModel by viewModelLazy

    /**
     * Stays null until initData runs; submit is called through ?. so a submit before then does
     * nothing.
     */
    var submitDispatcher: SubmitDispatcher? = null

    /**
     * Set from whiteListLiveData and false until that emits, so a submit before the first emission
     * goes to the dispatcher instead of the category screen.
     */
    private var existWhiteList = false

    /**
     * Module views register here as listeners, and onActivityResult forwards every result to them.
     */
    val pageHelper = CompositePageCallback()

    /**
     * Reloads the page data whenever the base class reports leaving the foreground.
     */
    override fun onLeaveForeground() {
        viewModel.fetchData()
    }


    /**
     * Stops before either branch when periodError() returns true; otherwise the white-list flag
     * chooses between the category screen and a direct submit.
     */
    private fun submitOrNavigate() {
        if (viewModel.periodError()) {
            return
        }
        if (existWhiteList) {
            // Request code 102 matches the onActivityResult branch that finishes this screen when
            // the category screen returns RESULT_OK.
            ARouter.getInstance().build("/tcc/TccAggregateCategoryActivity")
                .withParcelable("aggregateModel", viewModel.fetchCoreData())
                .navigation(this, 102)
        } else {
            submitDispatcher?.submit(viewModel.fetchCoreData())
        }

    }

    /**
     * The button needs checkEnable() and, only while the agreement row is visible, a ticked
     * checkbox; a hidden row counts as agreed. For example, checkEnable() true with the row
     * visible and unticked leaves the button disabled, and hiding the row then enables it.
     */
    fun updateSubmitEnabled() {
        binding.buttonLayout.isEnabled =
            viewModel.checkEnable() && (if (binding.llProtocol.visibility == View.VISIBLE) {
                binding.check.isChecked
            } else {
                true
            })
    }

    lateinit var binding: ActivityTccAggregateApplyBinding

    // Clears focus and hides the keyboard when a tap ends outside the focused input
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            val view = currentFocus
            if (view is EditText) {
                // Only an EditText whose grandparent is a CustomInputView is handled; the bounds
                // come from its direct parent, so a tap anywhere inside that parent keeps focus.
                if (view.parent.parent is CustomInputView) {
                    val rect = Rect()
                    (view.parent as ViewGroup).getGlobalVisibleRect(rect)
                    // Raw coordinates are screen-based, which matches the global rectangle from
                    // getGlobalVisibleRect.
                    if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        view.clearFocus()
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }

        }
        // The event is always passed on, so the tap that hid the keyboard still reaches the view
        // it landed on.
        return super.dispatchTouchEvent(ev)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches the module views, whatever its request or result code, before this
        // screen handles its own codes.
        pageHelper.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // A RESULT_OK on 101 retries the same submit path as the button, and one on 102
                // from the category screen closes this screen.
                101 -> {
                    submitOrNavigate()
                }
                102 -> {
                    // Passes this class and method name to ActivityAop before finish() is called.
                    ActivityAop.onPreFinish(
                        this,
                        "com.torveria.duapp.modules.tcc.ui.TccAggregateApplyActivity",
                        "onActivityResult"
                    )
                    finish()
                }
            }
        }
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ViewBinding? {
        // Inflated with attach set to false and stored in the lateinit binding; any read of
        // binding before this runs throws UninitializedPropertyAccessException.
        return ActivityTccAggregateApplyBinding.inflate(inflater, container, false).apply {
            binding = this
        }
    }

    override fun onBackPressed() {
        // When interceptBackAction() is true, a centered confirmation dialog built from three
        // string resources is shown instead of leaving; otherwise back works as normal.
        if (viewModel.interceptBackAction()) {
            CommonDialogs.showDialog(
                this,
                "",
                getStringRes(2131756913),
                10,
                getStringRes(2131756914),
                getStringRes(2131756915),
                Gravity.CENTER,
                false,
                DialogAuthenticator(),
                ExplanationDialogBinder2(this)
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun initView2() {
        // The first page load is started from here.
        viewModel.fetchData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The extras are copied before getTitle() is called, so the title is chosen with these
        // values in place.
        viewModel.applyType = applyType
        viewModel.isModify = modify
        viewModel.source = source
        setTitle(viewModel.getTitle())
        // The dispatcher receives showResultPage at construction and is set up for this applyType.
        submitDispatcher = SubmitDispatcher(this, showResultPage).apply {
            initHandler(applyType)
        }
        // A change to either the button data or the aggregate data recomputes whether submit is
        // allowed.
        viewModel.updateButtonData.observeSafely(this) {
            updateSubmitEnabled()
        }
        viewModel.aggregateLiveData.observeSafely(this) {
            updateSubmitEnabled()
        }
        viewModel.protocolLiveData.observeSafely(this) { protocolModel ->

            protocolModel?.let { protocolModel ->
                val protocol = protocolModel.protocols
                // A non-empty list shows the row and attaches the checkbox listener, and each
                // entry becomes a coloured clickable span that opens its URL with its title; a
                // null or empty list hides the row.
                if (!protocol.isNullOrEmpty()) {
                    binding.llProtocol.visibility = View.VISIBLE
                    binding.check.setOnCheckedChangeListener(TccAggregateApplyCheckedListener(this))
                    val protocolView = binding.tvProtocol
                    val onProtocolClick: (String, String) -> Unit = { url, title ->
                        RouterHelper.openBrowserWithTitle(
                            this@TccAggregateApplyActivity,
                            url,
                            title
                        )
                    }
                    val builder = SpannableTextBuilder(protocolView, true)
                    // An optional prefix goes first in the default colour, ahead of the protocol
                    // names.
                    protocolModel.prefix?.let {
                        builder.appendSpan(it, ForegroundColorSpan(protocolModel.defaultColor))
                    }
                    // A protocol with a null name is appended as an empty string but still gets
                    // its span.
                    protocolModel.protocols?.forEach { m ->
                        builder.appendSpan(
                            m.name
                                ?: "",
                            ForegroundColorSpan(protocolModel.protocolColor),
                            ProtocolClickableSpan(onProtocolClick, m)
                        )
                    }
                    builder.apply()
                    // Without LinkMovementMethod, the clickable spans in the TextView do not
                    // receive taps.
                    protocolView.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    binding.llProtocol.visibility = View.GONE
                }
                // Recomputed here because showing or hiding the row changes whether the checkbox
                // gates the button.
                updateSubmitEnabled()

            }


        }
        viewModel.protocolDescLiveData.observeSafely(this) {
            // A null or empty description hides the view instead of showing blank text.
            if (it.isNullOrEmpty()) {
                binding.tvProtocolDesc.visibility = View.GONE
            } else {
                binding.tvProtocolDesc.visibility = View.VISIBLE
                binding.tvProtocolDesc.text = it
            }
        }
        viewModel.itemsLiveData.observeSafely(this) {
            // A null list returns early and keeps the current items in place.
            adapter.setItems(it ?: return@observeSafely)
        }
        viewModel.whiteListLiveData.observeSafely(this) {
            existWhiteList = it.isExistWhiteList
        }
        viewModel.submitButton.observeSafely(this) {
            binding.buttonLayout.text = it
        }
        // Each load state is mapped to a base-class callback: loading to onRetry, success to
        // onLoadMore and failure to onRefresh2.
        viewModel.pageResult.observeLoadResult(
            this,
            onLoading = {
                onRetry()
            },
            onSuccess = {
                onLoadMore()
            },
            onFailure = {
                onRefresh2()
            }
        )


        // Each registerView ties one model class to a view factory that runs for every view the
        // adapter creates; views that edit shared items are given the shared adapter.
        adapter.getDelegate().registerView(AggregateIdentityModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            TccAggregateIdentityView(parent.context).apply {
                adapter = this@TccAggregateApplyActivity.adapter
            }
        }

        // Each created additional view also registers with pageHelper, so it receives the
        // forwarded activity results.
        adapter.getDelegate().registerView(AggregateAdditionalModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            TccAggregateAdditionalView(parent.context).apply {
                adapter = this@TccAggregateApplyActivity.adapter
                pageHelper.addListener(this)
            }
        }
        // The tip, green tip, bind-card tip, title and account-opening views are built without the
        // shared adapter.
        adapter.getDelegate().registerView(AggregateTipModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            TccAggregateTipView(parent.context)
        }
        adapter.getDelegate().registerView(AggregateGreenBgTipModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            TccAggregateGreenBgTipView(parent.context)
        }
        adapter.getDelegate().registerView(AggregateBindBankcardTipsModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            TccAggregateBindBankcardTipsView(parent.context)
        }
        adapter.getDelegate().registerView(AggregateTitleModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            TccAggregateTitleView(parent.context)
        }
        adapter.getDelegate().registerView(AggregateAccountOpeningModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            TccAggregateAccountOpeningView(parent.context)
        }
        adapter.getDelegate().registerView(AggregateAlipayModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            TccAggregateAlipayView(parent.context).apply {
                adapter = this@TccAggregateApplyActivity.adapter

            }
        }
        adapter.getDelegate().registerView(AggregateBankAccountModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            TccAggregateBankAccountView(parent.context).apply {
                adapter = this@TccAggregateApplyActivity.adapter

            }
        }
        adapter.getDelegate().registerView(AggregateBankModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            TccAggregateBankView(parent.context).apply {
                adapter = this@TccAggregateApplyActivity.adapter

                // Bank and branch bank views also register with pageHelper, so each new instance
                // adds one more result listener.
                pageHelper.addListener(this)

            }
        }
        adapter.getDelegate().registerView(AggregateBranchBankModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            TccAggregateBranchBankView(parent.context).apply {
                adapter = this@TccAggregateApplyActivity.adapter

                pageHelper.addListener(this)
            }
        }
        adapter.getDelegate().registerView(AggregateLocationModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            TccAggregateLocationView(parent.context).apply {
                adapter = this@TccAggregateApplyActivity.adapter

            }
        }
        adapter.getDelegate().registerView(AggregateMobileModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            TccAggregateMobileView(parent.context).apply {
                adapter = this@TccAggregateApplyActivity.adapter

            }
        }
        adapter.getDelegate().registerView(AggregatePeriodBeginModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            TccAggregatePeriodBeginView(parent.context).apply {
                adapter = this@TccAggregateApplyActivity.adapter

            }
        }
        adapter.getDelegate().registerView(AggregatePeriodEndModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            TccAggregatePeriodEndView(parent.context).apply {
                adapter = this@TccAggregateApplyActivity.adapter

            }
        }


        // The layout manager and adapter are attached only after every model type has been
        // registered.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        KeyboardWatcher.watch(this, ActivityCallbackHandler(this))
        // A button tap takes the same path as a RESULT_OK for request 101.
        binding.buttonLayout.setDefaultClickListener {
            submitOrNavigate()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lifecycle calls go through the weave helper, which times them and calls super through
        // the companion bridges.
        TccAggregateApplyActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        TccAggregateApplyActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        TccAggregateApplyActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private wrappers exist because super can only be called from inside this class; the
     * companion bridges expose them to the helper.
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
