/*
 * Turns an ImagexOptions into one query parameter by rendering each set transform as a
 * slash-prefixed segment and concatenating the non-empty ones. Segments are collected in a
 * LinkedHashMap, so their order is fixed: crop, resize, format, quality, blur, bright, contrast,
 * rotate, rounded corners. An invalid crop type or format stops the build early and records an
 * ErrorCode on the options, the only state this code writes.
 */
package app.imagex;

import androidx.annotation.NonNull;

import com.torveria.duapp.libs.duImageCdnConverter.imagex.Blur;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Bright;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Contrast;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Crop;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.ErrorCode;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.ImagexFormat;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Quality;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Resize;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Rotate;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.RoundCorner;

import imagexformats.SupportedFormats;
import app.imagex2.ImagexOptions;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the {@code x-oss-process=image} query parameter from image transform options.
 */
public final class ImagexUrlBuilder {

    /**
     * Builds the image processing parameter string with all configured transformations.
     * Appends every non-empty transform segment to {@code x-oss-process=image}; returns an empty
     * string when there is no segment, or when the crop or format is invalid (the error code is
     * then set on the options).
     *
     * @param config ImageX options containing transform settings
     * @return formatted query params string, e.g. {@code x-oss-process=image/resize,m_fixed,h_200,w_200}
     */
    @NonNull
    public static String buildProcessParams(ImagexOptions config) {
        // Insertion order of this map is the order of the segments in the output.
        Map<String, String> cgiParams = new LinkedHashMap<>();

        // 1. crop - Crop parameter
        String crop = "";
        if (config.crop != null) {
            // Types 1 to 5 are rejected via null, and 6 is built from two corner points. 11 uses a
            // fixed origin and size plus a gravity from the location map, 9 makes a circle, and
            // any other type adds nothing. Example for 6: lx 10, ly 20, rx 110, ry 70 gives
            // "/crop,x_10,y_20,w_100,h_50".
            switch (config.crop.getCrop()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    crop = null;
                    break;
                case 6:
                    int lx = config.crop.getLx();
                    int ly = config.crop.getLy();
                    int ox = config.crop.getRx() - lx;
                    int oy = config.crop.getRy() - ly;
                    crop = String.format(Locale.US, "/crop,x_%d,y_%d,w_%d,h_%d", lx, ly, ox, oy);
                    break;
                case 11:
                    // The g_ value is looked up in getCropLocationMap by fix_crop_loc; a key
                    // without an entry formats as "null".
                    crop = String.format(Locale.US, "/crop,x_%d,y_%d,w_%d,h_%d,g_%s",
                            config.crop.getFix_crop_x(), config.crop.getFix_crop_y(),
                            config.crop.getWidth(), config.crop.getHeight(),
                            config.crop.getCropLocationMap().get(config.crop.getFix_crop_loc()));
                    break;
                case 9:
                    crop = String.format(Locale.US, "/circle,r_%d", config.crop.getRadius());
                    break;
                default:
                    crop = "";
            }
        }
        // null marks a rejected crop type; options with no crop leave crop as "" and only add an
        // empty entry.
        if (crop == null) {
            config.errorCode = ErrorCode.INVALID_CROP_FORMAT;
            return "";
        } else {
            cgiParams.put("crop", crop);
        }

        // 2. resize - Resize parameter
        String resize = "";
        // Built when at least one dimension is non-zero; a zero dimension is still printed, as in
        // h_0.
        if (config.resize != null && (config.resize.getHeight() != 0 || config.resize.getWidth() != 0)) {
            int width = config.resize.getWidth();
            int height = config.resize.getHeight();
            boolean isKeepRatio = config.resize.isKeepratio();
            String mode = config.resize.getMode();
            // Without keepratio the mode is fixed. With keepratio, a null or "contain" mode gives
            // lfit and any other mode gives mfit, so keepratio with "cover" yields m_mfit.
            String m = isKeepRatio ? (mode != null && !mode.equals("contain") ? "mfit" : "lfit") : "fixed";
            resize = String.format(Locale.US, "/resize,m_%s,h_%d,w_%d", m, height, width);
        }
        cgiParams.put("resize", resize);

        // 3. format - Image format
        String format = "";
        if (config.imagexFormat != null && config.imagexFormat.getFormat() != null) {
            // Compared in lower case; heic and heif are mapped to webp, and any other name must
            // appear in SupportedFormats.formats or the build fails.
            String input = config.imagexFormat.getFormat().toLowerCase();
            if ("heic".equals(input) || "heif".equals(input)) {
                format = "/format,webp";
            } else if (SupportedFormats.formats.contains(input)) {
                format = String.format(Locale.US, "/format,%s", input);
            } else {
                format = null;
            }
        }
        if (format == null) {
            config.errorCode = ErrorCode.INVALID_IMAGE_FORMAT;
            return "";
        } else {
            cgiParams.put("format", format);
        }

        // 4. quality - Image quality
        String quality = "";
        if (config.quality != null) {
            // Both values are clamped to 1 to 100. Relative quality is used when positive;
            // otherwise absolute quality is used. Example: relative 0 and absolute 150 give
            // "/quality,Q_100".
            int q = Math.max(1, Math.min(config.quality.getRelativeQuality(), 100));
            int Q = Math.max(1, Math.min(config.quality.getAbsoluteQuality(), 100));
            quality = (config.quality.getRelativeQuality() > 0)
                    ? String.format(Locale.US, "/quality,q_%d", q)
                    : String.format(Locale.US, "/quality,Q_%d", Q);
        }
        cgiParams.put("quality", quality);

        // 5. blur - Blur effect
        String blur = "";
        if (config.blur != null) {
            // Sigma is truncated to int and clamped to 1 to 50, and the radius is three times
            // sigma capped at 50. Sigma 7.9 gives s_7 and r_21, while sigma 20 gives s_20 and
            // r_50.
            int s = Math.max(1, Math.min(50, (int) config.blur.getSigma()));
            int r = Math.min(s * 3, 50);
            blur = String.format(Locale.US, "/blur,r_%d,s_%d", r, s);
        }
        cgiParams.put("blur", blur);

        // 6. bright - Brightness adjustment
        String bright = "";
        if (config.bright != null) {
            // Clamped to -100 to 100 before the int cast, so 150 becomes "/bright,100".
            int brightParam = (int) Math.max(-100, Math.min(config.bright.getBright(), 100));
            bright = String.format(Locale.US, "/bright,%d", brightParam);
        }
        cgiParams.put("bright", bright);

        // 7. contrast - Contrast adjustment
        String contrast = "";
        if (config.contrast != null) {
            // Same clamping as brightness: -250 becomes "/contrast,-100".
            int contrastParam = (int) Math.max(-100, Math.min(config.contrast.getContrast(), 100));
            contrast = String.format(Locale.US, "/contrast,%d", contrastParam);
        }
        cgiParams.put("contrast", contrast);

        // 8. rotate - Image rotation
        String rotate = "";
        if (config.rotate != null) {
            // The angle is truncated to int with no range check.
            int angle = (int) config.rotate.getAngle();
            rotate = String.format(Locale.US, "/rotate,%d", angle);
        }
        cgiParams.put("rotate", rotate);

        // 9. roundCorner - Rounded corners
        String roundCornerParam = "";
        // The type must be non-null for any rounding, but its value is not otherwise read.
        if (config.roundCorner != null && config.roundCorner.getType() != null) {
            int radius = config.roundCorner.getRadius();
            // A positive radius wins. Otherwise the smaller of the positive axis radii is used, so x 8
            // and y 12 gives r_8.
            if (radius > 0) {
                roundCornerParam = String.format(Locale.US, "/rounded-corners,r_%d", radius);
            } else {
                int x = config.roundCorner.getRadius_x();
                int y = config.roundCorner.getRadius_y();
                // When both axis radii are non-positive, no segment is added. When only one is
                // positive, max picks it, so x 6 and y 0 gives r_6.
                if (x > 0 || y > 0) {
                    int r = (x > 0 && y > 0) ? Math.min(x, y) : Math.max(x, y);
                    roundCornerParam = String.format(Locale.US, "/rounded-corners,r_%d", r);
                }
            }
        }
        cgiParams.put("roundCorner", roundCornerParam);

        // Build final result: prefix + each transform (skip empty values)
        StringBuilder result = new StringBuilder("x-oss-process=image");
        boolean hasContent = false;
        // Empty segments are skipped; null values cannot reach here because a null crop or format
        // returns earlier.
        for (Map.Entry<String, String> entry : cgiParams.entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                result.append(entry.getValue());
                hasContent = true;
            }
        }
        return hasContent ? result.toString() : new StringBuilder().toString();
    }
}
