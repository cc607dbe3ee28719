/*
 * Shows one year's monthly bills in a list, with a year picker, an optional tip and an optional
 * link to a history view. initData reads the intent flags and sets up the toolbar, the history
 * click, the list and the empty text. initView then reads the "year" extra and calls
 * loadYearBills. On success that call rebuilds the picker and its year lists, updates the header
 * and fills the adapter; on error it fills the placeholder's error texts. The two listener classes
 * read selectedYear, yearPicker, yearValues and currentYear from this activity. Because binding
 * and billAdapter are lateinit, createViewBinding must run before initData, and initData must run
 * before any load result arrives.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import api.model.SimpleErrorMsg
import app.applystatus.BillFacade
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.core.BasePlaceholderLayout
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsAllBillBinding
import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent
import com.torveria.duapp.modules.financialstagesdk.model.AllBillResult
import com.torveria.duapp.modules.financialstagesdk.model.RepaySuccessEvent
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.AllBillAdapter
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsFontText
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsIconFontTextView
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resource.ResourceStrings

@Route(path = "/financial_stage/allBillsPage")
class AllBillActivity : BaseCoreActivity() {
    /**
     * Assigned only in createViewBinding; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFsAllBillBinding
    /**
     * Assigned in initData; the success handler of loadYearBills writes bills into it.
     */
    private lateinit var billAdapter: AllBillAdapter
    /**
     * Holds the intent's "year" extra, or 0 when the extra is absent; the history menu listener
     * forwards it to the page it opens.
     */
    var selectedYear: Int? = null
    /**
     * Forwarded to every getYearBillInfo call; it is true only when the page was opened through
     * the history menu.
     */
    private var history: Boolean = false
    /**
     * Together with the server's showHistory, it decides whether the history menu is shown.
     */
    private var greenChannel: Boolean = false
    /**
     * Null until the first successful load and rebuilt on every later one, so callers reach it
     * through safe calls.
     */
    var yearPicker: FsOptionsPickerView<*>? = null
    /**
     * Starts as the device's calendar year and is then replaced by the year the server returns, or
     * 0 if the server returns none.
     */
    var currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Runs parallel to yearLabels, so index i in both lists is the same year; the throttled
     * listener turns currentYear into a picker index with indexOf.
     */
    @JvmField val yearValues = ArrayList<Int>()
    val yearLabels = ArrayList<String>()

    /**
     * Checks each required child in turn and keeps the ID of the current check in missingId, so
     * the first missing view is the one reported. The view is inflated with attachToParent always
     * false, whatever the argument says.
     */
    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.activity_fs_all_bill, group, false)
        var missingId = R.id.allBillHint
        val allBillHint = ViewBindings.findChildViewById<TextView>(view, R.id.allBillHint)
        if (allBillHint != null) {
            missingId = R.id.allBillRepayBt
            if (ViewBindings.findChildViewById<Button>(view, R.id.allBillRepayBt) != null) {
                missingId = R.id.allBillValue
                if (ViewBindings.findChildViewById<FsFontText>(view, R.id.allBillValue) != null) {
                    missingId = R.id.billList
                    val billList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.billList)
                    if (billList != null) {
                        missingId = R.id.clYear
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clYear) != null) {
                            missingId = R.id.currentBack
                            val currentBack = ViewBindings.findChildViewById<TextView>(view, R.id.currentBack)
                            if (currentBack != null) {
                                missingId = R.id.currentYearClickView
                                val currentYearClickView =
                                    ViewBindings.findChildViewById<View>(view, R.id.currentYearClickView)
                                if (currentYearClickView != null) {
                                    missingId = R.id.divider
                                    val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                                    if (divider != null) {
                                        missingId = R.id.historyMenu
                                        val historyMenu = ViewBindings.findChildViewById<TextView>(view, R.id.historyMenu)
                                        if (historyMenu != null) {
                                            missingId = R.id.iftvCurrentYear
                                            if (ViewBindings.findChildViewById<FsIconFontTextView>(view, R.id.iftvCurrentYear) != null) {
                                                // The cast throws ClassCastException if the layout's
                                                // root is not a LinearLayout.
                                                val root = view as LinearLayout
                                                missingId = R.id.placeholderLayout
                                                val placeholderLayout =
                                                    ViewBindings.findChildViewById<BasePlaceholderLayout>(view, R.id.placeholderLayout)
                                                if (placeholderLayout != null) {
                                                    missingId = R.id.toolbar
                                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                                    if (toolbar != null) {
                                                        missingId = R.id.tvTip
                                                        val tvTip = ViewBindings.findChildViewById<TextView>(view, R.id.tvTip)
                                                        if (tvTip != null) {
                                                            // Stored in the field as well as returned, because
                                                            // initData and the load callbacks read binding
                                                            // directly.
                                                            binding = ActivityFsAllBillBinding.bind(view)
                                                            return binding
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to the toolbar is found but the toolbar is not, missingId
        // still holds R.id.toolbar, and its resource name appears in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Reruns the intent-driven load, so a retry requests the extra's year again, or the server's
     * default year when the extra is 0.
     */
    override fun onRetry() {
        initView()
    }

    /**
     * A null year lets the server choose the year, and the year it returns becomes currentYear.
     * The history flag is passed on unchanged.
     */
    fun loadYearBills(year: Int?) {
        BillFacade.getYearBillInfo(year, history, object : BaseCoreListenerCallback<AllBillResult>(this, true) {
            // Hides the history menu and fills the placeholder's hint and button. Network errors
            // get fixed texts; other errors show the server message, or an empty string when the
            // error or its message is null.
            override fun onBzError(error: SimpleErrorMsg<AllBillResult>?) {
                super.onBzError(error)
                val activity = this@AllBillActivity
                activity.binding.historyMenu.visibility = View.GONE
                val placeholder: View = activity.binding.placeholderLayout
                val message = error?.message ?: ""
                val isNetError = this.isNetError
                val hint = placeholder.findViewById<TextView>(R.id.networkErrorHint)
                val button = placeholder.findViewById<TextView>(R.id.networkErrorBt)
                if (isNetError) {
                    DismissDialogListener.setTwoResourceTexts(2131755581, hint, 2131755582, button)
                } else {
                    DismissDialogListener.setErrorText(hint, message, 2131755583, button)
                }
            }

            // A null result leaves the whole screen unchanged.
            override fun onSuccess(data: AllBillResult?) {
                super.onSuccess(data)
                if (data != null) {
                    // A missing year becomes 0, which later gives a picker range of 0 to 50.
                    val year = data.year ?: 0
                    val activity = this@AllBillActivity
                    activity.currentYear = year
                    // A new picker is built on each success and replaces the old one; its
                    // selection listener holds this activity.
                    val builder = FsOptionsPickerView.OptionsPickerBuilder(activity, AllBillYearSelectListener(activity))
                    builder.title = ResourceStrings.getString(2131757236)
                    builder.titleTextSize = 16
                    builder.titleColor = ContextCompat.getColor(activity, 2131100387)
                    builder.submitColor = ContextCompat.getColor(activity, 2131100270)
                    builder.cancelColor = ContextCompat.getColor(activity, 2131100270)
                    builder.wheelTextSize = 16
                    builder.textColorCenter = ContextCompat.getColor(activity, 2131100336)
                    builder.topBarColor = ContextCompat.getColor(activity, 2131100423)
                    builder.backgroundColor = ContextCompat.getColor(activity, 2131100423)
                    builder.lineSpacing = 2.0f
                    builder.dividerColor = ContextCompat.getColor(activity, 2131100309)
                    activity.yearPicker = builder.build<String>()

                    // Picker offers the 50 years before and after the current one
                    val current = activity.currentYear
                    // For example, current 2024 gives 1974..2074, which is 101 entries. Current 30
                    // is clamped to start at 0, giving 0..80, which is 81 entries, so no negative
                    // years are offered.
                    val start = if (current < 50) 0 else current - 50
                    val end = current + 50
                    // Both lists are cleared before refilling, so repeated loads neither append
                    // duplicates nor misalign the indices.
                    activity.yearValues.clear()
                    activity.yearLabels.clear()
                    for (value in start..end) {
                        activity.yearValues.add(value)
                        activity.yearLabels.add(value.toString() + ResourceStrings.getString(2131757237))
                    }
                    activity.yearPicker?.setPickerData(null, activity.yearLabels)

                    // The menu is visible only when the greenChannel extra is true and showHistory
                    // is exactly true; a null showHistory hides it.
                    activity.binding.historyMenu.visibility =
                        if (activity.greenChannel && data.showHistory == true) View.VISIBLE else View.GONE
                    activity.binding.currentBack.text = year.toString() + ResourceStrings.getString(2131757237)
                    // A new listener instance is set on each success, which also resets its 500 ms
                    // throttle.
                    activity.binding.currentYearClickView.setOnClickListener(AllBillActivityThrottledClickListener(activity))
                    // A null or empty tip hides the tip view.
                    if (data.tip.isNullOrEmpty()) {
                        activity.binding.tvTip.visibility = View.GONE
                    } else {
                        activity.binding.tvTip.visibility = View.VISIBLE
                        activity.binding.tvTip.text = data.tip
                    }
                    val monthlyBillList = data.monthlyBillList
                    // An empty result also clears the adapter, so bills from a previously shown
                    // year do not stay on screen behind the empty view.
                    if (monthlyBillList.isNullOrEmpty()) {
                        activity.showEmptyView()
                        activity.billAdapter.bills.clear()
                        activity.billAdapter.notifyDataSetChanged()
                    } else {
                        // The adapter receives the year together with the new bills, and its old
                        // contents are replaced rather than appended.
                        activity.binding.placeholderLayout.showTarget()
                        activity.billAdapter.year = year
                        activity.billAdapter.bills.clear()
                        activity.billAdapter.bills.addAll(monthlyBillList)
                        activity.billAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * Runs on the main thread. Only RepaySuccessEvent triggers a reload, and it passes a null
     * year, so the server picks the year rather than the one being viewed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FsSCEvent) {
        if (event is RepaySuccessEvent) {
            loadYearBills(null)
        }
    }

    /**
     * A "year" extra of 0, or no extra at all, becomes a null request.
     */
    override fun initView() {
        val year = intent.getIntExtra("year", 0)
        selectedYear = year
        if (year != 0) {
            loadYearBills(selectedYear ?: 0)
        } else {
            loadYearBills(null)
        }
    }

    /**
     * The history and greenChannel flags are kept for later loads; titleHistory only chooses the
     * toolbar title.
     */
    override fun initData(savedInstanceState: Bundle?) {
        history = intent.getBooleanExtra("history", false)
        greenChannel = intent.getBooleanExtra("greenChannel", false)
        val titleHistory = intent.getBooleanExtra("titleHistory", false)
        binding.toolbar.title = ResourceStrings.getString(if (titleHistory) 2131755661 else 2131755678)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.historyMenu.setOnClickListener(AllBillActivityAppbarClickListener(this))
        binding.billList.layoutManager = LinearLayoutManager(this)
        val allBillAdapter = AllBillAdapter()
        binding.billList.adapter = allBillAdapter
        billAdapter = allBillAdapter
        // Sets the text that the placeholder shows in its empty state.
        binding.placeholderLayout.setEmptyContent(ResourceStrings.getString(2131755429))
    }
}
