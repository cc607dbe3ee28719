package com.torveria.duapp.common.base.delegate.utils

import com.torveria.duapp.common.helper.RemoteConfigHelper

/**
 * Moves image urls of the shop's CDN onto its HEIF-serving host, when HEIF is on (HeifHelper),
 * the device decodes it, and the remote config leaves the page section on. Urls that already
 * carry processing params, and all others, stay as they are.
 */
object HeifUrlRewriter {

    private fun sectionEnabled(section: String): Boolean =
        RemoteConfigHelper.getBoolean("group_heif_config", section, true)

    private fun toHeifHost(url: String): String {
        if (url.contains("x-oss-process") || DeviceChipsetFilter.isHeifUnsupported() || !HeifHelper.isHeifEnabled) {
            return url
        }
        return url.replace("//image-cdn.shoptwo.example", "//imagex-cdn.shoptwo.example")
            .replace("//cdn.shoptwo.example", "//imagex-cdn.shoptwo.example")
    }

    @JvmStatic
    fun rewriteCdnUrl(url: String, section: String): String =
        if (sectionEnabled(section)) toHeifHost(url) else url

    @JvmStatic
    fun getHeifUrl(url: String, section: String): String = rewriteCdnUrl(url, section)

    @JvmStatic
    fun rewriteIfEnable(url: String, section: String): String = rewriteCdnUrl(url, section)

    /** As rewriteCdnUrl, for an image (isImage) when the caller's switch is on. */
    @JvmStatic
    fun rewriteCdnUrlIfEnabled(url: String, isImage: Boolean, enabled: Boolean): String =
        if (isImage && enabled) toHeifHost(url) else url
}
