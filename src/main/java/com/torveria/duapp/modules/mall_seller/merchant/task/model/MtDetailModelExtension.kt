/*
 * Extension functions that turn fields of MTDetailModel and TaskProcessModel into display values:
 * boolean flags from coded fields, a theme string, date text cut from timestamp strings, an icon
 * URL per result code, and a weighted progress percentage with its step text. Each function reads
 * only its receiver and returns a new value. No state is shared between them, and they can be
 * called in any order.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

fun MTDetailModel.isDepositStepType(): Boolean = this.taskType == 1

fun MTDetailModel.isStepType(): Boolean = this.stepType == 1

fun MTDetailModel.isShowBottomButton(): Boolean {
    return this.detailShowType == "RECEIVE_TASK"
            || this.detailShowType == "OVERTIME"
}

// Only an ongoing task that is not overtime gets the green theme
fun MTDetailModel.getThemeType(): @MTDetailThemeType String {
    val taskStageCode = this.taskStage?.code
    // A null taskStage gives a null code, which falls to the else branch and returns "DEFAULT".
    return when (taskStageCode) {
        "NOT_STARTED" -> "DEFAULT"
        "WARM_UP" -> {
            "DEFAULT"
        }
        "ACTIVITY_ONGOING" -> {
            if (this.detailShowType == "OVERTIME"){
                "DEFAULT"
            }else{
                "GREEN"
            }
        }
        "IN_LIQUIDATION" -> "DEFAULT"
        "ENDED" -> "DEFAULT"
        else -> "DEFAULT"
    }
}

fun MTDetailModel.getTaskTimeText(): String {
    val startTime = taskStartTime ?: ""
    val endTime = taskEndTime ?: ""
    val content = StringBuilder()
    // The range is built only when both times are at least ten characters long, so a null time
    // leaves the result empty. The first ten characters of each are used, with every dash turned
    // into a dot, and the two are joined by a dash.
    if (startTime.length >= 10 && endTime.length >= 10) {
        content.append(startTime.substring(0, 10).replace("-", "."))
        content.append("-")
        content.append(endTime.substring(0, 10).replace("-", "."))
    }
    return content.toString()
}

fun MTDetailModel.getPrizeAwardTimeText(): String {
    // A null time, or one shorter than ten characters, gives an empty string. Otherwise the label
    // prefix is added to the first ten characters, with dashes turned into dots.
    val prizeAwardTimeText = if ((prizeAwardTime ?: "").length >= 10) {
        "权益发放时间："+prizeAwardTime?.substring(
            0,
            10
        )?.replace("-", ".")
    } else {
        ""
    }
    return prizeAwardTimeText

}

// Icon URL for each task result code, null when there is none
fun MTDetailModel.getTaskResultResourceIconUrl(): String? {
    return when (taskResult) {
        1 -> "https://cdn.mall.example/node-common/83b4b8e5-4958-1de8-2744-a943f998b396-180-180.png"
        2 -> "https://cdn.mall.example/node-common/147a9736-98d4-c0ab-638a-ffb394d17d2f-180-180.png"
        21 -> "https://cdn.mall.example/node-common/44fcd3e6-4a6a-23b8-cd97-32964d4af3fb-180-180.png"
        22 -> "https://cdn.mall.example/node-common/71966ff5-ca59-1a65-ddbb-26c9745c33bc-180-180.png"
        23 -> "https://cdn.mall.example/node-common/02736021-c015-555c-1157-1f6ec57abe31-180-180.png"

        else -> null
    }
}

/**
 * 当前进度的百分比
 * @return pair first 进度百分比 范围：0～100 second 当前步骤的文案
 */
fun TaskProcessModel.getCurrentStepRateContent(): Pair<Float, String> {
    var stepCompleteInfoItemCompletedRate = 0.0f
    var currentStepRateContent = ""
    // A null or empty list returns the pair (0, "").
    stepCompleteInfoList?.let { stepCompleteInfoList ->
        if (stepCompleteInfoList.isNotEmpty()) {
            // Every step carries equal weight. With four steps, each is worth 25.
            val stepCompletedRate = 100f / stepCompleteInfoList.size
            // Finished steps add their full weight. The first unfinished step adds its share and
            // stops the loop. For example, rates 100, 50, 0 over three steps give 33.33 + 16.67 =
            // 50, with that second step's text.
            for (stepCompleteInfoItem in stepCompleteInfoList) {
                // The text is taken before the rate check, so when every step is finished it comes
                // from the last step.
                currentStepRateContent = stepCompleteInfoItem.desc ?: ""
                if (stepCompleteInfoItem.rate != 100) {
                    stepCompleteInfoItemCompletedRate +=
                        (stepCompleteInfoItem.rate.toFloat() / 100) * stepCompletedRate
                    break
                } else {
                    stepCompleteInfoItemCompletedRate += stepCompletedRate
                }
            }
        }
    }
    return Pair(stepCompleteInfoItemCompletedRate, currentStepRateContent)
}
