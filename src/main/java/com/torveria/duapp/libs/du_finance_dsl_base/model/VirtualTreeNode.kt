/*
 * Holds one node of a floor tree: its type, id, layout, config map and data path, plus mutable
 * children, a parent link and the element list rendered for it. parent and itemList are assigned
 * after construction, in the class body. findViewGroupNode follows parent links upward and uses
 * the floorType checks to decide where to stop.
 */
package com.torveria.duapp.libs.du_finance_dsl_base.model

import dsl.view.DslNodeBase

data class VirtualTreeNode(
    val floorType: String? = null,
    val floorId: String? = null,
    val layoutConfig: LayoutConfig? = null,
    val config: Map<String, Any>? = null,
    val dataPath: DataPath? = null,
    var children: ArrayList<VirtualTreeNode>? = arrayListOf(),
){
    /**
     * Declared in the body, not the constructor, so data class equals, hashCode, toString and copy
     * ignore it; null ends the upward walk in findViewGroupNode.
     */
    var parent: VirtualTreeNode? = null
    var itemList: List<DslNodeBase.DslElement>? = null
    fun setNodeList(nodeList: List<DslNodeBase.DslElement>) {
        itemList = nodeList
    }

    // Nearest ancestor that is not a leaf node
    fun findViewGroupNode(): VirtualTreeNode? {
        // Starts at the parent, so this node itself is never returned; the result is null if no
        // ancestor is found or all ancestors are leaves.
        var curNode = parent
        while (curNode != null) {
            if (!curNode.isLeafNode()) {
                return curNode
            }
            curNode = curNode.parent
        }
        return null
    }

    fun isContainerView() : Boolean {
        return floorType == "loopView" || floorType == "listView" || floorType == "bannerView"
    }

    /**
     * Any other floorType, including null, counts as non-leaf, so such a node stops
     * findViewGroupNode.
     */
    fun isLeafNode(): Boolean {
        return floorType == "imageView" || floorType == "textView"
    }
}
