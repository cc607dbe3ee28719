/*
 * Shows or hides the custom header background from a CustomHeaderBgModel, and can also restyle the
 * search box and tab colors. A null model changes nothing. With no image it hides the header, or
 * reserves its space. With an image it loads it, adds blur and an optional animated layer, sets
 * the height and fades it in.
 */
package com.torveria.duapp.libs.common_search.activity

import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.torveria.duapp.libs.common_search.model.CustomHeaderBgModel
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils

fun CommonSearchResultActivity.initBg2(bgModel: CustomHeaderBgModel?) {

    if (bgModel == null) return

    val imageUrl = bgModel.mediaModel?.img

    // No image: this branch always returns here, so the loading code below is reached only with a
    // non-empty img.
    if (imageUrl.isNullOrEmpty()) {
        clearRenderEffect()
        binding.searchContainer.background = ColorDrawable(Color.parseColor("#F5F5F9"))
        // A header that is visible is taken down: faded out with animateAlpha(1f, 0f), or hidden
        // at once. The search box and tabs go back to the non-header theme and the tab colors set
        // below.
        if (binding.customHeaderBg.visibility == View.VISIBLE) {
            if (bgModel.needAnimation) {
                animateAlpha(1f, 0f)
            } else {
                clearRenderEffect()
                binding.customHeaderBg.visibility = View.GONE
            }
            binding.topShapeView.visibility = View.GONE
            if (bgModel.needUpdateSearchBox) {
                applyTheme(false)
            }
            if (bgModel.needUpdateTabLayout) {
                binding.searchMTab.setTabColors(
                    0xFF01C2C3.toInt(),
                    0xFF14151A.toInt(),
                    0xFF7F7F8E.toInt()
                )
            }
        } else {
            // The header was not showing. A positive viewHeight keeps its space with INVISIBLE and
            // shows topShapeView; zero or less removes both views from the layout.
            if (bgModel.viewHeight > 0) {
                binding.customHeaderBg.visibility = View.INVISIBLE
                binding.topShapeView.visibility = View.VISIBLE
            } else {
                binding.customHeaderBg.visibility = View.GONE
                binding.topShapeView.visibility = View.GONE
            }
        }
        return
    }

    // Loading happens only when the header is not already VISIBLE. A second call with another
    // image while it shows does not reload it.
    if (binding.customHeaderBg.visibility != View.VISIBLE) {
        val blur = bgModel.blurRadius
        // Dynamic means imgType is 1 and dynamicImg is non-empty. Only then is the view-level
        // RenderEffect blur tried.
        val isDynamic = bgModel.mediaModel?.imgType == 1 && !bgModel.mediaModel?.dynamicImg.isNullOrEmpty()
        var blurSet = false
        if (isDynamic) {
            // On API 31+ with blur > 0, the view itself is blurred. For example, blur 10 gives a
            // 10f radius in both directions and leaves the options blurRadius unset. Otherwise
            // blur 10 goes to options.blurRadius instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && blur > 0) {
                val radius = blur.toFloat()
                binding.customHeaderBg.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP))
                blurSet = true
            } else {
                clearRenderEffect()
            }
        } else {
            clearRenderEffect()
        }
        // The static img is loaded and bound first.
        val options = binding.customHeaderBg.loadUrl(bgModel.mediaModel?.img)
        if (!blurSet) {
            options.blurRadius = blur
        }
        options.bindView()
        if (isDynamic) {
            // The dynamicImg request is then built on the same view with animated set. It is
            // handed to SearchResourceUtils.applyImageOptions rather than bound here.
            val gifOptions = binding.customHeaderBg.loadUrl(bgModel.mediaModel?.dynamicImg)
            gifOptions.animated = true
            SearchResourceUtils.applyImageOptions(gifOptions)
        }
        // 设置高度
        binding.customHeaderBg.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = bgModel.viewHeight
        }
        // Without animation, alpha is set to 1 directly. An earlier fade-out may have left the
        // view at 0.
        if (bgModel.needAnimation) {
            animateAlpha(0f, 1f)
        } else {
            binding.customHeaderBg.alpha = 1.0f
        }
        binding.customHeaderBg.visibility = View.VISIBLE
        binding.topShapeView.visibility = View.VISIBLE

        // With the header showing, the container turns white, and the search box and all three tab
        // colors switch to the header theme.
        binding.searchContainer.background = ColorDrawable(Color.parseColor("#FFFFFF"))
        if (bgModel.needUpdateSearchBox) {
            applyTheme(true)
        }
        if (bgModel.needUpdateTabLayout) {
            binding.searchMTab.setTabColors(0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt())
        }
    }
}
