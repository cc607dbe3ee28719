package imagexformats

/** The output formats (lower case) that the image CDN converts to; ImagexUrlBuilder rejects others. */
object SupportedFormats {
    @JvmField
    val formats: Set<String> = setOf("jpeg", "png", "webp", "avif", "heic", "vvic", "awebp", "avis", "heif")
}
