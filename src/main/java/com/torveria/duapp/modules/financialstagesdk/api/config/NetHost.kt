/*
 * Enumerates the selectable network environments, each giving a display name plus separate base
 * URLs for the PHP-backed and Java-backed hosts. Every URL ends with a slash, so a relative path
 * can be appended directly.
 */
package com.torveria.duapp.modules.financialstagesdk.api.config

enum class NetHost(
    val hostName: String,
    val phpHostUrl: String,
    val javaHostUrl: String
) {
    DEV_1("Dev-1 new", "https://d1-m.shop.example/", "https://d1-app.shop.example/"),
    DEV_2("Dev-2 new", "https://d2-m.shop.example/", "https://d2-app.shop.example/"),
    TEST_0("Test-0 new", "https://t0-m.shop.example/", "https://t0-app.shop.example/"),
    TEST_1("Test-1 new", "https://t1-m.shop.example/", "https://t1-app.shop.example/"),
    TEST_2("Test-2 new", "https://t2-m.shop.example/", "https://t2-app.shop.example/"),
    PRE("预发布环境", "http://pre-m.shop.example/", "https://pre-app.shop.example/"),
    Release("Release new", "https://m.shop.example/", "https://app.shop.example/");
}
