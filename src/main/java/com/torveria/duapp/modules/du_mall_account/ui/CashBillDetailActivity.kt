/*
 * Displays one cash bill's detail. bizNo arrives as a routed extra, and initView2 queries
 * MallAccountFacade with it, passing a CashBillDetailCallback for this activity. createViewBinding
 * inflates the page and builds ActivityCashBillDetailBinding from its views, which gives
 * addItemRow the llDetailParent container. Each addItemRow call appends one name/value row to that
 * container. Lifecycle methods go through the weave object, which times them and calls back into
 * the companion's original bodies.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account2.MallAccountFacade
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityCashBillDetailBinding

@Route(path = "/account/CashBillDetailActivity")
class CashBillDetailActivity : BaseLeftBackActivity() {

    /**
     * Assigned only in createViewBinding; addItemRow reads binding.llDetailParent, so rows can be
     * added only after the binding exists.
     */
    lateinit var binding: ActivityCashBillDetailBinding

    /**
     * Filled by the Autowired injector from the bizNo extra, and stays null when the extra is
     * absent.
     */
    @Autowired
    @JvmField
    var bizNo: String? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflated without attaching, whatever attachToParent says; parent only supplies layout
        // params.
        val root = inflater.inflate(R.layout.activity_cash_bill_detail, parent, false)
        // Binds the views by hand; fails with the id of the first missing one.
        var missingId = R.id.llDetailParent
        // missingId moves forward before each lookup, so it always names the first view not found.
        // For example, if tvBankName is absent, the message names tvBankName even though the three
        // views before it were found.
        val llDetailParent = ViewBindings.findChildViewById<LinearLayout>(root, R.id.llDetailParent)
        if (llDetailParent != null) {
            missingId = R.id.placeholderLayout
            val placeholderLayout = ViewBindings.findChildViewById<PlaceholderLayout>(root, R.id.placeholderLayout)
            if (placeholderLayout != null) {
                missingId = R.id.tvAmount
                val tvAmount = ViewBindings.findChildViewById<TextView>(root, R.id.tvAmount)
                if (tvAmount != null) {
                    missingId = R.id.tvBankName
                    val tvBankName = ViewBindings.findChildViewById<TextView>(root, R.id.tvBankName)
                    if (tvBankName != null) {
                        missingId = R.id.tvResultDesc
                        val tvResultDesc = ViewBindings.findChildViewById<TextView>(root, R.id.tvResultDesc)
                        if (tvResultDesc != null) {
                            missingId = R.id.viewTopLine
                            val viewTopLine = ViewBindings.findChildViewById<View>(root, R.id.viewTopLine)
                            if (viewTopLine != null) {
                                // The cast assumes the layout root is a LinearLayout; any other
                                // root type throws a ClassCastException here.
                                binding = ActivityCashBillDetailBinding(
                                    root as LinearLayout,
                                    llDetailParent,
                                    placeholderLayout,
                                    tvAmount,
                                    tvBankName,
                                    tvResultDesc,
                                    viewTopLine
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of missingId is put into the
        // exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A null bizNo is sent as an empty string, and the query still runs.
     */
    override fun initView2() {
        // 获取详情
        MallAccountFacade.queryCashBillDetail(bizNo ?: "", CashBillDetailCallback(this))
    }

    /**
     * Adds a row only when itemValue has text, so a null or empty value adds nothing. A null
     * itemName still adds the row with a blank name. textColor is a color resource id, resolved
     * through ContextCompat.getColor.
     */
    fun addItemRow(textColor: Int, itemName: String?, itemValue: String?) {
        if (itemValue.isNullOrEmpty()) return
        // Inflated against llDetailParent for its layout params but not attached. The row is added
        // only after all three views are found and filled.
        val root = LayoutInflater.from(this).inflate(2131493530, binding.llDetailParent, false)
        var missingId = R.id.guideline
        // The guideline is only checked for presence; it is not used afterwards.
        if (ViewBindings.findChildViewById<Guideline>(root, R.id.guideline) != null) {
            missingId = R.id.tvItemName
            val tvItemName = ViewBindings.findChildViewById<TextView>(root, R.id.tvItemName)
            if (tvItemName != null) {
                missingId = R.id.tvItemValue
                val tvItemValue = ViewBindings.findChildViewById<TextView>(root, R.id.tvItemValue)
                if (tvItemValue != null) {
                    val layout = root as ConstraintLayout
                    tvItemName.text = itemName
                    tvItemValue.apply {
                        text = itemValue
                        setTextColor(ContextCompat.getColor(this@CashBillDetailActivity, textColor))
                    }
                    // Each call adds one more row at the end, so calling again with the same
                    // values adds a second identical row.
                    binding.llDetailParent.addView(layout)
                    return
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Sends the same detail query as initView2, with a fresh callback.
     */
    override fun onLeaveForeground() {
        MallAccountFacade.queryCashBillDetail(bizNo ?: "", CashBillDetailCallback(this))
    }

    /**
     * Goes through the weave hook, which reaches super.onCreate through originalOnCreate and
     * superOnCreate and times the call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        CashBillDetailActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        CashBillDetailActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        CashBillDetailActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Private bridges that let the companion functions reach this instance's superclass lifecycle
     * implementations.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    // Original lifecycle bodies, invoked from the weaver hooks.
    companion object {
        @JvmStatic
        fun originalOnCreate(activity: CashBillDetailActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun originalOnStart(activity: CashBillDetailActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun originalOnResume(activity: CashBillDetailActivity) {
            activity.superOnResume()
        }
    }

}
