/*
 * One interception rule for a privacy API: a mode, a value to mock with, and an expected call
 * stack to test a runtime stack against. isMatchStack picks its test from callStackMatchMode, and
 * isMockMode only compares interceptMode.
 */
package com.l1l

import androidx.annotation.Keep

@Keep
class ApiInterceptConfig {

    var interceptMode: String = ""
    var mockValue: Any? = null
    var callStack: List<String> = ArrayList()
    var callStackMatchMode = "strict"

    fun isMatchStack(runtimeInvokeStack: List<String>): Boolean {
        if (callStackMatchMode == "alwaysMatch") {
            return true
        }

        val stack = callStack
        if (stack.isEmpty()) return false

        // Strict mode aligns at the first runtime frame equal to callStack's first entry and
        // requires the following frames to match in order, e.g. [A,B] matches [X,A,B] but not
        // [X,A,C]; with no such frame the match fails.
        if (callStackMatchMode == "strict") {
            var start = 0
            for (i in runtimeInvokeStack.indices) {
                if (runtimeInvokeStack[i] == stack.first()) {
                    start = i
                    break
                }
            }
            var isMatch = true
            for (i in stack.indices) {
                // 运行时堆栈不够长时视为不匹配
                if (start >= runtimeInvokeStack.size || stack[i] != runtimeInvokeStack[start]) {
                    isMatch = false
                    break
                }
                start++
            }
            return isMatch;
        } else if (callStackMatchMode == "contain") {
            var iteratorIndex = 0
            for (string in runtimeInvokeStack) {
                if (stack[iteratorIndex] == string) {
                    iteratorIndex++
                }
                if (iteratorIndex == stack.size) {
                    break
                }
            }
            return iteratorIndex == stack.size
        }
        // Any other mode string never matches.
        return false
    }

    fun isMockMode(): Boolean {
        return interceptMode == "mock"
    }

}
