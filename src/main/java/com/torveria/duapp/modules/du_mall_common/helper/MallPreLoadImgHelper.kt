/*
 * Holds a lazily computed switch for default memory loading of preloaded images, taken from an A/B
 * test string value.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.du_mall_common.constant.MallABTest

class MallPreLoadImgHelper {

    companion object {
        /**
         * Computed on first access and then cached; true only when the value equals "1", with "0"
         * as the default.
         */
        val isDefaultLoadMemory by lazy {
            val ab206Exp = MallABTest.hasAiContrast
            AbTestManager.getStringValue("ab_587_mall_preload_image_opt", "0") == "1"
        }
    }
}
