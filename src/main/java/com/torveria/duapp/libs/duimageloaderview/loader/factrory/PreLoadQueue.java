/*
 * Holds the shared priority queue of preload entries; poll() returns the entry PreLoadComparator
 * ranks lowest.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.factrory;

import java.util.concurrent.PriorityBlockingQueue;

import org.jetbrains.annotations.NotNull;

public final class PreLoadQueue<E> {
    //==============源码中提供的队列的初始容量为11=================
    private static final int DEFAULT_INITIAL_CAPACITY = 11;

    //这个队列是无界队列
    public @NotNull final PriorityBlockingQueue<PreLoadEntry<E>> queue = new PriorityBlockingQueue<>(DEFAULT_INITIAL_CAPACITY, new PreLoadComparator());
}
