/*
 * SourceLiveData created with no initial value, so it starts holding null.
 */
package com.torveria.duapp.libs.du_component.util

class MutableSourceLiveData<T : Any> : SourceLiveData<T>(null)
