package com.torveria.duapp.modules.web.mvvm;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * The item list is a raw ArrayList, so T is not enforced on its contents.
 */
public abstract class ListHolder<T> {

    @NotNull
    public final ArrayList items = new ArrayList();
}
