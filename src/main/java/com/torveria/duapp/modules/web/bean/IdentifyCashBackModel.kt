package com.torveria.duapp.modules.web.bean

/**
 * The answer of BrowserApi.cashBack/cashBackChannel (an identification's cash back). No caller reads a field of it, so it holds none.
 */
class IdentifyCashBackModel
