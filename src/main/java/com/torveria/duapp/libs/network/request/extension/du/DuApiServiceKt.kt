package com.torveria.duapp.libs.network.request.extension.du

import config.AppConfig2

/**
 * @Description:  网络请求扩展
 */
val gson by lazy(GsonFactory)

/**
 * In debug builds this always throws, whatever the result; in release builds it returns without
 * effect.
 */
fun checkLiveData(it: DuResult<*, *>) {
    if (AppConfig2.isDebug) {
        throw (IllegalArgumentException("livedata 必须是 MutableLiveData 或者 ApiLiveData 的子类"))
    }
}

/**
 * Whether the error message for this code is shown to the user: codes outside this list,
 * or any code in debug builds.
 */
fun shouldLogError(code: Int): Boolean {
    // For example, code 404 returns true, while 401 returns false unless this is a debug build.
    return (code != -1024 &&
            code != 401 &&
            code != 403 &&
            code != -100 &&
            code != -500 &&
            code != -550) || AppConfig2.isDebug
}
