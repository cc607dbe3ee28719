/*
 * Shows a bill search screen: the user picks a search mode from a dropdown popup, types a keyword
 * and gets matching bills in a list, where entries with an order number open an order detail page.
 * The layout is bound by hand in createViewBinding, which fills binding for initData and every
 * later handler. searchMode is shared state: the popup reads it to bold the current row, a pick
 * rewrites it, and searchOrders reads it to decide which request field gets the keyword. Each
 * successful search replaces the adapter's whole list. The lifecycle overrides hand off to static
 * helpers that time the base calls.
 */
package com.torveria.duapp.modules.tcc.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.common_search.activity.RouterBuilder
import com.torveria.duapp.modules.tcc.MerchantConstants.BillSearchMode
import com.torveria.duapp.modules.tcc.adapter.BillListAdapter
import com.torveria.duapp.modules.tcc.databinding.ActivityBillSearchBinding
import com.torveria.duapp.modules.tcc.model.BillItem
import com.torveria.duapp.modules.tcc.model.BillListModel
import com.torveria.duapp.modules.tcc.model.BillMonthIncomeModel
import com.torveria.duapp.modules.tcc.net.PayMerchantRequest
import app.display.KeyboardUtils

@Route(path = "/tcc/BillSearchActivity")
class BillSearchActivity : BaseLeftBackActivity() {
    /**
     * Built lazily by showSelectModePopWindow and set back to null after each pick, so the next
     * open makes a new popup.
     */
    @JvmField var popupWindow: PopupWindow? = null

    lateinit var binding: ActivityBillSearchBinding

    /**
     * Nullable, but searchOrders falls back to BIZ_ORDER_NO for the request's mode argument when
     * it is null.
     */
    var searchMode: Int? = BillSearchMode.BIZ_ORDER_NO.mode

    /**
     * One adapter for the activity's whole life; searchOrders replaces its items in place rather
     * than swapping adapters.
     */
    @JvmField val adapter = BillListAdapter(true)

    // Opens the order detail page for bill entries that carry an order number
    val itemClickListener: (BillItem) -> Unit =
        { item ->
            if (item.type == 0) {
                val bizOrderNo = item.billDetailModel?.bizOrderNo
                // Only entries with a non-empty order number navigate; a tap on any other entry
                // does nothing.
                if (!bizOrderNo.isNullOrEmpty()) {
                    RouterBuilder.build(
                        "/tcc/BillOrderDetailActivity",
                        "bizOrderNo",
                        item.billDetailModel?.bizOrderNo ?: "",
                        "sourcePage",
                        "336"
                    ).navigation(this)
                }
            }
        }

