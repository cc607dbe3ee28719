/*
 * A data class carrying a range string and two version strings. Its equality, hash and text form
 * are written out by hand over all three fields.
 */
package com.torveria.duapp.libs.okhttp

import androidx.annotation.Keep

@Keep
data class OkConfigStatus(
    val range: String = "",
    val version: String = "0",
    val version2: String? = null,
) {
    override fun hashCode(): Int {
        var result = range.hashCode()
        result = 31 * result + version.hashCode()
        // A null version2 hashes as 0, so two instances that are both null there still get equal
        // hashes.
        result = 31 * result + (version2?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OkConfigStatus) return false

        if (range != other.range) return false
        if (version != other.version) return false
        // Two nulls compare equal here, which matches the hash above.
        if (version2 != other.version2) return false

        return true
    }

    override fun toString(): String {
        return "ConfigStatus(range=$range, version='$version', version2=$version2 )"
    }
}
