package page.leak;

/**
 * Base detection state; the base reports no name and no live reference, so subclasses override
 * both.
 */
public class DestroyedObjectInfo {

    /**
     * Blocking GCs since creation; both readings are 0 below API 23 or when the stat is
     * unreadable.
     */
    public void calcBlockGcCount() {
        mBlockGcCount = LeakUtils.getBlockingGcCount() - mInitialGcCount;
    }

    public boolean isRefExists() {
        return false;
    }

    // 创建时 (Activity 或 Fragment 销毁时) 通过 getBlockingGcCount() 获取
    public int mInitialGcCount = LeakUtils.getBlockingGcCount();

    // 检测次数
    public int mDetectedCount = 0;

    // 触发显式GC的计数
    public int mTriggerGcCount = 0;

    // 创建以来发生的阻塞式 GC 次数
    public int mBlockGcCount = 0;

    public String getInstanceName() {
        return null;
    }

}
