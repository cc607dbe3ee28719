/*
 * Groups a bundle's metadata and its MiniKey with a file path string.
 */
package com.torveria.duapp.modules.rn.models

class LocalBundleInfo(val miniBundleInfo: MiniBundleInfo, val miniKey: MiniKey, val filePath: String)
