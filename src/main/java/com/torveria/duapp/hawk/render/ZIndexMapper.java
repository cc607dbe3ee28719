/*
 * Maps a drawing-order position to the index of the child drawn at that position.
 */
package com.torveria.duapp.hawk.render;

public interface ZIndexMapper {
  int getZIndexMappedChildIndex(int drawingOrder);
}
