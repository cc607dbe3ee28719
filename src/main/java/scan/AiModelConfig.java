/*
 * A mutable holder for the scan AI model's configuration data, which may be null, and an enabled
 * flag.
 */
package scan;

import com.torveria.duapp.libs.seller_homes.scan.model.DuScanCodeAiModelConfigData;

import org.jetbrains.annotations.Nullable;

public final class AiModelConfig {
    
    @Nullable
    public DuScanCodeAiModelConfigData configData;
    public boolean enabled;
    
}
