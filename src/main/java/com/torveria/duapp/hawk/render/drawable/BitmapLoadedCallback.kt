/*
 * Turns a loaded bitmap into a BitmapDrawable on the holder, sizes the holder to the bitmap's
 * pixels, then redraws.
 */
package com.torveria.duapp.hawk.render.drawable

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

class BitmapLoadedCallback(val holder: HawkBackgroundDrawable) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        val drawable = BitmapDrawable(bitmap)
        holder.drawable = drawable
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        holder.width = bitmap.width
        holder.height = bitmap.height
        // Skipped when the holder has no owner component or that owner has no view.
        holder.ownerComponent?.view?.invalidate()
    }

}
