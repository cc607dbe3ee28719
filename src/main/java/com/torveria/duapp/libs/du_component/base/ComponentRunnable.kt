/*
 * Builds a component lazily when invoked, skipping it if the owner is gone. It first loads the
 * module's factory class once, then asks ValueStore.registry for a builder under key, and falls
 * back to the target class's first declared constructor. The result attaches itself when
 * needAutoAttach says so.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.Lifecycle
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_component.recyclerView.RecyclerItemLifecycleOwner
import com.torveria.duapp.libs.du_component.util.ComponentConfigHelper
import com.torveria.duapp.libs.du_component.util.ModuleNameParser
import app.debug.EnvFlags
import app.store.ValueStore

/**
 * <p> 组件构造 Runnable</p>
 */
class ComponentRunnable(
    private val holder: ComponentAdder, // 持有者
    private val targetClass: Class<*>,
    private val key: String,
    private val args: Array<Any?>,
    private val componentName: String,
) : Function0<Any> {
    override fun invoke() {
        // With useDestroyLazy on, only a DESTROYED lifecycle stops creation and recycler item
        // owners always proceed; otherwise isOwnerAlive decides.
        if (ComponentConfigHelper.useDestroyLazy.value) {
            if (holder.owner is RecyclerItemLifecycleOwner) {
                // recycler item owners are not checked for the destroyed state here
            } else {
                if (holder.owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    return
                }
            }
        } else if (!holder.owner.isOwnerAlive()) {
            return
        }

        val component = kotlin.run {
            try {
                val name = targetClass.`package`?.name ?: ""
                val moduleName = ModuleNameParser.parseModuleName(name)
                // putIfAbsent makes the factory load run once per module name, even when it fails;
                // e.g. module name "feed" loads FeedComponentFactory, whose static initialisation
                // runs on Class.forName.
                val exists = ComponentAdder.componentEnabledMap.putIfAbsent(moduleName, true)
                if (exists == null) {
                    val factoryClass = "com.torveria.duapp.libs.du_component.factory.${
                        moduleName.replaceFirstChar(Char::titlecase)
                    }ComponentFactory"
                    Class.forName(factoryClass)
                }
            } catch (e: Exception) {
            }
            val result = try {
                (ValueStore.registry[key] as ((Array<Any?>) -> Any?)?)?.invoke(args.copyOf()) as BaseComponent?
            } catch (e: Exception) {
                if (EnvFlags.isDebug) {
                    e.printStackTrace()
                }
                null
            }
            if (result == null) {
                // args must match this constructor's parameters in count and order; construction
                // exceptions are not caught here.
                val instance = targetClass.declaredConstructors.firstOrNull()?.newInstance(*args.copyOf())
                instance as? AutoAttachable
            } else {
                result
            }.apply {
                if (this != null && needAutoAttach()) {
                    attach()
                }
            }
        }
        if (component == null) {
            if (EnvFlags.isDebug) {
                ToastUtils.showToast("创建组件失败: $componentName")
            }
        }

    }

}
