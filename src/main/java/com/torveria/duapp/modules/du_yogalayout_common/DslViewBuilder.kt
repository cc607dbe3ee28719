/*
 * Turns a DslModel's floors into DslElement entries, each holding a VirtualTreeNode tree built
 * from the floor's nested elements. buildNodeList stores each floor's data in nodeCache under its
 * floor id before calling buildNode, which reads that cache for data-path values and list data, so
 * that order matters. buildNode makes a node, attaches it to its parent or the nearest view-group
 * ancestor, and recurses into child floors. Container nodes instead get one DslElement per list
 * item, each with its own subtree. createView passes a node to the layout builder to produce the
 * Android View.
 */
package com.torveria.duapp.modules.du_yogalayout_common

import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.libs.du_finance_dsl_base.model.Floor
import com.torveria.duapp.libs.du_finance_dsl_base.model.LayoutConfig
import com.torveria.duapp.libs.du_finance_dsl_base.model.VirtualTreeNode
import android.content.Context
import android.view.View
import dsl.view.DslNodeBase.DslElement

class DslViewBuilder(val context: Context) : DslViewCreator {

   /**
    * Keyed by floor id; written by buildNodeList and read by buildNode, and a repeated floor id
    * overwrites the earlier entry.
    */
   val nodeCache = hashMapOf<String, DslElement>()

    override fun createView(context: Context, node: VirtualTreeNode?, trackWrapper: AddressWrapper?): View =
        DslViewCreator.DslLayoutBuilder.createViewTree(this, context, node, trackWrapper)

    // 根据楼层配置构建虚拟节点树
    fun buildNode(floor: Floor, parent: VirtualTreeNode?, dslElementId: String,dynamicData: Map<String, Any?>?): VirtualTreeNode {
        // Only reassigned in the branch whose data-path text contains "cashPopTitle"; the other
        // branch uses the floor's layoutConfig directly.
        var configNew:LayoutConfig?
        val newFloor =if(floor.dataPath?.text.orEmpty().contains("cashPopTitle")){

            configNew = floor.layoutConfig
            // The data comes from the cache entry written in buildNodeList for this floor id; with
            // no entry, value falls back to an empty string.
            val data = nodeCache[dslElementId]?.data
            val value = data?.let {
                DslViewUtils.resolveVariable(floor.dataPath?.text, it)
            }.orEmpty()

            // 按解析出的数值调整布局尺寸
            if(StringUtils.isNumeric(value)){
                // A numeric string that is not a valid Int, such as a decimal or one too large,
                // becomes 0. For example, "1" gives an 8 by 8 minimum size with zero left padding,
                // while "5" or "120" gives minHeight 16, maxWidth 16 and paddingLeft 4.
                val valueInt = value.toIntOrNull() ?: 0
                configNew = if(valueInt==1){
                     configNew?.copy(minWidth = "8", minHeight = "8", paddingLeft = "0")
                }else if(valueInt > 99){
                    configNew?.copy(minHeight = "16", maxWidth = "16", paddingLeft = "4")
                }else{
                    configNew?.copy(minHeight = "16", maxWidth = "16", paddingLeft = "4")
                }

            }
            VirtualTreeNode(
                floorType = floor.type,
                floorId = floor.floorId,
                layoutConfig = configNew,
                config = floor.config,
                dataPath = floor.dataPath
            )
        }else{
            VirtualTreeNode(
                floorType = floor.type,
                floorId = floor.floorId,
                layoutConfig = floor.layoutConfig,
                config = floor.config,
                dataPath = floor.dataPath
            )
        }



        // A leaf cannot hold children, so the node goes to the nearest view-group ancestor. If
        // none is found, the node is not added and its parent stays null.
        parent?.let {
            if (it.isLeafNode()) {
                val realParent = it.findViewGroupNode()
                realParent?.children?.add(newFloor)
                newFloor.parent = realParent
            } else {
                it.children?.add(newFloor)
                newFloor.parent = it
            }

        }


        // List 类型处理
        if (newFloor.isContainerView()) {
            val dslElementList = ArrayList<DslElement>()
            // Looks in dynamicData first, then in the cached floor data; a leading "$" is
            // stripped, so "$items" reads key "items". A missing or non-list value yields an empty
            // list and no items.
            val dataList = dynamicData?.let {
                val datasKeyList = newFloor.dataPath?.dataList.orEmpty()
                if (datasKeyList.startsWith("$")) {
                    it[datasKeyList.substring(1)] as? List<*>
                } else {
                    it[datasKeyList] as? List<*>
                }
            } ?: nodeCache[dslElementId]?.data?.let {
                val datasKeyList = newFloor.dataPath?.dataList.orEmpty()
                if (datasKeyList.startsWith("$")) {
                    it[datasKeyList.substring(1)] as? List<*>
                } else {
                    it[datasKeyList] as? List<*>
                }
            }?.orEmpty() ?: emptyList()


            repeat(dataList.size) { index ->
                val itemConfig = newFloor.layoutConfig?.itemLayoutConfig

                // Each item gets a fresh root with the item config, and every child floor is built
                // under it. Null is passed as dynamicData, so nested lists read from nodeCache.
                if (itemConfig != null) {
                    // 直接使用配置项作为新的根节点
                    val newTempNode = VirtualTreeNode(
                        layoutConfig = itemConfig
                    )
                    floor.elementsList?.forEach { childFloor ->
                        buildNode(
                            childFloor,
                            newTempNode,
                            dslElementId,
                            null
                        )
                    }
                    // A list item that is not a map gives null data for this element.
                    dslElementList.add(
                        DslElement(
                            null, null, null, null,
                            (dataList.getOrNull(index) as? Map<String, Any?>)?.toMap(),
                            newTempNode, null, null
                        )
                    )
                } else {
                    // 使用临时父节点承载子元素
                    val firstFloor = floor.elementsList?.firstOrNull()
                    // The first child floor becomes the item root, and its own children are built
                    // with the item's map as dynamicData. Any other child floors are not used in
                    // this branch.
                    val newTempNode = VirtualTreeNode(
                        layoutConfig = firstFloor?.layoutConfig,
                        dataPath = firstFloor?.dataPath
                    )
                    firstFloor?.elementsList?.forEach { childFloor ->
                        buildNode(
                            childFloor,
                            newTempNode,
                            dslElementId,
                            (dataList.getOrNull(index) as? Map<String, Any?>)?.toMap()
                        )
                    }
                    dslElementList.add(
                        DslElement(
                            null, null, null, null,
                            (dataList.getOrNull(index) as? Map<String, Any?>)?.toMap(),
                            newTempNode, null, null
                        )
                    )
                }
            }
            // Stores the per-item elements on the container node.
            newFloor.setNodeList(dslElementList)
        } else {
            // Non-container nodes pass the same dynamicData down unchanged.
            floor.elementsList?.forEach { childFloor ->
                buildNode(
                    childFloor,
                    newFloor,
                    dslElementId,
                    dynamicData
                )
            }
        }

        return newFloor
    }



