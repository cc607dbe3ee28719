package com.torveria.duapp.modules.du_mall_common.noback.model

/**
 * The kind of limit of a PoundageLimitDtoModel (手续费限制类型). No code reads it and the tree names
 * none of its values, so it has none yet: a value the server sends parses to null.
 */
enum class FeeLimitType
