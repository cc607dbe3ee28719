/*
 * Base for wallet page view callbacks; every hook is an empty open method, so subclasses override
 * only the lifecycle, main-data or event hooks they need.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.callback.base

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.modules.du_mall_account.wallet.WalletViewModel
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletMainModel
import com.torveria.duapp.modules.du_mall_common.utils.page.ActivityViewCallback

open class WalletBaseViewCallback(activity: AppCompatActivity) : ActivityViewCallback(activity) {

    /**
     * Scoped to the activity and created lazily on first access, so callbacks sharing one activity
     * share one WalletViewModel.
     */
    val viewModel by activity.viewModels<WalletViewModel>()

    open fun onPageStart() {

    }

    open fun onPageResume() {

    }

    open fun onPageStop() {

    }

    open fun onMainDataLoaded(mainModel: WalletMainModel) {

    }

    open fun onMainDataRefreshed(mainModel: WalletMainModel) {

    }

    open fun onMainDataFailed(mainModel: WalletMainModel) {

    }

    open fun onEvent(event: SCEvent) {

    }

}
