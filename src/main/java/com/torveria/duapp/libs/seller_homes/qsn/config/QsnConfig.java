/*
 * Holds process-wide mutable state in one shared static instance: a page-rule list that starts
 * empty, an optional coroutine Job and an int index starting at zero.
 */
package com.torveria.duapp.libs.seller_homes.qsn.config;

import com.torveria.duapp.modules.qsn_common.model.QsnPageRuleModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QsnConfig {

    @NotNull
    public static final QsnConfig instance = new QsnConfig();

    /**
     * 页面规则
     */
    @NotNull
    public List<QsnPageRuleModel> pageRules = CollectionsKt.emptyList();

    @Nullable
    public Job job;

    public int index;
}
