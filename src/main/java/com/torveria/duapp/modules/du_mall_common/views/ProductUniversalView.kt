/*
 * Binds a ProductUniversalModel to a module view. It is driven through the AbsModuleView contract,
 * with onChanged receiving each new model, and it can also be run as a Callback2, which reads the
 * bound data. The view properties resolve child views by id on each access. The label helper is
 * built lazily on first use.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.ModuleSpec
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.model.ProductUniversalModel
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.ProductFrontLabelHelper

@SuppressLint("ViewConstructor")
class ProductUniversalView protected constructor(context: Context) :
    AbsModuleView<ProductUniversalModel>(context), Callback2 {

    val onItemClick: ((ProductUniversalModel, Int) -> Unit)? = null

    val clickTracker: ModuleSpec<ProductUniversalModel>? = null

    val exposureTracker: ModuleSpec<ProductUniversalModel>? = null

    /**
     * Each of these getters calls findViewById on every access and does not cache the result, so a
     * view is found only once the layout holding that id is in place.
     */
    val contentContainer: LinearLayout
        get() = findViewById(R.id.contentContainer)

    val discountPrice: AppCompatTextView
        get() = findViewById(R.id.discountPrice)

    val itemIcon: ProductImageLoaderView
        get() = findViewById(R.id.itemIcon)

    val itemPrice: FontText
        get() = findViewById(R.id.itemPrice)

    val itemSoldNum: AppCompatTextView
        get() = findViewById(R.id.itemSoldNum)

    val itemTitle: AppCompatTextView
        get() = findViewById(R.id.itemTitle)

    val soldContainer: LinearLayout
        get() = findViewById(R.id.soldContainer)

    val tvPriceTips: AppCompatTextView
        get() = findViewById(R.id.tvPriceTips)

    val viewStubCardLeftUp: ViewStub
        get() = findViewById(R.id.viewStubCardLeftUp)

    val viewStubTitleUp: ViewStub
        get() = findViewById(R.id.viewStubTitleUp)

    override fun getLayoutId(): Int = 0

    override fun run() {
        // The cast throws if data is not a ProductUniversalModel, so run must only be called once
        // matching data is bound.
        val model = data as ProductUniversalModel
    }

    private val productFrontLabelHelper: ProductFrontLabelHelper by lazy {
        // Built on first access, starting with two empty SparseArrays.
        ProductFrontLabelHelper(SparseArray(), SparseArray())
    }

    override fun onChanged(model: ProductUniversalModel) {
        val logoUrl = model.logoUrl
        // A non-empty logoUrl hides itemIcon. For example, "" or null shows the icon, while any
        // non-blank value hides it.
        if (!logoUrl.isNullOrEmpty()) {
            itemIcon.visibility = View.GONE
        } else {
            itemIcon.visibility = View.VISIBLE
        }
    }
}
