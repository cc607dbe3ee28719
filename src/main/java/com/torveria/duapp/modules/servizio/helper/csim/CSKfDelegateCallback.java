/*
 * Empty callback that initServizio installs into the client settings.
 */
package com.torveria.duapp.modules.servizio.helper.csim;

import octopus.OctopusCallback;

public final class CSKfDelegateCallback implements OctopusCallback {
}
