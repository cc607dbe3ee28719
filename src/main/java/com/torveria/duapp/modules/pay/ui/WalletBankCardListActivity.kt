/*
 * Shows the user's bank cards and a list of recommended banks as one flat list in a RecyclerView.
 * initData binds each model class to a view factory, then observes the view model and rebuilds the
 * whole item list from each new data model. The view model refetches when onLeaveForeground runs
 * or a QuickBindResultEvent arrives, and the new data comes back through the same observer.
 * onCreate, onStart and onResume go through WalletBankCardListActivityBoostWeave, which reaches
 * the real super calls only through the companion dispatch methods.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.component.module.ModuleDividerModel
import com.torveria.duapp.common.component.module.ModuleEmptyModel
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.event.QuickBindResultEvent
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleSectionExposureHelper
import com.torveria.duapp.modules.pay.databinding.ActivityWalletBankCardListBinding
import com.torveria.duapp.modules.pay.model.RecommendBankModel
import com.torveria.duapp.modules.pay.model.bankcard.BlAddBankCardModel
import com.torveria.duapp.modules.pay.model.bankcard.BlBankCardBottomModel
import com.torveria.duapp.modules.pay.model.bankcard.BlBankCardHeaderModel
import com.torveria.duapp.modules.pay.model.bankcard.BlRecommendBankHeaderModel
import com.torveria.duapp.modules.pay.util.QuickBindHelper
import com.torveria.duapp.modules.pay.view.bankcard.BlAddBankCardView
import com.torveria.duapp.modules.pay.view.bankcard.BlBankCardBottomView
import com.torveria.duapp.modules.pay.view.bankcard.BlBankCardHeaderView
import com.torveria.duapp.modules.pay.view.bankcard.BlBankCardInfoView
import com.torveria.duapp.modules.pay.view.bankcard.BlRecommendBankHeaderView
import com.torveria.duapp.modules.pay.view.bankcard.BlRecommendBankView
import com.torveria.duapp.modules.pay.viewmodel.WalletBankCardViewModel
import app.display.dp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/pay/PayBankCardListActivity")
class WalletBankCardListActivity: BaseLeftBackActivity() {

    private val viewModel by viewModels<WalletBankCardViewModel>()

    /**
     * Assigned at the end of initData, after the factories that capture it are registered. Those
     * factories read it only when the adapter builds an add-card, bottom or recommend-bank view,
     * so it must be set before the first such view is created, or the lateinit read throws.
     */
    lateinit var bankCardHelper: QuickBindHelper

    private val adapter = NormalModuleAdapter(false, 0)
    /**
     * Lazy because binding is set only in createViewBinding, so the first access, in initView2,
     * must come after that.
     */
    private val exposureHelper by lazy { MallModuleSectionExposureHelper(this, binding.cardList, adapter) }

    private lateinit var binding: ActivityWalletBankCardListBinding

    /**
     * Asks the view model to reload; the new data reaches the list through the modelLiveData
     * observer in initData.
     */
    override fun onLeaveForeground() {
        viewModel.fetchData()
    }

    override fun initView2() {
        exposureHelper.startExposure(false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each registration binds one model class to a view factory, and all six pass the same
        // settings. The list built below uses these classes plus the shared spacer and divider
        // models.
        adapter.delegate.registerView(BlAddBankCardModel::class.java, 1, null, -1, true, null, null, null, null) {
            BlAddBankCardView(it.context, mAddBankCardPreCheckHelper = bankCardHelper)
        }
        adapter.delegate.registerView(BankCardInfo::class.java, 1, null, -1, true, null, null, null, null){
            BlBankCardInfoView(it.context)
        }
        adapter.delegate.registerView(BlBankCardHeaderModel::class.java, 1, null, -1, true, null, null, null, null){
            BlBankCardHeaderView(it.context)
        }
        adapter.delegate.registerView(BlBankCardBottomModel::class.java, 1, null, -1, true, null, null, null, null){
            BlBankCardBottomView(it.context, mAddBankCardPreCheckHelper = bankCardHelper)
        }
        adapter.delegate.registerView(BlRecommendBankHeaderModel::class.java, 1, null, -1, true, null, null, null, null){
            BlRecommendBankHeaderView(it.context)
        }
        adapter.delegate.registerView(RecommendBankModel::class.java, 1, null, -1, true, null, null, null, null){
            BlRecommendBankView(it.context, addBankCardPreCheckHelper = bankCardHelper)
        }
        // Inside run, a bare adapter means the RecyclerView property, so the activity's adapter
        // needs the this@ qualifier.
        binding.cardList.run {
            layoutManager = LinearLayoutManager(this@WalletBankCardListActivity)
            adapter = this@WalletBankCardListActivity.adapter
        }
        // Load states from pageResult drive the base class's retry, load-more and refresh
        // handlers.
        viewModel.pageResult.observeLoadResult(this, { onRetry() }, { onLoadMore() }, { onRefresh2() })


        viewModel.modelLiveData.observeSafely(this){ dataModel->
            val list = mutableListOf<Any>()
            // With no cards, whether null or empty, the card section is a 20dp spacer, the
            // add-card entry and a 24dp spacer.
            if(dataModel.cards.isNullOrEmpty()){
                list.add(ModuleEmptyModel(20.dp))
                list.add(BlAddBankCardModel())
                list.add(ModuleEmptyModel(24.dp))
            }else{
                list.add(ModuleEmptyModel())
                // The header gets the full card count, but only the first two cards are listed.
                // With five cards the header receives 5 and two card rows follow; with one card,
                // take(2) yields one row.
                list.add(BlBankCardHeaderModel(dataModel.cards.size))
                list.addAll(dataModel.cards.take(2))

                list.add(BlBankCardBottomModel())
                list.add(ModuleEmptyModel(height = 36.dp))
            }
            // The recommended-bank section follows either card layout, but only when that list is
            // non-null and non-empty.
            if(!dataModel.recommendBankList.isNullOrEmpty()){
                list.add(BlRecommendBankHeaderModel())
                list.add(ModuleEmptyModel())
                list.add(ModuleDividerModel(0, 20.dp, 20.dp, 3))
                list.addAll(dataModel.recommendBankList)
            }
            // Each emission builds a new list from scratch and passes all of it to the adapter.
            adapter.setItems(list)
        }

        // Each activity result creates a new WalletBankCardResultCallback to handle it.
        bankCardHelper = QuickBindHelper(
            this, false,
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                WalletBankCardResultCallback(this@WalletBankCardListActivity).onActivityResult(it)
            },
            null,
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ViewBinding? {
        // Inflated with attach false; the stored binding is what cardList and exposureHelper use
        // later.
        binding = ActivityWalletBankCardListBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Runs on the main thread. The event's contents, and whether it is null, are ignored, so any
     * quick-bind result triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuickBindResultEvent(event: QuickBindResultEvent?) {
        viewModel.fetchData()
    }

    /**
     * Does not call super directly: the weave object calls dispatchOnCreate, which reaches
     * super.onCreate through superOnCreate. Bypassing that path leaves the required super call
     * unmade, which Android rejects at runtime. onStart and onResume follow the same route.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        WalletBankCardListActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        WalletBankCardListActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        WalletBankCardListActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * 用于插桩统计Activity启动耗时
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 用于插桩统计Activity启动耗时
     */
    private fun superOnStart() {
        super.onStart()
    }

    /**
     * 用于插桩统计Activity启动耗时
     */
    private fun superOnResume() {
        super.onResume()
    }

    /**
     * These functions let the weave object reach the private super wrappers, since it cannot make
     * a super call itself. JvmStatic exposes them as static methods to Java callers.
     */
    companion object {

        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun dispatchOnCreate(activity: WalletBankCardListActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun dispatchOnStart(activity: WalletBankCardListActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun dispatchOnResume(activity: WalletBankCardListActivity) {
            activity.superOnResume()
        }
    }
}
