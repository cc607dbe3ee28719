package measure

import android.view.View

/**
 * A view whose onMeasure asks [setMeasureCallback]'s callback after measuring and measures once more
 * when it returns true (setTextAutoSplitV2 fits its text this way). MeasureSetTextView implements it.
 */
interface IViewMeasureSet {
    fun setMeasureCallback(measureCallback: (View) -> Boolean)
}

/** The name MeasureSetTextView implements it under. */
typealias AgreementDialogListener = IViewMeasureSet
