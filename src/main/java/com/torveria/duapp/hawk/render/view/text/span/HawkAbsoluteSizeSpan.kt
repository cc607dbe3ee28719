package com.torveria.duapp.hawk.render.view.text.span

import android.text.style.AbsoluteSizeSpan

/**
 * Text size (px) of a run of hawk text; text decorations read it to size their lines.
 */
class HawkAbsoluteSizeSpan(size: Int) : AbsoluteSizeSpan(size)
