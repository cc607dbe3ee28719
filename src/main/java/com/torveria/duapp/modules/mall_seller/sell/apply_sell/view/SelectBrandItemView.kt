/*
 * Draws one brand search result and sends taps to the host. onChanged shows the logo and the name,
 * colouring the first case-insensitive match of highLight within the name. The keyword is compiled
 * as a regular expression, so its special characters act as regex syntax. A keyword that fails to
 * compile is caught and leaves the plain name. Taps are forwarded only when the view's Context
 * implements BrandSelectListener; otherwise they do nothing.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.mall_seller.databinding.ItemSelectBrandAddProductAsBinding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.ProductBrandModel
import java.util.regex.Matcher
import java.util.regex.Pattern

class SelectBrandItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemSelectBrandAddProductAsBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = ItemSelectBrandAddProductAsBinding.inflate(inflater, parent, false)

        return binding
    }

    override fun onChanged(m: Any?) {
        val model = m as ProductBrandModel
        // A null logo URL is passed on as an empty string.
        binding.ivBrand.setUrl(model.logoUrl ?: "")
        val brandName = model.brandName ?: ""
        val keyWord = model.highLight ?: ""
        // An empty keyword or an empty name skips highlighting, and both branches set the plain
        // name.
        if(!TextUtils.isEmpty(keyWord)){
            if(!TextUtils.isEmpty(brandName)) {
                val spannable = SpannableString(brandName)
                try {
                    // For keyword "ni" and name "Nike", find matches indices 0 to 2 ignoring case.
                    // A keyword such as "(" throws PatternSyntaxException, which the catch turns
                    // into the plain name.
                    val p: Pattern = Pattern.compile(keyWord, Pattern.CASE_INSENSITIVE)
                    // This local m shadows the method parameter m for the rest of the try block.
                    val m: Matcher = p.matcher(spannable)
                    // find is called once, so later matches in the name stay uncoloured.
                    if (m.find()) {
                        val start: Int = m.start()
                        val end: Int = m.end()
                        spannable.setSpan(
                            ForegroundColorSpan(Color.parseColor("#0D8D8D")),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    binding.tvName.text = spannable
                } catch (e: Exception) {
                    binding.tvName.text = brandName
                }
            } else {
                binding.tvName.text = brandName
            }
        }else{
            binding.tvName.text = brandName
        }
        // Re-set on each onChanged so the tap carries the model just bound.
        binding.contentLayout.setOnClickListener {
            (context as? BrandSelectListener)?.onBrandSelected(model)
        }
    }

    /**
     * Implemented by the Context the view is built with, so that it receives the brand the user
     * tapped.
     */
    interface BrandSelectListener{
        fun onBrandSelected(model: ProductBrandModel)
    }

    companion object {
        const val DEFAULT_POS = 0
    }
}
