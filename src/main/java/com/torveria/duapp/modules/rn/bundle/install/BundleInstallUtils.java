/*
 * Declares an empty final class with no members or behaviour.
 */
package com.torveria.duapp.modules.rn.bundle.install;

public final class BundleInstallUtils {
}
