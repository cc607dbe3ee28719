/*
 * Single process-wide holder, reached through the static instance, for a list of page rules, an
 * integer page index and an optional coroutine job. All three fields are public and mutable.
 */
package com.torveria.duapp.modules.qsn_common.config;

import com.torveria.duapp.modules.qsn_common.model.QsnPageRuleModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QsnPageRuleConfig {
    @NotNull
    public static final QsnPageRuleConfig instance = new QsnPageRuleConfig();
    @NotNull
    public List<QsnPageRuleModel> pageRules = CollectionsKt.emptyList();
    public int pageIndex;
    @Nullable
    public Job job;
}
