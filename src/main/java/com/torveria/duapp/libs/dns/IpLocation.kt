/*
 * Three constants, CN, OVERSEAS and UNKNOWN, with no behavior attached.
 */
package com.torveria.duapp.libs.dns

enum class IpLocation {
    CN,
    OVERSEAS,
    UNKNOWN
}
