/*
 * Holds the binding for the pending-repayment header row and exposes the PendingRepaymentViewModel
 * scoped to the activity hosting the row, which the header click listener reads its fund channel
 * code from.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsPendingRepaymentBillHeaderBinding
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.PendingRepaymentViewModel

class PendingRepaymentHeaderViewHolder(val binding: ItemFsPendingRepaymentBillHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The run block executes when the holder is constructed, so the context walk and its null
     * check happen then. The ViewModelLazy it returns fetches the view model only on the first
     * read of viewModel.
     */
    val viewModel by run {
        var context: Context = binding.root.context
        var activity: AppCompatActivity? = null
        // Walks up the context wrappers to the hosting activity
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                activity = context
                break
            }
            context = context.baseContext
        }
        // Throws IllegalStateException if the chain ends without reaching an AppCompatActivity.
        val owner = checkNotNull(activity)
        // Using the activity's store means every holder in the same activity gets one shared
        // instance.
        ViewModelLazy(PendingRepaymentViewModel::class, { owner.viewModelStore }, { owner.defaultViewModelProviderFactory })
    }
}
