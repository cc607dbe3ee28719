package imaging;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns a colour swatch image into one solid block of its average colour (the want-buy-sell
 * property tiles): onPreProcess measures the source, processPixels fills the destination.
 */
public class ColorBlocker implements colorblock.ColorBlocker {
    /** The source's average opaque colour; transparent until a source is measured. */
    public int blockColor = Color.TRANSPARENT;

    public ColorBlocker() {
    }

    @Override
    public void onPreProcess(Bitmap source) {
        if (source == null || source.getWidth() == 0 || source.getHeight() == 0) {
            blockColor = Color.TRANSPARENT;
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // A grid of at most 32 x 32 samples is enough for an average.
        int stepX = Math.max(1, width / 32);
        int stepY = Math.max(1, height / 32);
        long red = 0, green = 0, blue = 0, count = 0;
        for (int y = 0; y < height; y += stepY) {
            for (int x = 0; x < width; x += stepX) {
                int pixel = source.getPixel(x, y);
                if (Color.alpha(pixel) == 0) {
                    continue;
                }
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
                count++;
            }
        }
        blockColor = count == 0 ? Color.TRANSPARENT
                : Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
    }

    @Override
    public void processPixels(Bitmap source, Bitmap dest) {
        if (dest != null) {
            dest.eraseColor(blockColor);
        }
    }
}
