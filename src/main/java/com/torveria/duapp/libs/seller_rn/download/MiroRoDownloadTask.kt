/*
 * Holds one queued entry for DuMiroRoDownloadStrategy: the download source, the bundle info and
 * the key reported on success.
 */
package com.torveria.duapp.libs.seller_rn.download

import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.net.DownloadHelper

data class MiroRoDownloadTask(
    val requestInfo: DownloadHelper.SourceInfo,
    val info: MiniBundleInfo,
    val newMiniKey: MiniKey,
)
