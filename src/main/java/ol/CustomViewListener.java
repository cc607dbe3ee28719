package ol;

import customview.CustomViewHelper;

/** The video chrome client's fullscreen custom view handler (the same two calls as CustomViewHelper). */
public interface CustomViewListener extends CustomViewHelper {
}
