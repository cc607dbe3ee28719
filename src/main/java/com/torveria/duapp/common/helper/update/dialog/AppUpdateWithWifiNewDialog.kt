/*
 * Provides the fragment-based Wi-Fi update dialog on top of BaseUpdateNewDialog. getLayoutId names
 * the layout, and initView fills the title, content, buttons, close icon and top image from the
 * inherited fields, plus a hint shown only on Wi-Fi. Each lifecycle override delegates to
 * AppUpdateWithWifiNewDialog_boostWeave, which times the step and reports it to
 * UIComponentDispatcher. onCreate, onStart and onCreateView go straight to the base class's weave
 * functions. onResume and onViewCreated instead use the companion's invokeSuper helpers, whose
 * super calls land in BaseUpdateNewDialog's own overrides.
 */
package com.torveria.duapp.common.helper.update.dialog

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.common.utils.NetworkChangeHelper
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import app.host.HostConfig

class AppUpdateWithWifiNewDialog : BaseUpdateNewDialog() {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The companion may call the private superOnResume and superOnViewCreated. This gives the
         * separate weave class a route to the superclass implementations, which it cannot reach
         * with super itself.
         */
        @JvmStatic
        fun invokeSuperOnResume(dialog: AppUpdateWithWifiNewDialog) {
            dialog.superOnResume()
        }

        @JvmStatic
        fun invokeSuperOnViewCreated(dialog: AppUpdateWithWifiNewDialog, view: View, savedInstanceState: Bundle?) {
            dialog.superOnViewCreated(view, savedInstanceState)
        }
    }

    /**
     * Read only inside initView, so it must be set before initView runs for the hint to appear.
     */
    var hint: String? = null

    override fun getLayoutId(): Int {
        // layout resource id
        return 2131493160
    }

    override fun initView(contentView: View?) {
        // With no content view the method returns before touching any view, so nothing is bound or
        // shown.
        val container = contentView ?: return

        val ivTopNono = container.findViewById<DuImageLoaderView>(R.id.ivTopNono)
        val url = HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/growth/ic_update_reminder_nono.webp"
        ivTopNono?.loadUrl(url)?.bindView()

        val tvTitle = container.findViewById<TextView>(R.id.tvTitle)
        tvTitle?.visibility = if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvTitle?.text = title

        val tvContent = container.findViewById<TextView>(R.id.tvContent)
        tvContent?.visibility = if (!content.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvContent?.text = content

        val tvNegative = container.findViewById<TextView>(R.id.tvNegative)
        tvNegative?.visibility = if (!negativeText.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvNegative?.text = negativeText

        val tvPositive = container.findViewById<TextView>(R.id.tvPositive)
        tvPositive?.visibility = if (!positiveText.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvPositive?.text = positiveText

        val ivClose = container.findViewById<ImageView>(R.id.ivClose)
        ivClose?.visibility = if (showClose) View.VISIBLE else View.GONE
        ivClose?.setOnClickListener { closeClickListener?.onClick(it) }
        tvNegative?.setOnClickListener { negativeClickListener?.onClick(it) }
        tvPositive?.setOnClickListener { positiveClickListener?.onClick(it) }


        val tvHint = container.findViewById<TextView>(R.id.tvHint)
        // For example, a non-empty hint on a mobile connection leaves tvHint GONE, though its text
        // is still set.
        tvHint?.visibility = if (!hint.isNullOrEmpty() && isWifiConnected()) View.VISIBLE else View.GONE
        tvHint?.text = hint
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppUpdateWithWifiNewDialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return AppUpdateWithWifiNewDialog_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        AppUpdateWithWifiNewDialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        AppUpdateWithWifiNewDialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppUpdateWithWifiNewDialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    private fun superOnResume() {
        super.onResume()
    }

    /**
     * super here resolves to BaseUpdateNewDialog.onViewCreated, which passes through that class's
     * own weave before reaching BaseDialogFragment.
     */
    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun isWifiConnected(): Boolean {
        // If NetworkChangeHelper has no instance, nothing is queried and the result is false. A
        // query that throws counts as no network and leaves the cache empty.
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
        return networkInfo != null && networkInfo.isAvailable && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }
}
