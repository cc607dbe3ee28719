/*
 * Input to install: task id, package metadata, and whether the install is temporary.
 */
package com.torveria.duapp.modules.rn.bundle.install

import com.torveria.duapp.modules.rn.bundle.model.BundlePackageInfo

internal data class InstallRequest(
    val taskId: String,
    val packageInfo: BundlePackageInfo,
    val temporary: Boolean,
)
