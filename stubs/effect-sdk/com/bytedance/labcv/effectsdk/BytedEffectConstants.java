// Stand-in for the constants of the effects SDK (com.bytedance.labcv.effectsdk, which no registry
// serves): only the constants the recorder's render listener passes to RenderManager.
package com.bytedance.labcv.effectsdk;

public final class BytedEffectConstants {

    private BytedEffectConstants() {
    }

    /** The kind of intensity that RenderManager.updateIntensity changes. */
    public enum IntensityType {
        Filter(12);

        public final int id;

        IntensityType(int id) {
            this.id = id;
        }
    }

    /** Clockwise rotation of the input pixels. */
    public enum Rotation {
        CLOCKWISE_ROTATE_0(0),
        CLOCKWISE_ROTATE_90(1),
        CLOCKWISE_ROTATE_180(2),
        CLOCKWISE_ROTATE_270(3);

        public final int id;

        Rotation(int id) {
            this.id = id;
        }
    }
}
