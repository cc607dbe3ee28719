package common

import com.torveria.duapp.common.helper.AbTestManager

/** Remote feature switches: a feature is on when the app's A/B value of its key is "1". */
object FeatureSwitch {
    @JvmStatic
    fun isEnabled(key: String): Boolean = AbTestManager.getStringValue(key, "0") == "1"
}
