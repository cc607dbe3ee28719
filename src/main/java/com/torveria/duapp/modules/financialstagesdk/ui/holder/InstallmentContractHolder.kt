/*
 * Holds the installment contract row binding; InstallmentContractClickListener reads this holder's
 * item view context to open the contract list.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsInstallmentContractBinding

class InstallmentContractHolder(val binding: ItemFsInstallmentContractBinding) : RecyclerView.ViewHolder(binding.root)
