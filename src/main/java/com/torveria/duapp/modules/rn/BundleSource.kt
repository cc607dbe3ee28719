/*
 * Plain constants naming where a bundle came from, with no data attached.
 */
package com.torveria.duapp.modules.rn

enum class BundleSource {
    LocalCache,
    BuildInPkg,
    Download,
    UrlLoad,
    Preload,
}
