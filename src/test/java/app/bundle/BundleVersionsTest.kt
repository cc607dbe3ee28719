package app.bundle

import com.torveria.duapp.modules.rn.bundle.model.BundlePackageInfo
import com.torveria.duapp.modules.rn.bundle.model.BundleSource
import com.torveria.duapp.modules.rn.bundle.model.PackageKind
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A mini's built-in bundle replaces the installed one only when its dotted version is newer, compared part by part. */
class BundleVersionsTest {
    private fun bundle(version: String) = BundlePackageInfo("shop", PackageKind.FULL, version, null, "md5", "1")

    @Test
    fun aBuiltInBundleReplacesOnlyAnOlderVersion() {
        assertTrue(BundleVersions.shouldReplace(bundle("1.9.0"), bundle("1.10.0"), BundleSource.BUILT_IN))
        assertFalse(BundleVersions.shouldReplace(bundle("1.10.0"), bundle("1.9.0"), BundleSource.BUILT_IN))
    }
}
