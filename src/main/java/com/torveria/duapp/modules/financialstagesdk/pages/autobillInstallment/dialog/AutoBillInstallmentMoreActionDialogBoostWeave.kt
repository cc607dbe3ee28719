/*
 * Times five lifecycle callbacks of AutoBillInstallmentMoreActionDialog and reports them to
 * UIComponentDispatcher. Each method reads System.currentTimeMillis before and after calling the
 * dialog's matching handle method, which is where the Fragment super call runs, then passes the
 * instance and both times to the dispatcher. The report is guarded by comparing the runtime
 * class's canonical name with this dialog's name; because the dialog class is not open, every
 * instance passed here matches. @Insert and @TargetClass mark the methods for the weaving library,
 * and @Keep stops them from being removed or renamed when code is shrunk.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.dialog

import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object AutoBillInstallmentMoreActionDialogBoostWeave {

    @Keep
    @JvmStatic
    @Insert(value="onCreate",mayCreateSuper = true)
    @TargetClass(value="androidx.fragment.app.Fragment", scope= Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onCreate(instance : AutoBillInstallmentMoreActionDialog ,savedInstanceState : android.os.Bundle?) {
        // Wall-clock times, so the interval covers only handleCreate, including super.onCreate and
        // the restore-time dismissal check.
        val beginTime=System.currentTimeMillis()
        instance.handleCreate(savedInstanceState);
        val endTime=System.currentTimeMillis()
        val clz=instance!!::class.java
        val className=clz.canonicalName
        if("com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.dialog.AutoBillInstallmentMoreActionDialog".equals(className)){
            // Reports the dialog together with the start and end of the handleCreate call.
            UIComponentDispatcher.INSTANCE.onFragmentAttached(instance!!,beginTime,endTime);
        }
        return
    }

    @Keep
    @JvmStatic
    @Insert(value="onCreateView",mayCreateSuper = true)
    @TargetClass(value="androidx.fragment.app.Fragment", scope= Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onCreateView(instance : AutoBillInstallmentMoreActionDialog ,inflater : android.view.LayoutInflater, container : android.view.ViewGroup?, savedInstanceState : android.os.Bundle?) : android.view.View? {
        val beginTime=System.currentTimeMillis()
        // The view from handleCreateView is returned unchanged once the timing has been reported.
        val result= instance.handleCreateView(inflater,container,savedInstanceState);
        val endTime=System.currentTimeMillis()
        val clz=instance!!::class.java
        val className=clz.canonicalName
        if("com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.dialog.AutoBillInstallmentMoreActionDialog".equals(className)){
            UIComponentDispatcher.INSTANCE.onFragmentResumed(instance!!,beginTime,endTime);
        }
        return result;
    }

    @Keep
    @JvmStatic
    @Insert(value="onResume",mayCreateSuper = true)
    @TargetClass(value="androidx.fragment.app.Fragment", scope= Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onResume(instance : AutoBillInstallmentMoreActionDialog) {
        val beginTime=System.currentTimeMillis()
        // handleResume also sends the exposure event, so its cost is counted in this interval.
        instance.handleResume();
        val endTime=System.currentTimeMillis()
        val clz=instance!!::class.java
        val className=clz.canonicalName
        if("com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.dialog.AutoBillInstallmentMoreActionDialog".equals(className)){
            UIComponentDispatcher.INSTANCE.onFragmentCreated(instance!!,beginTime,endTime);
        }
        return
    }

    @Keep
    @JvmStatic
    @Insert(value="onStart",mayCreateSuper = true)
    @TargetClass(value="androidx.fragment.app.Fragment", scope= Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onStart(instance : AutoBillInstallmentMoreActionDialog) {
        val beginTime=System.currentTimeMillis()
        instance.handleStart();
        val endTime=System.currentTimeMillis()
        val clz=instance!!::class.java
        val className=clz.canonicalName
        if("com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.dialog.AutoBillInstallmentMoreActionDialog".equals(className)){
            UIComponentDispatcher.INSTANCE.onFragmentPaused(instance!!,beginTime,endTime);
        }
        return
    }

    @Keep
    @JvmStatic
    @Insert(value="onViewCreated",mayCreateSuper = true)
    @TargetClass(value="androidx.fragment.app.Fragment", scope= Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onViewCreated(instance : AutoBillInstallmentMoreActionDialog ,view : android.view.View, savedInstanceState : android.os.Bundle?) {
        val beginTime=System.currentTimeMillis()
        // onViewCreated gets the same timing, measuring only super.onViewCreated as reached
        // through handleViewCreated.
        instance.handleViewCreated(view,savedInstanceState);
        val endTime=System.currentTimeMillis()
        val clz=instance!!::class.java
        val className=clz.canonicalName
        if("com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.dialog.AutoBillInstallmentMoreActionDialog".equals(className)){
            UIComponentDispatcher.INSTANCE.onFragmentDetached(instance!!,beginTime,endTime);
        }
        return
    }


}
