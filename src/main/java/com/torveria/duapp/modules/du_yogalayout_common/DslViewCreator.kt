/*
 * Builds an Android view tree from a VirtualTreeNode description and lays it out with Yoga.
 * createViewTree makes the root through a ViewFactory and applies its LayoutConfig. It then hands
 * each child to attachChildren, which adds the view to the parent DslYogaLayout, configures the
 * matching Yoga node and recurses through the node's children with the same factory and track
 * wrapper. Looper, banner and recycler views also receive their item lists, and looper cells are
 * built through the DslViewCreator passed in. applyLayoutConfig turns the config's sizes, edges
 * and flex keywords into YogaNode settings, converting plain values from dp to pixels.
 */
package com.torveria.duapp.modules.du_yogalayout_common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.melnetec.seller.R
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaNode
import com.facebook.yoga.YogaPositionType
import com.facebook.yoga.YogaWrap
import com.torveria.duapp.libs.du_finance_dsl_base.model.LayoutConfig
import com.torveria.duapp.libs.du_finance_dsl_base.model.VirtualTreeNode
import com.torveria.duapp.modules.du_yogalayout_common.util.FlexPropMapping
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DslBannerView
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DslImageView
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DslLooperView
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DslRecyclerView
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DslYogaLayout
import app.display.ScreenUtils.dpToPx
import app.display.ScreenUtils.screenWidth
import app.dsl2.ViewFactory

interface DslViewCreator {
    /**
     * Builds one view for a node; in this file it is called only to build the cells of a
     * DslLooperView.
     */
    fun createView(context: Context, node: VirtualTreeNode?, trackWrapper: AddressWrapper?): View

    object DslLayoutBuilder {

        /**
         * Builds the root view and its whole subtree; the returned view is the root whether or not
         * it is a DslYogaLayout.
         */
        fun createViewTree(
            creator: DslViewCreator,
            context: Context,
            node: VirtualTreeNode?,
            trackWrapper: AddressWrapper?
        ): View {
            // One factory is shared by the root and every descendant through attachChildren.
            val viewFactory = ViewFactory(context)
            val createRootView = viewFactory.createView(node, trackWrapper)
            val yogaLayout = createRootView as? DslYogaLayout
            // Passing true skips a percentage height on the root; if the root is not a
            // DslYogaLayout, yogaNode is null and the config is ignored.
            applyLayoutConfig(yogaLayout?.yogaNode, node?.layoutConfig, true)
            node?.children?.forEach { attachChildren(creator, context, yogaLayout, it, trackWrapper, viewFactory) }
            return createRootView
        }

        /**
         * Creates the view for one node, attaches it under layout, configures it and then walks
         * its children depth first.
         */
        fun attachChildren(
            creator: DslViewCreator,
            context: Context,
            layout: DslYogaLayout?,
            node: VirtualTreeNode?,
            trackWrapper: AddressWrapper?,
            viewFactory: ViewFactory
        ) {
            val view = viewFactory.createView(node, trackWrapper)
            // Children start as WRAP_CONTENT; their real size comes from the Yoga node configured
            // below.
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layout?.addView(view, params)

            // Looked up after addView, so the node belongs to the view already in the layout; with
            // a null layout the view is not added, yogaNode is null and applyLayoutConfig returns
            // at once.
            val yogaNode = layout?.getYogaNodeForView(view)
            // The node, possibly null, is stored on the view under yogaDisplayKey so later code
            // can read it back from the view.
            view.setTag(R.id.yogaDisplayKey, yogaNode)
            // Percentage heights are dropped for image, Yoga layout and recycler views and applied
            // for every other view type.
            applyLayoutConfig(yogaNode, node?.layoutConfig, view is DslImageView || view is DslYogaLayout || view is DslRecyclerView)

            when (view) {
                is DslLooperView -> {
                    // Each cell is built from its item's own node, then its visibility is resolved
                    // against that item's data map; a null node or item list gives an empty list.
                    val cells = node?.itemList?.map { e ->
                        val v = creator.createView(context, e.node, trackWrapper)
                        DslViewUtils.applyVisibility(e.data, v)
                        v
                    } ?: emptyList()
                    view.setDataList(cells)
                }
                is DslBannerView -> {
                    // Banner and recycler views get the raw items rather than built views.
                    view.setDataList(node?.itemList ?: emptyList())
                }
                is DslRecyclerView -> {
                    view.setDataList(node?.itemList ?: emptyList())
                }
            }

            // Grandchildren attach only into a DslYogaLayout; under any other view type layout is
            // null, so they are created but never added.
            node?.children?.forEach { child ->
                attachChildren(creator, context, view as? DslYogaLayout, child, trackWrapper, viewFactory)
            }
        }

