// Stand-in for ML Kit's shared SDK context (com.google.mlkit.common.sdkinternal, under the name the
// app's component registrars use): the detector client only holds it. No members are called.
package com.google.mlkit.common.sdkinternal;

public class i_2 {
}
