/*
 * Receives DSL content: a model to bind, plus maps of dynamic data to bind or update with. Every
 * argument may be null.
 */
package com.torveria.duapp.modules.du_yogalayout_common;

import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface DslModelListener {
    void bindDynamicData(@Nullable Map<?, ?> map);

    void bindModel(@Nullable DslModel dslModel);

    void update(@Nullable Map<?, ?> map);
}
