package com.torveria.duapp.modules.web.bean

/**
 * The answer of BrowserApi.shareSuccess (an activity share that succeeded). No caller reads a field of it, so it holds none.
 */
class ActivityShareModel
