package app.imagex2

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Blur
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Bright
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Contrast
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Crop
import com.torveria.duapp.libs.duImageCdnConverter.imagex.ErrorCode
import com.torveria.duapp.libs.duImageCdnConverter.imagex.ImagexFormat
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Quality
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Resize
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Rotate
import com.torveria.duapp.libs.duImageCdnConverter.imagex.RoundCorner

/**
 * The image templates of the multi-CDN fallback (MultiCdnFallbackManager sets [templates] from the
 * remote config). [templates] is a JSON object: its "cdnHost" entry names the CDN whose urls carry
 * templates, and every other entry maps a template name to its options (crop, resize, format,
 * quality, blur, bright, contrast, rotate, roundCorner). An image url names its template after
 * '~', up to the first '.' or ':' ("a.jpg~square.webp" uses "square").
 */
object CdnConfig {

    @Volatile
    var templates: String = ""
        set(value) {
            field = value
            initialized = false
        }

    @Volatile
    var cdnHost: String = ""

    @Volatile
    var initialized = false
        private set

    private val options = HashMap<String, JSONObject>()

    /** Parses [templates]; bad JSON leaves no template, so every url then keeps its own options. */
    @JvmStatic
    @Synchronized
    fun init() {
        options.clear()
        val json = try {
            JSON.parseObject(templates)
        } catch (e: Exception) {
            null
        }
        json?.forEach { (key, value) ->
            if (key == "cdnHost") {
                cdnHost = value?.toString() ?: ""
            } else if (value is JSONObject) {
                options[key] = value
            }
        }
        initialized = true
    }

    /** The options of the template that [url] names; errorCode NO_TEMPLATE when there is none. */
    @JvmStatic
    @Synchronized
    fun optionsFor(url: String): ImagexOptions {
        val result = ImagexOptions()
        result.errorCode = ErrorCode.NO_TEMPLATE
        val name = url.substringAfter('~', "").substringBefore('.').substringBefore(':')
        val template = options[name] ?: return result
        result.crop = template.getObject("crop", Crop::class.java)
        result.resize = template.getObject("resize", Resize::class.java)
        result.imagexFormat = template.getObject("format", ImagexFormat::class.java)
        result.quality = template.getObject("quality", Quality::class.java)
        result.blur = template.getObject("blur", Blur::class.java)
        result.bright = template.getObject("bright", Bright::class.java)
        result.contrast = template.getObject("contrast", Contrast::class.java)
        result.rotate = template.getObject("rotate", Rotate::class.java)
        result.roundCorner = template.getObject("roundCorner", RoundCorner::class.java)
        result.errorCode = ErrorCode.SUCCESS
        return result
    }
}
