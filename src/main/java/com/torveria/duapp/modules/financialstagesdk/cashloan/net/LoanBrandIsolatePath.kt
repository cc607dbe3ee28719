/*
 * Holds three variants of each backend route and picks one by a business-mode string. The routes
 * are private constructor fields, so getPath is the only way to read them. Not every entry has
 * three distinct routes. SupplyOcrPopConsult repeats one route three times. ConsumerOcrMultiFinish
 * and QueryConsumerMultiProcessStatus send both LEND and FLOW to the generic finance-cash-flow
 * nodeSubmit and nodeQuery routes, so in those modes they reach the same endpoint as NodeSubmit
 * and NodeQuery do in FLOW mode.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.net

/**
 * des:用于区分Loan和品牌路由的枚举值
 */
enum class LoanBrandIsolatePath(private val old: String, private val lend: String, private val flow: String) {

    /**
     * /flow/nodeQuery	读取配置的处理中/异常状态对应的节点和数据
     */
    NodeQuery(
        "/api/v1/app/finance-cash-loan/flow/nodeQuery",
        "/api/v1/app/finance-cash-loan/lend/flow/nodeQuery",
        "/api/v1/app/finance-cash-flow/flow/nodeQuery"
    ),

    /**
     * /flow/nodeDetail	获取处理中/异常状态对应节点的详细信息
     */
    NodeDetail(
        "/api/v1/app/finance-cash-loan/flow/nodeDetail",
        "/api/v1/app/finance-cash-loan/lend/flow/nodeDetail",
        "/api/v1/app/finance-cash-flow/flow/nodeDetail"
    ),

    /**
     * /flow/nodeSubmit	提交节点
     */
    NodeSubmit(
        "/api/v1/app/finance-cash-loan/flow/nodeSubmit",
        "/api/v1/app/finance-cash-loan/lend/flow/nodeSubmit",
        "/api/v1/app/finance-cash-flow/flow/nodeSubmit"
    ),

    /**
     * /page/pageResourceLoad
     * 页面资源加载接口
     */
    PageResourceLoad(
        "/api/v1/app/finance-cash-loan/v5/page/pageResourceLoad",
        "/api/v1/app/finance-cash-loan/lend/page/pageResourceLoad",
        "/api/v1/app/finance-cash-flow/page/pageResourceLoad"
    ),

    /**
     * /growth/app/popwindow
     * 立即借款弹窗
     */
    LoanKeepDialog(
        "/api/v1/app/finance-cash-loan/v5/growth/app/popwindow",
        "/api/v1/app/finance-cash-loan/lend/growth/app/popwindow",
        "/api/v1/app/finance-cash-flow/growth/app/popwindow"
    ),

    /**
     * /account/popConsult
     * 补充四要素OCR 通用消费信贷系列-补充四要素控制信息接口
     */
    SupplyOcrPopConsult(
        "/api/v1/app/finance-cash-loan/v5/account/popConsult",
        "/api/v1/app/finance-cash-loan/v5/account/popConsult",
        "/api/v1/app/finance-cash-loan/v5/account/popConsult"
    ),

    /**
     * /credit/simple/supplyOcr
     * 补充四要素OCR 通用消费信贷系列-补充四要素
     */
    SupplyOcr(
        "/api/v1/app/finance-cash-loan/v5/credit/simple/supplyOcr",
        "/api/v1/app/finance-cash-loan/lend/credit/simple/supplyOcr",
        "/api/v1/app/finance-cash-flow/credit/simple/supplyOcr"
    ),

    /**
     * ocrFinish
     * OCR 信息录入 ocrFinish 通用接口
     */
    ConsumerOcrMultiFinish(
        "/api/v1/app/finance-cash-loan/v5/multi/credit/ocrFinish",
        "/api/v1/app/finance-cash-flow/flow/nodeSubmit",
        "/api/v1/app/finance-cash-flow/flow/nodeSubmit"
    ),

    /**
     * queryCreditNode
     *  消费三期+贷款个人消费信贷流程节点流转校验
     */
    QueryConsumerMultiProcessStatus(
        "/api/v1/app/finance-cash-loan/v5/multi/credit/queryCreditNode",
        "/api/v1/app/finance-cash-flow/flow/nodeQuery",
        "/api/v1/app/finance-cash-flow/flow/nodeQuery"
    );

    /**
     * The match is exact and case-sensitive. For example, NodeDetail.getPath("LEND") gives
     * "/api/v1/app/finance-cash-loan/lend/flow/nodeDetail", while "lend", "" or null all give the
     * old route.
     */
    fun getPath(bizMode: String?): String {
        return when (bizMode) {
            "LEND" -> {
                lend
            }
            "FLOW" -> {
                // FLOW routes sit under finance-cash-flow for every entry except
                // SupplyOcrPopConsult, which stays under finance-cash-loan.
                flow
            }
            else -> {
                // This branch catches null and any unmatched value, so the method never returns
                // null. The old routes are the v5 or plain flow ones.
                old
            }
        }
    }
}
