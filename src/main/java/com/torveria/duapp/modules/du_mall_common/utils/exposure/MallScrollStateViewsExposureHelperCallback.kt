/*
 * When the new scroll state is IDLE, calls setEnabled(false) on the held helper; the old state is
 * not read.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollState

class MallScrollStateViewsExposureHelperCallback(val helper: ScrollViewExposureHelper): Function2<ScrollState, ScrollState, Unit> {
    override fun invoke(oldState: ScrollState, newState: ScrollState) {
        if (newState == ScrollState.IDLE) {
            helper.setEnabled(false)
        }
    }
}
