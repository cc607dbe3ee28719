/*
 * Renders one category entry of a category picker as a single text view bound to a
 * LevelCategoryModel. createViewBinding must run before update, because update writes through the
 * lateinit binding that createViewBinding assigns. update shows the name, sets the selection state
 * and background, attaches a click listener carrying the model, and shortens long first-level
 * names.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.helper.update.dialog.MultiCaseClickListener
import com.torveria.duapp.modules.mall_seller.databinding.ItemSelectCategoryAddProductAsBinding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.LevelCategoryModel

class SelectCategoryItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : AbsModuleView<Any>(
    context,
    attrs,
    defStyleAttr
) {

    interface OnCategorySelectListener {
        fun onCategorySelect(model: LevelCategoryModel)
    }

    interface OnCategoryClickListener {
        fun onCategoryClick(model: LevelCategoryModel)
    }

    private lateinit var binding: ItemSelectCategoryAddProductAsBinding

    override fun createViewBinding(
        inflater: LayoutInflater, rootView: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        // The passed attachToRoot flag is ignored and false is used, so the caller decides where
        // the view is added.
        val view = inflater.inflate(2131493664, rootView, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout root is the text view itself
        val textView = view as TextView
        // The same TextView fills both constructor slots, so no child lookup is needed.
        binding = ItemSelectCategoryAddProductAsBinding(textView, textView)
        return binding
    }

    override fun update(item: Any) {
        val model = item as LevelCategoryModel
        super.update(model)
        binding.secondText.text = model.categoryName
        binding.secondText.setOnClickListener(
            MultiCaseClickListener(
                model,
                2
            )
        )
        // A null isSelected counts as unselected. Only true gives a white background; anything
        // else gets color 0, which is fully transparent in ARGB.
        binding.secondText.isSelected = model.isSelected ?: false
        binding.secondText.setBackgroundColor(if (model.isSelected == true) Color.WHITE else 0)
        // Elvis binds tighter than >, so a null name counts as length 0 and is never cut. For
        // example, the level 1 name "Sneakers" (8 characters) becomes "Snea…", while a level 2
        // name is always shown whole.
        if (model.level == 1 && model.categoryName?.length ?: 0 > 4) {
            // First-level names longer than four characters are shortened with an ellipsis
            binding.secondText.text = "${model.categoryName?.substring(0, 4)}…"
        } else {
            binding.secondText.text = model.categoryName
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
