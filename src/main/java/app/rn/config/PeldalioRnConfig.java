/*
 * RN configuration whose namespace comes from the base version and whose app id is a fixed
 * literal.
 */
package app.rn.config;

import com.torveria.duapp.modules.rn.MiniConstants;

import org.jetbrains.annotations.NotNull;

public final class PeldalioRnConfig implements RnConfig {
	@Override
	@NotNull
	public String getNamespace() {
		return MiniConstants.getMinBaseVersion();
	}

	@Override
	@NotNull
	public String getAppId() {
		return "peldalio_rn";
	}
}
