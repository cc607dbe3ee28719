package com.torveria.duapp.modules.qsn_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.qsn_common.databinding.LayoutQsnViewScoreBinding
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel

/**
 * A five-star rating question: star i sets the score i + 1, the stars below the score are
 * selected, and the tip under them names the score (tip 0 is shown before any score).
 */
class QsnScoreStarView(context: Context, attrs: AttributeSet? = null) :
    QsnQuestionBaseView(context, attrs) {

    // Assigned in createViewBinding, which the super constructor calls.
    lateinit var binding: LayoutQsnViewScoreBinding

    override fun createViewBinding(inflater: LayoutInflater, root: ViewGroup?, attach: Boolean): ViewBinding? {
        binding = LayoutQsnViewScoreBinding.inflate(inflater, root, false)
        return binding
    }

    val starViews: Array<ImageView> = arrayOf(
        binding.scoreStar1, binding.scoreStar2, binding.scoreStar3, binding.scoreStar4, binding.scoreStar5
    )

    val scoreTexts: Array<String> = arrayOf(
        context.getString(R.string.qsn_tip_1),
        context.getString(R.string.qsn_tip_2),
        context.getString(R.string.qsn_tip_3),
        context.getString(R.string.qsn_tip_4),
        context.getString(R.string.qsn_tip_5),
        context.getString(R.string.qsn_tip_6)
    )

    init {
        starViews.forEachIndexed { index, imageView ->
            imageView.setDefaultClickListener {
                data?.let {
                    setScore(it, index + 1)
                    notifyAnswerChanged()
                }
            }
        }
        setPadding(paddingLeft, ScreenUtils.dpToPx(10f), paddingRight, ScreenUtils.dpToPx(20f))
    }

    override fun onChanged(o: QsnQuestionWrapModel) {
        setScore(o, o.answer.score)
    }

    /** Selects the stars below the score and stores it; a score outside 0..5 shows tip 0. */
    fun setScore(model: QsnQuestionWrapModel, score: Int) {
        starViews.forEachIndexed { index, imageView ->
            imageView.isSelected = index < score
        }
        binding.scoreTip.text = scoreTexts.getOrElse(score) { scoreTexts[0] }
        model.answer.score = score
    }
}
