/*
 * Sends each non-null image APM option to every registered consumer. When slow-producer tracking
 * is enabled, it then compares each imgExtra stage cost with that stage's threshold and sends one
 * report naming the slow stages. Because report returns early when the set is empty, slow tracking
 * only runs while some listener is registered.
 */
package com.facebook.imagepipeline.producers

import androidx.core.util.Consumer
import com.torveria.duapp.libs.duimageloaderview.apm.DuImageApmOptions
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig
import java.util.concurrent.CopyOnWriteArraySet

object DuImageApmManager {
	/**
	 * The copy-on-write set ignores duplicate registrations and lets report iterate while other
	 * threads register or unregister.
	 */
	private var consumers = CopyOnWriteArraySet<Consumer<DuImageApmOptions>>()

	private fun notReport(): Boolean {
		return consumers.isEmpty()
	}

	fun registerListener(consumer: Consumer<DuImageApmOptions>) {
		consumers.add(consumer)
	}

	internal fun report(option: DuImageApmOptions?) {
		if (option == null) return
		if (notReport()) return
		for (apmConsumer in consumers) {
			apmConsumer.accept(option)
		}
		if (DuImageGlobalConfig.slowProducerTrackerEnabled) {
			// 耗时超过阈值的阶段记为慢图原因
			val segments = StringBuilder()
			for ((key, value) in option.imgExtra) {
				val threshold = DuImageGlobalConfig.slowProducerThresholds[key]
				// Values that don't parse as Long are skipped, as are keys with no threshold; e.g.
				// decode=120 with threshold 100 appends "decode,", and fetch=30 with threshold 50
				// appends nothing.
				val cost = value.toString().toLongOrNull()
				if (threshold != null && cost != null && cost > threshold) {
					segments.append(key).append(",")
				}
			}

			if (segments.isNotEmpty()) {
				// slowReason drops the trailing comma, so "decode,fetch," becomes "decode,fetch".
				val params = mapOf<String, Any?>(
					"url" to option.url,
					"source" to option.source.toString(),
					"callerStack" to option.callerStack.toString(),
					"cause" to option.cause.toString(),
					"slowReason" to segments.toString().substring(0, segments.length - 1),
					"imgExtra" to option.imgExtra.toString()
				)
				DuBpm.reporter.report(
					DuBpm.Section.SlowProducerTracker,
					params
				)
			}
		}
	}

	internal fun unRegisterListener(consumer: Consumer<DuImageApmOptions>) {
		consumers.remove(consumer)
	}
}
