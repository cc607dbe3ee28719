/*
 * Rewrites an image URL from originHost to targetHost and appends processing parameters built from
 * the CdnConfig template for that URL. It returns an empty string whenever it cannot do this. The
 * two host fields are set from outside and read on each call, and CdnConfig is initialised lazily
 * on first use. Once inside the try, every exit, including early returns and exceptions, passes
 * through the finally block, which logs a warning when the work took 10 ms or more.
 */
package app.cdn.fallback

import app.imagex.ImagexUrlBuilder
import app.imagex2.CdnConfig
import app.imagex2.ImagexOptions
import com.torveria.duapp.libs.duImageCdnConverter.imagex.ErrorCode
import com.torveria.duapp.libs.xlogger.LogLevel
import logger.Loggers

/**
 * 根据url地址获取兜底域名下的地址
 */
object CdnUrlFallback {

    // 线程安全的原始域名
    @JvmField
    @Volatile
    var originHost = ""

    // 线程安全的目标域名
    @JvmField
    @Volatile
    var targetHost = ""

    /**
     * 将图片url转换为兜底域名下的url，无法转换时返回空字符串
     */
    @JvmStatic
    fun getFallbackUrl(url: String): String {
        // 快速校验参数：避免无意义的正则和字符串操作
        if (originHost.isEmpty() || targetHost.isEmpty() || CdnConfig.cdnHost.isEmpty() || !url.contains(originHost)) {
            return ""
        }

        var startTime = System.currentTimeMillis()
        return try {
            var templateParam: ImagexOptions
            if (!CdnConfig.initialized) {
                CdnConfig.init()
            }
            // 耗时统计不包含初始化
            startTime = System.currentTimeMillis()
            templateParam = CdnConfig.optionsFor(url)
            if (templateParam.errorCode == ErrorCode.NO_TEMPLATE) {
                Loggers.getLogger("MultiCdnFallback")
                    .info("CdnFallbackTransform", "getFallbackUrl no template: $url")
                // Without a template the whole URL keeps its shape, query included, and only the
                // host text is swapped.
                return url.replace(originHost, targetHost, ignoreCase = false)
            }
            val process = ImagexUrlBuilder.buildProcessParams(templateParam)
            if (process.isEmpty() && templateParam.errorCode != ErrorCode.SUCCESS) {
                val event = Loggers.getLogger("MultiCdnFallback").newBuilder("CdnFallbackTransform")
                event.level = LogLevel.ERROR
                event.properties.put("TransformErrorCode", "${templateParam.errorCode.code}")
                event.properties.put("originUrl", url)
                event.message = templateParam.errorCode.message
                event.build()
                return ""
            }
            // 拼接URL（提前校验分割结果，避免数组越界）
            val splitUrl = url.split(Regex("~")).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (splitUrl.size != 2) {
                val event = Loggers.getLogger("MultiCdnFallback").newBuilder("CdnFallbackTransform")
                event.level = LogLevel.ERROR
                event.properties.put("TransformErrorCode", "${ErrorCode.INVALID_URL_FORMAT.code}")
                event.properties.put("originUrl", url)
                event.message = ErrorCode.INVALID_URL_FORMAT.message
                event.build()
                return ""
            }

            "%s?%s".format(splitUrl[0].replace(originHost, targetHost), process)
        } catch (e: Exception) {
            Loggers.getLogger("MultiCdnFallback")
                .logError("CdnFallbackTransform", "getFallbackUrl exception", e)
            ""
        } finally {
            val costTime = System.currentTimeMillis() - startTime
            if (costTime >= 10) {
                val event = Loggers.getLogger("MultiCdnFallback").newBuilder("CdnFallbackTransform")
                event.level = LogLevel.WARN
                event.properties.put("getFallbackUrlCostTime", "$costTime")
                event.message = "getFallbackUrl cost too much time "
                event.build()
            }
        }
    }
}
