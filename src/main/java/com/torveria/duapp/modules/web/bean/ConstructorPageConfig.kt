package com.torveria.duapp.modules.web.bean

/**
 * The answer of BrowserApi.getConstructorPageConfig (a built page's configuration). No caller reads a field of it, so it holds none.
 */
class ConstructorPageConfig
