package svgimage

import com.facebook.imageformat.ImageFormat

/**
 * Tells the image pipeline which downloads are SVG documents: those whose first bytes open an
 * `<svg` element, directly or after an XML prolog. SvgImageDecoder decodes them.
 */
class SvgFormatChecker : ImageFormat.FormatChecker {

    override fun getHeaderSize(): Int = HEADER_SIZE

    override fun determineFormat(headerBytes: ByteArray, headerSize: Int): ImageFormat? {
        val header = String(headerBytes, 0, minOf(headerSize, headerBytes.size), Charsets.US_ASCII).trimStart()
        return when {
            header.startsWith("<svg") -> SVG_FORMAT
            header.startsWith("<?xml") && header.contains("<svg") -> SVG_FORMAT
            else -> null
        }
    }

    companion object {
        private const val HEADER_SIZE = 256

        @JvmField
        val SVG_FORMAT = ImageFormat("SVG_FORMAT", "svg")
    }
}
