/*
 * Pairs a state name with its value. It is compared field by field under an exact class match and
 * is marked Serializable.
 */
package com.torveria.duapp.libs.duapm2.metrics.frame

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class StateInfo(
    val stateName: String,
    val state: String
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StateInfo

        if (stateName != other.stateName) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stateName.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        // For example, stateName "screen" with state "main" prints as "screen: main".
        return "$stateName: $state"
    }
}
