/*
 * A CoordinatorLayout behavior that keeps the attached view pinned to the bottom edge of the
 * sibling with id topContainer, repositioning it whenever that sibling moves or resizes.
 */
package com.torveria.duapp.libs.common_search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.melnetec.seller.R

class SearchSloganImageBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency.id == R.id.topContainer
    }

    // Aligns the child's bottom edge with the bottom of the top container
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // A dependency at y=0 with height 300 and a child of height 80 gives child.y=220.
        child.y = dependency.y + dependency.height - child.height
        return false
    }

}
