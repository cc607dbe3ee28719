/*
 * Reports a change to a bundle version. The new version and base version are always set, while the
 * previous version and release id are nullable.
 */
package com.torveria.duapp.modules.rn.bundle.api

import com.torveria.duapp.modules.rn.bundle.model.PackageKind

data class BundleUpdatedEvent(
    val miniId: String,
    val packageKind: PackageKind,
    val newVersion: String,
    val previousVersion: String?,
    val releaseId: Long?,
    val miniBaseVersion: String,
)
