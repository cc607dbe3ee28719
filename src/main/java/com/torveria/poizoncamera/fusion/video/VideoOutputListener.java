/*
 * Empty marker interface that declares no methods.
 */
package com.torveria.poizoncamera.fusion.video;

public interface VideoOutputListener {}
