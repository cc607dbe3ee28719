/*
 * Lists component lifecycle methods; methodName drives reflective lookup, and ordinals are stored
 * in configs, so constant order matters.
 */
package com.torveria.duapp.libs.du_component.base

enum class ComponentMethod(val methodName:String) {
    OnCreate("onCreate"),
    OnStart("onStart"),
    OnResume("onResume"),
    OnPause("onPause"),
    OnStop("onStop"),
    OnDestroy("onDestroy"),
    OnCreateView("onCreateView"),
    OnDestroyView("onDestroyView");
}
