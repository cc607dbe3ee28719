/*
 * Estimates connection quality from buffered RTT and throughput samples and grades it as an
 * EffectiveConnectionType. addThroughputSample appends to a bounded deque and calls
 * scheduleComputation, which submits one EffectiveConnectionTypeTask at a time when any staleness
 * or sample-count trigger holds. estimate copies both deques under their locks, weights samples by
 * age and takes weighted medians. It maps the RTT median onto the config's 4G and 3G thresholds,
 * fires callback only when the grade changes, then resets the counters the triggers read.
 */
package com.torveria.duapp.libs.networkdiagnose.nqe.rtt

import com.torveria.duapp.common.helper.ConnectionExecutorHolder
import com.torveria.duapp.libs.networkdiagnose.NQEConfig
import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger
import com.torveria.duapp.libs.networkdiagnose.NetworkInfoManager
import com.torveria.duapp.libs.networkdiagnose.NetworkRttListener
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import kotlin.math.abs
import kotlin.math.pow

/**
 * 网络质量评估器。网络分级变化时通过 [callback] 通知
 *
 */
class NetworkQualityEstimator constructor(
    executor: ConnectionExecutorHolder,
    @JvmField var config: NQEConfig,
    rttListener: NetworkRttListener
) {

    // 执行网络质量计算的线程池
    val executor: ExecutorService = executor

    // 最后一次网络质量计算时间
    var lastComputeTime = 0L

    // 最后一次网络数据采样时间
    @JvmField var lastObservationTime = 0L

    // 最后一次计算中使用的 http rtt 观测值数量
    var lastHttpRttSampleCount = 0

    // 最后一次计算中使用的 http 吞吐量观测值数量
    var lastThroughputSampleCount = 0

    // 上次计算以来新增的 rtt 观测值数量
    var newRttObservations = 0

    // 网络质量计算任务。为空表示从来没有被计算过
    var pendingComputation: Future<*>? = null

    // 距离衰减系数
    val distanceDecayBase = 0.5.pow(0)
    // 时间衰减因子
    @JvmField var timeDecayFactor = 0.5.pow(1.0 / config.halfLifeSecond)

    // 上次计算以来新增的吞吐量观测值数量
    var newThroughputObservations = 0

    // http 请求延迟采样列表
    @JvmField val rttObservations = ArrayDeque<RttSample>()

    // http 请求吞吐量采样列表
    @JvmField val throughputObservations = ArrayDeque<RttSample>()

    // http 采样处理实现
    @JvmField val sampler = ThroughputAnalyzer(this, config)

    // 当前,网络分级 [EffectiveConnectionType]
    var effectiveConnectionType = EffectiveConnectionType.TYPE_UNKNOWN

    // 分级网络状态变更回调
    @JvmField var callback: (NetworkQualityResult) -> Unit = {

    }

    // 最新网络质量数据
    @JvmField var lastResult: NetworkQualityResult =
        NetworkQualityResult(EffectiveConnectionType.TYPE_UNKNOWN, NetworkQuality(), System.currentTimeMillis())

    /**
     * Runs after every field initializer above, so the EventListenerFactory given to rttListener
     * wraps a fully initialized estimator.
     */
    init {
        rttListener.onRttChanged(EventListenerFactory(this))
    }

    /**
     * 估算网络质量。
     *
     * @return 返回网络质量评估的结果，包括网络分级、评估的时间戳、计算的RTT和吞吐量。
     */
    fun estimate(): NetworkQualityResult {
        val timeNow = System.currentTimeMillis()
        val oldType = effectiveConnectionType
        // Stamped before the offline check, so even an offline call counts for the throttle and
        // freshness triggers in scheduleComputation.
        lastComputeTime = timeNow
        // 断开网络，直接判断为离线
        if ("" == NetworkInfoManager.networkInfo().networkType) {
            // This early return leaves effectiveConnectionType, the sample counts and the
            // new-observation counters unchanged, and does not invoke callback.
            return NetworkQualityResult(
                EffectiveConnectionType.TYPE_OFFLINE, NetworkQuality(), timeNow
            )
        }
        val level = NetworkInfoManager.networkInfo().signalLevel
        // For example, timeWindowSecond 300 at timeNow 1,000,000 gives minTimestamp 700,000. A
        // window of 0 or less keeps every buffered sample.
        val minTimestamp = if (config.timeWindowSecond > 0) timeNow - config.timeWindowSecond * 1000 else 0L
        // Copying under each deque's own lock lets weighting run on stable lists without holding
        // the lock that writers need.
        val rttObservations: ArrayList<RttSample> = synchronized(this.rttObservations) {
            ArrayList(this.rttObservations)
        }
        val throughputObservations: ArrayList<RttSample> = synchronized(this.throughputObservations) {
            ArrayList(this.throughputObservations)
        }

        val rttWeight = weightObservations(level, rttObservations, minTimestamp)
        val httpRtt = weightedPercentile(rttWeight.first, rttWeight.second)
        val httpRttSampleCount = rttWeight.first.size

        val throughputWeight = weightObservations(level, throughputObservations, minTimestamp)
        val throughput = weightedPercentile(throughputWeight.first, throughputWeight.second)
        val throughputSampleCount = throughputWeight.first.size

        var quality = NetworkQuality(
            httpRtt = httpRtt,
            kbps = throughput,
            timestamp = timeNow,
            httpRttSampleCount = httpRttSampleCount,
            throughputSampleCount = throughputSampleCount
        )
        // With few samples on a connected network, a high median is capped at rtt4G. For example,
        // min count 5, 3 samples, a median of 800 and rtt4G 300 become 300, graded TYPE_4G. A -1
        // median stays below a positive rtt4G and is not capped.
        if (quality.httpRttSampleCount <= config.httpRttTransportRttMinCount
            && "" != NetworkInfoManager.networkInfo().networkType
            && quality.httpRtt >= config.rtt4G
        ) {
            quality = quality.copy(httpRtt = config.rtt4G)
        }

        // Tiers are tested from fastest down. With rtt4G 300 and rtt3G 1000, a median of 250
        // grades 4G, 600 grades 3G, 1500 grades 2G, and -1 or 0 grades unknown.
        val newType = quality.httpRtt.let {
            when {
                it <= 0L -> {
                    EffectiveConnectionType.TYPE_UNKNOWN
                }

                it <= config.rtt4G -> {
                    EffectiveConnectionType.TYPE_4G
                }

                it <= config.rtt3G -> {
                    EffectiveConnectionType.TYPE_3G
                }

                else -> {
                    EffectiveConnectionType.TYPE_2G
                }
            }
        }
        val result = NetworkQualityResult(newType, quality, timeNow)
        // callback runs before effectiveConnectionType is updated, so that field still holds the
        // previous grade during the call.
        if (oldType != newType) {
            callback.invoke(result)
        }
        effectiveConnectionType = newType
        this.lastHttpRttSampleCount = quality.httpRttSampleCount
        this.lastThroughputSampleCount = quality.throughputSampleCount
        // After this reset, hasLargeObservationCountChanged only counts samples added after this
        // estimate.
        newThroughputObservations = 0
        newRttObservations = 0
        return result
    }

    /**
     * 计算样本数据的权重并返回排序后的列表及总权重值。
     *
     * @param currentLevel 当前信号强度等级。
     * @param samples 包含信号强度和时间戳的样本数据列表。
     * @param minTimestamp 样本的最小时间戳，只需要保留此之后的样本数据。
     * @return Pair，其中包含经 [SampleKeyComparator] 排序的 [SampleKey] 列表以及总权重值。
     */
    fun weightObservations(
        currentLevel: Int, samples: ArrayList<RttSample>, minTimestamp: Long
    ): Pair<ArrayList<SampleKey>, Double> {
        // 当前时间戳，用于计算时间衰减因子
        val currentTimestamp = System.currentTimeMillis()
        // 预设权重列表
        val weightList = ArrayList<SampleKey>(samples.size)
        // Only samples inside the window add to totalWeight. distanceDecayBase is 0.5^0 = 1.0, so
        // levelFactor is 1 for any level gap and weight depends on age alone. With halfLifeSecond
        // 60, a sample 120 s old weighs 0.25. Clamping keeps an underflowed weight above zero and
        // caps future timestamps at 1.
        var totalWeight = 0.0

        // 遍历样本数据
        for (i in samples.indices) {
            // 获取当前样本时间戳
            val timestamp = samples[i].timestamp
            // 如果样本时间戳小于最小时间戳，则忽略
            if (timestamp < minTimestamp) {
                continue
            }
            // 计算时间衰减因子
            val timeFactor = timeDecayFactor.pow((currentTimestamp - timestamp) / 1000.0)
            // 计算信号强度差异因子
            val levelFactor = distanceDecayBase.pow(abs(currentLevel - samples[i].signalStrength).toDouble())
            // 综合衰减因子
            val weight = (levelFactor * timeFactor).coerceIn(Double.MIN_VALUE, 1.0)
            // 将计算好的权重添加到列表中
            weightList.add(SampleKey(samples[i].value, weight))
            // 累加总权重
            totalWeight += weight
        }

        // 按 [SampleKeyComparator] 排序
        if (weightList.size > 1) {
            // weightedPercentile walks the keys in this comparator order.
            weightList.sortWith(SampleKeyComparator<SampleKey>())
        }
        // 返回权重列表和总权重
        return Pair(weightList, totalWeight)
    }

    /**
     * 检查是否满足执行类型再计算的条件，如果满足，则再计算网络分级状态。
     * 条件：距最后一次计算已超过再计算间隔；
     * 或者，最后一次计算时间不晚于网络采样时间；
     * 或者，当前网络分级未知；
     * 或者，当前内存中的观测值数量超过最后一次计算所用数量的 1.5 倍；
     * 或者，距上次计算新增的观测值数量大于阈值
     */
    fun scheduleComputation() {
        // 判断是否满足计算条件
        val isTimeExceededThrottle = (System.currentTimeMillis() - lastComputeTime
                >= config.effectiveConnectionTypeReComputationIntervalSecond * 1000)
        // True before the first estimate, since both times start at 0.
        val isNewerSampleObtained = lastObservationTime >= lastComputeTime
        val hasObservationWithBetterQuality = effectiveConnectionType == EffectiveConnectionType.TYPE_UNKNOWN
        // For example, if the last estimate used 20 RTT samples and 31 are buffered, 30 < 31
        // triggers.
        val hasSignificantObservationCountChanged = lastHttpRttSampleCount * 1.5 < rttObservations.size
                || lastThroughputSampleCount * 1.5 < throughputObservations.size
        val newObservationCount = newRttObservations + newThroughputObservations
        // A task is submitted only when no earlier one is unfinished. Otherwise the trigger is
        // logged and dropped, not queued.
        val hasLargeObservationCountChanged: Boolean = newObservationCount > config.countNewObservationsReceivedComputeEct

        // 如果满足任何一个条件，则执行计算
        if (isTimeExceededThrottle || isNewerSampleObtained || hasObservationWithBetterQuality
            || hasSignificantObservationCountChanged || hasLargeObservationCountChanged
        ) {
            // 检查是否正在进行并发计算
            if (pendingComputation == null || pendingComputation?.isDone == true
                || pendingComputation?.isCancelled == true
            ) {
                // 计算网络分级状态
                pendingComputation = executor.submit(EffectiveConnectionTypeTask(this))
            } else {
                // 正在进行计算，拒绝新的更新
                NetworkDiagnoseLogger.info("NQE", "reject concurrent compute")
            }
        }
    }


    /**
     * 向吞吐量样本列表中添加一个新的样本。
     *
     * @param sample RTT 样本数据。
     *
     * 注意：此函数是线程安全的。
     */
    fun addThroughputSample(sample: RttSample) {
        // The lock keeps the size check, eviction and append atomic against the copy in estimate.
        // At sampleBufferSize 100, the 101st sample evicts the oldest.
        synchronized(throughputObservations) {
            if (throughputObservations.size >= config.sampleBufferSize) {
                throughputObservations.removeFirst()
            }
            throughputObservations.addLast(sample)
            newThroughputObservations++
        }
        scheduleComputation()
    }

    companion object {

        // 权重 50% 的位置，例如 50% 的位置表示中位数中点
        private const val WEIGHT_PERCENTILE = 50

        /**
         * 计算加权百分位数。
         *
         * @param weightKeys 已排序的 [SampleKey] 列表，每项包含样本值及其权重。
         * @param totalWeight 总权重。
         * @return 返回累计权重达到 WEIGHT_PERCENTILE 时的样本值。如果没有这样的样本，则返回 -1。
         */
        fun weightedPercentile(weightKeys: List<SampleKey>, totalWeight: Double): Long {
            // The threshold is half of totalWeight, giving a weighted median. Weights 0.2, 0.3 and
            // 0.5 give a threshold of 0.5, reached at the second key. An empty list totals 0,
            // skips the loop and returns -1.
            val threshold = (WEIGHT_PERCENTILE / 100.0) * totalWeight
            var cumulativeWeight = 0.0
            for (weightKey in weightKeys) {
                cumulativeWeight += weightKey.weight
                if (cumulativeWeight >= threshold) {
                    return weightKey.timestamp
                }
            }
            return -1
        }
    }


}
