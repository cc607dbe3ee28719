/*
 * Chooses the search area's bottom background. A non-empty URL loads the image and hides
 * bottomShapeView. Null or empty gives the container a fixed #F5F5F9 color, hides the image and
 * shows the shape.
 */
package com.torveria.duapp.libs.common_search.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

fun CommonSearchResultActivity.initBg1(imageUrl: String?) {
    if (!imageUrl.isNullOrEmpty()) {
        binding.bottomImage.loadUrl(imageUrl).bindView()
        binding.bottomImage.visibility = View.VISIBLE
        binding.searchContainer.background = null
        binding.bottomShapeView.visibility = View.GONE
    } else {
        binding.searchContainer.background = ColorDrawable(Color.parseColor("#F5F5F9"))
        binding.bottomImage.visibility = View.GONE
        binding.bottomShapeView.visibility = View.VISIBLE
    }
}
