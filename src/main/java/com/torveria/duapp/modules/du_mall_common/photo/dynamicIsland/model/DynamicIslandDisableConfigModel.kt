/*
 * Reads the remote productDetails config to decide whether the dynamic island is enabled on this
 * device and what visible ratio it uses. Each public call asks RemoteConfigHelper again instead of
 * keeping the model.
 */
package com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.model

import android.os.Build
import com.torveria.duapp.common.helper.RemoteConfigHelper

data class DynamicIslandDisableConfigModel(
    val allDisableV2: Boolean? = null,
    val visibleRatio: Float? = null,
    val singleDisableModels: List<SingleDisableModel>? = null
) {
    data class SingleDisableModel(
        val manufacturer: String? = null,
        val brand: String? = null,
        val model: String? = null
    ) {
        /**
         * A rule matches when each non-null field contains the device's Build value as a
         * substring, e.g. manufacturer "abc,xyz" matches Build.MANUFACTURER "xyz". Null fields
         * match anything, so an all-null rule matches every device.
         */
        fun disableMatch(): Boolean {
            return (manufacturer?.contains(Build.MANUFACTURER) ?: true)
                    && (brand?.contains(Build.BRAND) ?: true)
                    && (model?.contains(Build.MODEL) ?: true)
        }
    }

    companion object {
        private fun dynamicIslandDisableConfigModel(): DynamicIslandDisableConfigModel? =
            RemoteConfigHelper.getObject(
                "productDetails",
                "dynamicIslandDisableConfigModel",
                DynamicIslandDisableConfigModel::class.java,
                null
            )

        /**
         * Enabled unless allDisableV2 is true or any rule matches; a missing config or missing
         * fields leave it enabled.
         */
        fun enableDynamicIsland(): Boolean {
            val model = dynamicIslandDisableConfigModel()
            return (model?.allDisableV2 ?: false) == false &&
                    (model?.singleDisableModels?.firstOrNull { it.disableMatch() } == null)
        }

        /**
         * Falls back to 1.69 when the config or ratio is absent or at most 1.0, so 0.8 gives 1.69
         * and 2.0 stays 2.0.
         */
        fun getVisibleRatio(): Float {
            val visibleRatio = dynamicIslandDisableConfigModel()?.visibleRatio ?: 1.69f
            return if (visibleRatio <= 1.0f) {
                return 1.69f
            } else {
                visibleRatio
            }
        }
    }

}
