/*
 * Pager adapter that asks an item factory for each page view, falling back to a blank ImageView
 * when there is no factory, and sends page clicks back to that factory. The page count is fixed
 * when the adapter is built, so a changed list needs a new adapter.
 */
package com.torveria.duapp.modules.rn.views.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.facebook.drawee.view.SimpleDraweeView

class BannerAdapter(private val count: Int, @JvmField val itemFactory: BannerItemFactory?) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return count
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val curView: View = itemFactory?.createItemView(container.context, position) ?: ImageView(container.context)
        curView.setOnClickListener { itemFactory?.onItemClick(position) }
        // -1 and -1 are MATCH_PARENT width and height, so each page fills the pager.
        container.addView(curView, -1, -1)
        return curView
    }


    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity works because instantiateItem returns the page view itself as its key object.
        return view === obj
    }

    interface BannerItemFactory {
        fun onItemClick(index: Int)
        fun createItemView(context: Context, index: Int): SimpleDraweeView
    }
}
