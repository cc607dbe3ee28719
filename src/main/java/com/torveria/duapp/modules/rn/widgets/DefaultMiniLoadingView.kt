/*
 * Shows or hides the mini-program loading overlay according to the MiniLoadState passed to
 * showState, and records the last state for getStatus. Loading shows the status text and restarts
 * the embedded ActivityIndicatorView's ticker. Success stops the ticker and hides everything.
 * Failure stops the ticker, shows an error message and keeps the overlay visible. Child views are
 * looked up by id on each call, so the inflated layout must contain them.
 */
package com.torveria.duapp.modules.rn.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnetec.seller.R
import com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.ViewClickListener
import com.torveria.duapp.modules.rn.utils.MiniError
import mini.loading.LoadingRetryClickListener
import mini.loading.MiniLoadStateView

class DefaultMiniLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MiniLoadStateView {

    /**
     * Null until the first showState call; getStatus returns it as is.
     */
    var loadState: MiniLoadState? = null //当前状态

    fun setImageUrl(imageUrl: String?) {
    }

    override fun showState(loadState: MiniLoadState, error: MiniError?) {
        this.loadState = loadState
        when (loadState) {
            MiniLoadState.LOADING -> {
                findViewById<TextView>(R.id.loadingStatusTv).setText(2131757764)
                findViewById<ActivityIndicatorView>(R.id.activityIndicator).visibility = VISIBLE
                // Removing before posting keeps a single ticker chain across repeated LOADING
                // calls; this runs regardless of the indicator's spinning attribute.
                findViewById<ActivityIndicatorView>(R.id.activityIndicator).handler.removeCallbacks(
                    findViewById<ActivityIndicatorView>(
                        R.id.activityIndicator
                    ).ticker
                )
                findViewById<ActivityIndicatorView>(R.id.activityIndicator).handler.post(
                    findViewById<ActivityIndicatorView>(
                        R.id.activityIndicator
                    ).ticker
                )
                visibility = VISIBLE
            }
            MiniLoadState.SUCCESS -> {
                findViewById<ActivityIndicatorView>(R.id.activityIndicator).visibility = GONE
                // Hiding the indicator doesn't stop its handler, so the ticker is removed
                // explicitly.
                findViewById<ActivityIndicatorView>(R.id.activityIndicator).handler.removeCallbacks(
                    findViewById<ActivityIndicatorView>(
                        R.id.activityIndicator
                    ).ticker
                )
                visibility = GONE
            }
            MiniLoadState.FAIL -> {
                // A known error picks a fixed message, with LoadFail and MiniErrorNet sharing one
                // and any other kind getting a generic one; a null error uses a string resource.
                findViewById<TextView>(R.id.loadingStatusTv).setText(if (error != null) {
                    when (error) {
                        MiniError.NotSupport -> "当前版本不支持，请升级App版本！"
                        MiniError.UnZipFail -> "文件解压失败！"
                        MiniError.MiniNotFound -> "小程序未找到！"
                        MiniError.InterceptError -> "加载失败, 请退出重试！"
                        MiniError.LoadFail,
                        MiniError.MiniErrorNet -> "加载失败, 点击重试！"
                        else -> "未知错误"
                    }
                } else {
                    resources.getString(2131757506)
                })
                findViewById<ActivityIndicatorView>(R.id.activityIndicator).visibility = GONE
                findViewById<ActivityIndicatorView>(R.id.activityIndicator).handler.removeCallbacks(
                    findViewById<ActivityIndicatorView>(
                        R.id.activityIndicator
                    ).ticker
                )
                // Unlike SUCCESS, the overlay stays visible so the failure message can be seen.
                visibility = VISIBLE
            }
            else -> {
            }
        }
    }

    override fun getStatus(): MiniLoadState? {
        return loadState
    }

    /**
     * Listeners are attached here because the child views exist only once inflation finishes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<ImageView>(R.id.homeBackIv)
            .setOnClickListener(LoadingRetryClickListener(this))
        findViewById<View>(R.id.clickArea).setOnClickListener(ViewClickListener(this, 1))
    }

    /**
     * Stored by the setters below and null until set; each call replaces the previous callback.
     */
    var onClose: (()->Unit)? = null
    var onRetry: (()->Unit)? = null

    override fun setOnCloseListener(onClose: () -> Unit) {
        this.onClose = onClose
    }

    override fun setOnRetryListener(onRetry: () -> Unit) {
        this.onRetry = onRetry
    }
}
