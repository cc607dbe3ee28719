/*
 * Shows a five-star rating with a tip line and writes the chosen score into the answer model. The
 * view binding is built by hand in createViewBinding. The init block then gathers the five stars
 * into starViews and the six tips into scoreTexts. Both a star tap and onChanged go through
 * setScore, which updates the stars, the tip and answer.score. A tap additionally calls
 * notifyAnswerChanged.
 */
package com.torveria.duapp.libs.seller_homes.qsn.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.common.extension.getString
import com.torveria.duapp.libs.seller_homes.common.extension.setThrottledClickListener
import com.torveria.duapp.libs.seller_homes.databinding.LayoutQsnViewScoreBinding
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel
import app.display.ScreenUtils

/**
 * 星级评分
 */
class QsnScoreStarView(context: Context, attrs: AttributeSet? = null) :
    QsnQuestionBaseView(context, attrs) {

    val starViews: Array<ImageView>
    val scoreTexts: Array<String>
    /**
     * Assigned only in createViewBinding. The init block reads it, so that method must already
     * have run when init executes, or the lateinit access throws.
     */
    lateinit var binding: LayoutQsnViewScoreBinding
    override fun createViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attach: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_qsn_view_score, root, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.scoreStar1
        // Each lookup sets missingId before it runs, so a null result exits via return@run with
        // the first absent view's id and falls through to the exception. The layout root must be a
        // LinearLayout for the cast to succeed.
        run {
            val scoreStar1 = ViewBindings.findChildViewById<ImageView>(view, R.id.scoreStar1) ?: return@run
            missingId = R.id.scoreStar2
            val scoreStar2 = ViewBindings.findChildViewById<ImageView>(view, R.id.scoreStar2) ?: return@run
            missingId = R.id.scoreStar3
            val scoreStar3 = ViewBindings.findChildViewById<ImageView>(view, R.id.scoreStar3) ?: return@run
            missingId = R.id.scoreStar4
            val scoreStar4 = ViewBindings.findChildViewById<ImageView>(view, R.id.scoreStar4) ?: return@run
            missingId = R.id.scoreStar5
            val scoreStar5 = ViewBindings.findChildViewById<ImageView>(view, R.id.scoreStar5) ?: return@run
            missingId = R.id.scoreTip
            val scoreTip = ViewBindings.findChildViewById<TextView>(view, R.id.scoreTip) ?: return@run
            binding = LayoutQsnViewScoreBinding(
                view as LinearLayout, scoreStar1, scoreStar2, scoreStar3, scoreStar4, scoreStar5, scoreTip
            )
            return binding
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    init {
        starViews = arrayOf(
            binding.scoreStar1,
            binding.scoreStar2,
            binding.scoreStar3,
            binding.scoreStar4,
            binding.scoreStar5
        )
        // Six tips cover scores 0 through 5, and each tip's index equals its score.
        scoreTexts = arrayOf(
            R.string.qsn_tip_1.getString(),
            R.string.qsn_tip_2.getString(),
            R.string.qsn_tip_3.getString(),
            R.string.qsn_tip_4.getString(),
            R.string.qsn_tip_5.getString(),
            R.string.qsn_tip_6.getString()
        )

        starViews.forEachIndexed { index, imageView ->
            imageView.setThrottledClickListener {
                data?.apply {
                    // Star index 0..4 maps to score 1..5, so a tap can never set the score to 0.
                    setScore(this, index + 1)
                    notifyAnswerChanged()
                }
            }
        }
        setPadding(paddingLeft, ScreenUtils.dp(10f), paddingRight, ScreenUtils.dp(20f))
    }

    override fun onChanged(data: QsnQuestionWrapModel) {
        setScore(data, data.answer.score)
    }

    /**
     * Example: score 3 selects stars 0–2 and shows scoreTexts[3]. A score outside 0..5, such as 6
     * or -1, falls back to scoreTexts[0] while selecting all stars or none.
     */
    fun setScore(model: QsnQuestionWrapModel, score: Int) {
        starViews.forEachIndexed { index, imageView ->
            imageView.isSelected = index < score
        }
        binding.scoreTip.text = scoreTexts.getOrElse(score) {
            scoreTexts[defaultScore]
        }
        // This write also happens from onChanged, where the value is unchanged.
        model.answer.score = score
    }

    companion object {
        const val defaultScore = 0
    }
}
