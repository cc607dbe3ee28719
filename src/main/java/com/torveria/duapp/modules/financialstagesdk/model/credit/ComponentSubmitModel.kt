/*
 * Holds the data for one submitted step of a business flow: ids, status, route, display flags and
 * an untyped node payload. fetchNodeData reads that payload as a typed object by serialising the
 * map to JSON and parsing the result as T.
 */
package com.torveria.duapp.modules.financialstagesdk.model.credit

import com.torveria.duapp.common.helper.json.GsonHelper

data class ComponentSubmitModel(
    /**
     * 业务流程Id
     */
    val processId: String? = null,
    /**
     * 业务流程节点类型
     */
    val component: String? = null,
    /**
     * 节点ID
     */
    val nodeId: String? = null,
    /**
     * 创建流程编号
     */
    val creditNo: String? = null,
    /**
     * 组件标识：每次渲染唯一标识
     */
    val pageRenderNo: String? = null,
    /**
     * 流程状态
     */
    val status: String? = null,

    /**
     * url:路由
     */
    val url: String? = null,

    val financeFloating: Boolean? = false,

    val backToWalletPage: Boolean? = null,

    val authComponent: Boolean? = null,

    var nodeData: Map<*, *>? = null,

    var financeInfo: String? = null,

    var newLandingRender: Boolean? = null,

    var appAuthContainerHeight: Int? = null,

    var isChange:Boolean? = null,

    /**
     * 悬浮窗AB实验标识
     */
    val floatTestCase: Boolean? = null
) {
    /**
     * 获取nodeData中的数据
     */
    inline fun <reified T> fetchNodeData(): T? {
        // nodeData is an untyped map, so it is first turned into JSON text that Gson can bind to a
        // concrete class.
        val nodeDataStr = GsonHelper.toJson(this.nodeData)
        // T is reified, so this inline function can pass its runtime class to the parser.
        return GsonHelper.fromJson(nodeDataStr, T::class.java, "GsonHelper_fromJson")
    }
}
