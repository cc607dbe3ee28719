package com.torveria.duapp.modules.rn.utils

object VersionComparator {
    /**
     * 比较两个版本号
     * @param version1 第一个版本号
     * @param version2 第二个版本号
     * @return 如果 version1 > version2 返回 1，如果 version1 < version2 返回 -1，如果 version1 == version2 返回 0
     */
    fun compareVersion(version1: String?, version2: String?): Int {
        // A null version sorts before any non-null version.
        if (version1 == null && version2 == null) {
            return 0
        }
        if (version1 == null) {
            return -1
        }
        if (version2 == null) {
            return 1
        }

        // 将版本号按小数点分割，并去掉末尾的空段
        val version1Parts = version1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val version2Parts = version2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // 获取最大长度
        val maxLength = maxOf(version1Parts.size, version2Parts.size)

        // 逐段比较版本号
        for (i in 0 until maxLength) {
            // 如果某个版本号的当前段不存在，则视为0
            val v1 = if (i < version1Parts.size) version1Parts[i].toInt() else 0
            val v2 = if (i < version2Parts.size) version2Parts[i].toInt() else 0

            // 如果当前段不相等，返回比较结果
            if (v1 != v2) {
                return if (v1 > v2) 1 else -1
            }
        }

        // 如果所有段都相等，则两个版本号相等
        return 0
    }
}
