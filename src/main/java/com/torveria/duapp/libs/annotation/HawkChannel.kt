package com.torveria.duapp.libs.annotation

/**
 * Marks a Hawk method channel and the name pages call it by. HawkChannelRegistry (generated from
 * these marks) maps each name to the channel's constructor.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class HawkChannel(val name: String)
