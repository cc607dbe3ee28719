package com.torveria.duapp.common.component.module

/**
 * Marks the plain layout models (space, divider, empty, separator bar) that module adapters show
 * as rows of their own.
 */
interface ModuleItemModel
