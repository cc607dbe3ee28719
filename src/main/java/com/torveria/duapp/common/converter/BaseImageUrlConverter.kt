/*
 * Base for CDN URL handlers. A URL is local when it contains one of the subclass's domains or a
 * remotely configured domain tagged with the subclass's provider type. resolveSized always
 * forwards to resolve with default options, and normalize is an identity unless it is overridden.
 */
package com.torveria.duapp.common.converter

import app.uri.CdnUrlConverterOptions
import app.uri.UriHandler

abstract class BaseImageUrlConverter : UriHandler {

    /**
     * Lazy loading defers the abstract getDomains call until the first isLocal call, after
     * subclass construction, and runs it once.
     */
    private val cachedDomains by lazy {
        getDomains()
    }

    override fun isLocal(original: String): Boolean {
        val isLocal = cachedDomains.any { original.contains(it) }

        val isFromConfigAPIDomain = ImageDomainSelectUtil.configList.any {
            it.second == getProviderType() && original.contains(it.first)
        }

        return isLocal || isFromConfigAPIDomain
    }

    final override fun resolveSized(width: Int, height: Int, original: String): String {
        return resolve(original, width, height, CdnUrlConverterOptions.DEFAULT)
    }

    abstract fun getDomains(): Array<String>

    abstract fun getProviderType(): String

    override fun normalize(original: String): String {
        return original
    }
}
