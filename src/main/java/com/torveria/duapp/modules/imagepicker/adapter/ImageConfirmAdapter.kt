/*
 * Supplies a ViewPager with one full-size DuImageLoaderView per ImageItem, loading each item's
 * path as a static image. instantiateItem builds pages on demand and returns the view itself as
 * the page key, isViewFromObject relies on that identity, and destroyItem casts the key back to
 * View to remove it.
 */
package com.torveria.duapp.modules.imagepicker.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.imagepicker.ImageItem

class ImageConfirmAdapter : PagerAdapter() {
    /**
     * Assigning a new list does not call notifyDataSetChanged, so the pager keeps its old page
     * count until the caller notifies it.
     */
    var images: List<ImageItem> = mutableListOf()

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val ctx = container.context
        val item = images[position]
        val iv = DuImageLoaderView(ctx)
        iv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        iv.loadUrl(item.path).apply { forceStaticImage = true }.bindView()
        container.addView(iv)
        return iv
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }
}
