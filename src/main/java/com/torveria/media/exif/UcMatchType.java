package com.torveria.media.exif;

/**
 * 字段命中的匹配方式。
 */
public enum UcMatchType {
    /** 字段存在 */
    EXISTS,
    /** 字段值相等 */
    EQUALS,
    /** 字段值以给定值开头 */
    STARTS_WITH,
    /** 字段值包含给定值 */
    CONTAINS,
    /** 数组字段非空 */
    ARRAY_NOT_EMPTY
}
