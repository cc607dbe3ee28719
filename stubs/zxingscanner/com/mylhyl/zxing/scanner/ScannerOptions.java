// Stand-in for the mylhyl zxing scanner library's ScannerOptions: the look of the scan frame and the
// formats to decode, as the scan screen sets them. Called members only; ScannerView reads the frame
// size (h, i) and the mask colour (t).
package com.mylhyl.zxing.scanner;

import com.mylhyl.zxing.scanner.camera.open.CameraFacing;

import java.util.Set;

public class ScannerOptions {
    public enum LaserStyle {
        COLOR_LINE,
        RES_GRID
    }

    /** Laser style. */
    public LaserStyle a = LaserStyle.COLOR_LINE;
    /** Laser colour, or its drawable when the style is a resource. */
    public int b;
    /** Laser drawable for the other styles. */
    public int c;
    /** Laser line height (dp). */
    public int d;
    /** Frame corner width (dp). */
    public int e;
    /** Frame corner colour. */
    public int f;
    /** Frame border width (dp). */
    public float g;
    /** Frame width and height (dp). */
    public int h;
    public int i;
    /** Frame border colour. */
    public int j;
    /** Frame corner length (dp). */
    public int k;
    /** Frame corner offset (dp). */
    public int l;
    /** Frame top offset (dp). */
    public int m;
    /** Hint text below the frame, its colour, size (sp) and margin (dp). */
    public String n;
    public int o;
    public int p;
    public int q;
    /** Barcode formats to decode (null: the default set). */
    public Set r;
    /** Which camera to open. */
    public CameraFacing s = CameraFacing.BACK;
    /** Mask colour outside the frame. */
    public int t;
}
