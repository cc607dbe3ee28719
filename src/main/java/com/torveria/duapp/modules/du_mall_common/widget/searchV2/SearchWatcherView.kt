/*
 * A toolbar-style search header that inflates a fixed layout into itself and confirms that the
 * layout provides laySearch, toolbar and tvSearch. The views it finds are not stored. If any is
 * absent, construction fails right away with the missing view's resource name instead of failing
 * later.
 */
package com.torveria.duapp.modules.du_mall_common.widget.searchV2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R

class SearchWatcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(2131494566, this)
        // the inflated layout must contain these views
        val missingId = when {
            // The checks run in order and the first missing view is reported; 0 means none is
            // missing, because 0 is never a valid resource ID.
            ViewBindings.findChildViewById<LinearLayout>(this, R.id.laySearch) == null -> R.id.laySearch
            ViewBindings.findChildViewById<Toolbar>(this, R.id.toolbar) == null -> R.id.toolbar
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvSearch) == null -> R.id.tvSearch
            else -> 0
        }
        if (missingId != 0) {
            // getResourceName gives the "package:type/entry" form, which names the missing view in
            // the message.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
