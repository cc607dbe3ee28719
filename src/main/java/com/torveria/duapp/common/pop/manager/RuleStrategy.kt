/*
 * Conflict rules with integer codes: REJECT is 1 and KEEP_AWAY is 2.
 */
package com.torveria.duapp.common.pop.manager

enum class RuleStrategy(val strategyValue: Int) {
    //拒绝
    REJECT(1),

    //避让
    KEEP_AWAY(2);
}
