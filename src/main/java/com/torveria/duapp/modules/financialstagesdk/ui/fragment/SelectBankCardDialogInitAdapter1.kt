/*
 * Binds the rows of SelectBankCardDialog from BankCardItem entries, where type 1 is the add-card
 * footer and any other type is a card row. Footer text depends on the dialog's changeBindCard, and
 * tapping the footer just dismisses the dialog. A card row is highlighted when its position equals
 * the dialog's selectedPos. Its click goes to BankCardItemClickListener, which receives the
 * dialog, the position and this adapter.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import android.widget.ImageView
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.model.BankCardItem
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.BaseRecyclerAdapter
import app.resource.ResourceStrings

/**
 * @Description 选择银行卡列表适配器
 */
class SelectBankCardDialogInitAdapter(
    private val dialog: SelectBankCardDialog,
    items:ArrayList<BankCardItem>
) : BaseRecyclerAdapter<BankCardItem>(0) {

    init {
        // The rows are the list the dialog built in onCreate, so positions here match the dialog's
        // selectedPos.
        this.items = items
    }

    override fun getItemViewType(position: Int): Int {
        // The stored type selects both the layout and the branch in bindItem.
        return items[position].type
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return when(viewType) {
            // type 1: footer for adding a card
            1 -> R.layout.dialog_fs_seleted_bank_card_add_footer
            else -> R.layout.dialog_fs_seleted_bank_card_item_layout
        }
    }

    override fun bindItem(holder: BaseVH, viewType: Int, item: BankCardItem, position: Int) {
        when(getItemViewType(position)) {
            1 -> {
                holder.setText2(
                    R.id.tv_title,
                    if (dialog.changeBindCard) {
                        ResourceStrings.getString(R.string.fs_select_card_item_add_supported)
                    } else {
                        ResourceStrings.getString(R.string.fs_select_card_item_add)
                    }
                )
                holder.itemRoot.setOnClickListener {
                    dialog.dismiss()
                }
            }

            else -> {
                val ivSelected = holder.findView<ImageView>(R.id.iv_selected)
                // A non-selected row clears its background so that a recycled view does not keep
                // an earlier highlight.
                if (position == dialog.selectedPos) {
                    ivSelected.setBackgroundResource(2131558472)
                }else{
                    ivSelected.background = null
                }
                val bankName = item.bankCardInfo?.bankName
                // The bank name and tail number are filled into fs_select_card_item. A missing
                // bankCardInfo passes null for both.
                val bankInfo = String.format(
                    dialog.getString(
                        R.string.fs_select_card_item,
                        bankName,
                        item.bankCardInfo?.bankCardTailNum
                    )
                )
                holder.setText2(R.id.tv_bank_info, bankInfo)

                // The click stores the position, redraws the rows, tells the page (SelectBankCardEvent) and closes.
                holder.itemRoot.setOnClickListener(BankCardItemClickListener(dialog, position, this))
            }
        }
    }
}
