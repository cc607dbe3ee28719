/*
 * Matches a CPU description against factory models by case-insensitive substring search; a list
 * matches when any entry does, and a null list, model or CPU never matches.
 */
package com.vk.duapp.utils.util.model

private fun Array<String>?.containsIgnoreCases(content: String?): Boolean {
    if (content == null || this == null) return false
    for (str in this) {
        // The keyword is searched inside content, so "kirin" matches "HiSilicon Kirin 980".
        if (content.contains(str, ignoreCase = true)) return true
    }
    return false
}

fun CpuInfoFactoryModel?.isContainAllInfo(cpuInfo: CpuInfoModel?) = when {
    this == null || cpuInfo == null -> false
    // Brand and model keywords may each hit either CPU field.
    !isContainBrandName(cpuInfo.brandName) && !isContainBrandName(cpuInfo.modelName) -> false
    !isContainModelName(cpuInfo.brandName) && !isContainModelName(cpuInfo.modelName) -> false
    else -> true
}

fun CpuInfoFactoryModel?.isContainBrandName(brandName: String?) =
    this?.brandNameList?.containsIgnoreCases(brandName) ?: false

fun ArrayList<CpuInfoFactoryModel>?.isContainInfo(cpuInfo: CpuInfoModel?): Boolean {
    if (this == null || cpuInfo == null) return false
    for (item in this) {
        if (item.isContainAllInfo(cpuInfo)) return true
    }
    return false
}

fun CpuInfoFactoryModel?.isContainModelName(modelName: String?) =
    this?.modelNameList?.containsIgnoreCases(modelName) ?: false
