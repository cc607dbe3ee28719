/*
 * Applies the iconfont.ttf asset as this text view's typeface, keeping loaded typefaces in a cache
 * on a shared AssetConfig instance so the file is read only until one load succeeds. The first
 * view built creates that shared instance with its own context's assets.
 */
package com.torveria.duapp.libs.du_finance_widgets.view.font

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.config.AssetConfig
import java.util.HashMap

open class FinanceIconFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Later views reuse the config and asset manager set up by whichever view got here first.
        if (AssetConfig.instance == null) {
            val assets = context.assets
            val config = AssetConfig()
            config.assetManager = assets
            config.cache = HashMap<String, Typeface>()
            AssetConfig.instance = config
        }
        val instance: AssetConfig = requireNotNull(AssetConfig.instance)
        val assetManager = instance.assetManager
        val cache = instance.cache
        var typeface: Typeface? = null
        // A cached typeface is reused without touching the assets.
        if (cache.containsKey("iconfont.ttf")) {
            typeface = cache["iconfont.ttf"] as Typeface?
        } else {
            // Load failures are swallowed and leave typeface null, which triggers a single retry
            // below.
            try {
                typeface = Typeface.createFromAsset(
                    assetManager,
                    "iconfont.ttf"
                )
                cache["iconfont.ttf"] = typeface
            } catch (ignore: Exception) {

            }
            //首次加载失败时重试
            if (typeface == null) {
                try {
                    TextUtils.isEmpty("iconfont.ttf")
                    typeface = Typeface.createFromAsset(
                        assetManager,
                        "iconfont.ttf"
                    )
                    cache["iconfont.ttf"] = typeface
                    cache["iconfont.ttf"] = typeface
                } catch (ignore: Exception) {
                }
            }
        }
        // If both attempts failed, the null typeface is applied as is, and nothing is cached, so
        // the next view tries again.
        this.typeface = typeface
    }
}
