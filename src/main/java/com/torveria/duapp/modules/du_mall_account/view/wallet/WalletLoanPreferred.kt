/*
 * Inflates the preferred installment loan card into this frame and checks six child views by id.
 * Four of them, with the LinearLayout root, are kept in a public binding. A missing id raises
 * NullPointerException with the resource name, and a root of another type raises
 * ClassCastException, both during construction.
 */
package com.torveria.duapp.modules.du_mall_account.view.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.du_mall_account.databinding.ItemWalletLoanPreferredBinding

class WalletLoanPreferred @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr){

    /**
     * Public and read-only; it is set once at the end of init, so callers can use it as soon as
     * the constructor returns.
     */
    val binding: ItemWalletLoanPreferredBinding

    init {
        // Inflated without attaching and then added explicitly, so the returned root is the view
        // that gets checked and cast.
        val view = LayoutInflater.from(context).inflate(R.layout.item_wallet_loan_preferred, this, false)
        addView(view)
        // The inflated layout must contain every required child view
        ViewBindings.findChildViewById<ShapeConstraintLayout>(view, R.id.installment_group)
            ?: missingView(view, R.id.installment_group)
        val lineBottom = ViewBindings.findChildViewById<View>(view, R.id.line_bottom)
            ?: missingView(view, R.id.line_bottom)
        // Placed after two lookups, so a missing installment_group or line_bottom is reported
        // before a wrong root type.
        val layout = view as LinearLayout
        ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tv_installment_btn)
            ?: missingView(view, R.id.tv_installment_btn)
        val tvInstallmentDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tv_installment_desc)
            ?: missingView(view, R.id.tv_installment_desc)
        ViewBindings.findChildViewById<FontText>(view, R.id.tv_installment_money)
            ?: missingView(view, R.id.tv_installment_money)
        val tvInstallmentTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_installment_title)
            ?: missingView(view, R.id.tv_installment_title)
        // Only the root, bottom line, description and title are kept; the group, button and money
        // text are checked for presence only.
        binding = ItemWalletLoanPreferredBinding(layout, lineBottom, tvInstallmentDesc, tvInstallmentTitle)
    }

    private fun missingView(root: View, id: Int): Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
