package com.torveria.duapp.modules.share

/**
 * The share panel's countdown holder that core's CountDownManagerFactory makes; no caller uses a
 * member of it yet, so it holds none.
 */
class CountDownManager
