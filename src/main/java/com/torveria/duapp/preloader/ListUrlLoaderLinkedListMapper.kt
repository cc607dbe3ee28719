/*
 * Singleton function object that returns the given LinkedList itself, neither changed nor copied.
 */
package com.torveria.duapp.preloader

import java.util.LinkedList

private object ListUrlLoaderLinkedListMapper : (LinkedList<*>) -> LinkedList<*> {
    override fun invoke(list: LinkedList<*>): LinkedList<*> {
        return list
    }
}
