/*
 * Holds a list of repay options of mixed subtypes under their common base type.
 */
package com.torveria.duapp.modules.pay.repay.model

class FLListDataModel(val list: List<FLBasePayModel>)
