/*
 * Presents the second-level correction menu: names from a ProductCorrectionLevel2Model shown in a
 * ProductCorrectionDetailCheckView grid. createViewBinding inflates the layout and stores a
 * binding to that one grid; onChanged turns the model's list into strings and hands them, with the
 * model's selected position and a listener holding the model and this view, to the grid. A
 * listener from the constructor is held in the read-only listener field.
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
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionLevel2Model
import com.torveria.duapp.modules.mall_seller.correction.CorrectionListPositionListener
import com.torveria.duapp.modules.mall_seller.correction.widget.OnItemSelectedListener
import com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionDetailCheckView
import com.torveria.duapp.modules.mall_seller.databinding.SellerItemProductCorrectionMenuLevel2Binding

/**
 * Only the four-argument constructor can set correctionListener; the overloads generated for
 * inflation leave it null.
 */
class ProductCorrectionLevel2MenuView @JvmOverloads constructor(context: Context,
                                                                attrs: AttributeSet? = null,
                                                                defStyleAttr: Int = 0,
                                                                correctionListener: CorrectionListPositionListener? = null
) : AbsModuleView<ProductCorrectionLevel2Model>(
    context, attrs, defStyleAttr
) {
    lateinit var binding: SellerItemProductCorrectionMenuLevel2Binding

    override fun onChanged(model: ProductCorrectionLevel2Model) {
        // Produces one string per list entry, using "" for a null name and an empty list when
        // model.list is null.
        val names: List<String> = model.list?.let { models ->
            models.map {
                it.name.orEmpty()
            }
        } ?: emptyList()
        // selectedPosition is passed unchanged and indexes the same list the names came from.
        binding.gridCheckView.setItems(names, model.selectedPosition, Level2MenuSelectListener(model, this))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131494431, parent, false)
        // Typed lookup of the only child; absence raises a NullPointerException naming the missing
        // id.
        val gridCheckView = ViewBindings.findChildViewById<ProductCorrectionDetailCheckView>(view, R.id.gridCheckView)
        if (gridCheckView == null) {
            val resourceName = view.resources.getResourceName(R.id.gridCheckView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = SellerItemProductCorrectionMenuLevel2Binding(view as LinearLayout, gridCheckView)
        return binding
    }

    @JvmField
    val listener: OnItemSelectedListener? = correctionListener
}
