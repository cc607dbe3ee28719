package com.torveria.duapp.libs.duimageloaderview.decoder.heif

import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imageformat.ImageFormat

/**
 * Finds HEIF images for HeifFormatDecoder: an ISO media "ftyp" box at byte 4 whose major brand is
 * one of the HEIF/HEVC brands.
 */
class HeifFormatChecker : ImageFormat.FormatChecker {

    companion object {
        private const val HEADER_SIZE = 12
        private val BRANDS = setOf("heic", "heix", "hevc", "hevx", "heim", "heis", "mif1", "msf1")

        @JvmStatic
        fun heifFormat(): ImageFormat = DefaultImageFormats.HEIF
    }

    override fun getHeaderSize(): Int = HEADER_SIZE

    override fun determineFormat(headerBytes: ByteArray, headerSize: Int): ImageFormat? {
        if (headerSize < HEADER_SIZE || String(headerBytes, 4, 4, Charsets.US_ASCII) != "ftyp") {
            return null
        }
        val brand = String(headerBytes, 8, 4, Charsets.US_ASCII)
        return if (brand in BRANDS) heifFormat() else null
    }
}
