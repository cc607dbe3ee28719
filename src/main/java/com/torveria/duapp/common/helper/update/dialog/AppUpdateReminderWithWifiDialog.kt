/*
 * Builds the Wi-Fi variant of the update reminder as an AppCompatDialog. onCreate inflates the
 * layout, loads a remote top image, and copies the texts, close flag and click listeners inherited
 * from BaseUpdateReminderDialog into their views. The extra hint line appears only when hint is
 * non-empty and isWifiConnected finds Wi-Fi, using the network state cached in
 * NetworkChangeHelper. Views are filled once, in onCreate, so every field must be set before then.
 * Listeners are the exception: they are read when a click happens.
 */
package com.torveria.duapp.common.helper.update.dialog

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.common.utils.NetworkChangeHelper
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import app.host.HostConfig

/**
 * 描述：升级弹窗，有wifi时样式
 *
 */
class AppUpdateReminderWithWifiDialog(context: Context) : BaseUpdateReminderDialog(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // layout resource id
        setContentView(2131493160)

        val ivTopNono = findViewById<DuImageLoaderView>(R.id.ivTopNono)
        val url = HostConfig.getHttpsUrl("apk") +
                "/duApp/Android_Config/resource/growth/ic_update_reminder_nono.webp"
        ivTopNono?.loadUrl(url)?.bindView()

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        // Each text view is hidden when its text is null or empty, so title = "" gives GONE. The
        // text is still assigned either way.
        tvTitle?.visibility = if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvTitle?.text = title

        val tvContent = findViewById<TextView>(R.id.tvContent)
        tvContent?.visibility = if (!content.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvContent?.text = content

        val tvNegative = findViewById<TextView>(R.id.tvNegative)
        tvNegative?.visibility = if (!negativeText.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvNegative?.text = negativeText

        val tvPositive = findViewById<TextView>(R.id.tvPositive)
        tvPositive?.visibility = if (!positiveText.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvPositive?.text = positiveText

        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose?.visibility = if (showClose) View.VISIBLE else View.GONE
        // The lambdas read the listener fields at click time, so a listener set after onCreate
        // still takes effect. A null listener makes the click do nothing.
        ivClose?.setOnClickListener { closeClickListener?.onClick(it) }
        tvNegative?.setOnClickListener { negativeClickListener?.onClick(it) }
        tvPositive?.setOnClickListener { positiveClickListener?.onClick(it) }


        val tvHint = findViewById<TextView>(R.id.tvHint)
        // Wi-Fi is checked only here, at creation, so a later network change neither shows nor
        // hides the hint.
        tvHint?.visibility = if (!hint.isNullOrEmpty() && isWifiConnected()) View.VISIBLE else View.GONE
        tvHint?.text = hint
    }

    var hint: String? = null

    /**
     * Uses the cached NetworkChangeHelper.lastNetworkInfo when present, otherwise queries
     * ConnectivityManager once. A failed or absent lookup counts as not on Wi-Fi. Only a non-null
     * result is cached, so the next call retries.
     */
    private fun isWifiConnected(): Boolean {
        var networkInfo: NetworkInfo? = NetworkChangeHelper.lastNetworkInfo
        if (networkInfo == null) {
            val monitor = NetworkChangeHelper.instance
            if (monitor != null) {
                networkInfo = try {
                    monitor.connectivityManager?.activeNetworkInfo
                } catch (e: Exception) {
                    null
                }
                // cache the active network for later lookups
                if (networkInfo != null) {
                    NetworkChangeHelper.lastNetworkInfo = networkInfo
                }
            }
        }
        // A cached entry is used as is. If lastNetworkInfo holds a mobile network, the result is
        // false with no new query. A Wi-Fi entry whose isAvailable is false also yields false.
        return networkInfo != null && networkInfo.isAvailable && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }
}
