/*
 * Shows a horizontally scrolling row of image thumbnails, each with a small edit icon in its
 * top-end corner. The outer RecyclerView owns the two click callbacks and a lazily built module
 * adapter. The adapter's registered factory passes those callbacks into every
 * SimpleImageSelectHorizontallyItemView it creates. Each item, when bound to a
 * SimpleImageSelectHorizontallyItemModel, loads its URL and routes image and icon taps back to the
 * callbacks with the item's groupPosition and URL. Callers should assign the callbacks before
 * items are first created, since each item keeps the values it was given.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.module.groupPosition
import com.torveria.duapp.common.component.recyclerview.LinearLayoutDecoration
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.libs.layout.dsl.builder.addConstraintLayout
import com.torveria.duapp.libs.layout.dsl.builder.addDuImageLoaderView
import com.torveria.duapp.libs.layout.dsl.builder.addImageView
import com.torveria.duapp.libs.layout.dsl.helper.dimensionRatioRadio
import com.torveria.duapp.libs.layout.dsl.helper.endToEndOf
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOf
import com.torveria.duapp.modules.du_mall_common.R
import app.display.ScreenUtils

class ImageSelectHorizontallyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Receives the item's groupPosition, its URL and the tapped image view; it can be passed to
     * the item view's DuImageLoaderView-typed parameter because a function accepting any View also
     * accepts a DuImageLoaderView.
     */
    var imageClickCallback: ((Int?, String?, View) -> Unit)? = null
    /**
     * Fired only when the edit icon, not the image, is tapped, with the item's groupPosition and
     * URL.
     */
    var editClickCallback: ((Int?, String?) -> Unit)? = null

    private val moduleAdapter by lazy {
        NormalModuleAdapter(false, 0).apply {
            // Each item view is created on demand with the callbacks current at that time
            delegate.registerView(
                SimpleImageSelectHorizontallyItemModel::class.java, 1, null, -1, true, null, null, null, null
            ) {
                SimpleImageSelectHorizontallyItemView(
                    context = context,
                    imageClickCallback = imageClickCallback,
                    editClickCallback = editClickCallback)
            }
        }
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // Applies an 8dp spacing value through LinearLayoutDecoration; the other two arguments are
        // zero.
        addItemDecoration(LinearLayoutDecoration(ScreenUtils.dpToPx(8f), 0, 0))
        // Reading moduleAdapter here runs its lazy block, so the item view type is registered
        // before any data is submitted.
        adapter = moduleAdapter
    }

    data class SimpleImageSelectHorizontallyItemModel(
        val url: String
    )

    class SimpleImageSelectHorizontallyItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        private val imageClickCallback: ((Int?, String?, DuImageLoaderView) -> Unit)? = null,
        private val editClickCallback: ((Int?, String?) -> Unit)? = null
    ) : AbsModuleView<SimpleImageSelectHorizontallyItemModel>(context, attrs, defStyleAttr) {
        private val imageView = DuImageLoaderView(context)

        private val editIcon = ImageView(context)

        init {
            layoutWidthHeight(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            )
            addConstraintLayout {
                layoutWidthHeight(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT
                )
                addDuImageLoaderView(imageView) {
                    // Width 0 with a dimension ratio lets ConstraintLayout derive the image width
                    // from the full item height, so each thumbnail sizes itself from the row
                    // height.
                    layoutWidthHeight(0, LayoutParams.MATCH_PARENT)
                    dimensionRatioRadio()
                    startToStartOf()
                    endToEndOf()
                }
                // Added after the image so it is drawn over it, pinned 12dp square to the top-end
                // corner.
                addImageView(editIcon) {
                    val iconSize = ScreenUtils.dpToPx(12f)
                    layoutWidthHeight(iconSize, iconSize)
                    setImageResource(R.drawable.ic_simple_image_select_horizontally_edit)
                    topToTopOf()
                    endToEndOf()
                }
            }
        }

        /**
         * Both listeners are reassigned on every bind, so a recycled view reports the URL of the
         * data it now shows rather than an earlier item's.
         */
        override fun onChanged(data: SimpleImageSelectHorizontallyItemModel) {
            imageView.loadUrl(data.url).apply {
                setScaleType(DuScaleType.CENTER_CROP)
                setCorners(
                    ScreenUtils.dpToPx(2f).toFloat(),
                    ScreenUtils.dpToPx(2f).toFloat(),
                    ScreenUtils.dpToPx(2f).toFloat(),
                    ScreenUtils.dpToPx(2f).toFloat()
                )
            }.bindView()
            editIcon.setDefaultClickListener {
                editClickCallback?.invoke(groupPosition, data.url)
            }
            setDefaultClickListener {
                imageClickCallback?.invoke(groupPosition, data.url, imageView)
            }
        }
    }
}
