/*
 * Search bar that inflates view_shelf_search into itself and binds it; assigning text shows that
 * string in tvSearch.
 */
package com.torveria.duapp.modules.du_mall_common.widget.searchV2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.databinding.ViewShelfSearchBinding

class SearchShelfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewShelfSearchBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shelf_search, this)
        binding = ViewShelfSearchBinding.bind(this)
    }

    /**
     * The setter updates the bound view on each assignment, but the initial empty value never
     * reaches it.
     */
    var text = ""
        set(value) {
            field = value
            binding.tvSearch.setText(
                value
            )
        }

}
