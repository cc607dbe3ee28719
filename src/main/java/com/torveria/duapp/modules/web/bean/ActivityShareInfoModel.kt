package com.torveria.duapp.modules.web.bean

/**
 * The answer of BrowserApi.getActivityShareInfo (an activity's share information). No caller reads a field of it, so it holds none.
 */
class ActivityShareInfoModel
