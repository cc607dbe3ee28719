/*
 * Reads the EMUI version by reflection on android.os.SystemProperties, normalises it and caches it
 * in a shared public field. It also compares two version strings piece by piece. HWPushImpl uses
 * the two together to check the device against a minimum version. A failed lookup is logged and
 * yields an empty string instead of an exception.
 */
package com.torveria.duapp.libs.dupush.platform.huawei

import android.text.TextUtils
import app.log2.AppLogger
import java.lang.reflect.Method
import java.util.Locale

object EmuiVersionUtils {
    @JvmField
    var cachedEmuiVersion: String = ""

    /**
     * 获取EMUI版本信息
     */
    @JvmStatic
    fun getEmuiVersion(): String {
        if (TextUtils.isEmpty(cachedEmuiVersion)) {
            try {
                // 第一步，通过SystemProperties读取ro.build.version.emui
                val clz: Class<*> = Class.forName("android.os.SystemProperties")
                val method: Method = clz.getDeclaredMethod("get", String::class.java)
                val emuiVersion = method.invoke(clz, "ro.build.version.emui") as String?
                if (!TextUtils.isEmpty(emuiVersion)) {
                    // 第二步，转为小写并去掉emotionui_前缀
                    cachedEmuiVersion = emuiVersion!!.lowercase(Locale.getDefault()).replace("emotionui_", "")
                }
            } catch (e: Throwable) {
                AppLogger.warn("${e.message}")
            }
        }
        return cachedEmuiVersion
    }

    /**
     * 比较两个版本
     *
     * @param one 版本One
     * @param two 版本Two
     * @return 1:>  0:=  -1:<
     */
    @JvmStatic
    fun compareVersion(one: String, two: String): Int {
        var verOne = one
        var verTwo = two
        try {
            // Identical strings return 0 without splitting.
            if (verOne == verTwo) {
                return 0
            }
            var idx1: String = ""
            // 第一步，将字符串转换为数组
            var arr1: Array<String?> = verOne.split(Regex(idx1)).toTypedArray()
            var arr2: Array<String?> = verTwo.split(Regex(idx1)).toTypedArray()
            // 第二步，补齐两个数组位数一致
            if (arr1.size > arr2.size) {
                arr2 = arr2.copyOf(arr1.size)
            } else if (arr1.size < arr2.size) {
                arr1 = arr1.copyOf(arr2.size)
            }

            // 第三步，循环比较对应位数上数值的大小
            for (i in arr1.indices) {
                val num1 = if (TextUtils.isEmpty(arr1[i])) {
                    0L
                } else {
                    arr1[i]?.toLong()!!
                }
                val num2 = if (TextUtils.isEmpty(arr2[i])) {
                    0L
                } else {
                    arr2[i]?.toLong()!!
                }
                if (num1 > num2) {
                    return 1
                } else if (num1 < num2) {
                    return -1
                }
            }
            // 第四步，版本号一致时直接返回0
            return 0
        } catch (e: Throwable) {
            // Any failure, such as a piece that is not a number, falls back to String.compareTo,
            // whose result is meaningful only by its sign.
            return one.compareTo(two)
        }
    }
}
