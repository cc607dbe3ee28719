/*
 * Shows a list of banks or branch banks that the user can search, and returns the picked item to
 * the caller as the "chooseBank" result extra. The route extras choose the mode, title and hint,
 * and supply the filters. Each fetch reads the current search text and passes it to
 * TccChooseBankViewModel with a reset flag. Results come back through moduleData, which replaces
 * or appends adapter items, while loadStatus ends the list's loading state. bankAdapter and
 * binding are lateinit, so createAdapter and createViewBinding must have run before the observers
 * or fetchBanks touch them.
 */
package com.torveria.duapp.modules.tcc.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.list.DuListActivity
import com.torveria.duapp.common.recyclerview.adapter.SelectionListener
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.api.observeLoadStatus
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.tcc.adapter.BankAdapter
import com.torveria.duapp.modules.tcc.databinding.ActivityChooseBankBinding
import com.torveria.duapp.modules.tcc.model.BankInfo
import com.torveria.duapp.modules.tcc.viewmodel.TccChooseBankViewModel

@Route(path = "/tcc/ChooseBankActivity")
class ChooseBankActivity : DuListActivity() {
    /**
     * When true, fetches go to fetchBranchBankData and the branch-bank title and hint strings are
     * used.
     */
    @JvmField
    @Autowired(name = "isBranchBank")
    var branchBank = false

    @JvmField
    @Autowired(name = "bankName")
    var bankName: String? = null

    @JvmField
    @Autowired(name = "bankCode")
    var bankCode: String? = null

    /**
     * Stays a string here and is parsed only at fetch time, so a missing or non-numeric value
     * reaches the view model as null.
     */
    @JvmField
    @Autowired(name = "applyType")
    var applyType: String? = null
    private val viewModel by viewModels<TccChooseBankViewModel>()
    /**
     * Bound to the main looper so the delayed search runnable runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val searchRunnable = DelayedActionRunnable(this, 0)
    lateinit var bankAdapter: BankAdapter
    lateinit var binding: ActivityChooseBankBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachRoot: Boolean
    ): ViewBinding? {
        // The binding is stored before it is returned because fetchBanks and the text listeners
        // read binding.searchEditText. attachRoot is ignored, and the view is never attached here.
        binding = ActivityChooseBankBinding.inflate(inflater, container, false)
        return binding
    }

    override fun configureAdapter(adapter: DelegateAdapter) {
    }

    override fun initView2() {
        // The first load uses reset = true, just as loadData does.
        fetchBanks(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setRefreshEnabled(true)
        setLoadMoreEnabled(true)
        viewModel.pageResult.observeLoadResult(this, { onRetry() }, { }, { onRefresh2() })
        viewModel.loadStatus.observeLoadStatus(this) { status ->
            finishLoading(status.isRefresh, status.hasMoreData)
        }
        viewModel.moduleData.observeSafely(this) { result ->
            val loadBankList = result.data.orEmpty()
            if (result.isRefresh) {
                bankAdapter.apply {
                    // Old items are cleared only when the new list has items. For example, if 10
                    // items are shown and a refresh returns 0, the adapter keeps the 10 and
                    // showEmpty is called.
                    if (loadBankList.isNotEmpty()) {
                        clearItems(false)
                        addItems(loadBankList)
                    }
                }
                if (loadBankList.isEmpty()) {
                    showEmpty()
                } else {
                    onLoadMore()
                }
            } else {
                // Pages after a refresh are appended, even when they are empty.
                bankAdapter.addItems(loadBankList)
            }
        }
        // The string resource is chosen by mode; the hint below follows the same rule.
        setTitle(getStringRes(if (branchBank) 2131756949 else 2131756950))
        binding.searchEditText.hint =
            getStringRes(if (branchBank) 2131756951 else 2131756952)
        binding.searchEditText.setOnEditorActionListener(ChooseBankEditorActionListener(this))
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    // Search icon color depends on whether a query is entered
                    if (isNotEmpty()) {
                        binding.backIconTextView.setTextColor(
                            ContextCompat.getColor(this@ChooseBankActivity, 2131099888)
                        )
                    } else {
                        binding.backIconTextView.setTextColor(
                            ContextCompat.getColor(this@ChooseBankActivity, 2131099921)
                        )
                    }
                    // Debounce the search while typing
                    handler.removeCallbacks(searchRunnable)
                    // Removing the pending runnable first means only the last edit in a burst
                    // triggers it. For example, keys typed 100 ms apart cause one run, 200 ms
                    // after the last key.
                    handler.postDelayed(searchRunnable, 200)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending search so the runnable cannot fire after the activity is destroyed.
        handler.removeCallbacks(searchRunnable)
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return BankAdapter().also {
            bankAdapter = it
            // Only selection events act; deselection is ignored. getOrNull yields null for an
            // out-of-range position, so the result extra can be null.
            bankAdapter.selectListener = SelectionListener { pos: Int, selected: Boolean ->
                if (selected) {
                    handleItemSelect(it.items.getOrNull(pos))
                }
            }

        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    private fun handleItemSelect(data: BankInfo?) {
        // The chosen BankInfo goes back under "chooseBank" with RESULT_OK, and finish hands
        // control back to the caller.
        setResult(RESULT_OK, Intent().apply {
            putExtra("chooseBank", data)
        })
        finish()
    }

    override fun onLeaveForeground() {
        fetchBanks(true)
    }

    override fun refreshData() {
        fetchBanks(false)
    }

    override fun loadData() {
        fetchBanks(true)
    }


    /**
     * Both modes send the raw search text and applyType parsed to Int ("2" becomes 2, "x" becomes
     * null). Branch mode also passes bankName and bankCode from the extras.
     */
    fun fetchBanks(reset: Boolean) {
        if (branchBank) {
            viewModel.fetchBranchBankData(
                binding.searchEditText.text.toString(),
                bankName,
                bankCode,
                applyType?.toIntOrNull(),
                reset
            )
        } else {
            viewModel.fetchBankData(
                binding.searchEditText.text.toString(),
                applyType?.toIntOrNull(),
                reset
            )
        }
    }

    companion object {
        const val DEFAULT_POS = 0
    }
}
