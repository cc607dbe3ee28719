/*
 * An item that carries its own selected flag, read and written through this pair.
 */
package com.torveria.duapp.common.recyclerview.adapter;

public interface Selectable {

    boolean getItemIsSelected();

    void setItemIsSelected(boolean itemIsSelected);
}
