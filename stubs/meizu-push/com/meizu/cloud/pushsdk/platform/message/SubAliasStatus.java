// Stand-in for Flyme Push's SubAliasStatus result (not served); the app reads nothing from it.
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}
