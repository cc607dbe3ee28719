/*
 * Loads GLSL shader source text from app assets and compiles and links OpenGL ES 2.0 programs.
 * Asset reads go through ScanAspect's around advice, which gets a closure over the AssetManager
 * and file name plus a join point built from the static part set up in the class initializer; the
 * actual open happens in open_aroundBody0. createProgram compiles the vertex stage, then the
 * fragment stage, with loadShader, links them, and returns a program handle or 0.
 */
package com.ss.ugc.android.alpha_player.utils;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.opengl.GLES20;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.aspectj.lang.JoinPoint;

import aop.JoinPointFactory;

import scan.ScanAspect;

public class ShaderUtil {

  /**
   * Throws a RuntimeException with op and the error code as soon as glGetError reports any pending
   * error, so it returns normally only when the first query yields GL_NO_ERROR.
   */
  public static void checkGlError(String op) {
    int error;
    while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
      throw new RuntimeException(op + ": glError " + error);
    }
  }

  /**
   * Reads the whole asset byte by byte, decodes it as UTF-8 and turns CRLF into LF; any exception
   * in the inner block is printed and the method returns null, while anything escaping it is
   * rethrown unchanged.
   */
  public static String loadFromAssetsFile(String fname, Resources r) {
    try {
      String result = null;
      try {
        AssetManager assets = r.getAssets();
        // AssetManager.open is routed through ScanAspect via an AspectJ around closure.
        weaver.JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(ajc$tjp_0, null, assets, fname);
        Object[] closureArgs = {assets, fname, joinPoint};
        InputStream in = ScanAspect.aspectOf().aroundOpen(new ShaderUtil$AjcClosure1(closureArgs).linkClosureAndJoinPoint(16));
        int ch = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while ((ch = in.read()) != -1) {
          baos.write(ch);
        }

        byte[] buff = baos.toByteArray();
        baos.close();
        in.close();
        result = new String(buff, "UTF-8");
        result = result.replaceAll("\\r\\n", "\n");
      } catch (Exception e) {
        e.printStackTrace();
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns a compiled shader handle, or 0 when glCreateShader fails or GL_COMPILE_STATUS is 0, in
   * which case the shader object is deleted first.
   */
  private static int loadShader(int shaderType, String source) {
    // Compile a shader of the given type.
    int shader = GLES20.glCreateShader(shaderType);
    if (0 != shader) {
      GLES20.glShaderSource(shader, source);
      GLES20.glCompileShader(shader);
      int[] compiled = new int[1];
      GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
      if (compiled[0] == 0) {
        GLES20.glGetShaderInfoLog(shader);
        GLES20.glDeleteShader(shader);
        shader = 0;
      }
    }
    return shader;
  }

  public static int createProgram(String vertexSource, String fragmentSource) {
    int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
    if (0 == vertexShader) {
      return 0;
    }
    int pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
    if (0 == pixelShader) {
      // Frees the vertex shader that already compiled, since the caller only gets 0 back and
      // cannot release it.
      GLES20.glDeleteShader(vertexShader);
      return 0;
    }

    int program = GLES20.glCreateProgram();
    if (0 != program) {
      GLES20.glAttachShader(program, vertexShader);
      ShaderUtil.checkGlError("glAttachShader");
      GLES20.glAttachShader(program, pixelShader);
      ShaderUtil.checkGlError("glAttachShader");
      GLES20.glLinkProgram(program);
      int[] linkStatus = new int[1];
      GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
      if (linkStatus[0] != GLES20.GL_TRUE) {
        GLES20.glGetProgramInfoLog(program);
        GLES20.glDeleteProgram(program);
        program = 0;
      }
    }
    // GL only flags shaders still attached to a linked program for deletion, so the program stays
    // usable; if linking failed or no program was created, they are freed at once.
    GLES20.glDeleteShader(vertexShader);
    GLES20.glDeleteShader(pixelShader);
    return program;
  }

  private static JoinPoint.StaticPart ajc$tjp_0;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    JoinPointFactory factory = new JoinPointFactory(ShaderUtil.class, "ShaderUtil.java");
    // Describes the AssetManager.open(String) call, which returns an InputStream and declares
    // IOException, as ScanAspect's advice sees it.
    ajc$tjp_0 = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "open", "android.content.res.AssetManager", "java.lang.String", "fileName", "java.io.IOException", "java.io.InputStream"));
  }

  public static final InputStream open_aroundBody0(AssetManager assetManager, String fileName, JoinPoint ajc$this) throws IOException {
    return assetManager.open(fileName);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
