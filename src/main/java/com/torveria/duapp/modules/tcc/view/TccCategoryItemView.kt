/*
 * Module row that renders one SignUpModel as a category card: an icon background that marks
 * selection, plus label, limit and description texts. The class is typed on SignUpModel, so update
 * receives that model directly.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.tcc.databinding.ItemMerchantCategoryViewBinding
import com.torveria.duapp.modules.tcc.model.SignUpModel

class TccCategoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<SignUpModel>(context, attrs, defStyleAttr) {
    private lateinit var binding: ItemMerchantCategoryViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = ItemMerchantCategoryViewBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(o: SignUpModel) {
        val dataModel = o as SignUpModel
        super.update(dataModel)
        // background differs between the selected and unselected state
        if (dataModel.isOnSelected == true) {
            // isOnSelected is nullable, so only true picks this drawable, and null and false both
            // fall to the other branch.
            binding.iconView.background =
                ContextCompat.getDrawable(context, 2131558502)
        } else {
            binding.iconView.background =
                ContextCompat.getDrawable(context, 2131558521)
        }
        // The texts are assigned as given, with no empty-string fallback for null fields, unlike
        // the aggregate rows.
        binding.nameText.text = dataModel.signUpLabel
        binding.countText.text = dataModel.signUpLimit
        binding.descText.text = dataModel.signUpDesc
    }


}
