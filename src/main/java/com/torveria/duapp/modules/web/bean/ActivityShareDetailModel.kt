package com.torveria.duapp.modules.web.bean

/**
 * The answer of BrowserApi.shareDetail (an activity share's details). No caller reads a field of it, so it holds none.
 */
class ActivityShareDetailModel
