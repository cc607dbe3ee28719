/*
 * Shows the first-level correction menu as a grid of checkable names taken from a
 * ProductCorrectionLevel1Model. createViewBinding inflates the layout and binds the single
 * gridCheckView; onChanged maps the model's list to display names and passes them, the selected
 * position and a selection listener to that grid. The optional listener given to the constructor
 * is kept in the public listener field.
 */
package com.torveria.duapp.modules.mall_seller.correction.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionLevel1Model
import com.torveria.duapp.modules.mall_seller.correction.Level1PositionListener
import com.torveria.duapp.modules.mall_seller.correction.widget.OnItemSelectedListener
import com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionCheckView
import com.torveria.duapp.modules.mall_seller.databinding.SellerItemProductCorrectionMenuLevel1Binding

class ProductCorrectionLevel1MenuView @JvmOverloads constructor(context: Context,
                                                                attrs: AttributeSet? = null,
                                                                defStyleAttr: Int = 0,
                                                                level1Listener: Level1PositionListener? = null
) : AbsModuleView<ProductCorrectionLevel1Model>(
    context, attrs, defStyleAttr
) {
    lateinit var binding: SellerItemProductCorrectionMenuLevel1Binding

    override fun onChanged(model: ProductCorrectionLevel1Model) {
        // A null list gives no items and a null name becomes "", so [null name, "X"] yields ["",
        // "X"] and indices match the model list.
        val names: List<String> = model.list?.let { models ->
            models.map {
                it.name.orEmpty()
            }
        } ?: emptyList()
        // The selection listener receives both the model and this view.
        binding.gridCheckView.setItems(names, model.selectedPosition, Level1MenuSelectListener(model, this))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131494430, parent, false)
        // This layout has one required child; if it is absent a NullPointerException carrying its
        // resource name is thrown.
        val gridCheckView = ViewBindings.findChildViewById<ProductCorrectionCheckView>(view, R.id.gridCheckView)
        if (gridCheckView == null) {
            val resourceName = view.resources.getResourceName(R.id.gridCheckView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = SellerItemProductCorrectionMenuLevel1Binding(view as LinearLayout, gridCheckView)
        return binding
    }

    @JvmField
    val listener: OnItemSelectedListener? = level1Listener
}
