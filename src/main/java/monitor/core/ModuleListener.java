/*
 * Base class for receivers that are handed a module name through onModuleChanged.
 */
package monitor.core;

import com.torveria.duapp.libs.duapm2.client.ModuleName;

public abstract class ModuleListener {

    public abstract void onModuleChanged(@ModuleName String moduleName);

}
