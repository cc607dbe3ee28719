/*
 * Animates list updates so that added items slide down from one item height above into their
 * slots, while moved items jump to their new slots and fade in from alpha 0.1. animateAdd and
 * animateMove only queue holders; moves are also offset back to where they were drawn.
 * runPendingAnimations then starts removals at once and passes additions to MultiActionRunnable.
 * Moving holders that land on positions shifted by the additions go to FadeOutRunnable. Moves and
 * changes are posted after the remove and add durations, for whichever of those were pending.
 * Negative translationZ during these animations draws added and moved views beneath their
 * neighbours.
 */
package com.torveria.duapp.modules.du_mall_common.animator.dynamic_card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.libs.seller_rn.dubridge.DispatchRunnable
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.MultiActionRunnable
import mall.fav.anim.FadeOutRunnable

/**
 * 商城收藏动画ItemAnimator
 */
open class MallFavAnimator : NormalItemAnimator(),
    RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {

    /**
     * Both durations are 400 ms; runPendingAnimations also waits addDuration before starting moves
     * and changes when additions were pending.
     */
    init {
        addDuration = 400
        moveDuration = 400
    }

    final override fun onAnimationsFinished() {

    }

    /**
     * Only queues the holder; returning true asks RecyclerView to call runPendingAnimations, which
     * starts the slide.
     */
    final override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        resetAnimation(holder)
        pendingAdditions.add(holder)
        return true
    }

    final override fun onAddFinished(item: RecyclerView.ViewHolder?) {
        super.onAddFinished(item)
        // isRunning with a listener has RecyclerView call onAnimationsFinished once all animations
        // end, or at once if none run; here that callback is empty.
        isRunning(this)
    }

    final override fun animateAddImpl(viewHolder: RecyclerView.ViewHolder) {
        val view: View = viewHolder.itemView
        // The view starts one full height above its slot; a 300 px view starts at translationY
        // -300 and slides to 0 over addDuration.
        view.translationY = -(view.height.toFloat())
        viewHolder.itemView.translationZ = -100f
        viewHolder.itemView.alpha = 1f
        addAnimations.add(viewHolder)
        viewHolder.itemView.animate().translationY(0f).setDuration(addDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    dispatchAddStarting(viewHolder)
                }

                // On cancel, alpha, translation and Z go back to rest values so a recycled view is
                // not left displaced.
                override fun onAnimationCancel(animation: Animator) {
                    viewHolder.itemView.alpha = 1f
                    viewHolder.itemView.translationY = 0f
                    viewHolder.itemView.translationZ = 0f
                }

                @SuppressLint("DuAnimationCallbackDetector")
                override fun onAnimationEnd(animation: Animator) {
                    val view = viewHolder.itemView
                    // Clearing the listener keeps a later animate() on this reused view from
                    // calling back into this holder.
                    view.animate().setListener(null)
                    dispatchAddFinished(viewHolder)
                    addAnimations.remove(viewHolder)
                    dispatchFinishedWhenDone()
                    // 复位相关参数
                    viewHolder.itemView.alpha = 1f
                    viewHolder.itemView.translationY = 0f
                    viewHolder.itemView.translationZ = 0f
                }
            }).start()
    }

    final override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toXIn: Int,
        toYIn: Int
    ): Boolean {
        // -200 is deeper than the -100 used for additions, so moving items draw beneath sliding
        // additions.
        holder.itemView.translationZ = -200f

        val view = holder.itemView
        // The current translation counts toward the start, so a view still offset mid-animation
        // moves from where it is drawn; fromY 100 with translationY -20 gives startY 80.
        val startX = fromX + holder.itemView.translationX.toInt()
        val startY = fromY + holder.itemView.translationY.toInt()
        resetAnimation(holder)
        val deltaX = toXIn - startX
        val deltaY = toYIn - startY
        // With no distance to cover, the move is reported finished at once and no pending pass is
        // requested.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        if (deltaX != 0) {
            // Pulls the view back to its old spot; a move from y 80 to 200 sets translationY -120
            // until animateMoveImpl runs.
            view.translationX = (-deltaX).toFloat()
        }
        if (deltaY != 0) {
            view.translationY = (-deltaY).toFloat()
        }
        // MoveInfo stores the adjusted start, not the raw fromX and fromY.
        pendingMoves.add(MoveInfo(holder, startX, startY, toXIn, toYIn))
        return true
    }

    final override fun animateMoveImpl(
        holder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ) {
        val view = holder.itemView
        // On any axis that moved, the translation is cleared at once, so the view jumps into its
        // new slot and only the alpha animates, from 0.1 to 1.
        val deltaX = toX - fromX
        val deltaY = toY - fromY
        if (deltaX != 0) {
            view.translationX = 0f
        }
        if (deltaY != 0) {
            view.translationY = 0f
        }
        view.alpha = 0.1f
        moveAnimations.add(holder)
        view.animate().alpha(1.0f).setDuration(moveDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    dispatchMoveStarting(holder)
                }

                override fun onAnimationCancel(animator: Animator) {
                    if (deltaX != 0) {
                        view.translationX = 0f
                    }
                    if (deltaY != 0) {
                        view.translationY = 0f
                    }
                    view.translationZ = 0f
                    view.alpha = 1f
                }

                @SuppressLint("DuAnimationCallbackDetector")
                override fun onAnimationEnd(animator: Animator) {
                    view.animate().setListener(null)
                    dispatchMoveFinished(holder)
                    moveAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                    view.translationZ = 0f
                    view.alpha = 1f
                }
            }).start()
    }

    final override fun runPendingAnimations() {
        val removalsPending = pendingRemovals.isNotEmpty()
        val movesPending = pendingMoves.isNotEmpty()
        val changesPending = pendingChanges.isNotEmpty()
        val additionsPending = pendingAdditions.isNotEmpty()
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            // nothing to animate
            return
        }
        // First, remove stuff
        for (holder in pendingRemovals) {
            animateRemoveImpl(holder)
        }
        // Removals start immediately; clearing the list keeps them from being started again on the
        // next pass.
        pendingRemovals.clear()
        if (additionsPending) {
            val additions: ArrayList<RecyclerView.ViewHolder> =
                ArrayList<RecyclerView.ViewHolder>()
            additions.addAll(pendingAdditions)
            additionsList.add(additions)
            // beforeMove holds the adapter positions of holders about to move; afterMove gives
            // addition i its adapterPosition plus i+1, so additions at positions 0 and 1 yield 1
            // and 3.
            val beforeMove = ArrayList<Int>(pendingMoves.size)
            pendingMoves.forEach {
                beforeMove.add(it.holder.adapterPosition)
            }
            val afterMove = ArrayList<Int>(additions.size)
            additions.forEachIndexed { i, rh ->
                afterMove.add(i + 1 + rh.adapterPosition)
            }

            // positions shifted by the additions that a moving holder already occupies
            var repeatList = ArrayList<Int>()

            // A computed position that some pending move already holds is kept. With one mover at
            // position 3 and the example above, 3 matches, and that moving holder lands in
            // repeatAddition.
            afterMove.forEach {
                if(beforeMove.contains(it)){
                    repeatList.add(it)
                }
            }
            val remainingMoves = ArrayList<RecyclerView.ViewHolder>(pendingMoves.size)
            pendingMoves.forEach {
                remainingMoves.add(it.holder)
            }
            var repeatAddition = ArrayList<RecyclerView.ViewHolder>()
            remainingMoves.forEach {
                if(repeatList.contains(it.adapterPosition)){
                    repeatAddition.add(it)
                }
            }


            // The additions were copied into their own batch first, so clearing here leaves the
            // next pass starting empty.
            pendingAdditions.clear()
            // Next, add stuff
            val adder = MultiActionRunnable(3, additions, this)
            // With removals pending, additions wait removeDuration and are posted on the first
            // added view; otherwise they start now.
            if (removalsPending) {
                val view = additions[0].itemView
                ViewCompat.postOnAnimationDelayed(view, adder, removeDuration)
            } else {
                adder.run()
            }

            // The matched moving holders go to FadeOutRunnable with the same timing as the
            // additions; they also remain in the move batch below.
            val runnable = FadeOutRunnable(repeatAddition, this)
            if (removalsPending) {
                val view = additions[0].itemView
                ViewCompat.postOnAnimationDelayed(view, runnable, removeDuration)
            } else {
                runnable.run()
            }


        }
        // Next, move stuff
        if (movesPending) {
            // The moves get a batch of their own, tracked in movesList until the mover runs, which
            // clears that batch and drops it.
            val moves: ArrayList<MoveInfo> = ArrayList<MoveInfo>()
            moves.addAll(pendingMoves)
            movesList.add(moves)
            pendingMoves.clear()
            val mover = Runnable {
                moves.forEach { animateMoveImpl(it.holder, it.fromX, it.fromY, it.toX, it.toY) }
                moves.clear()
                movesList.remove(moves)
            }
            // The delays add up: with both removals and additions pending, moves wait
            // removeDuration plus 400 ms.
            val moveDelay = if (removalsPending) removeDuration else 0L
            val enterDelay = if (additionsPending) addDuration else 0L
            if (removalsPending || additionsPending) {
                val view = moves[0].holder.itemView
                ViewCompat.postOnAnimationDelayed(view, mover, moveDelay + enterDelay)
            } else {
                mover.run()
            }
        }

        // Next, change stuff, to run in parallel with move animations
        if (changesPending) {
            // Changes use the same delay as moves so both start together. The changer is posted on
            // the first change's old holder view, and the !! fails if that holder is null.
            val changes: ArrayList<ChangeInfo> = ArrayList<ChangeInfo>()
            changes.addAll(pendingChanges)
            changesList.add(changes)
            pendingChanges.clear()
            val changer = DispatchRunnable(1, changes, this)
            val moveDelay = if (removalsPending) removeDuration else 0L
            val enterDelay = if (additionsPending) addDuration else 0L
            if (removalsPending || additionsPending) {
                val view = changes[0].oldHolder?.itemView!!
                ViewCompat.postOnAnimationDelayed(view, changer, moveDelay + enterDelay)
            } else {
                changer.run()
            }
        }
    }

}
