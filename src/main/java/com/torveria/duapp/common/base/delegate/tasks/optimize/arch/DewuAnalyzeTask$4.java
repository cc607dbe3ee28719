package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import com.google.gson.reflect.TypeToken;

/**
 * The subclass keeps the String[] type argument at runtime for Gson.
 */
class DewuAnalyzeTask$4 extends TypeToken<String[]> {

    public DewuAnalyzeTask$4() {
    }
}
