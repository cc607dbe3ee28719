package com.torveria.duapp.libs.seller_homes.qsn.config;

import com.torveria.duapp.modules.qsn_common.model.QsnPageRuleModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.m1_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One process-wide holder, whose fields are public, mutable and shared through instance.
 */
public final class QsnConfig {

    /**
     * pageRules defaults to an empty list, so readers see no rules rather than null.
     */
    @NotNull
    public static final QsnConfig instance = new QsnConfig();

    /**
     * 页面规则
     */
    @NotNull
    public List<QsnPageRuleModel> pageRules = CollectionsKt.emptyList();

    @Nullable
    public m1_2 job;

    public int index;
}
