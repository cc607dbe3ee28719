/*
 * A Gson type token for a nullable FinancePopWindowModel, used to parse the popup JSON.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.viewmodel

import com.google.gson.reflect.TypeToken
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel

class PopWindowModelTypeToken : TypeToken<FinancePopWindowModel?>()
