/*
 * Wraps the base request callback so optional predicates can suppress its default failure
 * handling. Success always runs the base handler before the optional extra action.
 */
package app.callback2

import api.model.SimpleErrorMsg
import app.callback.VisibilityListener

class FilteredCallback<Data : Any>(
    holder: VisibilityListener,
    private val onSuccessAction: ((data: Data?) -> Unit)? ,
    private val onFailureCondition: ((errorMsg: SimpleErrorMsg<*>?) -> Boolean)? = null,
) : BaseRequestCallback<Data>(holder, true) {

    private val onStartCondition: (() -> Boolean)? = null

    private val onFinishCondition: (() -> Boolean)? = null


    override fun onStart() {
        if (onStartCondition?.invoke() != true) {
            super.onStart()
        } else {
            // no op
        }
    }

    override fun onSuccess(data: Data?) {
        super.onSuccess(data)
        onSuccessAction?.invoke(data)
    }


    override fun onFailed(errorMsg: SimpleErrorMsg<*>?) {
        // The base handler is skipped only when the predicate returns true. A missing predicate or
        // a false result keeps the default failure handling.
        if (onFailureCondition?.invoke(errorMsg) != true) {
            super.onFailed(errorMsg)
        } else {
            // no op
        }
    }

    override fun onBzError(errorMsg: SimpleErrorMsg<Data>?) {
        // Uses the same predicate as onFailed, so one condition governs both failure paths.
        if (onFailureCondition?.invoke(errorMsg) != true) {
            super.onBzError(errorMsg)
        } else {
            // no op
        }
    }

    override fun onFinish() {
        if (onFinishCondition?.invoke() != true) {
            super.onFinish()
        } else {
            // no op
        }
    }


}
