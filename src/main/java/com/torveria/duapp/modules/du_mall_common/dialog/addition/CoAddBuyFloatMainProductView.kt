/*
 * Shows one main-product entry of the add-buy float as an icon whose look follows item.selected,
 * and reports clicks by group position to clickListener.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.addition

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutCoAddBuyMainProductViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.CoAddBuyMainProductItemModel

internal class CoAddBuyFloatMainProductView(
    context: Context,
    val clickListener: (Int) -> Unit
) : AbsModuleView<CoAddBuyMainProductItemModel>(context) {

    private lateinit var binding: LayoutCoAddBuyMainProductViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        return LayoutCoAddBuyMainProductViewBinding.inflate(inflater, root, false).also { binding = it }
    }

    override fun update(item: CoAddBuyMainProductItemModel) {
        super.update(item)
        binding.ivIcon.loadUrl(item.imgUrl).apply {
            useHeif = true
        }.bindView()
        // View.foreground is only available from API 23, so older devices skip the overlay.
        // Selected items have it cleared and unselected items get a color overlay.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.ivIcon.foreground = if (item.selected) null else ColorDrawable(Color.parseColor("#0d333377"))
        }
        // A selected item shows the left line and a white background. Otherwise the line is hidden
        // and the other background color is used.
        binding.leftLine.isVisible = item.selected
        setBackgroundColor(Color.parseColor(if (item.selected) "#ffffff" else "#f5f5f9"))

        setDefaultClickListener {
            // The position is read when the click happens, not when update ran.
            clickListener.invoke(getGroupPosition())
        }
    }
}