    /**
     * Runs a search with the trimmed text of the field and the current mode each time this
     * callback fires.
     */
    override fun onLeaveForeground() {
        searchOrders(binding.etSearch.text.trim().toString())
    }

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Keeps the soft keyboard showing whenever the window takes focus, since the screen opens
        // straight onto text input.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.tvCancel.setOnClickListener {
            finish()
        }

        binding.tvSelectMode.setOnClickListener {
            showSelectModePopWindow()
        }

        binding.ivClear.setOnClickListener() {
            binding.etSearch.text?.clear();
        }

        // Focus comes first so the keyboard shown below attaches to this field.
        binding.etSearch.requestFocus()
        binding.etSearch.setOnEditorActionListener(BillSearchEditorActionListener(this))
        binding.etSearch.setOnTouchListener(BillSearchResetTouchListener(this))
        // Posting defers showing the keyboard until queued layout work has run and the field is
        // attached to the window.
        binding.etSearch.post {
            KeyboardUtils.showKeyboard(binding.etSearch, this)
        }
    }

    /** Picks the search [mode] (a BillSearchMode code): label and popup follow. */
    fun selectSearchMode(mode: Int) {
        searchMode = mode
        binding.tvSelectMode.text = BillSearchMode.getModeName(mode)
        popupWindow?.dismiss()
        popupWindow = null
    }

    private fun showSelectModePopWindow() {
        // The popup is built when missing and dropped after a pick, so its selection view always
        // receives the current searchMode.
        if (popupWindow == null) {
            // Width is 120 dp converted to pixels, so a density of 3 gives 360 px; the last
            // argument makes the popup focusable.
            popupWindow = PopupWindow(
                BillSearchModeSelectView(
                    searchMode,
                    dismiss = { mode ->
                        if (mode != null) {
                            searchMode = mode
                            binding.tvSelectMode.text = BillSearchMode.getModeName(mode)
                        }
                        popupWindow?.dismiss()
                        popupWindow = null
                    }),
                (120 * resources.displayMetrics.density).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                animationStyle = R.style.MakeMoneyPopMenu
                elevation = 2f
            }
        }

        // Dismissing first means a tap while the popup is already open shows it again at the
        // anchor instead of leaving it as it was.
        popupWindow?.dismiss()
        // Gravity.END lines the popup's end edge up with the label's end edge, directly below it.
        popupWindow?.showAsDropDown(binding.tvSelectMode, 0, 0, Gravity.END)
    }


    fun searchOrders(keyword: String) {
        // The keyword fills exactly one of the two text arguments: the second when the mode is
        // BIZ_ORDER_NO, the third otherwise, with the other left null.
        PayMerchantRequest.billOrderSearch(
            searchMode ?: BillSearchMode.BIZ_ORDER_NO.mode,
            keyword.takeIf { searchMode == BillSearchMode.BIZ_ORDER_NO.mode },
            keyword.takeUnless { searchMode == BillSearchMode.BIZ_ORDER_NO.mode },
            object : LoadingRequestCallback<BillListModel>(this) {
                override fun onSuccess(data: BillListModel?) {
                    super.onSuccess(data)
                    // A null response body leaves the list and screen unchanged.
                    data?.let {
                        val items =
                            data.orderDetailList?.map {
                                // Each entry becomes a type-0 item, the only type the click
                                // listener acts on, with its monthly amount and month copied into
                                // a month income model.
                                BillItem(
                                    0,
                                    billMonthIncomeModel = BillMonthIncomeModel(
                                        monthlyAmount = it.monthlyAmount,
                                        month = it.month
                                    ),
                                    billDetailModel = it,
                                    billItemClickListener = itemClickListener
                                )
                            } ?: arrayListOf()
                        // The old list is replaced, not appended to, so each search shows only its
                        // own results; notifyDataSetChanged then redraws every row.
                        adapter.items.clear()
                        adapter.items.addAll(items)
                        adapter.notifyDataSetChanged()
                        // A missing order list was turned into an empty one above, so it also
                        // shows the empty state.
                        if (items.isEmpty()) {
                            showEmpty()
                        } else {
                            onLoadMore()
                        }
                    }
                }
            }
        )
    }

    override fun finish() {
        super.finish()
        // Hides the keyboard from the search field once finishing has been requested.
        KeyboardUtils.hideKeyboard(binding.etSearch, this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The root view must be a LinearLayout, because the binding constructor below casts it to
        // one.
        val view = inflater.inflate(2131492918, container, false)
        // Tracks which view was being looked up, for the error message
        var missingId = R.id.etSearch
        // Each required child is looked up in turn, and the chain stops at the first one that is
        // missing.
        val etSearch = ViewBindings.findChildViewById<EditText>(view, R.id.etSearch)
        if (etSearch != null) {
            missingId = R.id.ivClear
            val ivClear = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClear)
            if (ivClear != null) {
                missingId = R.id.llSearch
                val llSearch = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llSearch)
                if (llSearch != null) {
                    missingId = R.id.placeholderLayout
                    // placeholderLayout must exist, but it is not kept in the binding.
                    if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                        missingId = R.id.recyclerView
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                        if (recyclerView != null) {
                            missingId = R.id.tvCancel
                            val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tvCancel)
                            if (tvCancel != null) {
                                missingId = R.id.tvSelectMode
                                val tvSelectMode = ViewBindings.findChildViewById<TextView>(view, R.id.tvSelectMode)
                                if (tvSelectMode != null) {
                                    // binding is assigned only here, so any code that reads it
                                    // before this call fails as an uninitialized lateinit.
                                    binding = ActivityBillSearchBinding(
                                        view as LinearLayout,
                                        etSearch,
                                        ivClear,
                                        llSearch,
                                        recyclerView,
                                        tvCancel,
                                        tvSelectMode
                                    )
                                    return binding
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throws with the resource name of the first missing view; for example, if etSearch is
        // found but ivClear is not, the message names ivClear.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lifecycle calls go through the static helpers, which call back into the callSuper
        // methods below to run the base implementations.
        BillSearchActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        BillSearchActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        BillSearchActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Exists because the helper, living outside the class, cannot call super on the activity
     * directly.
     */
    fun callSuperOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    fun callSuperOnStart() {
        super.onStart()
    }

    fun callSuperOnResume() {
        super.onResume()
    }

    /**
     * The search-mode popup's content: one row a mode, the current one in bold. A tap hands the
     * row's mode to dismiss, which switches the mode and closes the popup.
     */
    inner class BillSearchModeSelectView(current: Int?, dismiss: (Int?) -> Unit) :
        android.widget.LinearLayout(this@BillSearchActivity) {
        init {
            orientation = VERTICAL
            setBackgroundColor(android.graphics.Color.WHITE)
            // One row for each BillSearchMode value, in declaration order.
            for (mode in BillSearchMode.values()) {
                val row = TextView(context)
                row.text = BillSearchMode.getModeName(mode.mode)
                // Padding values are raw pixels, not density-scaled.
                row.setPadding(36, 24, 36, 24)
                row.typeface = if (mode.mode == current) android.graphics.Typeface.DEFAULT_BOLD else android.graphics.Typeface.DEFAULT
                // Each row passes its own mode to dismiss, so the callback never gets null from
                // these rows.
                row.setOnClickListener { dismiss(mode.mode) }
                addView(row)
            }
        }
    }
}
