/*
 * Checks a store's coordinates before navigation; hasValidNavigationCoordinates only tests whether
 * that pair is null.
 */
package com.torveria.duapp.modules.du_mall_common.nearby_store.model

/**
 * 返回可用于导航的经纬度；缺失、为 0、非有限值或超出范围时返回 null。
 */
fun NearbyStoreItem.navigationLatLngOrNull(): Pair<Double, Double>? {
    val la = latitude ?: return null
    val lo = longitude ?: return null
    // Zero is treated as missing, so a coordinate of exactly 0.0 returns null.
    if (la == 0.0 || lo == 0.0) return null
    if (la.isNaN() || lo.isNaN() || la.isInfinite() || lo.isInfinite()) return null
    if (la !in -90.0..90.0 || lo !in -180.0..180.0) return null
    return la to lo
}

fun NearbyStoreItem.hasValidNavigationCoordinates(): Boolean = navigationLatLngOrNull() != null
