/*
 * Shows the view's tip popup anchored at its check icon, then sets a 13 dp left margin on the
 * image held in the shared reference; a null popup or null image skips that step.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view

import android.widget.ImageView
import android.widget.RelativeLayout
import com.torveria.duapp.common.extension.requireActivity
import kotlin.jvm.internal.Ref
import app.display.ScreenUtils

class ArtistApplyProtocolsRunnable(
    val view: ArtistApplyProtocolsView,
    val protocolRef: Ref.ObjectRef<ImageView?>
) : Runnable {

    override fun run() {
        view.tipPopup?.showAt(view.requireActivity(), view.viewBinding.iconFontCheck, 9, 230, ScreenUtils.dpToPx(-8f), ScreenUtils.dpToPx(-8f))
        protocolRef.element?.let {
            // The image must sit in a RelativeLayout, because its params are cast to that type.
            val params = it.layoutParams as  RelativeLayout.LayoutParams
            params.leftMargin = ScreenUtils.dpToPx(13f)
            // Assigning the params back is what applies the new margin to the layout.
            it.layoutParams = params
        }
    }
}
