/*
 * Shows the user's personal accounts in a RecyclerView. It queries them through MallAccountFacade
 * on setup, on onLeaveForeground, and whenever a launched activity returns RESULT_OK.
 * createViewBinding must run first, because it stores binding, which initData then uses to attach
 * a LinearLayoutManager and balanceAdapter. onCreate, onStart and onResume go through
 * WalletBalanceListActivityBoostWeave, which times them and calls back into the companion's
 * callSuper helpers to run the superclass code.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import app.account2.MallAccountFacade
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityBalanceListBinding
import com.torveria.duapp.modules.du_mall_account.model.PersonalAccount
import com.torveria.duapp.modules.du_mall_account.view.wallet.WalletBalanceItemViewV2

@Route(extPath = ["/mallAccount/MyWalletListPage", "/account/MyBalance"])
class WalletBalanceListActivity : BaseLeftBackActivity() {
    lateinit var binding: ActivityBalanceListBinding
    @JvmField val accountList = ArrayList<Any?>()
    /**
     * Registers PersonalAccount as view type 1, with each row built as a WalletBalanceItemViewV2
     * on the parent's context. The block ends with it, so the field holds the adapter itself
     * rather than registerView's return value.
     */
    val balanceAdapter = NormalModuleAdapter(false, 0).let {
        it.delegate.registerView(
            PersonalAccount::class.java,
            1,
            null, -1, true, null, null, null, null
        ) { parent ->
            WalletBalanceItemViewV2(parent.context)
        }

        it
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Depends on binding already being set by createViewBinding; reading the lateinit
        // binding earlier throws.
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = balanceAdapter
        }
    }

    override fun initView() {
        // The emptiness check runs before the request starts, so the callback gets the state as it
        // was at call time, not when the response arrives.
        accountList.isEmpty().let { isEmpty ->
            MallAccountFacade.queryAllPersonalAccountNew(
                WalletBalanceSuccessCallback(this, isEmpty)
            )
        }
    }

    /**
     * Re-runs the whole query every time this hook fires, each time with a fresh callback and a
     * new empty-list snapshot.
     */
    override fun onLeaveForeground() {
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any requestCode with RESULT_OK reloads; RESULT_CANCELED and other codes leave the shown
        // list untouched.
        if (resultCode == Activity.RESULT_OK) {
            initView()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // attachToParent is ignored: the view is always inflated unattached, and parent only
        // supplies layout params.
        val view = inflater.inflate(2131492911, parent, false)
        // 记录当前查找的控件 id，缺失时用于报错
        var id = R.id.llTips
        // Children are looked up in a fixed order, and id is advanced before each lookup. For
        // example, with llTips and placeholderLayout present but recyclerView absent, id is
        // R.id.recyclerView when the chain falls through.
        val llTips = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTips)
        if (llTips != null) {
            id = R.id.placeholderLayout
            val placeholderLayout = ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout)
            if (placeholderLayout != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    id = R.id.toolbar
                    // toolbar must exist, but it is only checked and not kept in the binding.
                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                        id = R.id.tvJump
                        val tvJump = ViewBindings.findChildViewById<TextView>(view, R.id.tvJump)
                        if (tvJump != null) {
                            id = R.id.tvTips
                            val tvTips = ViewBindings.findChildViewById<TextView>(view, R.id.tvTips)
                            if (tvTips != null) {
                                // The cast throws ClassCastException unless the root view is a
                                // LinearLayout. binding is assigned before returning so initData
                                // can read it.
                                binding = ActivityBalanceListBinding(
                                    view as LinearLayout, llTips, placeholderLayout,
                                    recyclerView, tvJump, tvTips
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // 生命周期方法交由织入类统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        WalletBalanceListActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        WalletBalanceListActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        WalletBalanceListActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * A super call can only be made from inside the class, so these private wrappers are exposed
     * through the companion for the weave class to call while timing.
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

    companion object {
        @JvmStatic
        fun callSuperOnCreate(activity: WalletBalanceListActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(activity: WalletBalanceListActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: WalletBalanceListActivity) {
            activity.superOnResume()
        }
    }
}
