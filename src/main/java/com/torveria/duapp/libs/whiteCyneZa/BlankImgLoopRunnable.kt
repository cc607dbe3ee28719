/*
 * Runs one blank-image detection round on the detector's state. If detection began too long ago,
 * it stops detection. Otherwise it snapshots the tracked images and submits one
 * DetectBlankViewCallable per image to workerPool. It waits for every result and adds up the
 * visible and blank areas. When at least two images are blank and together cover more than the
 * configured share of the area, it captures the window on Android O and later. It then uploads a
 * blank-screen report and drops all records. If not, it hands each blank image on individually and
 * drops the others. Any throwable is reported instead of thrown.
 */
package com.torveria.duapp.libs.whiteCyneZa

import android.os.Build
import android.os.SystemClock
import com.torveria.duapp.libs.whiteCyneZa.BlankImgDetect.ImgCheckRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logger.XLogger
import java.util.concurrent.Future

/**
 * Runs one detection round while the loop time allows it, otherwise stops detection.
 */
class BlankImgLoopRunnable(@JvmField val detector: BlankImgDetect) : Runnable {
  override fun run() {
    detector.run {
      try {
        // A negative lastLoopTime skips the round and goes straight to stopDetect.
        if (lastLoopTime >= 0L) {
          val duration = SystemClock.uptimeMillis() - lastLoopTime
          // With maxDetectLoopTime 10000 and lastLoopTime 5000, a round at uptime 16000 has a
          // duration of 11000 and stops detection.
          if (duration <= config.maxDetectLoopTime) {
            XLogger.INSTANCE.getLogger("BlankImgDetect").info("BlankImgDetect", "loop Start${circleCount.incrementAndGet()}")
            val start = System.currentTimeMillis()
            if (config.recordTrafficEnable) {
              BlankImgDetect.recordTraffic(this, start)
            }
            // Too many tracked images throws; the catch below reports it, and this round checks
            // nothing and does not call stopDetect.
            if (imgInfoMap.size > config.maxConcurrentDetectImg) {
              throw  IllegalStateException("screenImgMap size:${imgInfoMap.size},expect ${config.maxConcurrentDetectImg} at most!")
            }
            // Iterates a copy, so entries added to imgInfoMap after this point wait for a later
            // round.
            val checkImgMap = HashMap(imgInfoMap)
            val futureList = mutableListOf<Future<ImgCheckRes?>>()
            val detectImgAllAreaStart = System.currentTimeMillis()
            for ((key, record) in checkImgMap) {
              futureList.add(workerPool.submit(DetectBlankViewCallable(record, this, key)))
            }
            val resList = mutableListOf<ImgCheckRes>()
            val blankImgResList = mutableListOf<ImgCheckRes>()
            var totalArea = 0
            var blankArea = 0
            for (future in futureList) {
              // get blocks this thread until each callable finishes, and a failed callable
              // surfaces here as an exception that ends the round in the catch.
              val res = future.get()
              if (null != res) {
                // Negative offsets shrink the visible size: width 100 with relaX -30 and height 50
                // with relaY 10 gives 70 × 50 = 3500; a product below zero is clamped to 0.
                val area = (res.imgWidth.plus(res.relaX.coerceAtMost(0)) *
                    (res.imgHeight.plus(res.relaY.coerceAtMost(0)))).coerceAtLeast(0)
                if (res.res) {
                  blankArea += area
                  blankImgResList.add(res)
                }
                totalArea += area
                resList.add(res)
              }
            }
            val detectImgAllAreaCost = System.currentTimeMillis() - detectImgAllAreaStart
            XLogger.INSTANCE.getLogger("BlankImgDetect").info("BlankImgDetect", "sumCost:$detectImgAllAreaCost,screenImgCount:${futureList.size},totalArea:$totalArea,blankArea:$blankArea,detectResCount${resList.size},blankImgResCount:${blankImgResList.size}")
            if (futureList.size > 2) {
              //待检测的图片大于2张的时候，才消耗时间，校验这次循环的耗时时间
              if (detectImgAllAreaCost > config.maxImgDetectCost) {
                // Throwing here skips both result-handling paths below, so no record is removed in
                // this round.
                throw IllegalStateException("sumCost:$detectImgAllAreaCost,expect ${config.maxImgDetectCost} at most!")
              }
            }
            if (blankImgResList.size > 1) {
              //存在至少两个空白视图
              if (totalArea * config.maxBlankImgAreaPer < blankArea) {
                //空白的区域，超过总区域的 maxBlankImgAreaPer
                var dumpPath = ""
                // Below O, or with no live activity, the report is uploaded without a window
                // capture.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  currentActivity?.get()?.let { activity ->
                    val captureWindowStart = System.currentTimeMillis()
                    XLogger.INSTANCE.getLogger("BlankImgDetect").info("BlankImgDetect", "start capture window")
                    // runBlocking holds the loop thread while the capture runs on the IO
                    // dispatcher; a failed capture is reported and yields an empty path, so the
                    // upload still happens.
                    runBlocking {
                      dumpPath = withContext(Dispatchers.IO) {
                        try {
                          BlankImgDetect.captureWindow(detector, activity.window)
                        } catch (throwable: Throwable) {
                          reportError("captureWindow", throwable)
                          ""
                        }
                      }
                    }
                    val captureWindowCost = System.currentTimeMillis() - captureWindowStart
                    XLogger.INSTANCE.getLogger("BlankImgDetect").info("BlankImgDetect", "capture window cost $captureWindowCost")
                    // A slow capture is only reported; the upload below still goes ahead.
                    if (captureWindowCost > config.maxCaptureWindowCost) {
                      reportError(
                        "captureWindow",
                        RuntimeException("capture window cost $captureWindowCost,which is over ${config.maxCaptureWindowCost} ms")
                      )
                    }
                  }
                }
                // Reached, for example, with totalArea 10000 and maxBlankImgAreaPer 0.5 only when
                // blankArea exceeds 5000; afterwards every checked record is removed, blank or
                // not.
                uploadBlankInfo("blankScreen", ArrayList(resList), blankImgResList, dumpPath)
                whiteScreenLogCount.getAndIncrement()
                for (res in resList) {
                  removeRecord(res)
                }
                return
              }
            }
            // Below the screen-wide threshold, each blank result goes to handleBlankImg with the
            // round's start time and a copy of all results, and each non-blank result's record is
            // dropped.
            for (res in resList) {
              if (res.res) {
                BlankImgDetect.handleBlankImg(this, res, ArrayList(resList), start)
              } else {
                removeRecord(res)
              }
            }
            return
          }
        }
        // Reached only when lastLoopTime is negative or the loop window has passed.
        stopDetect()
      } catch (throwable: Throwable) {
        reportError("loopRunnable", throwable)
      }
    }
  }

}
