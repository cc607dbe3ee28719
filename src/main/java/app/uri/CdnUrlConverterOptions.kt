/*
 * Carries the settings for turning an image URL into a sized CDN URL: a template name, a type
 * number, grading and WebP flags, and three flags fixed at false. The generated equals compares
 * only the four constructor values, while the hand-written hashCode and toString also take in the
 * fixed flags.
 */
package app.uri

data class CdnUrlConverterOptions(
    @JvmField val templateName: String? = "",
    val type: Int = 0,
    @JvmField val isGrade:Boolean = true,
    @JvmField val useWebp:Boolean = false
) {
    /**
     * These are declared in the body with constant values, so copy() cannot change them and they
     * are false on every instance.
     */
    @JvmField val forceStaticHeif = false
    @JvmField val useQualityOpt = false
    @JvmField val keepQuery = false

    override fun hashCode(): Int {
        var result = type
        result = result * 31 + isGrade.hashCode()
        result = result * 31 + forceStaticHeif.hashCode()
        result = result * 31 + useWebp.hashCode()
        result = result * 31 + useQualityOpt.hashCode()
        result = result * 31 + keepQuery.hashCode()
        // A null templateName adds 0, through Kotlin's nullable hashCode.
        result = result * 31 + templateName.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("CdnUrlConverterOptions(type=")
            append(type)
            append(", isGrade=")
            append(isGrade)
            append(", forceStaticHeif=")
            append(forceStaticHeif)
            append("")
            append(useWebp)
            append(", useQualityOpt=")
            append(useQualityOpt)
            append(", keepQuery=")
            append(keepQuery)
            append(", templeName=")
            append(templateName)
            append(")")
        }
    }

    companion object {
        @JvmField
        val DEFAULT = CdnUrlConverterOptions()
    }
}
