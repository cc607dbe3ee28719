/*
 * Maps internal negative error codes to English descriptions; any code not listed, including
 * EXPORT_CONFIG_INVALID (-807), gives an empty string.
 */
package com.torveria.media.util;

public class Error {
    /**
     * Public, static and non-final, so any class can reassign it, and a comparison against it sees
     * whatever value it holds at that moment.
     */
    public static int EXPORT_CONFIG_INVALID  = -807;

    public static final String err2String(int err) {
        String errStr = "";
        switch (err) {
            case -3000:
                errStr = "VideoEditor object is destroyed";
                break;
            case -718:
                errStr = "MediaClip is null";
                break;
            case -719:
                errStr = "MediaClip file path is null";
                break;
            case -720:
                errStr = "MediaClip file is non existed";
                break;
            case -711:
                errStr = "the clip index is out of range";
                break;
            case -713:
                errStr = "the clip file path is invalid";
                break;
            case -806:
                errStr = "export file path is invalid";
                break;
        }

        return errStr;
    }
}
