/*
 * Builds a horizontal strip of product thumbnails with a count label and a hint line, exposed
 * through binding for a caller to fill in. The init block inflates the layout and checks that each
 * required child exists, throwing NullPointerException naming any missing ID. It then wraps the
 * found views in the binding and gives the RecyclerView a horizontal LinearLayoutManager. A touch
 * listener on the list keeps the last down position in local variables that later move events
 * compare against, so a move is judged against the down event that came before it.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.deposit.databinding.LayoutRecaptionMultiProductBinding
import kotlin.math.abs

class DepositMFSRetrieveMultiProductView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LayoutRecaptionMultiProductBinding

    init {
        val view = LayoutInflater.from(context).inflate(2131494210, this, false)
        addView(view)
        // Both views must exist in the layout even though the binding does not keep them
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.countLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.countLayout)
            )
        ViewBindings.findChildViewById<IconFontTextView>(view, R.id.icon_enter)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.icon_enter)
            )
        val productCount = ViewBindings.findChildViewById<TextView>(view, R.id.product_count)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.product_count)
            )
        val productRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.productRecycler)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.productRecycler)
            )
        val tvHint = ViewBindings.findChildViewById<TextView>(view, R.id.tvHint)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvHint)
            )
        // The cast to ConstraintLayout assumes the inflated layout's root is one; any other root
        // type throws ClassCastException here.
        binding = LayoutRecaptionMultiProductBinding(
            productCount, tvHint, view as ConstraintLayout, productRecycler
        )
        productRecycler.layoutManager = LinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )
        // Captured by the listener below and shared across its calls; they hold the position of
        // the most recent ACTION_DOWN.
        var downX = 0f
        var downY = 0f
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        productRecycler.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    return@setOnTouchListener false
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.x
                    val moveY = event.y
                    val dX = moveX - downX
                    val dY = moveY - downY
                    // Once the finger strays past the system touch slop on either axis, the event
                    // is consumed, so the RecyclerView's own onTouchEvent does not receive it;
                    // e.g. with a slop of 16px, dX = 20 consumes the move, while dX = 10 and dY =
                    // 5 returns false and lets it through.
                    if (abs(dX) > touchSlop || abs(dY) > touchSlop) {
                        return@setOnTouchListener true
                    }
                    return@setOnTouchListener false
                }
            }

            // Up, cancel and any other action return false, leaving them to the RecyclerView.
            false
        }
    }

    companion object {
        const val defaultIndex = 0
    }

}
