package schema;

import com.google.flatbuffers.d_2;

/** A view's transition style prop, kept by its AnimationManager as the current animation. */
public final class TransitionStyleSpec extends d_2 {
}
