/*
 * Shows a bottom dialog listing the user's bank cards, followed by one footer row for adding a
 * card. create builds the dialog, sets its size and host, and packs the card list and an extra
 * model into the fragment arguments. onCreate reads them back into bankCardItems and the public
 * selection fields. onViewCreated then hands that list and the dialog itself to
 * SelectBankCardDialogInitAdapter. The adapter reads selectedPos and changeBindCard straight from
 * the dialog while binding rows.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFsSeleteBankCardBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBottomDialog
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo
import com.torveria.duapp.modules.financialstagesdk.model.BankCardItem
import com.torveria.duapp.modules.financialstagesdk.model.SelectBankCardExtraModel
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils

/**
 * @Description 选择银行卡
 */
class SelectBankCardDialog :FsBottomDialog() {

    private lateinit var binding: DialogFsSeleteBankCardBinding
    /**
     * Rows for the adapter, filled only in onCreate, which runs before onViewCreated builds the
     * adapter over this same list.
     */
    private val bankCardItems = arrayListOf<BankCardItem>()
    private var adapter: SelectBankCardDialogInitAdapter? = null
    /**
     * Index into bankCardItems of the highlighted row. Card rows come first, so with three cards
     * positions 0 to 2 are cards and 3 is the footer.
     */
    @JvmField var selectedPos: Int = DEFAULT_POSITION
    @JvmField var changeBindCard: Boolean = false
    @JvmField var fundChannelCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the list key is missing, no rows are added, not even the footer. An empty list yields
        // the footer as the only row.
        arguments?.let { bundle ->
            bundle.getParcelableArrayList<BankCardInfo>(EXTRA_NAME_BANK_CARD_INFO_LIST)?.let { cardInfoList ->
                cardInfoList.forEach {
                    // type 0: bank card item
                    bankCardItems.add(BankCardItem(0, it))
                }
                // type 1: footer for adding a card
                bankCardItems.add(BankCardItem(1, null))
            }
            // Without the extra model, selectedPos stays DEFAULT_POSITION, changeBindCard stays
            // false and fundChannelCode stays null.
            bundle.getParcelable<SelectBankCardExtraModel>(EXTRA_NAME_SELECT_BANK_CARD_EXTRA_MODEL)?.let { extraModel ->
                selectedPos = extraModel.currentSelectedPos
                fundChannelCode = extraModel.fundChannelCode
                changeBindCard = extraModel.isChangeBindCard
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Boolean
    ): ViewBinding {
        return DialogFsSeleteBankCardBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Stored in the lateinit field so onViewCreated can reach the views; reading binding
            // before this point throws.
            binding = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SelectBankCardDialogInitAdapter(this,bankCardItems)
        binding.apply {
            imgClose.setOnClickListener {
                this@SelectBankCardDialog.dismiss()
            }

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }
    }

    companion object Factory {

        private const val EXTRA_NAME_BANK_CARD_INFO_LIST = "EXTRA_NAME_BANK_CARD_INFO_LIST"
        private const val EXTRA_NAME_SELECT_BANK_CARD_EXTRA_MODEL = "EXTRA_NAME_SELECT_BANK_CARD_EXTRA_MODEL"

        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun create(
            supportFragmentManager: FragmentManager,
            bankCardItems: ArrayList<BankCardInfo>,
            selectBankCardExtraModel: SelectBankCardExtraModel
        ): SelectBankCardDialog {
            // Display settings go straight onto the new instance, while the data travels in
            // arguments so that onCreate can read it.
            return SelectBankCardDialog().apply {
                cancelOutside = false
                dimAmount = 0.5f
                // The 450dp height is converted to pixels for the current screen density.
                height = DimenUtils.dpToPx(450)
                hostFragmentManager = supportFragmentManager
                arguments = Bundle().apply {
                    putParcelableArrayList(EXTRA_NAME_BANK_CARD_INFO_LIST, bankCardItems)
                    putParcelable(EXTRA_NAME_SELECT_BANK_CARD_EXTRA_MODEL, selectBankCardExtraModel)
                }
            }
        }
    }
}
