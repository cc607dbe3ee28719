/*
 * Source-only annotation with no members, so compiled classes do not keep it.
 */
package com.torveria.duapp.libs.achilles;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CrashCatcher$ExitType {
}
