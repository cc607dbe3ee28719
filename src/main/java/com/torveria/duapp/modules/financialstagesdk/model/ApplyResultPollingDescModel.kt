/*
 * Polling countdown with a required integer time and optional brief and detailed credit status
 * texts.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class ApplyResultPollingDescModel(
    val countDownTime: Int,
    val creditStatusBriefDesc: String? = null,
    val creditStatusDetailDesc: String? = null
)
