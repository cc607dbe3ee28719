/*
 * Holds A/B test models, and the list can be assigned only inside this class.
 */
package com.torveria.duapp.modules.du_mall_common.model

class MallConfigAB {

    var abList: List<ABTestModel>? = null
        private set

}
