/*
 * Renders a watermark from a layout that holds the shared user name and a logo, either straight
 * onto a caller's canvas or into a new bitmap. Both paths inflate the layout off-screen and size
 * it by hand from the layout params of its two children. They then measure and lay it out with
 * exact specs and draw it into an ARGB bitmap. The object is also a view-attach and lifecycle
 * listener whose only job is to clear userName when the registered view detaches or its owner is
 * destroyed. The name must therefore be set before drawing, and it lasts until one of those
 * events.
 */
package com.torveria.duapp.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.display.ScreenUtils
import com.melnetec.seller.R
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.math.max

object WaterMarkUtil : View.OnAttachStateChangeListener, LifecycleEventObserver {
    /**
     * Shared by every caller; an empty name leaves the text view empty instead of showing a lone
     * '@'.
     */
    @JvmField
    var userName = ""
    @JvmStatic
    @SuppressLint("InflateParams")
    @JvmOverloads
    fun drawLogoWaterMarkWithNewLogo(
        context: Context, canvas: Canvas, bitmap: Bitmap,
        offsetX: Int,
        offsetY: Int
    ) {
        val username = if (userName.isNotEmpty()) userName else ""
        val viewLogo =
            LayoutInflater.from(context).inflate(R.layout.view_water_mark_user_name, null)
        var userNameViewWidth = 0
        var userNameViewHeight = 0
        viewLogo.findViewById<TextView?>(R.id.du_username)
            ?.apply {
                this.text = username.prefixAtSign()
                // Sizes are read from the declared layout params of each view, right margin
                // included, not from measuring the text.
                userNameViewWidth = layoutParams.width + (layoutParams as LinearLayout.LayoutParams).rightMargin
                userNameViewHeight = layoutParams.height
            }

        var logoViewWidth = 0
        var logoViewHeight = 0
        viewLogo.findViewById<ImageView?>(R.id.du_logo)
            ?.apply {
                val params = layoutParams as LinearLayout.LayoutParams
                logoViewWidth = params.width + params.rightMargin
                logoViewHeight = params.height
            }


        // The total height is the name height plus a 10 dp gap plus the logo height; the width is
        // the wider of the two rows.
        val logoViewHeightGap = ScreenUtils.dpToPx(10.0f)
        viewLogo.measure(
            MeasureSpec.makeMeasureSpec(
                (max(
                    userNameViewWidth,
                    logoViewWidth
                )),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                (userNameViewHeight + logoViewHeightGap + logoViewHeight),
                MeasureSpec.EXACTLY
            )
        )
        viewLogo.layout(0, 0, viewLogo.measuredWidth, viewLogo.measuredHeight)

        try {
            canvas.drawColor(Color.TRANSPARENT)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.isDither = true
            paint.isFilterBitmap = true
            val picture = Bitmap.createBitmap(
                viewLogo.width,
                viewLogo.height,
                Bitmap.Config.ARGB_8888
            )
            val pictureCanvas = Canvas(picture)
            viewLogo.draw(pictureCanvas)

            // 水印右下角对齐到 (offsetX, offsetY)
            val left: Int = offsetX - picture.width
            val top: Int = offsetY - picture.height
            canvas.drawBitmap(
                picture, left.toFloat(), top.toFloat(), paint
            )
            // The temporary bitmap is freed right after drawing; any failure in this block is only
            // printed.
            picture.recycle()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun String.prefixAtSign(): String {
        // 'bob' becomes '@bob', and an empty string stays empty.
        if (this.isEmpty()) return this
        return "@$this"
    }

    @JvmStatic
    fun createWaterMarkBitmap(
        context: Context,
    ): Bitmap {
        val username = if (userName.isNotEmpty()) userName else ""
        val viewLogo =
            LayoutInflater.from(context).inflate(R.layout.view_water_mark_user_name, null)
        var userNameViewWidth = 0
        var userNameViewHeight = 0
        viewLogo.findViewById<TextView?>(R.id.du_username)
            ?.apply {
                this.text = username.prefixAtSign()
                userNameViewWidth = layoutParams.width + (layoutParams as LinearLayout.LayoutParams).rightMargin
                userNameViewHeight = layoutParams.height
            }

        var logoViewWidth = 0
        var logoViewHeight = 0
        viewLogo.findViewById<ImageView?>(R.id.du_logo)
            ?.apply {
                val params = layoutParams as LinearLayout.LayoutParams
                logoViewWidth = params.width + params.rightMargin
                logoViewHeight = params.height
            }

        val logoViewHeightGap = ScreenUtils.dpToPx(10.0f)
        viewLogo.measure(
            MeasureSpec.makeMeasureSpec(
                (max(userNameViewWidth, logoViewWidth)),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                (userNameViewHeight + logoViewHeightGap + logoViewHeight),
                MeasureSpec.EXACTLY
            )
        )

        viewLogo.layout(0, 0, viewLogo.measuredWidth, viewLogo.measuredHeight)
        // This path has no try, so errors reach the caller, and the returned bitmap belongs to the
        // caller to recycle.
        val picture = Bitmap.createBitmap(
            viewLogo.measuredWidth,
            viewLogo.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val pictureCanvas = Canvas(picture)
        viewLogo.draw(pictureCanvas)
        return picture
    }

    override fun onViewAttachedToWindow(v: View) {

    }

    /**
     * Clears the name and unregisters, so the listener fires only once for each registration.
     */
    override fun onViewDetachedFromWindow(v: View) {
        userName = ""
        v.removeOnAttachStateChangeListener(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only the destroy event matters: the observer removes itself and clears the name so it
        // does not appear on a later watermark.
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            userName = ""
        }
    }
}
