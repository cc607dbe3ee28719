package animation

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * The like (favourite) button of a product card: its state shows as the view's selected state, and
 * [animator] plays the button's scale bounce.
 */
class ZanAnimatorHelper {
    private var zanBtn: ImageView? = null

    val animator: ValueAnimator = ValueAnimator.ofFloat(1f, 1.25f, 1f).apply {
        duration = 300
        addUpdateListener {
            val scale = it.animatedValue as Float
            zanBtn?.scaleX = scale
            zanBtn?.scaleY = scale
        }
    }

    fun initZanBtn(zanBtn: ImageView?) {
        this.zanBtn = zanBtn
    }

    fun setZanBtnStatus(zanBtn: ImageView?, isFavorite: Boolean) {
        zanBtn?.isSelected = isFavorite
    }
}
