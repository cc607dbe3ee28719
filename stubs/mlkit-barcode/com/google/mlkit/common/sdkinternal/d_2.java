// Stand-in for ML Kit's executor selector (com.google.mlkit.common.sdkinternal, under the name the
// app's component registrars use): the detector client only holds it. No members are called.
package com.google.mlkit.common.sdkinternal;

public class d_2 {
}
