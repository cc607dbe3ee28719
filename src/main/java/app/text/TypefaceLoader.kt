/*
 * Resolves typefaces by family name and style. Names registered in typefacesByName are restyled
 * directly. Other names are loaded from assets, falling back to the system family, and cached per
 * family in a StyleCache keyed by Typeface style flags. FontStyle turns a weight and italic flag
 * into those flags and applies them to a typeface or a TextPaint. Both maps are shared,
 * process-wide state.
 */
package app.text

import android.content.res.AssetManager
import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.util.SparseArray

object TypefaceLoader {

    @JvmField
    val STYLE_SUFFIXES = arrayOf("", "_bold", "_italic", "_bold_italic")
    @JvmField
    val FONT_EXTENSIONS = arrayOf(".ttf", ".otf")

    @JvmField
    val styleCaches = LinkedHashMap<String, StyleCache>()
    @JvmField
    val typefacesByName = LinkedHashMap<String, Typeface>()

    // Tries the styled asset file with each extension, then falls back to the system family.
    @JvmStatic
    fun loadTypeface(name: String, style: Int, assets: AssetManager): Typeface {
        // style indexes the suffix table, so it must be 0 to 3, matching Typeface NORMAL, BOLD,
        // ITALIC and BOLD_ITALIC; e.g. BOLD_ITALIC (3) selects "_bold_italic". A larger value
        // throws ArrayIndexOutOfBoundsException.
        val suffix = STYLE_SUFFIXES[style]
        for (ext in FONT_EXTENSIONS) {
            val assetPath = androidx.camera.core.impl.utils.b_2.b(name, suffix, ext)
            try {
                // A missing asset makes createFromAsset throw a RuntimeException, so the loop
                // moves on to the next extension.
                return Typeface.createFromAsset(assets, assetPath)
            } catch (e: RuntimeException) {
            }
        }
        return Typeface.create(name, style)
    }

    @JvmStatic
    fun getTypeface(name: String, fontStyle: FontStyle, assets: AssetManager): Typeface? {
        // A registered typeface skips the cache and gets the requested weight and italic applied
        // on every call.
        if (name in typefacesByName) return typefacesByName[name]?.let(fontStyle::applyTo)
        val cache = styleCaches.getOrPut(name) { StyleCache() }
        val flags = fontStyle.getStyleFlags()
        // This family is always loaded and cached as NORMAL, whatever weight or italic fontStyle
        // asks for.
        if (name == "DWSans-Wide-Bold") {
            return cache.typefaces.get(Typeface.NORMAL) ?: run {
                val t = loadTypeface(name, Typeface.NORMAL, assets)
                cache.typefaces.put(Typeface.NORMAL, t)
                t
            }
        } else {
            // A cache miss loads once and stores under the style flags, e.g. weight 700 without
            // italic is stored under BOLD.
            return cache.typefaces.get(flags) ?: run {
                val t = loadTypeface(name, flags, assets)
                cache.typefaces.put(flags, t)
                t
            }
        }
    }

    class FontStyle() {
        @JvmField
        var weight: Int = 400
        @JvmField
        var italic: Boolean = false

        /**
         * Only the ITALIC bit of flags is read; boldness comes from the weight argument.
         */
        constructor(flags: Int, weight: Int) : this() {
            italic = (flags and Typeface.ITALIC) != 0
            this.weight = weight
        }

        /**
         * 700 is the bold threshold: weight 600 with italic gives ITALIC, while 700 without italic
         * gives BOLD.
         */
        fun getStyleFlags(): Int = when {
            weight < 700 -> if (italic) Typeface.ITALIC else Typeface.NORMAL
            else -> if (italic) Typeface.BOLD_ITALIC else Typeface.BOLD
        }


        fun applyToPaint(paint: TextPaint, typeface: Typeface?) {
            // Clearing fake bold and skew first keeps settings from an earlier call off this
            // paint.
            paint.isFakeBoldText = false
            paint.textSkewX = 0f
            val newTypeface = if (Build.VERSION.SDK_INT >= 28) {
                Typeface.create(typeface, weight, italic)
            } else {
                val style = typeface?.style ?: 0
                val targetStyle = style or getStyleFlags()
                if (typeface == null) Typeface.defaultFromStyle(targetStyle)
                else Typeface.create(typeface, targetStyle)
            }
            paint.typeface = newTypeface

            // Holds the bits that were requested but are missing from the resulting typeface. For
            // example, requesting BOLD_ITALIC (3) on a typeface whose style is ITALIC (2) gives ~2
            // and 3 = 1, so only bold is synthesized.
            val styleComparison = (newTypeface?.style ?: 0).inv().and(getStyleFlags())
            if (styleComparison.and(Typeface.BOLD) != 0 && weight >= 700) {
                paint.isFakeBoldText = true
            }
            if (styleComparison.and(Typeface.ITALIC) != 0 && italic) {
                paint.textSkewX = ITALIC_SKEW_X
            }
        }

        fun applyTo(typeface: Typeface): Typeface {
            // Below API 28 the weight collapses to the bold or normal flag; from 28 the exact
            // weight is kept.
            return if (Build.VERSION.SDK_INT < 28) Typeface.create(typeface, getStyleFlags())
            else Typeface.create(typeface, weight, italic)
        }

        companion object {
            private const val ITALIC_SKEW_X = -0.25f
        }
    }

    class StyleCache {
        /**
         * Capacity 4 matches the four style flag values used as keys.
         */
        @JvmField
        val typefaces = SparseArray<Typeface>(4)
    }
}
