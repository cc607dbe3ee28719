/*
 * Keeps (domain, provider) pairs parsed from the "pictureDomins" remote config for
 * BaseImageUrlConverter.isLocal. The init block runs on first access to the object and registers a
 * module. Later config pushes then either clear the list or reload it. CopyOnWriteArrayList lets
 * converters iterate while a reload modifies the list.
 */
package com.torveria.duapp.common.converter

import app.config2.ConfigCenter
import app.config2.ConfigModule
import app.log2.AppLogger
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.bpm.BM
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.json.JSONArray
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 图片域名与服务商的远程配置
 */
object ImageDomainSelectUtil {

    val configList by lazy {
        CopyOnWriteArrayList<Pair<String, String>>()
    }

    init {
        ConfigCenter.registerModule(object : ConfigModule {
            override fun getName(): String {
                return "pictureDomins"
            }

            override fun applyValue(value: String?) {
                // A null or empty pushed value clears the list. Any other value triggers a reload
                // through RemoteConfigHelper, not a parse of this value.
                if (value.isNullOrEmpty()) {
                    configList.clear()
                } else {
                    loadConfig()
                }
            }

        })
    }


    @JvmStatic
    fun loadConfig() {
        val domins = RemoteConfigHelper.getObject(
            "pictureDomins",
            "pictures",
            String::class.java,
            ""
        )
        // The list is cleared before parsing. If parsing throws partway, the entries added before
        // the failing element remain.
        configList.clear()
        if (domins.isNotEmpty()) {
            try {
                val array = JSONArray(domins)
                for (i in 0 until array.length()) {
                    val obj = array.getJSONObject(i)
                    // Missing or non-string fields become empty strings instead of skipping the
                    // entry.
                    val domin = (obj.opt("domin") as? String).orEmpty()
                    val provider = (obj.opt("provider") as? String).orEmpty()
                    configList.add(Pair(domin, provider))
                }
            } catch (e: Exception) {
                AppLogger.tag("ImageDomainSelectUtil").errorWithThrowable(e.message.orEmpty(), null)
                BM.app().reportError(
                    "app_error_ImageDomainSelectUtil",
                    e,
                    hashMapOf("extra" to ""),
                    false
                )
            }
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ProviderType
}
