/*
 * Shows a bottom share sheet with the share channels in a horizontal list, above a content view
 * that holds a product image and, when a share URL is set, a generated QR code. Each lifecycle
 * override hands off to BottomListShareDialog_boostWeave. That helper calls back into the public
 * handle, inflate and bind methods, which make the ShareDialog super calls. inflateView must
 * assign contentView before bindViews reads it, and the fragment order of onCreateView before
 * onViewCreated ensures this. shareUrl must be set before onViewCreated for the QR code to appear.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnetec.seller.R
import com.torveria.duapp.common.utils.screenshot.QrCodeGenerator
import com.torveria.duapp.libs.seller_rn.dubridge.ShareChannelListener
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.duapp.modules.du_mall_common.utils.RoundedOutlineProvider
import com.torveria.duapp.modules.share.ShareDialog
import com.torveria.duapp.modules.share.ShareIconBean
import com.torveria.duapp.modules.share.adapter.ShareIconAdapter

import app.display.dp

class BottomListShareDialog : ShareDialog() {

    var contentView: View? = null

    /**
     * Runs from invokeResumeCallback after super.onResume returns, and runs on every resume, not
     * only the first.
     */
    var onResumeCallback: (() -> Unit)? = null

    @JvmField
    var qrBitmap: Bitmap? = null
    var qrCodeImage: ImageView? = null
    var qrDescView: TextView? = null
    /**
     * Read only once, in bindViews, so setting it later does not regenerate the QR code.
     */
    var shareUrl: String? = null
    @JvmField
    var productImage: ImageView? = null

    override fun initRecyclerview(list: MutableList<ShareIconBean>, recyclerview: RecyclerView) {
        // An empty list hides the row and returns before any adapter, layout manager or decoration
        // is attached.
        if (list.isEmpty()) {
            recyclerview.visibility = View.GONE
            return
        }
        // Restores visibility in case an earlier call with an empty list hid the same view.
        if (recyclerview.visibility == View.GONE) {
            recyclerview.visibility = View.VISIBLE
        }
        recyclerview.setPadding(10f.dp, 0, 10f.dp, 0)
        val adapter = ShareIconAdapter(list)
        adapter.listener = ShareChannelListener(this)
        MallScreenGridUtils.hasLargeScreenReported
        val  screenWidth = MallScreenGridUtils.getScreenWidthPx(activity)
        val targetWidth = 350f.dp
        // The threshold is five 70dp items plus the 20dp side padding, so a wide screen always
        // fits five icons unscrolled.
        val isWide = screenWidth >= targetWidth + 20f.dp
        // Matches the 10dp left plus 10dp right padding set above, so availableWidth is the width
        // left over for gaps.
        val sideMargin = 20f.dp
        val itemWidth = 70f.dp

        // On wide screens all items fit in one row, so scrolling is disabled
        recyclerview.layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally() = !isWide && super.canScrollHorizontally()
            override fun canScrollVertically() = !isWide && super.canScrollVertically()
        }
        if (isWide) {
            // Example at density 3 on a 1200px screen: 1200 - 60 - 1050 = 90px spare, which
            // integer division splits into four 22px gaps between the five icons.
            val availableWidth = screenWidth - sideMargin - itemWidth * 5
            val totalSpacing = availableWidth / 4
            recyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // Only items after the first get a left offset, so the first icon stays
                    // against the left padding and all spare width goes between icons.
                    outRect.left = if (position == 0) 0 else totalSpacing
                }
            })
        } else {
            // Narrow screens keep scrolling, with the overscroll effect switched off.
            recyclerview.overScrollMode = View.OVER_SCROLL_NEVER
        }

        recyclerview.adapter = adapter
    }

    /**
     * These overrides never call super themselves; the weave helper reaches it through
     * handleCreate and its siblings, so bypassing the helper would skip the base class lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BottomListShareDialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return BottomListShareDialog_boostWeave.FragmentMethodWeaver_onCreateView(
            this,
            inflater,
            container,
            savedInstanceState
        )
    }

    override fun onResume() {
        BottomListShareDialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        BottomListShareDialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BottomListShareDialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent before super.onCreateView runs; the super call's return value is
        // what the fragment shows.
        contentView = inflater.inflate(R.layout.du_drawable_share_dialog_bottom_list, null, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun bindViews(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rounds the button container only if this layout contains btn_content; the radii are
        // converted to whole pixels.
        view.findViewById<ConstraintLayout>(R.id.btn_content)?.let {
            RoundedOutlineProvider.applyRoundedOutline(
                it,
                12f.dp.toInt(),
                12f.dp.toInt(),
                0,
                0,
                null
            )
        }
        productImage = contentView?.findViewById(R.id.ivProduct)
        qrCodeImage = contentView?.findViewById(R.id.ivQrCode)
        qrDescView = contentView?.findViewById(R.id.tvQrDesc)
        // 只有shareUrl不为空才生成二维码
        shareUrl?.let {
            // The QR bitmap is 44dp in pixels. Its image and caption become visible only here, so
            // with a null shareUrl they keep the layout's visibility.
            val bitmap = QrCodeGenerator.createQrCodeBitmap(44f.dp, it)
            qrCodeImage?.visibility = View.VISIBLE
            qrCodeImage?.setImageBitmap(bitmap)
            qrDescView?.visibility = View.VISIBLE
        }
        contentView?.let {
            // Gives the whole content view a white background with 2dp rounded corners.
            RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(it, 2f.dp, Color.WHITE)
        }
    }

    fun handleCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun invokeResumeCallback() {
        super.onResume()
        onResumeCallback?.invoke()
    }

    fun handleStart() {
        super.onStart()
    }

}
