/*
 * Shows a selectable list of sign-up categories fetched by PayMerchantRequest.getSignUpList and
 * submits aggregateModel through a SubmitDispatcher once a category is confirmed. initView2 loads
 * the list into moduleAdapter, the click listener moves the selection flag and records the row in
 * selectedPositions, and the confirm button reads that position back to choose what to submit.
 * createViewBinding must assign the lateinit binding before initData touches the texts and button.
 * A category whose signUpType is 1 goes through a confirmation dialog first, and the other types
 * submit at once.
 */
package com.torveria.duapp.modules.tcc.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.melnetec.seller.R
import com.torveria.duapp.common.base.list.DuListActivity
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.net.facade.ViewHandler
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.tcc.databinding.ActivitySelectMerchantCategoryBinding
import com.torveria.duapp.modules.tcc.helper.AggregateProtocolHelper
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.tcc.model.AggregateModel
import com.torveria.duapp.modules.tcc.model.SignUpListModel
import com.torveria.duapp.modules.tcc.model.SignUpModel
import com.torveria.duapp.modules.tcc.net.PayMerchantRequest
import com.torveria.duapp.modules.tcc.submit.SubmitDispatcher
import com.torveria.duapp.modules.tcc.view.TccCategoryItemView
import com.torveria.duapp.modules.tcc.view.TccCategoryMoreView

@Route(path = "/tcc/TccAggregateCategoryActivity")
class TccAggregateCategoryActivity : DuListActivity() {

    private lateinit var binding: ActivitySelectMerchantCategoryBinding

    @JvmField
    @Autowired(name = "aggregateModel")
    var aggregateModel: AggregateModel? = null
    @JvmField var submitDispatcher: SubmitDispatcher? = null
    @JvmField var signUpListModel: SignUpListModel? = null
    private val aggregateHelper = AggregateProtocolHelper

    /**
     * The click listener clears this list before adding, so the shown code keeps at most one
     * entry.
     */
    @JvmField val selectedPositions = ArrayList<Int>()

    /**
     * SignUpModel rows render as TccCategoryItemView; the SignUpListModel itself, appended after
     * the rows, renders as TccCategoryMoreView.
     */
    @JvmField val moduleAdapter: DuModuleAdapter = DuModuleAdapter().apply {
        delegate.registerView(SignUpModel::class.java, 1, null, -1, true, null, null, null, null) { parent: ViewGroup ->
            TccCategoryItemView(parent.context)
        }
        delegate.registerView(SignUpListModel::class.java, 1, null, -1, true, null, null, null, null) { parent: ViewGroup ->
            TccCategoryMoreView(parent.context)
        }
    }

    /**
     * Reloads the list through initView2 each time the activity leaves the foreground.
     */
    override fun onLeaveForeground() {
        initView2()
        initView2()
    }

    override fun refreshData() {}

    override fun loadData() {}

    override fun configureAdapter(adapter: DelegateAdapter) {
        adapter.addAdapter(this.moduleAdapter)
    }

