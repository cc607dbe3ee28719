/*
 * Gson type token for reading JSON into a map from String to Any.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.helper

import com.google.gson.reflect.TypeToken

internal class ToFinanceInfoTypeToken : TypeToken<Map<String, Any>>()
