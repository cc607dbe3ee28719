/*
 * Copies the cropped region of each frame from the ImageReader into one contiguous byte array and
 * hands it to FrameDataTask on a shared executor. Frames are converted only while the owner's
 * capturing flag is set. The acquired image is closed in every case. The loop writes plane 0
 * densely and spreads planes 1 and 2 into every other byte after the luma area, handling both
 * packed and strided planes.
 */
package app.camera2;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;

import peldalio.camera.exec.ImageWorkExecutorHolder;

import java.nio.ByteBuffer;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final AgreementUrlCallback owner;

    public ImageAvailableListener(AgreementUrlCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        // acquireLatestImage drops any older queued frames, so a slow listener skips frames
        // instead of lagging; it returns null when nothing is queued.
        Image image = imageReader.acquireLatestImage();
        if (image != null && owner.capturing) {
            // Copy the cropped planes into one NV21 buffer: Y plane first, then interleaved V/U.
            Rect cropRect = image.getCropRect();
            int format = image.getFormat();
            int width = cropRect.width();
            int height = cropRect.height();
            Image.Plane[] planes = image.getPlanes();
            // Size comes from the format's bits per pixel, e.g. YUV_420_888 at 12 bits for a
            // 640x480 crop gives 640*480*12/8 = 460800 bytes.
            byte[] data = new byte[width * height * ImageFormat.getBitsPerPixel(format) / 8];
            // Scratch row for strided planes, sized to plane 0's row stride.
            byte[] rowData = new byte[planes[0].getRowStride()];
            int channelOffset = 0;
            int outputStride = 1;
            for (int i = 0; i < planes.length; ++i) {
                if (i == 1) {
                    channelOffset = width * height + 1;
                    outputStride = 2;
                } else if (i == 2) {
                    channelOffset = width * height;
                    outputStride = 2;
                }
                ByteBuffer buffer = planes[i].getBuffer();
                int rowStride = planes[i].getRowStride();
                int pixelStride = planes[i].getPixelStride();
                // Chroma planes are half size in each direction, so width, height and crop origin
                // are all halved for them.
                int shift = i == 0 ? 0 : 1;
                int w = width >> shift;
                int h = height >> shift;
                // Start at the crop origin inside this plane, measured in the plane's own strides.
                int position = rowStride * (cropRect.top >> shift) + pixelStride * (cropRect.left >> shift);
                buffer.position(position);
                for (int row = 0; row < h; ++row) {
                    int length;
                    if (pixelStride == 1 && outputStride == 1) {
                        length = w;
                        buffer.get(data, channelOffset, w);
                        channelOffset += (w);
                    } else {
                        // Reads only up to the last sample of the row, not a full rowStride,
                        // because the final row in a plane buffer may end before a whole stride.
                        length = (w - 1) * pixelStride + 1;
                        buffer.get(rowData, 0, length);
                        for (int col = 0; col < w; ++col) {
                            data[channelOffset] = rowData[col * pixelStride];
                            channelOffset += outputStride;
                        }
                    }
                    // Skipped after the last row so the position is never moved past the buffer's
                    // limit.
                    if (row < h - 1) {
                        buffer.position(buffer.position() - length + rowStride);
                    }
                }
            }
            ImageWorkExecutorHolder.imageExecutor.execute(new FrameDataTask(owner, data));
        }
        if (null != image) {
            // Closing returns the buffer to the reader; images left open use up its fixed pool.
            image.close();
        }
    }
}
