/*
 * Builds the list adapter for the wallet screen by mapping each wallet model class to a factory
 * that creates its view from the parent's context. Most model types are registered through the
 * adapter's registerItem. The two Ext models go through the adapter's delegate with registerView.
 * The diffCallback passed in by the activity is handed to the asset view and the common hawk view,
 * and it also runs whenever the shared WalletViewModel publishes asynchronous common data. All
 * registration and the observer setup happen once, in the constructor.
 */
package com.torveria.duapp.modules.du_mall_account.wallet

import android.view.ViewGroup
import androidx.activity.viewModels
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletAssetModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletFinanceProductGuideModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletFinanceProductGuideModuleExt
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletHawkCommonModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletImportanceNoticeExtModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletImportanceNoticeModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletPrimeSpotViewModel
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletPromotionBannerModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletTaskCenterOperationInfo
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletTaskViewInfo
import com.torveria.duapp.modules.du_mall_account.wallet.view.WalletAssertView
import com.torveria.duapp.modules.du_mall_account.wallet.view.WalletCommonHawkView
import com.torveria.duapp.modules.du_mall_account.wallet.view.WalletFinanceProductView
import com.torveria.duapp.modules.du_mall_account.wallet.view.WalletPrimeSpotView
import com.torveria.duapp.modules.du_mall_account.wallet.view.WalletPromotionBannerView
import com.torveria.duapp.modules.du_mall_account.wallet.view.WalletTaskCenterHeaderView
import com.torveria.duapp.modules.du_mall_account.wallet.view.WalletTaskCenterTaskItemView
import com.torveria.duapp.modules.du_mall_account.wallet.view.ImportanceNoticeView
import com.torveria.duapp.modules.du_mall_account.wallet.view.hawk.ImportanceNoticeViewHawk
import com.torveria.duapp.modules.du_mall_account.wallet.view.hawk.WalletFinanceProductHawkView
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely

/**
 * The activity is used only during construction, to reach its ViewModel and as the lifecycle owner
 * for observation; only diffCallback and the adapter are kept as properties.
 */
class WalletAdapterHelper(
    activity: MyWalletV4Activity,
    val diffCallback: () -> Unit
) {


    /**
     * Every view type is registered on this instance before construction finishes, so callers
     * receive an adapter that is already fully set up.
     */
    val adapter = NormalModuleAdapter(false)

    init {
        // This is a lazy activity-scoped delegate, so it resolves to the same WalletViewModel
        // instance the activity itself uses; it is first read in the observer call at the end of
        // init.
        val vm by activity.viewModels<WalletViewModel>()

        // The asset view gets diffCallback so it can trigger the screen's refresh itself instead
        // of waiting for new data.
        adapter.registerItem(WalletAssetModule::class.java, 1, null, -1, true, null, null) { parent: ViewGroup ->
            WalletAssertView(parent.context).apply {
                // The qualified this is needed because, inside apply, a bare this refers to the
                // view and not to the helper.
                setDiffCallback(this@WalletAdapterHelper.diffCallback)
            }
        }

        adapter.registerItem(WalletPrimeSpotViewModel::class.java, 1, null, -1, true, null, null) { parent: ViewGroup ->
            WalletPrimeSpotView(parent.context)
        }
        //处理首页重要通知模块
        adapter.registerItem(WalletImportanceNoticeModule::class.java, 1, null, -1, true, null, null) { parent: ViewGroup ->
            ImportanceNoticeView(parent.context)
        }
        // The Ext models are registered on the delegate's registerView, which takes two more
        // trailing nulls than registerItem.
        adapter.delegate.registerView(WalletImportanceNoticeExtModule::class.java, 1, null, -1, true, null, null, null, null) { parent: ViewGroup ->
            ImportanceNoticeViewHawk(parent.context)
        }
        adapter.delegate.registerView(WalletFinanceProductGuideModuleExt::class.java, 1, null, -1, true, null, null, null, null) { parent: ViewGroup ->
            WalletFinanceProductHawkView(parent.context)
        }
        //处理金融理财
        adapter.registerItem(WalletFinanceProductGuideModule::class.java, 1, null, -1, true, null, null) { parent: ViewGroup ->
            WalletFinanceProductView(parent.context)
        }
        // Like the asset view, the common hawk view is given diffCallback so it can request a
        // refresh on its own.
        adapter.registerItem(WalletHawkCommonModule::class.java, 1, null, -1, true, null, null) { parent: ViewGroup ->
            WalletCommonHawkView(parent.context).apply {
                setDiffCallback(this@WalletAdapterHelper.diffCallback)
            }
        }

        //处理任务中心头部
        adapter.registerItem(WalletTaskCenterOperationInfo::class.java, 1, null, -1, true, null, null) { parent: ViewGroup ->
            WalletTaskCenterHeaderView(parent.context)
        }
        //处理任务中心任务
        adapter.registerItem(WalletTaskViewInfo::class.java, 1, "wallet_task_list", -1, true, null, null) { parent: ViewGroup ->
            WalletTaskCenterTaskItemView(parent.context)
        }
        //处理推广banner
        adapter.registerItem(WalletPromotionBannerModule::class.java, 1, null, -1, true, null, null) { parent: ViewGroup ->
            WalletPromotionBannerView(parent.context)
        }
        // The observer is bound to the activity's lifecycle through observeSafely. The emitted
        // value is ignored, and each emission only calls diffCallback.
        vm.asyncCommonData.observeSafely(activity) {
            diffCallback.invoke()
        }
    }


}
