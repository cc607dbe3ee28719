/*
 * Subclass that captures the generic type List<Any> so Gson's TypeToken can read it at runtime.
 */
package com.torveria.duapp.modules.du_yogalayout_common

import com.google.gson.reflect.TypeToken

class ConvertToListType : TypeToken<List<Any>>() { }
