/*
 * Generates a hashed id from the current user and time, and defines the codes that tag where a
 * search keyword came from. The id is the MD5 of the user id, the current time in milliseconds and
 * the literal "android", joined with no separator. Two calls for the same user within one
 * millisecond therefore return the same value.
 */
package com.torveria.duapp.libs.common_search.utils

import app.crypto.Md5Util
import app.router.ServiceLocator

object SensorHelper {

    /**
     * @return	String
     * @description	生成唯一id
     */
    @JvmStatic
    fun generateUniqueId(): String {
        val userId = ServiceLocator.getAccountService().getUserId()
        // This is wall-clock time, so the value can repeat or move backwards if the device clock
        // is changed.
        val currentTimeMillis = System.currentTimeMillis()
        val md5 = Md5Util.md5("${userId}${currentTimeMillis}android")
        return md5
    }

    // 搜索词类型
    enum class CommonSearchKeyWordType(val type: String, val desc: String, var position: Int = 0) {
        /**
         * Each type carries a "group_sub" code and a readable label; for example,
         * TYPE_SHADING_DEFAULT is group 0, sub 1. position starts at 0 and is a var on a singleton
         * constant, so a write from any caller is seen by every other user of that constant.
         */
        TYPE_SHADING("0_0", "底纹词"),                                  // 底纹搜索词
        TYPE_SHADING_DEFAULT("0_1", "底纹词-兜底词"),                  // 底纹搜索词-兜底词
        TYPE_SHADING_HOME("0_2", "底纹词-购买首页外置底纹词"),                  // 底纹搜索词-购买首页外置底纹词
        TYPE_SHADING_HOME_ACTIVITY("0_3", "底纹词-运营配置"),                  // 底纹搜索词-运营配置
        TYPE_INPUT("1_0", "手动输入"),                                  // 手动输入
        TYPE_BACK("2_0", "回退词，仅社区搜索"),                              // 回退词，仅社区搜索
        TYPE_HISTORY("3_0", "历史记录"),  // 历史记录
        TYPE_HOT("4_0", "热门搜索/搜索发现/猜你想搜"),  // 热门搜索/搜索发现/猜你想搜
        TYPE_LLM_SEARCH("4_4", "猜你想搜_LLM生成"),  // 猜你想搜，LLM生成的搜索词
        TYPE_DROP_DOWN("5_0", "下拉词"),  // 下拉词
        TYPE_DROP_DOWN_COLD("5_1", "下拉词-冷启动词"),  // 下拉词-冷启动词
        TYPE_DROP_DOWN_HISTORY("5_2", "下拉词-全局历史词"),  // 下拉词-全局历史词
        TYPE_DROP_DOWN_LABEL("5_3", "下拉词标签"),  // 下拉词标签
        TYPE_DROP_DOWN_GUESS("5_4", "下拉词-猜你想搜"),  // 下拉词-猜你想搜
        TYPE_DROP_DOWN_HOT("5_5", "下拉词-热搜词"),  // 下拉词-热搜词
        TYPE_DROP_DOWN_OTHER_FUNC("5_6", "下拉词-功能模块"),  // 下拉词-功能模块
        TYPE_DROP_DOWN_COMPOUND("5_8", "下拉词-合成词"),  // 下拉词-合成词
        TYPE_DROP_DOWN_FUNC_SERVICE("5_9", "功能服务词"),  // 功能服务词
        TYPE_SUMMARY("5_11", "summary触发词"),  // summary触发词
        TYPE_BRAND_WORD("5_13", "品牌词"),  // 品牌词
        TYPE_GO_UP_WORD("5_14", "飙升词"),  // 飙升词
        TYPE_LARGE_MODEL_GEN_WORD("5_15", "大模型生成词"),  // 大模型生成词
        TYPE_MODIFY_SEARCH("6_0", "纠错词"),  // 纠错词
        TYPE_SMART_MENU("7_0", "smartMenu/智能导航词"),  // smartMenu/智能导航词
        TYPE_HOT_SEARCH_LIST("8_0", "示例热搜榜"),  // 热搜榜
        TYPE_GIFT_LIST("9_0", "示例送礼榜"),  // 送礼榜
        TYPE_SEARCH_RECOMMEND("14_0", "搜索结果页-空结果推荐词"),  // 搜索结果页-空结果推荐词
        TYPE_APP_OUT("17_0", "App外部搜索词"),  // App外部搜索词
        TYPE_SEARCH_TIPS("18_0", "搜索结果页锦囊词"),  // 搜索结果页锦囊词
        TYPE_PUSH("19_0", "点击push"),  // 点击push
        TYPE_DYNAMIC_LABEL("20_0", "动态标签"),  // 动态标签
        TYPE_DYNAMIC_LONG_PRESS_SEARCH("20_1", "动态-长按文案搜索"),  // 动态-长按文案搜索
        TYPE_DYNAMIC_DETAIL("21_0", "动态详情页"),  // 动态详情页
        TYPE_CONTENT_PULL("30_0", "搜索内容导购-下拉词有去看看"),  // 搜索内容导购-下拉词有去看看
        TYPE_CONTENT_SMART_MENU("30_1", "搜索内容导购-smartmenu"),  // 搜索内容导购-smartmenu
        TYPE_PD_RECOMMEND("32_0", "商详-相关推荐"),  // 商详-相关推荐
        TYPE_TRADE_QUICK_FILTER("43_0", "交易-快筛重搜"),  // 交易-快筛重搜
        TYPE_BLUE_SEARCH_WORD("48_0", "置蓝词"),  // 置蓝词
        TYPE_DRESS_SEARCH_POPULAR_ONE_FEED("56_0", "商详-大家都在搜-单列"),  // 商详-大家都在搜-单列
        TYPE_DRESS_SEARCH_POPULAR_GRID("56_1", "商详-大家都在搜-多列"),  // 商详-大家都在搜-多列
        TYPE_TREND_DETAIL_TOPIC("59_0", "内容详情页话题词"),  // 内容详情页话题词
        TYPE_TREND_SEARCH_FRONT_VOICE("61_0", "语音输入_前置页"),  // 语音输入_前置页
        TYPE_TREND_SEARCH_SUGGESTION_VOICE("61_1", "语音输入_下拉词页"),  // 语音输入_下拉词页
        TYPE_TREND_SEARCH_RESULT_VOICE("61_2", "语音输入_搜索结果页"),  // 语音输入_搜索结果页
        TYPE_TREND_SEARCH_DESKTOP_WIDGET("62_0", "桌面猜你想搜小组件"),  // 桌面猜你想搜小组件
        /**
         * Constants keep their declaration order, so values() and ordinal follow this listing
         * rather than numeric code order. For example, "5_11" comes after "5_9".
         */
        ;
    }
}
