package com.torveria.duapp.modules.du_mall_common.model.pay;

/**
 * One entry of a pay result's tip list (PayResultModel.tipList). The server's fields that no
 * screen reads are not kept.
 */
public class TipModel {
}
