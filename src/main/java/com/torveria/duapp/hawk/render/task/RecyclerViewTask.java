/*
 * Render task that replays a Scene of instructions into one recycler cell's own component
 * registry, in time slices as InstructionTask does. Each call first checks that the cell found for
 * containerId and dataIndex still shows that index and mutation type. It then runs the
 * instructions: flag 16 becomes a view swap plus a prop update, and every other instruction goes
 * through executeMountItem. When all are done it attaches the item holder and, for mutation type
 * 0, asks the recycler to apply the mutation. The finished flag turns later calls into no-ops
 * after success, a failed check or any exception.
 */
package com.torveria.duapp.hawk.render.task;

import com.torveria.duapp.hawk.jni.HWListItemHolder;
import com.torveria.duapp.hawk.render.mounting.ComponentRegistry;
import com.torveria.duapp.hawk.render.mounting.SurfaceMountingManager;
import com.torveria.duapp.hawk.render.mounting.SurfaceMountingManager2;
import com.torveria.duapp.hawk.render.view.recycle.HawkRecyclerCellView;
import com.torveria.duapp.hawk.render.view.recycle.RecycleMutationExecutor;

import app.event.RenderComponentBase;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import action.AppLogBridge;
import schema.Container;
import schema.Record;
import schema.Scene;

/**
 * RecyclerView 渲染任务
 */
public final class RecyclerViewTask extends RenderTask {
    @NotNull
    public final HWListItemHolder itemHolder;
    public final int containerId;
    @NotNull
    public final Scene instructions;
    public final int dataIndex;
    public final int mutationType;
    public final int cellType;
    public final long nativeHandle;
    @NotNull
    public final Function1<Long, Unit> releaseCallback;

    public final int instructionCount;
    public int executedCount;
    /**
     * Set on every terminal path in execute; once true, execute returns false at once.
     */
    public boolean finished;

    public RecyclerViewTask(
            int surfaceId,
            int containerId,
            int cellType,
            int dataIndex,
            @NotNull HWListItemHolder itemHolder,
            int mutationType,
            long id,
            @NotNull Scene instructions,
            @NotNull Function1<? super Long, Unit> releaseCallback
    ) {
        super(surfaceId);
        this.containerId = containerId;
        this.cellType = cellType;
        this.dataIndex = dataIndex;
        this.itemHolder = itemHolder;
        this.mutationType = mutationType;
        this.nativeHandle = id;
        this.instructions = instructions;
        this.releaseCallback = (Function1<Long, Unit>) releaseCallback;
        this.instructionCount = instructions.getItemsLength();
    }

