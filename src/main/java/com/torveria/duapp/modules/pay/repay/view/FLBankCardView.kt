/*
 * Renders the bank-card payment method, which has two alternative layouts: a prompt to add a card,
 * and the row for the card in use. createViewBinding builds the composite binding by hand and
 * keeps the two child bindings in fields, so it must run before update. update picks a layout from
 * the view model's current cashierModel cardList. With no cards, a tap opens the add-card page.
 * Otherwise the row shows the current card, and its change action either opens the rebind page or
 * shows FinanceLoanRepayBankCardListDialog. A card picked in that dialog is passed to
 * viewModel.requestUseCustomBankCard.
 */
package com.torveria.duapp.modules.pay.repay.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.router.RouterHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.DuPayItemBankCardFlBinding
import com.torveria.duapp.modules.pay.databinding.DuPayItemNoBankCardFlBinding
import com.torveria.duapp.modules.pay.databinding.LayoutBankCardNewStyleNormalFlBinding
import com.torveria.duapp.modules.pay.repay.FinanceLoanRepayBankCardListDialog
import com.torveria.duapp.modules.pay.repay.FinanceLoanRepayViewModel
import com.torveria.duapp.modules.pay.repay.model.FLBankCardPayModel
import com.torveria.duapp.modules.pay.repay.model.FinanceLoanRepayBankCardModel
import com.torveria.duapp.modules.pay.view.CashierTagView
import com.torveria.duapp.modules.pay.view.PayItemView
import java.lang.NullPointerException

