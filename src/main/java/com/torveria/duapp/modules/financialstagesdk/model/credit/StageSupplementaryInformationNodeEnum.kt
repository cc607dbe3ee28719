/*
 * Lists supplementary-information nodes, each with a node code and Chinese description.
 */
package com.torveria.duapp.modules.financialstagesdk.model.credit

enum class StageSupplementaryInformationNodeEnum(val node: String, val desc: String) {
    SUPPLY_INFO("SUPPLY_INFO", "补充信息页"),
    /**
     * The client pop-up and its H5 twin differ only by the _H5 suffix.
     */
    SUPPLY_POP_AGREEMENT("SUPPLY_POP_AGREEMENT", "补充信息强弹页(客户端)"),
    SUPPLY_POP_AGREEMENT_H5("SUPPLY_POP_AGREEMENT_H5", "补充信息强弹页(h5)"),
}
