/*
 * Reports whether two string pairs are equal component by component: ("a","b") against ("a","b")
 * is true, and against ("a","c") is false.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

internal class SellerSellNewDialogInitView2 : (Pair<String, String>, Pair<String, String>) -> Boolean {
    override fun invoke(first: Pair<String, String>, second: Pair<String, String>): Boolean {
        return first == second
    }

}
