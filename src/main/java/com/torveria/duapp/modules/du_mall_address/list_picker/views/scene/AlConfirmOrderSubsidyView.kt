/*
 * Shows a single-line, centered message with a leading icon, whose text can contain tappable
 * links. The text view is styled once when it is created and added as the only child in init. Each
 * update call takes the generic model as an AddressBottomHyperMsgModel and renders its message and
 * hyperlinks into that view. Tapping a link opens its url through RouterHelper. The exposure
 * callback does nothing.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.views.scene

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.ExposureObserver
import com.torveria.duapp.modules.du_mall_address.model.AddressBottomHyperMsgModel
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import app.display.ScreenUtils
import app.router.RouterHelper

class AlConfirmOrderSubsidyView(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : AbsModuleView<Any?>(context, attrs, defStyle), ExposureObserver {

    /**
     * The icon, colours, 12sp size, single line and end ellipsis are set only here, so they carry
     * over across rebinds. update only replaces the text and links.
     */
    val subsidyView = DuIconsTextView(context).apply {
        updateIconAndText(
            " ",
            ColorStateList.valueOf(Color.parseColor("#7F7F8E")),
            context.getString(2131755707),
            ColorStateList.valueOf(Color.parseColor("#01C2C3")),
            ScreenUtils.dpToPx(14f).toFloat(),
            2,
            0,
            true
        )
        setTextSize(12f)
        ellipsize = TextUtils.TruncateAt.END
        setMaxLines(1)
    }

    init {
        setPadding(ScreenUtils.dpToPx(10f), ScreenUtils.dpToPx(4f), ScreenUtils.dpToPx(10f), 0)
        addChildView(subsidyView, gravity = 17)
    }

    override fun onExposure() {
    }

    override fun update(model: Any?) {
        // The parameter is typed Any?, so a null model or one of another type throws here, before
        // the base update runs. After this cast, model is treated as AddressBottomHyperMsgModel
        // for the rest of the method.
        model as AddressBottomHyperMsgModel
        super.update(model)
        val text = model.msg
        val hyperlinks = model.hyperlinks
        // Links inside msg open through the router with no extra bundle.
        TextHyperlinkHelper.render(
            subsidyView,
            text,
            hyperlinks
        ) { hyperlink, _ -> RouterHelper.openUrlWithBundle(context, hyperlink.url, null) }
    }
}
