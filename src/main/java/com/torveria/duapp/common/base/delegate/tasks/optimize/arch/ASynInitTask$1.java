package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import com.google.gson.reflect.TypeToken;

/**
 * The anonymous subclass captures String[] as a Gson type for deserialization.
 */
class ASynInitTask$1 extends TypeToken<String[]> {
}
