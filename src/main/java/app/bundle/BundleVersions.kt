package app.bundle

import com.torveria.duapp.modules.rn.bundle.model.BundlePackageInfo
import com.torveria.duapp.modules.rn.bundle.model.BundleSource

object BundleVersions {

    /**
     * Compares the parts of two versions in order; a missing part counts as "0".
     * Parts made only of digits are compared numerically, all others as strings.
     */
    fun compareVersions(v1: String, v2: String): Int {
        val p1 = v1.split('.')
        val p2 = v2.split('.')
        val max = maxOf(p1.size, p2.size)
        for (i in 0 until max) {
            val s1 = p1.getOrElse(i) { "0" }
            val s2 = p2.getOrElse(i) { "0" }
            val res = when (Unit) {
                else -> {
                    if (s1.isNotEmpty() && s2.isNotEmpty() && s1.all(Char::isDigit) && s2.all(Char::isDigit)) {
                        val n1 = s1.trimStart('0').ifEmpty { "0" }
                        val n2 = s2.trimStart('0').ifEmpty { "0" }
                        when {
                            n1.length != n2.length -> n1.length.compareTo(n2.length)
                            else -> n1.compareTo(n2)
                        }
                    } else {
                        s1.compareTo(s2)
                    }
                }
            }
            if (res != 0) return res
        }
        return 0
    }

    /**
     * Tells whether [remote] should replace [local]:
     * - no local package -> replace
     * - both release ids known:
     *     - local < remote -> replace only when the bundle versions differ
     *     - local > remote -> keep local
     *     - equal ids -> fall back to the bundle version rule below
     * - bundle version rule:
     *     - built-in source: replace when local.bundleVersion < remote.bundleVersion
     *     - other sources: replace when the versions differ
     */
    fun shouldReplace(local: BundlePackageInfo?, remote: BundlePackageInfo, source: BundleSource): Boolean {
        if (local == null) return true
        val localId = local.releaseId
        val remoteId = remote.releaseId
        if (localId != null && remoteId != null) {
            return when {
                localId < remoteId -> {
                    // replace only when the bundle versions differ
                    !(local.bundleVersion == remote.bundleVersion)
                }
                localId > remoteId -> {
                    // a newer local release is kept
                    false
                }
                else -> {
                    // equal ids -> fall back to bundleVersion comparison
                    if (source == BundleSource.BUILT_IN) {
                        !(compareVersions(local.bundleVersion, remote.bundleVersion) >= 0)
                    } else {
                        !(local.bundleVersion == remote.bundleVersion)
                    }
                }
            }
        }

        // Missing releaseId fallback
        if (source == BundleSource.BUILT_IN) {
            return compareVersions(local.bundleVersion, remote.bundleVersion) < 0
        }
        return local.bundleVersion != remote.bundleVersion
    }
}
