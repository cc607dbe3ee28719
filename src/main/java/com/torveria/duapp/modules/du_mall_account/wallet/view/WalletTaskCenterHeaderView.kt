/*
 * Binds a WalletTaskCenterOperationInfo to the task-center header. A placeholder item hides the
 * content layout. Otherwise the title is shown, and a rule label appears only when a subtitle
 * exists; tapping that label opens the subtitle URL through the router.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_account.databinding.LayoutWalletTaskCenterHeaderViewBinding
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletTaskCenterOperationInfo
import com.torveria.duapp.modules.du_mall_account.wallet.view.base.WalletBaseView
import app.router.RouterHelper
import kotlin.jvm.JvmOverloads

class WalletTaskCenterHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    WalletBaseView<Any>(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutWalletTaskCenterHeaderViewBinding


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Always inflated unattached, whatever attachToRoot says; update reads the kept binding.
        binding = LayoutWalletTaskCenterHeaderViewBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: Any) {
        // Unchecked cast: data of any other type throws ClassCastException.
        val item = data as WalletTaskCenterOperationInfo
        item.let { viewTyping ->
            super.update(viewTyping)
            viewTyping.isPlaceHolder.let {
                if (it) {
                    // Hiding the layout leaves the text and listeners from an earlier update in
                    // place.
                    binding.contentLayout.isVisible = false
                } else {
                    binding.contentLayout.isVisible = true
                    binding.tvTitle.text = viewTyping.taskTitle
                    viewTyping.tasksubTitle.let {
                        // A null or empty subtitle hides the rule label; that branch sets no
                        // listener, so one from an earlier update remains.
                        if(it.isNullOrEmpty()){
                            binding.tvRule.isVisible = false
                        }else{
                            binding.tvRule.isVisible = true
                            binding.tvRule.text = viewTyping.tasksubTitle
                            binding.tvRule.setDefaultClickListener {
                                // The URL comes from the item bound when this listener was set and
                                // is passed on even if null.
                                RouterHelper.openUrlWithBundle(context, viewTyping.tasksubTitleUrl, null)
                            }
                        }
                    }
                }
            }
        }
    }
}
