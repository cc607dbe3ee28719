/*
 * Draws one second-level category tab and reports taps to its owner. update shows the name, bold
 * at 18sp when selected and regular at 14sp otherwise. The click listener is installed once in
 * init and reads data at tap time, so a reused view reports whichever model was bound last. Taps
 * do nothing while onCategorySelected is null or data is not a LevelCategoryModel.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.mall_seller.databinding.LayoutCategoryLevel2Binding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.LevelCategoryModel

class CategoryLevel2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutCategoryLevel2Binding

    var onCategorySelected: ((LevelCategoryModel) -> Unit)? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = LayoutCategoryLevel2Binding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: Any?) {
        val m = data as LevelCategoryModel
        super.update(m)
        binding.tvName.text = m.categoryName
        // isSelected is a nullable Boolean, so null counts as not selected: null gives regular
        // 14sp text, true gives bold 18sp.
        binding.tvName.paint.isFakeBoldText = m.isSelected == true
        binding.tvName.textSize = if (m.isSelected == true) {
            18f
        } else {
            14f
        }
    }

    init {
        setDefaultClickListener {
            // If data is null or of another type, the tap is ignored instead of throwing.
            val model = data as? LevelCategoryModel ?: return@setDefaultClickListener
            onCategorySelected?.invoke(model)
        }
    }

    companion object {
        const val DEFAULT_POS = 0
    }
}
