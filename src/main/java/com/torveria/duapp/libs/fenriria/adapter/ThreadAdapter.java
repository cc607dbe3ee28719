package com.torveria.duapp.libs.fenriria.adapter;

/** Threads fenriria runs its work on; the app hands in its implementation at init. */
public interface ThreadAdapter {
    boolean isMain();

    void main(Runnable runnable);

    void async(Runnable runnable);
}
