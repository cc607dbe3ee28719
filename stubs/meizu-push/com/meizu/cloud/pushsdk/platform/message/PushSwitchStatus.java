// Stand-in for Flyme Push's PushSwitchStatus result (not served); the app reads nothing from it.
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}
