// Stand-in for CameraX's ShaderProvider (the effect's custom fragment shader source): the GL renderer is not
// rebuilt here, so no provider supplies a shader; t.a, its default step, answers null. Called members only.
package androidx.camera.core.processing;

public interface ShaderProvider {
}
