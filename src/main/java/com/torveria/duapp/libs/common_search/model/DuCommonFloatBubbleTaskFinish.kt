package com.torveria.duapp.libs.common_search.model

/**
 * Posted on the app's event bus when the user taps the task float bubble, just before the result
 * page finishes: the bubble's task is done.
 */
class DuCommonFloatBubbleTaskFinish
