/*
 * Empty annotation kept only in source, so it leaves nothing in class files.
 */
package com.torveria.duapp.libs.battery.monitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AppStats$DevStatusDef {
}
