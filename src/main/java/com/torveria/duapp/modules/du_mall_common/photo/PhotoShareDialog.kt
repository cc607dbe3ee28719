/*
 * Builds a share dialog that shows a product image, an optional QR code, a grid of share channels
 * and an optional search button. Callers set productBitmap and qrBitmap before the view is
 * created, because onViewCreated reads them once to fill the image views. The search button
 * renders the share layout into a bitmap off the main thread and saves it to the cache. If that
 * yields a URI, the URI goes to onResultCallback and the dialog closes. The view binding comes
 * from a delegate that caches it on the fragment view's tag.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.debug.EnvFlags
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setThrottledClickListener
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.seller_rn.dubridge.ShareChannelListener
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutProductShareBinding
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.duapp.modules.share.ShareDialog
import com.torveria.duapp.modules.share.ShareIconBean
import com.torveria.duapp.modules.share.adapter.ShareIconAdapter
import com.torveria.duapp.modules.share.util.ShareBitmapSaver
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoShareDialog : ShareDialog() {
    @JvmField
    internal var qrCodeImage: ImageView? = null
    @JvmField
    internal var qrSwitchButton: TextView? = null
    private var searchButton: TextView? = null
    @JvmField
    var productBitmap: Bitmap? = null
    /**
     * Only a non-null value here at view creation sets hasQrCode to true and reveals the QR image,
     * switch button and description text.
     */
    var qrBitmap: Bitmap? = null
    @JvmField
    internal var hasQrCode: Boolean = false
    var onResultCallback: ((String) -> Unit)? = null
    var onSearchVisibleCallback: (() -> Unit)? = null
    private var showSearchBtn: Boolean = false
    @JvmField
    internal var shareView: View? = null
    @JvmField
    internal var productImage: ImageView? = null

    companion object {}

    override fun getLayoutRes(): Int {
        return R.layout.layout_product_share
    }

    /**
     * Every read goes through the delegate, so this is null while the fragment has no view.
     */
    val binding: LayoutProductShareBinding? by ViewBindingProperty(this)

    /**
     * An empty list hides the grid. Otherwise the grid has four columns with 20dp side padding,
     * and clicks go to ShareChannelListener with this dialog.
     */
    override fun setupShareIcons(iconBeanList: MutableList<ShareIconBean>, recyclerView: RecyclerView) {
        if (iconBeanList.isEmpty()) {
            recyclerView.visibility = View.GONE
        } else {
            if (recyclerView.visibility == View.GONE) {
                recyclerView.visibility = View.VISIBLE
            }
            recyclerView.setPadding(ScreenUtils.dpToPx(20f), 0, ScreenUtils.dpToPx(20f), 0)
            val adapter = ShareIconAdapter(iconBeanList)
            adapter.listener = ShareChannelListener(this)
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            recyclerView.adapter = adapter
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, or without the key, showSearchBtn stays false and the button is
        // hidden.
        arguments?.let { showSearchBtn = it.getBoolean("isShowSearchBtn", false) }
        shareView = view.findViewById(R.id.shareView)
        qrCodeImage = view.findViewById(R.id.ivQrCode)
        productImage = view.findViewById(R.id.ivProduct)
        qrSwitchButton = view.findViewById(R.id.qrSwitchBtn)
        searchButton = view.findViewById(R.id.searchBtn)

        if (qrBitmap != null) {
            hasQrCode = true
            qrCodeImage?.visibility = View.VISIBLE
            qrCodeImage?.setImageBitmap(qrBitmap)
            qrSwitchButton?.visibility = View.VISIBLE
            binding?.qrDescText?.visibility = View.VISIBLE
        }

        qrSwitchButton?.setOnClickListener(SharePanelToggleListener(this))

        searchButton?.visibility = if (!showSearchBtn) View.GONE else View.VISIBLE

        // The 1000 ms throttle stops taps in quick succession from starting overlapping captures
        // and saves.
        searchButton?.setThrottledClickListener(1000L) {
            lifecycleScope.launch {
                // Render the share layout into a bitmap and save it off the main thread
                val uri = withContext(Dispatchers.Default) {
                    runCatching {
                        // A layout that is not yet measured (width or height 0) gives a null
                        // bitmap. Otherwise the bitmap matches the layout's pixel size; for
                        // example, 300×400 px in ARGB_8888 takes 300·400·4 = 480,000 bytes.
                        val bmp = binding?.shareLayout?.takeIf { it.width != 0 && it.height != 0 }
                            ?.let { layout ->
                                Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
                                    .also { layout.draw(Canvas(it)) }
                            }
                        // This gives null when the fragment has no context, and runCatching turns
                        // any exception in the capture or save into null as well.
                        context?.let { ShareBitmapSaver.saveBitmapToCache(it, bmp) }
                    }.getOrNull()
                }
                // With a null or empty URI the dialog stays open and no callback runs.
                if (!uri.isNullOrEmpty()) {
                    onResultCallback?.invoke(uri)
                    dismiss()
                }
            }
        }

        productImage?.setImageBitmap(productBitmap)

        // White background with a 2dp corner radius.
        shareView?.let { RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(it, ScreenUtils.dpToPx(2f), Color.WHITE) }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume while the button is visible, so the callback can fire more
        // than once per dialog.
        if (searchButton != null && searchButton?.visibility == View.VISIBLE) {
            onSearchVisibleCallback?.invoke()
        }
    }


    // Binds the fragment's view lazily and caches the binding as a view tag
    class ViewBindingProperty(
        private val host: Fragment
    ) : ReadOnlyProperty<Any?, LayoutProductShareBinding?> {

        /**
         * The first call for a view binds it and stores the binding under fragmentViewBindingTag.
         * Later calls for that view reuse the stored binding, and a recreated view has no tag, so
         * it is bound afresh. On failure the stack trace is printed, the exception is rethrown
         * when EnvFlags.enabled is set, and otherwise it is reported and null is returned.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): LayoutProductShareBinding? {
            return kotlin.runCatching {
                var viewBinding = host.view?.getTag(R.id.fragmentViewBindingTag) as? LayoutProductShareBinding
                if (viewBinding == null) {
                    viewBinding = host.view?.let { LayoutProductShareBinding.bind(it) }
                    host.view?.setTag(R.id.fragmentViewBindingTag, viewBinding)
                }
                viewBinding
            }.onFailure {
                it.printStackTrace()
                if (EnvFlags.enabled) {
                    throw it
                }
                val stack = "community_viewBinding_exception"
                if (stack.isNotEmpty()) {
                    BM.community().reportException(stack, it, null)
                }
            }.getOrNull()
        }

    }
}