class FLBankCardView(
    context: Context,
    val viewModel: FinanceLoanRepayViewModel,
    val fm: FragmentManager
) :
    FLBasePayView<FLBankCardPayModel>(context) {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): ViewBinding? {
        // Binds both included layouts by hand; a missing child view fails with its resource name.
        val root = inflater.inflate(R.layout.du_pay_item_bank_card_fl, parent, false)
        // Lookups whose result is discarded (itemSummary, tagView, tvAddCard, cardTagView,
        // clBankInfo, divider_bottom) only check that the view is present; they are not stored in
        // any binding.
        val noBankCardRoot = ViewBindings.findChildViewById<View>(root, R.id.du_pay_item_no_bank_card_fl_include)
            ?: missingView(root, R.id.du_pay_item_no_bank_card_fl_include)
        val imgLeft = ViewBindings.findChildViewById<DuImageLoaderView>(noBankCardRoot, R.id.imgLeft)
            ?: missingView(noBankCardRoot, R.id.imgLeft)
        ViewBindings.findChildViewById<DuIconsTextView>(noBankCardRoot, R.id.itemSummary)
            ?: missingView(noBankCardRoot, R.id.itemSummary)
        val itemTitle = ViewBindings.findChildViewById<TextView>(noBankCardRoot, R.id.itemTitle)
            ?: missingView(noBankCardRoot, R.id.itemTitle)
        ViewBindings.findChildViewById<CashierTagView>(noBankCardRoot, R.id.tagView)
            ?: missingView(noBankCardRoot, R.id.tagView)
        // The include root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val noBankCardLayout = noBankCardRoot as ConstraintLayout
        ViewBindings.findChildViewById<DuIconsTextView>(noBankCardRoot, R.id.tvAddCard)
            ?: missingView(noBankCardRoot, R.id.tvAddCard)
        // The no-card binding holds only its root, imgLeft and itemTitle.
        val noBankCard = DuPayItemNoBankCardFlBinding(noBankCardLayout, imgLeft, itemTitle)

        val bankCardRoot = ViewBindings.findChildViewById<View>(root, R.id.layout_bank_card_new_style_normal_fl_include)
            ?: missingView(root, R.id.layout_bank_card_new_style_normal_fl_include)
        ViewBindings.findChildViewById<CashierTagView>(bankCardRoot, R.id.cardTagView)
            ?: missingView(bankCardRoot, R.id.cardTagView)
        ViewBindings.findChildViewById<ConstraintLayout>(bankCardRoot, R.id.clBankInfo)
            ?: missingView(bankCardRoot, R.id.clBankInfo)
        ViewBindings.findChildViewById<View>(bankCardRoot, R.id.divider_bottom)
            ?: missingView(bankCardRoot, R.id.divider_bottom)
        // The card include root must be a LinearLayout for this cast to succeed.
        val bankCardLayout = bankCardRoot as LinearLayout
        val payItemView = ViewBindings.findChildViewById<PayItemView>(bankCardRoot, R.id.ptv_bank_card)
            ?: missingView(bankCardRoot, R.id.ptv_bank_card)
        val cardName = ViewBindings.findChildViewById<TextView>(bankCardRoot, R.id.tvCardName)
            ?: missingView(bankCardRoot, R.id.tvCardName)
        val change = ViewBindings.findChildViewById<DuIconsTextView>(bankCardRoot, R.id.tvChange)
            ?: missingView(bankCardRoot, R.id.tvChange)
        // The three child views are passed to the binding in constructor order; update reaches
        // them only through the binding's properties.
        val bankCard = LayoutBankCardNewStyleNormalFlBinding(bankCardLayout, payItemView, cardName, change)

        val itemBinding = DuPayItemBankCardFlBinding(root as LinearLayout, noBankCard, bankCard)
        // update reads these two fields, not the returned itemBinding, so both must be assigned
        // before any update call.
        noBankCardBinding = noBankCard
        bankCardBinding = bankCard
        return itemBinding
    }

    /**
     * Declared as Nothing so it can stand on the right of ?: and the looked-up locals keep
     * non-null types.
     */
    private fun missingView(container: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(id))

    private lateinit var bankCardBinding: LayoutBankCardNewStyleNormalFlBinding
    private lateinit var noBankCardBinding: DuPayItemNoBankCardFlBinding

    override fun update(data: FLBankCardPayModel) {
        super.update(data)

        val payMethod = data.payMethod
        val currentBankCardModel = data.currentBankCardModel

        // Title, icon and selection are set on payItemView before the branch, so they are
        // refreshed in both layouts.
        bankCardBinding.payItemView.setTitle(payMethod.methodName ?: "")
        bankCardBinding.payItemView.setIcon(payMethod.methodIcon ?: "")
        bankCardBinding.payItemView.setSelected(data.isSelected)
        // The value is read once per update; a null cashierModel or a null or empty cardList
        // selects the no-card layout.
        val cashierModel = viewModel.cashierModel.value
        if (cashierModel?.cardList.isNullOrEmpty()) {
            noBankCardBinding.root.setVisibility(View.VISIBLE)
            bankCardBinding.linearContainer.setVisibility(View.GONE)

            // The icon URL is passed as is, without the empty-string fallback used for
            // payItemView.
            noBankCardBinding.imgLeft.loadUrl(payMethod.methodIcon).start()
            noBankCardBinding.root.setDefaultClickListener {
                // The cast yields null if the context is not an AppCompatActivity, and a missing
                // addBankPage is passed as an empty string.
                RouterHelper.openUrlInActivity(
                    context as? AppCompatActivity,
                    viewModel.h5Model?.addBankPage ?: ""
                )
            }
        } else {
            noBankCardBinding.root.setVisibility(View.GONE)
            bankCardBinding.linearContainer.setVisibility(View.VISIBLE)

            // If currentBankCardModel is null, both format arguments are null.
            bankCardBinding.textPrimary.setText(
                context.getString(
                    R.string.formated_bank_name_and_num,
                    currentBankCardModel?.fullBankCardName(),
                    currentBankCardModel?.cardNo
                )
            )

            // The change action first makes this method selected if it is not already. It then
            // goes either to the rebind page or to the card-list dialog, never both.
            bankCardBinding.iconText.setDefaultClickListener {
                if (!data.isSelected) {
                    viewModel.selectedPayMethodLiveData.value = payMethod
                }

                // cashierModel is read again at click time, so a value set after update decides
                // the route.
                if (viewModel.cashierModel.value?.isBindButtonChange == true) {
                    RouterHelper.openUrlInActivity(
                        context as? AppCompatActivity,
                        viewModel.h5Model?.rebindBankPage ?: ""
                    )
                    return@setDefaultClickListener
                }

                val selectedCardId = currentBankCardModel?.cardId
                val args = Bundle()
                args.putParcelableArrayList(
                    "key_bank_card_list",
                    ArrayList(viewModel.cashierModel.value?.cardList ?: emptyList())
                )
                // The id of the card currently shown is passed so the dialog receives the current
                // choice; it is null if no card model is present.
                args.putString(
                    "key_bank_card_id",
                    selectedCardId
                )
                val dialog = FinanceLoanRepayBankCardListDialog()
                dialog.arguments = args
                dialog.cardSelectListener = object : FinanceLoanRepayBankCardListDialog.OnCardSelectedListener {
                    override fun onCardSelected(bank: FinanceLoanRepayBankCardModel) {
                        viewModel.requestUseCustomBankCard(bank)
                    }

                    // Closing the dialog needs no action from this view.
                    override fun onCloseRequested() {
                    }
                }
                // The dialog is shown with a null tag.
                dialog.show(fm, null)
            }
            // This listener is set only when cards exist; the no-card layout has its own click
            // handler on its root.
            bankCardBinding.payItemView.setDefaultClickListener {
                if (data.isSelected)  return@setDefaultClickListener
                viewModel.selectedPayMethodLiveData.value = payMethod
            }
        }
    }
}
