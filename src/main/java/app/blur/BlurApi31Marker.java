/*
 * Empty class whose only content is a requirement for API level 31.
 */
package app.blur;

import androidx.annotation.RequiresApi;

@RequiresApi(api = 31)
public final class BlurApi31Marker {
}
