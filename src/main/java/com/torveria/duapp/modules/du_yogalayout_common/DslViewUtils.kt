/*
 * Evaluates simple conditions and variable templates against a data map and runs DslPredicate
 * views against that map. A string starting with "$" names a key in the map; any other string is
 * taken literally. applyVisibility tests the target and, only if that test fails, walks its
 * descendants and tests every predicate view found.
 */
package com.torveria.duapp.modules.du_yogalayout_common

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import dsl.view.DslPredicate
import kotlin.sequences.Sequence

object DslViewUtils {
    /**
     * "$key" reads the map: a Boolean is used as is, a String, List or Map counts as true when
     * non-empty, and a missing key or any other type is false; e.g. "$tags" holding an empty list
     * gives false. A literal string is true only when it is exactly "true".
     */
    fun evaluateCondition(context: Map<*, *>, conditionValue: Any?): Boolean {
        return when (conditionValue) {
            is String -> {
                if (conditionValue.startsWith("$")) {
                    val conditionKey = conditionValue.removePrefix("$")
                    when (val value = context[conditionKey]) {
                        is Boolean -> value
                        is String -> value.isNotEmpty()
                        is List<*> -> value.isNotEmpty()
                        is Map<*, *> -> value.isNotEmpty()
                        else -> false
                    }
                } else {
                    conditionValue == "true"
                }
            }

            is Boolean -> conditionValue
            else -> false
        }
    }

    /**
     * "$title" returns the map's String under "title", or "" when the key is absent or its value
     * is not a String; a null template gives "".
     */
    fun resolveVariable(template: String?, context: Map<*, *>): String {
        return if ((template ?: "").startsWith("$")) {
            val key = (template ?: "").removePrefix("$")
            (context[key] as? String) ?: ""
        } else {
            template ?: ""
        }
    }


    /**
     * A null map leaves the view untouched.
     */
    fun applyVisibility(context: Map<*, *>?, target: View?) {
        context ?: return
        if (target is DslPredicate && !target.test(context)) {
            // 遍历视图树，其子视图可能存在 if 条件
            applyVisibilityToChildren(context, (target as? ViewGroup)?.children)
        }
    }

    fun applyVisibilityToChildren(context: Map<*, *>, it: Sequence<View>?) {
        it?.forEach { view ->
            if (view is DslPredicate) {
                // The result is not used; the walk continues into every child whatever the test
                // returns.
                view.test(context)
            }
            applyVisibilityToChildren(context, (view as? ViewGroup)?.children)
        }
    }
}
