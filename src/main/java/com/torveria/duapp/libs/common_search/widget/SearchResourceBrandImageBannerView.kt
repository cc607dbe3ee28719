/*
 * Module view for a brand banner. update sizes a square banner image and a background image to the
 * display width, loads both URLs, and shows the bottom gradient only when the item has no
 * topicInfo. A click reports the bound model through clickCallback and then opens the banner's
 * routerUrl.
 */
package com.torveria.duapp.libs.common_search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.router.RouterHelper
import app.router.ServiceLocator
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.common_search.model.BrandExhibitionInfo
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils
import com.torveria.duapp.libs.du_common_search.databinding.ViewSearchResourceBrandImageBannerBinding

class SearchResourceBrandImageBannerView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any>(context, attrs, defStyleAttr) {

  val binding = ViewSearchResourceBrandImageBannerBinding.inflate(LayoutInflater.from(context), this, true)
  var clickCallback: ((BrandExhibitionInfo, isClickableType: Boolean) -> Unit)? = null

  init {
    ServiceLocator.get().prepare()
    setDefaultClickListener {
      // With no model bound yet, the lambda returns here, so neither the callback nor routing
      // runs.
      clickCallback?.invoke(model ?: return@setDefaultClickListener, true)
      val url = model?.imageBannerInfo?.routerUrl
      RouterHelper.openUrlWithBundle(context, url, null)
    }
  }

  /**
   * The cast throws if data holds something other than a BrandExhibitionInfo or null.
   */
  val model: BrandExhibitionInfo?
    get() = this.data as BrandExhibitionInfo?

  override fun update(obj: Any) {
    super.update(obj)
    val data = obj as BrandExhibitionInfo
    val image = data.imageBannerInfo
    // With no imageBannerInfo, nothing below runs, so the views keep whatever an earlier update
    // set.
    if (image != null) {
      if (image.ratio != null && !(image.ratio!! < 1)) {
        image.ratio!!.toFloat()
      }
      binding.bannerImage.apply {
        val params = this.layoutParams
        params.width = ServiceLocator.get().displayWidth()
        params.height = ServiceLocator.get().displayWidth()
        // Reassigning layoutParams requests a layout, which is what applies the new size.
        layoutParams = params
      }
      binding.bannerImage.loadUrl(image.bannerImageUrl).apply {
        enabled = true
        SearchResourceUtils.applyImageOptions(this)
      }
      binding.bgImage.apply {
        val params = this.layoutParams
        params.height = ServiceLocator.get().displayWidth()
        layoutParams = params
      }
      binding.bgImage.loadUrl(image.bgImage).apply {
        enabled = true
        SearchResourceUtils.applyImageOptions(this)
      }
      binding.bottomGradientView.visibility = if (data.topicInfo == null) View.VISIBLE else View.GONE
    }
  }
}
