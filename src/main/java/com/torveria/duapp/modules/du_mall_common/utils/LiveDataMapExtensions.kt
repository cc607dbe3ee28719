package com.torveria.duapp.modules.du_mall_common.utils

import androidx.lifecycle.LiveData

/**
 * Kotlin entry points for LiveDataMapUtils. The combined value is recomputed whenever a source
 * changes and every source holds a value.
 */

@Suppress("UNCHECKED_CAST")
fun <A, R> LiveData<A>.map1(block: (A) -> R): FixMediatorLiveData<R> =
    LiveDataMapUtils.map1(this, block) as FixMediatorLiveData<R>

@JvmName("map1Of")
fun <A, R> map1(source: LiveData<A>, block: (A) -> R): FixMediatorLiveData<R> = source.map1(block)

@Suppress("UNCHECKED_CAST")
fun <A, B, R> LiveData<A>.combine2(second: LiveData<B>, block: (A, B) -> R): FixMediatorLiveData<R> =
    LiveDataMapUtils.combine2(this, second, block) as FixMediatorLiveData<R>

@JvmName("combine2Of")
fun <A, B, R> combine2(first: LiveData<A>, second: LiveData<B>, block: (A, B) -> R): FixMediatorLiveData<R> =
    first.combine2(second, block)

@Suppress("UNCHECKED_CAST")
fun <A, B, C, R> LiveData<A>.combine3(second: LiveData<B>, third: LiveData<C>, block: (A, B, C) -> R): FixMediatorLiveData<R> =
    LiveDataMapUtils.combine3(this, second, third, block) as FixMediatorLiveData<R>

@JvmName("combine3Of")
fun <A, B, C, R> combine3(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>, block: (A, B, C) -> R): FixMediatorLiveData<R> =
    first.combine3(second, third, block)

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, R> LiveData<A>.combine4(
    second: LiveData<B>,
    third: LiveData<C>,
    fourth: LiveData<D>,
    block: (A, B, C, D) -> R
): FixMediatorLiveData<R> = LiveDataMapUtils.combine4(this, second, third, fourth, block) as FixMediatorLiveData<R>

@JvmName("combine4Of")
fun <A, B, C, D, R> combine4(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    fourth: LiveData<D>,
    block: (A, B, C, D) -> R
): FixMediatorLiveData<R> = first.combine4(second, third, fourth, block)
