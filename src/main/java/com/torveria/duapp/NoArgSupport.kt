package com.torveria.duapp

/**
 * Marks a model class that must also have a no-argument constructor, for reflection-based JSON
 * parsing.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class NoArgSupport
