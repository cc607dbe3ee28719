/*
 * Shows one bank entry in a list row by writing the BankInfo bank name into the row's bankName
 * text view; nothing else is bound.
 */
package com.torveria.duapp.modules.tcc.holder

import android.view.View
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.tcc.model.BankInfo

/**
 * 银行列表ViewHolder
 */
class BankViewHolder(@JvmField val rootView: View) : DuViewHolder<BankInfo>(rootView) {


    override fun bind(position: Int, data: BankInfo) {
        val item = data

        val tvBankNames = rootView.findViewById<TextView>(R.id.bankName)
        tvBankNames?.text = item.bankName

    }

}
