/*
 * Maps string keys to Gson JSON elements as a named HashMap subclass.
 */
package com.torveria.duapp.modules.du_mall_common.ad.model

import com.google.gson.JsonElement

class DuAdResultMap: HashMap<String, JsonElement>()
