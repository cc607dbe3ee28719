package com.torveria.duapp.libs.web;

import java.util.ArrayList;

import tasks.TaskImpl;

public final class LazyCollectionHolder {

    public final Object collection;

    /**
     * A size of 1 gives a pending TaskImpl; every other value, including 0, gives an ArrayList.
     */
    public LazyCollectionHolder(int size) {
        switch(size) {
            default:
                this.collection = new ArrayList<>();
                break;
            case 1:
                this.collection = new TaskImpl<>();
        }

    }

}
