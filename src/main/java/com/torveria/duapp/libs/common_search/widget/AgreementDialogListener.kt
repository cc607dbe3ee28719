package com.torveria.duapp.libs.common_search.widget

/**
 * A child of the search page's AppBarLayout that SearchCoordinatorLayout counts into the height it
 * lets the list consume first, while isAgreed() is true.
 */
interface AgreementDialogListener {
    fun isAgreed(): Boolean
}
