/*
 * Declares an empty class whose companion object holds no members.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

class AiConstantModel {
    companion object
}
