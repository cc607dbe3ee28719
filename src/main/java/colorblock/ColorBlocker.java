package colorblock;

import android.graphics.Bitmap;

/**
 * A pixel transformation that ColorBlockPostprocessor applies to a decoded image
 * (DuImageOptions.transformation): it is told of the source first, then writes the result pixels.
 */
public interface ColorBlocker {

    void onPreProcess(Bitmap source);

    void processPixels(Bitmap source, Bitmap dest);
}
