/*
 * Implements LaunchTracker.Listener with no overrides; ApmFeatureRegistrar installs it for
 * "launch".
 */
package com.torveria.duapp.common.helper.apm;

import launch.LaunchTracker;

public final class LaunchApmListener implements LaunchTracker.Listener {
}
