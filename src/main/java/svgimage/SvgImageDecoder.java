/*
 * Decodes encoded image bytes as SVG for Fresco and wraps the parsed document in
 * SvgCloseableImage, while the length, quality and option arguments go unused.
 */
package svgimage;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;

import java.io.InputStream;

public final class SvgImageDecoder implements ImageDecoder {

    @Override
    public final CloseableImage decode(EncodedImage encodedImage, int i, QualityInfo qualityInfo, ImageDecodeOptions imageDecodeOptions) {
        try {
            InputStream inputStream = encodedImage.getInputStream();
            final SVG svg = SVG.getFromInputStream(inputStream);
            return new SvgCloseableImage(svg);
        } catch (SVGParseException e) {
            // On a parse error the stack trace is printed and null is returned in place of an
            // image.
            e.printStackTrace();
        }
        return null;
    }
}