        /**
         * Returns with no effect when either argument is null. Edge and flex values are written on
         * every call, so unset fields overwrite the node with whatever their getters or fallbacks
         * produce rather than keeping earlier values.
         */
        fun applyLayoutConfig(node: YogaNode?, config: LayoutConfig?, skipHeightPercent: Boolean) {
            node ?: return
            config ?: return

            // Width
            if (!config.width.isNullOrEmpty()) {
                // Percent wins over screen width, and screen width is used in pixels as is; any
                // other value goes through dpToPx, so it is read as dp.
                if (config.isWidthPercent()) {
                    node.setWidthPercent(config.yogaWidth())
                } else if (config.isScreenWidth()) {
                    node.setWidth(screenWidth.toFloat())
                } else {
                    node.setWidth(dpToPx((config.yogaWidth())).toFloat())
                }
            }
            // Min Width
            if (!config.minWidth.isNullOrEmpty()) {
                // Min width has no percent or screen form and is always treated as dp.
                node.setMinWidth(dpToPx((config.yogaMinWidth())).toFloat())
            }
            // Height
            if (!config.height.isNullOrEmpty()) {
                if (config.isHeightPercent()) {
                    // With skipHeightPercent true a percentage height is ignored entirely, leaving
                    // the node's height untouched by this call.
                    if (!skipHeightPercent) {
                        node.setHeightPercent(config.yogaHeight())
                    }
                } else {
                    node.setHeight(dpToPx((config.yogaHeight())).toFloat())
                }
            }
            // Position Type
            if (!config.positionType.isNullOrEmpty()) {
                // Offsets are set only for edges whose raw value is non-null, each converted from
                // dp; any other positionType string makes the node relative.
                if (config.isAbsolute()) {
                    node.positionType = YogaPositionType.ABSOLUTE
                    if (config.positionStart != null) node.setPosition(YogaEdge.START, dpToPx(config.absStart()).toFloat())
                    if (config.positionEnd != null) node.setPosition(YogaEdge.END, dpToPx(config.absEnd()).toFloat())
                    if (config.positionTop != null) node.setPosition(YogaEdge.TOP, dpToPx(config.absTop()).toFloat())
                    if (config.positionBottom != null) node.setPosition(YogaEdge.BOTTOM, dpToPx(config.absBottom()).toFloat())
                } else {
                    node.positionType = YogaPositionType.RELATIVE
                }
            }
            // Padding
            val paddingStartVal = if (config.paddingHorizontal != null) config.yogaValue(config.paddingHorizontal) else config.yogaValue(config.paddingStart)
            val paddingEndVal = if (config.paddingHorizontal != null) config.yogaValue(config.paddingHorizontal) else config.yogaValue(config.paddingEnd)
            val paddingStartIsPercent = if (config.paddingHorizontal != null) config.isPercent(config.paddingHorizontal) else config.isPercent(config.paddingStart)
            val paddingEndIsPercent = if (config.paddingHorizontal != null) config.isPercent(config.paddingHorizontal) else config.isPercent(config.paddingEnd)
            val paddingTopVal = if (config.paddingVertical != null) config.yogaValue(config.paddingVertical) else config.yogaValue(config.paddingTop)
            val paddingBottomVal = if (config.paddingVertical != null) config.yogaValue(config.paddingVertical) else config.yogaValue(config.paddingBottom)
            val paddingTopIsPercent = if (config.paddingVertical != null) config.isPercent(config.paddingVertical) else config.isPercent(config.paddingTop)
            val paddingBottomIsPercent = if (config.paddingVertical != null) config.isPercent(config.paddingVertical) else config.isPercent(config.paddingBottom)
            if (paddingStartIsPercent) node.setPaddingPercent(YogaEdge.START, paddingStartVal) else node.setPadding(YogaEdge.START, dpToPx(paddingStartVal).toFloat())
            if (paddingEndIsPercent) node.setPaddingPercent(YogaEdge.END, paddingEndVal) else node.setPadding(YogaEdge.END, dpToPx(paddingEndVal).toFloat())
            if (paddingTopIsPercent) node.setPaddingPercent(YogaEdge.TOP, paddingTopVal) else node.setPadding(YogaEdge.TOP, dpToPx(paddingTopVal).toFloat())
            if (paddingBottomIsPercent) node.setPaddingPercent(YogaEdge.BOTTOM, paddingBottomVal) else node.setPadding(YogaEdge.BOTTOM, dpToPx(paddingBottomVal).toFloat())
            // Margin
            val marginStartVal = if (config.marginHorizontal != null) config.yogaValue(config.marginHorizontal) else config.yogaValue(config.marginStart)
            val marginEndVal = if (config.marginHorizontal != null) config.yogaValue(config.marginHorizontal) else config.yogaValue(config.marginEnd)
            val marginStartIsPercent = if (config.marginHorizontal != null) config.isPercent(config.marginHorizontal) else config.isPercent(config.marginStart)
            val marginEndIsPercent = if (config.marginHorizontal != null) config.isPercent(config.marginHorizontal) else config.isPercent(config.marginEnd)
            val marginTopVal = if (config.marginVertical != null) config.yogaValue(config.marginVertical) else config.yogaValue(config.marginTop)
            val marginBottomVal = if (config.marginVertical != null) config.yogaValue(config.marginVertical) else config.yogaValue(config.marginBottom)
            val marginTopIsPercent = if (config.marginVertical != null) config.isPercent(config.marginVertical) else config.isPercent(config.marginTop)
            val marginBottomIsPercent = if (config.marginVertical != null) config.isPercent(config.marginVertical) else config.isPercent(config.marginBottom)
            if (marginStartIsPercent) node.setMarginPercent(YogaEdge.START, marginStartVal) else node.setMargin(YogaEdge.START, dpToPx(marginStartVal).toFloat())
            if (marginEndIsPercent) node.setMarginPercent(YogaEdge.END, marginEndVal) else node.setMargin(YogaEdge.END, dpToPx(marginEndVal).toFloat())
            if (marginTopIsPercent) node.setMarginPercent(YogaEdge.TOP, marginTopVal) else node.setMargin(YogaEdge.TOP, dpToPx(marginTopVal).toFloat())
            if (marginBottomIsPercent) node.setMarginPercent(YogaEdge.BOTTOM, marginBottomVal) else node.setMargin(YogaEdge.BOTTOM, dpToPx(marginBottomVal).toFloat())
            // Flexbox
            node.flexDirection = FlexPropMapping.DslFlexDirection.entries.find { it.name == config.flexDirection?.uppercase() }?.flexDirection ?: YogaFlexDirection.COLUMN
            node.justifyContent = FlexPropMapping.DslJustifyContent.entries.find { it.name == config.justifyContent?.uppercase() }?.justifyContent ?: YogaJustify.FLEX_START
            node.alignItems = FlexPropMapping.DslYogaAlign.entries.find { it.name == config.alignItems?.uppercase() }?.alignItems ?: YogaAlign.STRETCH
            node.wrap = FlexPropMapping.DslFlexWrap.entries.find { it.name == config.flexWrap?.uppercase() }?.flexWrap ?: YogaWrap.NO_WRAP
            // Shrink and grow are applied on every call straight from the config.
            node.flexShrink = config.flexShrink.toFloat()
            node.flexGrow = config.flexGrow.toFloat()
            // flexBasis is parsed as a raw float with no dp conversion; text that does not parse,
            // such as "auto", sets a basis of 0.
            if (!config.flexBasis.isNullOrEmpty()) node.setFlexBasis(config.flexBasis?.toFloatOrNull() ?: 0f)
            if (!config.alignSelf.isNullOrEmpty()) {
                // alignSelf reuses the DslYogaAlign table and its alignItems value; it is set only
                // when present, and an unknown keyword becomes STRETCH.
                node.alignSelf = FlexPropMapping.DslYogaAlign.entries.find { it.name == config.alignSelf?.uppercase() }?.alignItems ?: YogaAlign.STRETCH
            }
        }
    }
}