    /**
     * A result for request code 101 with RESULT_OK submits aggregateModel again through the same
     * dispatcher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == RESULT_OK) {
            submitDispatcher?.submit(aggregateModel)
        }
    }

    override fun initView2() {
        PayMerchantRequest.getSignUpList(object :
            ViewHandler<SignUpListModel>(this@TccAggregateCategoryActivity) {
            override fun onSuccess(data: SignUpListModel?) {
                super.onSuccess(data)
                onShow()
                signUpListModel = data
                val signUpModels: MutableList<Any> =
                    signUpListModel?.signUpList?.toMutableList<Any>() ?: mutableListOf()

                // With no recorded selection the full list plus a trailing "more" row is shown.
                // With exactly one, only the row at that position is kept; for example, selection
                // [2] shows just the item that was at 2, now flagged as selected.
                if (selectedPositions.isEmpty() || selectedPositions.size > 1) {
                    signUpListModel?.let { signUpModels.add(it) }
                    moduleAdapter.setItems(signUpModels)
                } else {
                    val pos = selectedPositions.take(1)[0]
                    // Read from the adapter's current items before setItems replaces them; if that
                    // row is not a SignUpModel the adapter is left unchanged.
                    val items = moduleAdapter.getItem(pos)
                    if (items is SignUpModel) {
                        items.onSelected = true
                        moduleAdapter.setItems(listOf(items))
                    }
                }
            }

            override fun onStart() {
                super.onStart()
                showProgressDialog("")
            }

            override fun onFinish() {
                super.onFinish()
                onShow()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setLoadMoreEnabled(false)
        setRefreshEnabled(false)
        // A category click moves the selection flag; a click on the "more" row swaps in the full
        // list without the trailing row.
        moduleAdapter.itemClickListener = { _, position, item ->
                if (item is SignUpModel) {
                    moduleAdapter.items.forEach {
                        if (it is SignUpModel) {
                            it.onSelected = false
                        }
                    }
                    item.onSelected = true
                    moduleAdapter.notifyDataSetChanged()

                    // Re-clicking the recorded row leaves the list as is; any other row replaces
                    // it.
                    if (!selectedPositions.contains(position)) {
                        selectedPositions.clear()
                        selectedPositions.add(position)
                    }
                } else if (item is SignUpListModel) {
                    // Selection flags on the models are not reset, so a previously chosen row
                    // stays marked in the full list.
                    moduleAdapter.setItems(signUpListModel?.signUpList ?: listOf())

                    // The list just set does not include the SignUpListModel itself, so the
                    // isPositionInvalid guard decides whether anything is removed.
                    val pos = moduleAdapter.items.indexOf(item)
                    if (!moduleAdapter.isPositionInvalid(pos))  {
                        moduleAdapter.items.removeAt(pos)
                        moduleAdapter.notifyItemRemoved(pos)
                    }
                }
            }
        // Visibility follows the helper's getProtocolDesc, while the shown text is
        // aggregateModel.protocolDesc, or empty when the model is null.
        if (aggregateHelper.getProtocolDesc(aggregateModel).isEmpty()) {
            binding.secondTextView.visibility = View.GONE
        } else {
            binding.secondTextView.visibility = View.VISIBLE
            binding.secondTextView.text = aggregateModel?.protocolDesc ?: ""
        }
        // Created here so both the confirm button and onActivityResult can submit; a null
        // applyType initialises the handler with an empty string.
        submitDispatcher = SubmitDispatcher(this, true).apply {
            initHandler(aggregateModel?.applyType ?: "")
        }

        // JZB_WECHAT prefers the model's secondaryButtonText and falls back to a string resource
        // when it is null or empty.
        if (aggregateModel?.applyType == TccAggregateApplyType.JZB_WECHAT.applyType) {
            binding.confirmButton.text =
                aggregateModel?.secondaryButtonText?.takeIf { it.isNotEmpty() }
                    ?: getStringRes(2131756894)
        } else {
            binding.confirmButton.text = when (aggregateModel?.applyType) {
                TccAggregateApplyType.JZB.applyType , TccAggregateApplyType.JZB_WECHAT.applyType,
                TccAggregateApplyType.JZB_ALIPAY.applyType, TccAggregateApplyType.JZB_WECHAT_ALIPAY.applyType-> getStringRes(2131756953)
                else -> {
                    // For non-JZB types the label depends on whether firstTextView is currently
                    // visible.
                    if (binding.firstTextView.visibility == View.VISIBLE) getStringRes(2131756954) else getStringRes(
                        2131756956
                    )
                }
            }
        }
        binding.confirmButton.setDefaultClickListener {
            // Without a selected row the click does nothing. The position refers to the adapter's
            // current items, which may be the single-row list built in initView2.
            val i = selectedPositions.firstOrNull() ?: return@setDefaultClickListener
            moduleAdapter.getItem(i).let {
                if (it is SignUpModel) {
                    // The chosen category's signUpType is written into aggregateModel before any
                    // submit, so the dispatcher sees it.
                    aggregateModel?.signUpType = it.signUpType

                    if (it.signUpType == 1) {
                        // For signUpType 1 the submit happens only from the first listener; the
                        // second listener does nothing, so that button just closes the flow
                        // without submitting.
                        CommonDialogs.showDialog(
                            this@TccAggregateCategoryActivity,
                            "",
                            signUpListModel?.popupsDesc,
                            10,
                            getStringRes(2131756957),
                            getStringRes(2131756924),
                            Gravity.CENTER,
                            false,
                            object : CommonDialog2.CommonDialogButtonListener {
                                override fun onButtonClick(dialog: CommonDialog2) {
                                    submitDispatcher?.submit(aggregateModel)
                                }
                            },
                            object : CommonDialog2.CommonDialogButtonListener {})
                    } else {
                        submitDispatcher?.submit(aggregateModel)
                    }
                }
            }
        }
    }

    /**
     * Checks six child views in a fixed order and builds the binding only when all exist; the
     * placeholder, recycler and smart layout are only checked for presence, not passed in.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflated with attachToParent false regardless of the argument; the root must be a
        // LinearLayout for the cast below.
        val view = inflater.inflate(2131493052, parent, false)
        // id of the view checked last, reported when it is missing
        var missingId = R.id.placeholderLayout
        if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
            missingId = R.id.recyclerView
            if (ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView) != null) {
                missingId = R.id.smartLayout
                if (ViewBindings.findChildViewById<DuSmartLayout>(view, R.id.smartLayout) != null) {
                    missingId = R.id.tv_protocol
                    val protocolView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_protocol)
                    if (protocolView != null) {
                        missingId = R.id.tv_protocol_desc
                        val protocolDescView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_protocol_desc)
                        if (protocolDescView != null) {
                            missingId = R.id.tv_submit
                            val submitButton = ViewBindings.findChildViewById<Button>(view, R.id.tv_submit)
                            if (submitButton != null) {
                                // Also stores the binding in the lateinit field that initData
                                // reads.
                                return ActivitySelectMerchantCategoryBinding(
                                    submitButton,
                                    view as LinearLayout,
                                    protocolView,
                                    protocolDescView
                                ).also { binding = it }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the first view found absent; for example, with tv_protocol missing it
        // names tv_protocol in the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
