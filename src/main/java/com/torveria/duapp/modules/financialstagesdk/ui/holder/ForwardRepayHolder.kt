/*
 * Holds the forward repay row binding, whose root context ForwardRepayClickListener reads.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsForwardRepayBinding

class ForwardRepayHolder(val binding: ItemFsForwardRepayBinding) : RecyclerView.ViewHolder(binding.root)