    fun buildNodeList(dslModel: DslModel?): ArrayList<DslElement> {
        val floorList = dslModel?.floors
        val dynamicData = dslModel?.dynamicdatas
        val dslElementList = ArrayList<DslElement>()
        floorList?.forEach {
            val floor = it
            val dslElementId = it.floorId.orEmpty()
            // If the value under dataKey is not a map, data is null.
            val data = dynamicData?.get(it.dataKey) as? Map<String, Any?>
            nodeCache[dslElementId] = DslElement(
                floor.type, dslElementId, floor.dataKey, null, data, null, null, floor.assembleType
            )
            // 将 List 处理进父容器配置
            val tempNode = buildNode(floor, null, dslElementId,null)
            var data2 = nodeCache[dslElementId]?.data
            val datasMap = dynamicData?.get("root") as? Map<String, Any?>
            // Adds the "root" dynamic data under key "root", even when it is null. This only
            // happens when the floor has data, since a null data2 stays null.
            data2= data2?.plus("root" to datasMap)
            //如果挂了，case就不往后执行了
            if(it.dataPath?.visible!=null){
                // A floor with a visible condition is dropped when it has no data or the condition
                // is false. Floors without a condition are always added.
                if(data2==null){
                    return@forEach
                }
                if(!DslViewUtils.evaluateCondition(
                        data2,it.dataPath?.visible
                    )) return@forEach
            }
            // This element carries the data with "root" added, while the cached element keeps the
            // floor data without it.
            dslElementList.add(
                DslElement(
                    it.type, it.floorId, it.dataKey, it.dataPath, data2?.toMap(), tempNode, null,
                    it.assembleType
                )
            )
        }
        return dslElementList
    }
}
