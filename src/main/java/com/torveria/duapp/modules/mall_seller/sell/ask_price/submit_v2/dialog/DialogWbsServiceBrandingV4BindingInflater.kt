/*
 * Builds DialogWbsServiceBrandingV4Binding by inflating its layout and looking up the RecyclerView
 * and FloatingTitleView children. If a child is missing, it throws a NullPointerException that
 * names the first missing ID.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingTitleView
import com.torveria.duapp.modules.mall_seller.databinding.DialogWbsServiceBrandingV4Binding

internal class DialogWbsServiceBrandingV4BindingInflater : (LayoutInflater) -> DialogWbsServiceBrandingV4Binding {
    companion object {
        /**
         * The inflater keeps no state, so this one shared instance serves every call.
         */
        val instance = DialogWbsServiceBrandingV4BindingInflater()
    }

    override fun invoke(inflater: LayoutInflater): DialogWbsServiceBrandingV4Binding {
        // With a null parent and attachToRoot false, the root view comes back detached, and its
        // layout_* attributes are not applied to any parent.
        val view = inflater.inflate(R.layout.dialog_wbs_service_branding_v4, null, false)
        // id always holds the ID being looked up, so the error names the first child not found;
        // for example, a missing titleView reports titleView.
        var id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (recyclerView != null) {
            id = R.id.titleView
            val titleView = ViewBindings.findChildViewById<FloatingTitleView>(view, id)
            if (titleView != null) {
                // The root cast throws ClassCastException if the layout's root is not a
                // LinearLayout.
                return DialogWbsServiceBrandingV4Binding(
                    view as LinearLayout,
                    recyclerView,
                    titleView
                )
            }
        }
        return throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
