/*
 * Inflates the stage layout through its generated binding. On a touch-down anywhere inside it, the
 * view may ask the customer service, found through ServiceLocator, to preload, without taking the
 * gesture from its children.
 */
package com.torveria.duapp.modules.du_mall_account.view.wallet

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import app.router.ServiceLocator
import com.torveria.duapp.modules.du_mall_account.databinding.ItemWalletStageV2Binding
import com.torveria.duapp.modules.financialstagesdk.model.AuthStatusEnum
import com.torveria.duapp.modules.router.service.IMallCustomerService

class WalletStageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: ItemWalletStageV2Binding = ItemWalletStageV2Binding.inflate(
        LayoutInflater.from(context), this
    )

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val activity = context as? Activity
        // Preload runs only for ACTION_DOWN, only when the context is an Activity, and only when
        // the SUCCESS entry's status is null.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN && activity != null
            && null == AuthStatusEnum.SUCCESS.status
        ) {
            ServiceLocator.getService(IMallCustomerService::class.java).preload()
        }
        // Returns whatever FrameLayout decides, so the preload call never makes this view
        // intercept the touch.
        return super.onInterceptTouchEvent(ev)
    }
}