    @Override
    public boolean execute(@NotNull SurfaceMountingManager manager, long deadlineNanos) {
        int surfaceId = this.surfaceId;
        if (this.finished) {
            return false;
        }
        // This is the position at entry. The deadline check needs at least one instruction past
        // it, so each call advances by one or more.
        int progress = this.executedCount;
        int mutationType = this.mutationType;
        int containerId = this.containerId;
        int dataIndex = this.dataIndex;
        if (progress == 0) {
            AppLogBridge.logDebug("RecyclerViewTask", "RecyclerView 渲染开始 containerId: "+containerId+", dataIndex: "+dataIndex+", type: "+mutationType);
        }

        try {
            // These lookups repeat on every resumed call. A cell whose index changes between
            // slices therefore ends the task partway, and the instructions already run stay
            // applied.
            RecycleMutationExecutor recycler = manager.getRecyclerView(surfaceId);
            if (recycler == null) {
                AppLogBridge.logErrorWithTag("RecyclerViewTask", "找不到 RecyclerViewMountingManager for surface " + surfaceId);
                this.finished = true;
                return false;
            }

            ConcurrentHashMap<Integer, HawkRecyclerCellView> cellViewMap = recycler.cellViews.get(containerId);
            HawkRecyclerCellView cellView = null;
            if(cellViewMap != null) {
                cellView = cellViewMap.get(dataIndex);
            }

            // Instructions apply only if the cell found at this dataIndex still reports the same
            // index and mutation type; otherwise the task ends without touching any view. Log
            // values of -1 stand for a missing cell.
            if(cellView == null || cellView.getCurrentIndex() != dataIndex || cellView.getMutationType() != mutationType) {
                AppLogBridge.logWarning("RecyclerViewTask", "instruction Invalid currentIndex:"+(cellView != null ? cellView.getCurrentIndex() : -1)+"  dataIndex:"+dataIndex + " cellMutationType:"+(cellView != null ? cellView.getMutationType() : -1)+" type:" + mutationType);
                this.finished = true;
                return false;
            }

            ComponentRegistry innerRegistry = cellView.getInnerRegistry();
            SurfaceMountingManager2 surfaces = manager.getSurface(surfaceId);
            if (surfaces == null) {
                AppLogBridge.logErrorWithTag("RecyclerViewTask", "找不到 SurfaceMountingManager for surface " + surfaceId);
                this.finished = true;
                return false;
            }

            // The holder is set only after this loop finishes, so a slice that runs out of time
            // attaches it on a later call.
            while (executedCount < instructionCount) {
                if (executedCount > progress && System.nanoTime() >= deadlineNanos) {
                    AppLogBridge.logWarning("RecyclerViewTask", "RecyclerView 任务时间预算用尽，进度 " + executedCount + "/" + instructionCount + ", dataIndex: " + dataIndex);
                    return true;
                }


                Container cmd = instructions.getItem(executedCount);
                // flag = 16 是特殊指令，传递 swap view 的参数过来
                if(cmd.getFlag() == 16){

                    Record primary = cmd.getPrimary();
                    Record secondary = cmd.getSecondary();

                    // The swap exchanges the entries for secondary.getCount() and
                    // primary.getCount() in the cell registry. The component now at the primary
                    // count then gets the primary record's props. A missing record skips the
                    // instruction, but it still counts toward progress.
                    if(primary != null && secondary!= null){
                        // 交换复用的 view
                        RecycleMutationExecutor.swapViews(innerRegistry, secondary.getCount(), primary.getCount());
                        // 更新复用后 view 的属性
                        RenderComponentBase<android.view.View, com.torveria.duapp.hawk.event.EventEmitterWrapper> component = SurfaceMountingManager2.getViewInfo(surfaces, primary.getCount(), innerRegistry);
                        if(component != null){
                            surfaces.applyViewProps(component, primary);
                        }
                    }

                }else{

                    // Ordinary instructions target the cell's innerRegistry, not the surface
                    // viewRegistry that InstructionTask uses.
                    surfaces.executeMountItem(cmd, innerRegistry);
                }

                ++this.executedCount;
            }

            // 设置 holder
            cellView.setItemHolder(itemHolder);


            // Only mutation type 0 goes on to executeMutation; other types end with just the
            // holder set.
            if (mutationType == 0) {
                recycler.executeMutation(containerId, cellView, cellType, dataIndex);
            }

            finished = true ;
            AppLogBridge.logDebug("RecyclerViewTask","RecyclerView 任务完成，containerId: " + containerId + ", dataIndex: " + dataIndex + ", 共执行 " + instructionCount + " 条指令");
            return false ;


        } catch (Exception e) {
            // Any Exception marks the task finished and returns false, so a failed instruction is
            // never retried.
            AppLogBridge.logError("RecyclerViewTask", "RecyclerView 任务执行失败: " + e.getMessage());
            this.finished = true ;
            return false ;
        }
    }

    @Override
    @NotNull
    public String getProgressText() {
        return executedCount + "/" + instructionCount ;
    }

    @Override
    @NotNull
    public String getName() {
        // Example: container 4, index 7, type 0 and handle 99 give RecyclerView_4_7_0_99.
        return "RecyclerView_" + containerId + "_" + dataIndex + "_" + mutationType+ "_" + nativeHandle ;
    }

    @Override
    public void release() {
        // Passes nativeHandle, not the surface or container id, to the callback; a failure is
        // logged.
        long id = this.nativeHandle;
        try {
            releaseCallback.invoke(id);
            AppLogBridge.logDebug("RecyclerViewTask", "RecyclerView 任务 " + id + " JNI 内存已释放");
        } catch (Exception e) {
            AppLogBridge.logError("RecyclerViewTask", "释放 RecyclerView 任务 " + id + " 内存失败: " + e.getMessage());
        }
    }
}
