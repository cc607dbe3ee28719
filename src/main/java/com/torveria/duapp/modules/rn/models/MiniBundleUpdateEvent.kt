/*
 * Records one mini bundle update: its package kind, the new and nullable previous versions, an
 * optional release id and the base version.
 */
package com.torveria.duapp.modules.rn.models

data class MiniBundleUpdateEvent(
        val miniId: String,

        val packageKind: MiniBundlePackageKind,

        val newVersion: String,

        val previousVersion: String?,

        val releaseId: Long?,

        val miniBaseVersion: String
)
