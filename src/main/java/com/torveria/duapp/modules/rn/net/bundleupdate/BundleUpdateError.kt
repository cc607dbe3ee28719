/*
 * Holds one named error entry reported in a bundle update response.
 */
package com.torveria.duapp.modules.rn.net.bundleupdate

data class BundleUpdateError(
    val name: String?,
    val message: String?

)
