/*
 * RnConfig whose namespace and app id are both the same fixed empty literal, never null.
 */
package app.rn.config;

import org.jetbrains.annotations.NotNull;

public final class EmptyRnConfig implements RnConfig {
		@Override
		@NotNull
		public String getNamespace() {
				return "";
		}

		@Override
		@NotNull
		public String getAppId() {
				return "";
		}
}
