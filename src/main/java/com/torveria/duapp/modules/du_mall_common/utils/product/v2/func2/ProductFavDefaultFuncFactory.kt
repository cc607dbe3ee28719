/*
 * Supplies the favourites variant of a product card. The factory holds an item-position lookup and
 * a model predicate. Its nested func adds a heart icon and a hidden gradient cover during layout.
 * On each bind, it sets the heart from isFavorite and shows the cover only for collected off-shelf
 * items.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import animation.ZanAnimatorHelper
import com.torveria.duapp.common.component.module.getItemPosition
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.utils.addToConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.ProductItemView

class ProductFavDefaultFuncFactory(
        val getItemPosition: (ProductItemView<*>) -> Int = { it.getItemPosition() },
        val isLowerNoPrice: (BaseProductItemModel) -> Boolean = { true }
) {

    class ProductFavDefaultFuncV2<M : BaseProductItemModel, V : ProductItemView<M>> : ProductFavDefaultFunc<M, V>() {

        private var baseProductCover: View? = null
        private val zanAnimatorHelper by lazy { ZanAnimatorHelper() }

        override fun bindModel(model: M) {
            // The heart is initialised on every bind before its state is set from isFavorite.
            zanAnimatorHelper.initZanBtn(zanImageView)
            zanAnimatorHelper.setZanBtnStatus(zanImageView, model.isFavorite)
            // Only an explicit true shows the cover; null and false both hide it.
            baseProductCover?.visibility = if (model.collectedOffShelf == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        override fun layout(c: ConstraintLayout) {
            // super.layout runs first, and zanImageView is then replaced by the new icon created
            // here.
            super.layout(c)
            DuImageLoaderView(c.context).also { zan ->
                c.addToConstraintLayout(zan) { _, imageView, _ ->
                    imageView.loadResource(2131231551).bindView()
                }
                zanImageView = zan
            }

            View(c.context).also { cover ->
                c.addToConstraintLayout(cover) { _, coverView, _ ->
                    coverView.visibility = View.GONE
                    // A top-to-bottom two-colour gradient laid over the card, hidden until
                    // bindModel shows it.
                    coverView.background = GradientDrawable().apply {
                        colors = intArrayOf(
                                Color.parseColor("#24000000"),
                                Color.parseColor("#00000000")
                        )
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    }
                }
                baseProductCover = cover
            }
        }
    }
}
