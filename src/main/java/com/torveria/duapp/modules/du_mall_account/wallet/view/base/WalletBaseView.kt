/*
 * Base for wallet module views that holds an optional no-argument callback and lazily resolves a
 * WalletViewModel tied to the hosting activity. The ViewModel lookup runs on first read of
 * walletViewModel, not at construction.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view.base

import android.content.Context
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_account.wallet.WalletViewModel

open class WalletBaseView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbsModuleView<T>(context, attrs, defStyleAttr), Callback2 {

    /**
     * Null until set. It is public to Java as a plain field and can also be assigned through
     * setDiffCallback.
     */
    @JvmField var diffCallback: (() -> Unit)? = null

    fun setDiffCallback(callback: () -> Unit) {
        diffCallback = callback
    }

    /**
     * Empty body, so running this callback does nothing.
     */
    override fun run() {

    }

    // Shared with the hosting activity so all wallet views use the same ViewModel
    val walletViewModel: WalletViewModel by lazy {
        val activity: ComponentActivity = requireActivity()
        // The provider builds the instance with the activity's default factory on the first
        // request and returns the stored one after that, until the activity's store is cleared.
        ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)
            .get(WalletViewModel::class.java)
    }
}
