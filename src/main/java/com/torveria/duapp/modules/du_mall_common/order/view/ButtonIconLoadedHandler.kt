/*
 * On a successful icon load, caches the bitmap weakly under its key, then shows it as a
 * 12dp-square start drawable on the text view.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import com.torveria.duapp.modules.du_mall_common.order.helper.OrderButtonCache
import app.display.ScreenUtils
import java.lang.ref.WeakReference

class ButtonIconLoadedHandler(
    private val cacheKey: String,
    v: OrderButtonListViewV2,
    private val textView: TextView,
): ((Any?) -> Unit) {
    /**
     * The owner is used only to get resources for the drawable; the cast needs the passed view to
     * be an OrderButtonListBaseView.
     */
    private val owner = v as OrderButtonListBaseView<Any>
    override fun invoke(p1: Any?) {
        val bitmap = p1 as Bitmap
        // An empty key skips caching, and a recycled bitmap is never stored; the weak reference
        // lets the entry clear once nothing else holds the bitmap.
        if (cacheKey.isNotEmpty() && !bitmap.isRecycled) {
            OrderButtonCache.cache[cacheKey] = WeakReference(bitmap)
        }
        val d = BitmapDrawable(owner.context.resources, bitmap)
            .apply {
                // setCompoundDrawables uses these bounds as given, so the icon is drawn at 12dp by
                // 12dp whatever the bitmap's own size.
                setBounds(0, 0, ScreenUtils.dpToPx(12f), ScreenUtils.dpToPx(12f))
            }
        textView.setCompoundDrawables(d, null, null, null)
    }
}
