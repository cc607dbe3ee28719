/*
 * Declares one GL render pass as a set of operations: setup, an enable check, per-frame parameter
 * updates, binding input and output textures, sampler uniforms and vertex positions, drawing, and
 * teardown.
 */
package com.torveria.poizoncamera.fusion.render;

import com.torveria.poizoncamera.fusion.texture.Texture;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GLRenderer {

  /**
   * 渲染器初始化操作
   */
  void init();

  /**
   * 渲染器是否启用
   */
  boolean enable();

  /**
   * 渲染器准备
   */
  boolean update(@NotNull Map<String, Object> params);

  void setInput(@NotNull Texture input);

  void setOutput(@Nullable Texture output);

  void setUniformTexture2D(@NotNull String name, int texture, int channel);

  void setPositions(@NotNull float[] positions, int length);

  /**
   * 渲染操作
   */
  void render();

  /**
   * 渲染器回收
   */
  void release();
}
