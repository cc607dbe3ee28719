/*
 * Styles a text view for its selection state: bold weight and one text color when selected,
 * otherwise normal weight and the other color, with isSelected set to match.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.graphics.toColorInt

internal object SwitchSelectedFunc : Function2<TextView, Boolean, Unit> {

    override fun invoke(view: TextView, selected: Boolean) {
        val selectedInt = if (selected) Typeface.BOLD else Typeface.NORMAL
        view.setTextColor(if (selected) "#14151A".toColorInt() else "#AAAABB".toColorInt())
        view.typeface = Typeface.defaultFromStyle(selectedInt)
        view.isSelected = selected
    }
}
