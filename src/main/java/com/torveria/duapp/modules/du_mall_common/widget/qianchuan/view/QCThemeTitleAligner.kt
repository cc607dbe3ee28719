/*
 * Runs as a posted task that, if the view is still alive and still shows the model's title,
 * truncates that title to the width left after both bracket images and the margins around them. It
 * does nothing when the binding is null or the text has since changed.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view

import android.view.ViewGroup
import com.torveria.duapp.common.extension.isViewAlive
import com.torveria.duapp.modules.du_mall_common.extension.setTextTruncated
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model.QCThemeModel

/**
 * Fits the theme title into the width left beside the logo and avatar images.
 */
class QCThemeTitleAligner(val themeModel: QCThemeModel, val view: QCThemeViewV3) : Runnable {

    override fun run() {
        if (view.isViewAlive()) {
            val binding = view.binding ?: return
            if (binding.tvTitle.text == themeModel.detail?.title) {
                // Margins count as 0 when the params are not MarginLayoutParams; e.g. width 300,
                // brackets 20 and 20, margins 4, 6, 4, 4 leave 242.
                val originWidth = view.width -
                        ((binding.ivBracketStart.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) -
                        binding.ivBracketStart.width -
                        ((binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) -
                        binding.ivBracketEnd.width -
                        ((binding.ivBracketEnd.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) -
                        ((binding.ivBracketEnd.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                binding.tvTitle.setTextTruncated(themeModel.detail?.title.orEmpty(), originWidth)
            }

        }
    }

}
