/*
 * Draws one third-level category row with a check mark and an optional description icon. update
 * makes the name bold and shows the check only when isSelected is true, and shows the description
 * icon only when hasDesc is true. init installs two listeners that both read data at tap time. A
 * row tap goes to onCategorySelected. A tap on the description icon builds a router URL whose
 * options parameter is URL-encoded JSON carrying the categoryId, then navigates with a bundle that
 * asks for a floating page that can be pulled down to close.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.router.RouterHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.mall_seller.databinding.LayoutCategoryLevel3Binding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.LevelCategoryModel
import java.net.URLEncoder

class CategoryLevel3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutCategoryLevel3Binding

    var onCategorySelected: ((LevelCategoryModel) -> Unit)? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = LayoutCategoryLevel3Binding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: Any?) {
        val m = data as LevelCategoryModel
        super.update(m)
        binding.tvName.text = m.categoryName
        binding.tvName.paint.isFakeBoldText = m.isSelected == true
        binding.iconCheck.isVisible = m.isSelected == true
        // A null hasDesc hides the icon just as false does.
        binding.iconDesc.isVisible = m.hasDesc == true
    }

    init {
        setDefaultClickListener {
            val model = data as? LevelCategoryModel ?: return@setDefaultClickListener
            onCategorySelected?.invoke(model)
        }
        // Opens the category description as a floating half-screen page
        binding.iconDesc.setDefaultClickListener {
            // A safe cast, so with no bound model the template below yields the text
            // {"categoryId":null}.
            val d = data as? LevelCategoryModel
            // URLEncoder form-encodes the JSON, so categoryId 12 gives %7B%22categoryId%22%3A12%7D
            // appended after options=.
            val url = "https://m.market.example/router/mini/open?miniId=DuTMerchantModuleRN&page=ProductCategoryDescPopPage&options=" +
                URLEncoder.encode("{\"categoryId\":${d?.categoryId}}", "UTF-8")
            val bundle = bundleOf(
                "isSupportPullDownClose" to true,
                "isFloating" to true,
                "enterStyle" to 0,
                "fixedHeight" to (ScreenUtils.screenHeight * 0.5f).toInt()
            )
            RouterHelper.navigate(context, url, bundle)
        }
    }

    companion object {
        const val DEFAULT_POS = 0
    }
}
