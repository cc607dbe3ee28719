/*
 * Renders a GradeRights value as a colored title and note above a horizontal list of right items.
 * onChanged stores the value in grade before refilling the adapter, because each RightItemView
 * reads grade's background and icon-text colors when it binds. Items are built by a factory
 * registered in init, spaced by LinearItemDecoration, and drawn faded when their model reports no
 * right. Color strings that fail to parse fall back to fixed defaults, so a bad value never throws
 * out of binding.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradeRightsBinding
import com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradeRightsItemBinding
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GradeRightItemModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GradeRights
import app.display.ScreenUtils

class RightsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<GradeRights>(context, attrs, defStyleAttr) {

    /**
     * Set by createViewBinding; init already reads it, so that call must have happened by then.
     */
    private lateinit var binding: LayoutSellerGradeRightsBinding

    /**
     * Latest value from onChanged, shared with every RightItemView; while it is null, items fall
     * back to a transparent background and white text.
     */
    private var grade: GradeRights? = null

    private val adapter = NormalModuleAdapter(false, 0)

    init {
        binding.rightsList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Adds the 30dp outer and 10dp inner spacing described in LinearItemDecoration.
        binding.rightsList.addItemDecoration(LinearItemDecoration())
        // Every GradeRightItemModel in the list is shown by a new RightItemView built from the
        // parent's context.
        adapter.delegate.registerView(GradeRightItemModel::class.java, 1, null, -1, true, null, null, null, null) {
            RightItemView(it.context)
        }
        binding.rightsList.adapter = adapter
    }

    // Inflates the layout and binds its required child views
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_seller_grade_rights, parent, false)
        // id follows the lookup being tried, so a failed lookup reports the missing view's
        // resource name.
        var id = R.id.rvRights
        val rightsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvRights)
        if (rightsList != null) {
            id = R.id.tvRightsLabel
            val rightsLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tvRightsLabel)
            if (rightsLabel != null) {
                id = R.id.tvRightsTip
                val rightsTip = ViewBindings.findChildViewById<TextView>(view, R.id.tvRightsTip)
                if (rightsTip != null) {
                    // The root must be a ConstraintLayout for this cast to succeed.
                    return LayoutSellerGradeRightsBinding(rightsLabel, rightsTip, view as ConstraintLayout, rightsList)
                        .also { binding = it }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onChanged(value: GradeRights) {
        grade = value
        // Throwable is caught, so a null, empty or malformed color string gives white instead of
        // crashing; for example "#FF0000" parses to red.
        val color = try {
            Color.parseColor(value.textColorValue)
        } catch (e: Throwable) {
            Color.WHITE
        }
        binding.firstText.setTextColor(color)
        binding.secondText.setTextColor(color)
        binding.firstText.text = value.titleText
        binding.secondText.text = value.noteText
        // Clearing first means a null rights list leaves an empty row instead of the previous
        // grade's items.
        adapter.clearItems()
        adapter.setItems(value.rights ?: emptyList())
        // Returns the horizontal list to its first item, so a new grade doesn't open partway
        // along.
        binding.rightsList.scrollToPosition(0)
    }

    /**
     * Inner, so it reads the enclosing view's grade for its colors each time it is bound.
     */
    private inner class RightItemView @JvmOverloads constructor(
        context: Context
    ) : AbsModuleView<GradeRightItemModel>(context, null, 0) {

        private lateinit var binding: LayoutSellerGradeRightsItemBinding

        init {
            // Wrap-content in both directions, so each item takes only the width its icon and name
            // need in the horizontal row.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Inflates the item layout and binds its required child views
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewBinding? {
            val view = inflater.inflate(R.layout.layout_seller_grade_rights_item, parent, false)
            var id = R.id.ivIcon
            val icon = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivIcon)
            if (icon != null) {
                id = R.id.tvName
                val nameText = ViewBindings.findChildViewById<TextView>(view, R.id.tvName)
                if (nameText != null) {
                    return LayoutSellerGradeRightsItemBinding(view as ConstraintLayout, icon, nameText)
                        .also { binding = it }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        override fun update(value: GradeRightItemModel) {
            super.update(value)
            // The eight radii are the x and y pairs of the four corners, so all corners get the
            // same 10dp rounding; a new drawable is created on every bind.
            background = ShapeDrawable(
                RoundRectShape(
                    FloatArray(8) {
                        ScreenUtils.dp2pxFloat(10f)
                    }, null, null
                )
            ).apply {
                // A null grade or bad color string leaves the background transparent.
                this.paint.color = try {
                    Color.parseColor(grade?.backColorValue)
                } catch (e: Throwable) {
                    Color.TRANSPARENT
                }
                // Integer math: 255 * 2 = 510, and 510 / 10 = 51, about 20% opacity for items that
                // have the right; others drop to 10, about 4%.
                alpha = if (value.hasRight()) {
                    255 * 2 / 10
                } else {
                    10
                }
            }
            val nameColor = try {
                Color.parseColor(grade?.iconTextColorValue)
            } catch (e: Throwable) {
                Color.WHITE
            }
            binding.nameText.setTextColor(nameColor)
            // Items without the right show their name and icon at 20% opacity.
            binding.nameText.alpha = if (value.hasRight()) {
                1f
            } else {
                0.2f
            }
            binding.icon.alpha = if (value.hasRight()) {
                1f
            } else {
                0.2f
            }
            binding.icon.setUrl(value.rightsIconUrl)
            binding.nameText.text = value.rightsName
        }
    }

    /**
     * Sets horizontal spacing only: the first item gets a 30dp left inset, later items 10dp, and
     * the last item a 30dp right inset.
     */
    private inner class LinearItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A view no longer in the adapter returns RecyclerView.NO_POSITION (-1), which goes to
            // the else branch.
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // With three items, positions 0, 1 and 2 get left insets of 30, 10 and 10dp, and only
            // position 2 gets the 30dp right inset.
            if (childAdapterPosition > 0) {
                outRect.left = ScreenUtils.dp2px(10)
            } else {
                outRect.left = ScreenUtils.dp2px(30)
            }
            parent.adapter?.let {
                // With a single item, both of its sides get 30dp.
                if (childAdapterPosition + 1 == it.itemCount) {
                    outRect.right = ScreenUtils.dp2px(30)
                }
            }
        }
    }
}
