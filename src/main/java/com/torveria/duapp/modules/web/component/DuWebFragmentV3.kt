package com.torveria.duapp.modules.web.component

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

/**
 * The web module's page: shows the url it is created with in a WebView. IWebService hands it out
 * (getWebFragment / createWebFragment) and callers put it in a container of their own; with
 * enableMaterialLoading it shows a progress indicator while a page loads.
 */
class DuWebFragmentV3 : Fragment() {

    var webView: WebView? = null
        private set

    private var loadingView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val materialLoading = arguments?.getBoolean(KEY_MATERIAL_LOADING, false) ?: false
        val loading = if (materialLoading) ProgressBar(context) else null
        val web = WebView(context)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                loading?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                loading?.visibility = View.GONE
            }
        }
        root.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (loading != null) {
            root.addView(loading, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        webView = web
        loadingView = loading
        val url = arguments?.getString(KEY_URL)
        if (!url.isNullOrEmpty()) {
            web.loadUrl(url)
        }
        return root
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        loadingView = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_MATERIAL_LOADING = "enableMaterialLoading"

        @JvmStatic
        @JvmOverloads
        fun newInstance(url: String?, enableMaterialLoading: Boolean = false): DuWebFragmentV3 {
            val fragment = DuWebFragmentV3()
            fragment.arguments = Bundle().apply {
                putString(KEY_URL, url)
                putBoolean(KEY_MATERIAL_LOADING, enableMaterialLoading)
            }
            return fragment
        }
    }
}
