package animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.widget.ImageView

/** The like bounce of a product card's favourite icon. */
class ZanAnimator {

    /**
     * Plays [helper]'s scale bounce on the icon given to [start] for [duration] ms, together with
     * the extra [animators].
     */
    class Builder {
        var animators: ArrayList<Animator> = ArrayList()
        var duration: Long = 300
        var helper: ZanAnimatorHelper? = null

        fun start(view: View) {
            val all = ArrayList<Animator>(animators)
            helper?.let {
                it.initZanBtn(view as? ImageView)
                it.animator.duration = duration
                all.add(it.animator)
            }
            if (all.isEmpty()) return
            AnimatorSet().apply {
                playTogether(all)
                start()
            }
        }
    }
}
