/*
 * Supplies the namespace and app id for an RN setup, both declared non-null.
 */
package app.rn.config;

import org.jetbrains.annotations.NotNull;

public interface RnConfig {
	@NotNull
	String getNamespace();

	@NotNull
	String getAppId();
}
