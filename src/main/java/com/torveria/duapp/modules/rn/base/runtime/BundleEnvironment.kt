/*
 * Three bundle environments with no values attached: release, debug and pre-release.
 */
package com.torveria.duapp.modules.rn.base.runtime

enum class BundleEnvironment {
    RELEASE,
    DEBUG,
    PRE_RELEASE
}
