/*
 * Empty class that only implements the ScreenShotMarker interface and adds no members.
 */
package com.torveria.duapp.modules.pay.ccv2;

import com.torveria.duapp.common.utils.screenshot.ScreenShotMarker;

public final class CcScreenshotListener implements ScreenShotMarker {
}
