/*
 * Holds two constant lookup tables keyed by integer id. One maps pop-up ids to PopDescription
 * objects, and the other maps resource-slot ids in a separate 10000-range to BusinessDescription
 * objects. Both are built once, when the class initializes, with Kotlin's mapOf, which keeps
 * insertion order. Adding a pop-up or slot means adding an entry with a key that is not already
 * present in the matching table.
 */
package app.pop;

import com.torveria.duapp.common.pop.manager.BusinessDescription;
import com.torveria.duapp.common.pop.manager.PopDescription;
import com.torveria.duapp.common.pop.manager.PopType;

import app.text3.PopTextKt;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Acts only as a holder for the two static tables and declares no instance members.
 */
public final class PopConfig {

    /**
     * Maps each pop-up id to its description, and every entry uses PopType.DIALOG_FRAGMENT. Id 1
     * is built directly as a Pair around a new PopDescription, while every other entry goes
     * through PopTextKt.toPopPair, which gets the id twice, as the first and the last argument.
     * Keep those two numbers equal, as every entry here does. Entries are not in numeric order (27
     * follows 16, 40 precedes 39, 67 follows 54), and ids such as 17, 28 and 33 are absent, so
     * iteration follows this listing. A duplicate key would make mapOf keep only the later value.
     */
    @NotNull
    public static final Map<Integer, PopDescription> popDialogs = MapsKt.mapOf(
            TuplesKt.to(1, new PopDescription(1, "半屏登录弹窗", PopType.DIALOG_FRAGMENT)),
            PopTextKt.toPopPair(2, "天降礼包弹窗", PopType.DIALOG_FRAGMENT, 2),
            PopTextKt.toPopPair(3, "新人红包弹窗", PopType.DIALOG_FRAGMENT, 3),
            PopTextKt.toPopPair(4, "购买首页倒计时优惠券弹窗", PopType.DIALOG_FRAGMENT, 4),
            PopTextKt.toPopPair(5, "大促弹窗", PopType.DIALOG_FRAGMENT, 5),
            PopTextKt.toPopPair(6, "优惠券直塞弹窗", PopType.DIALOG_FRAGMENT, 6),
            PopTextKt.toPopPair(7, "老客回归无利益点弹窗", PopType.DIALOG_FRAGMENT, 7),
            PopTextKt.toPopPair(8, "老客回归有利益点弹窗", PopType.DIALOG_FRAGMENT, 8),
            PopTextKt.toPopPair(9, "web弹窗", PopType.DIALOG_FRAGMENT, 9),
            PopTextKt.toPopPair(10, "新人520领券弹窗", PopType.DIALOG_FRAGMENT, 10),
            PopTextKt.toPopPair(11, "新用户解锁弹窗", PopType.DIALOG_FRAGMENT, 11),
            PopTextKt.toPopPair(12, "商家协议", PopType.DIALOG_FRAGMENT, 12),
            PopTextKt.toPopPair(13, "新人520领券web弹窗", PopType.DIALOG_FRAGMENT, 13),
            PopTextKt.toPopPair(14, "性别收集弹窗", PopType.DIALOG_FRAGMENT, 14),
            PopTextKt.toPopPair(15, "新安装用户push权限提醒弹窗", PopType.DIALOG_FRAGMENT, 15),
            PopTextKt.toPopPair(16, "新人红包任务弹窗", PopType.DIALOG_FRAGMENT, 16),
            PopTextKt.toPopPair(27, "交易首页引导动画", PopType.DIALOG_FRAGMENT, 27),
            PopTextKt.toPopPair(18, "新人红包弹窗-底部样式", PopType.DIALOG_FRAGMENT, 18),
            PopTextKt.toPopPair(19, "新人红包弹窗-商品个性化", PopType.DIALOG_FRAGMENT, 19),
            PopTextKt.toPopPair(20, "性别-生日-兴趣收集弹窗", PopType.DIALOG_FRAGMENT, 20),
            PopTextKt.toPopPair(21, "超值让利商品弹窗", PopType.DIALOG_FRAGMENT, 21),
            PopTextKt.toPopPair(22, "新客砍优惠", PopType.DIALOG_FRAGMENT, 22),
            PopTextKt.toPopPair(23, "新人红包弹窗-mp4", PopType.DIALOG_FRAGMENT, 23),
            PopTextKt.toPopPair(24, "520红包挽留弹框", PopType.DIALOG_FRAGMENT, 24),
            PopTextKt.toPopPair(32, "新版新人通用弹框", PopType.DIALOG_FRAGMENT, 32),
            PopTextKt.toPopPair(25, "大促弹窗-视频", PopType.DIALOG_FRAGMENT, 25),
            PopTextKt.toPopPair(26, "高价值用户生日弹窗", PopType.DIALOG_FRAGMENT, 26),
            PopTextKt.toPopPair(29, "新版新人520居中弹窗", PopType.DIALOG_FRAGMENT, 29),
            PopTextKt.toPopPair(30, "新版新人520居底弹窗", PopType.DIALOG_FRAGMENT, 30),
            PopTextKt.toPopPair(31, "新版新人520视频弹窗", PopType.DIALOG_FRAGMENT, 31),
            PopTextKt.toPopPair(34, "新版倒计时弹框", PopType.DIALOG_FRAGMENT, 34),
            PopTextKt.toPopPair(40, "新版倒计时弹窗V2", PopType.DIALOG_FRAGMENT, 40),
            PopTextKt.toPopPair(39, "新版倒计时带商投券", PopType.DIALOG_FRAGMENT, 39),
            PopTextKt.toPopPair(35, "新版超值让利商品", PopType.DIALOG_FRAGMENT, 35),
            PopTextKt.toPopPair(36, "新版新人低门槛任务", PopType.DIALOG_FRAGMENT, 36),
            PopTextKt.toPopPair(37, "新版新客砍优惠", PopType.DIALOG_FRAGMENT, 37),
            PopTextKt.toPopPair(38, "新版新客砍优惠V2", PopType.DIALOG_FRAGMENT, 38),
            PopTextKt.toPopPair(41, "召回N天弹窗", PopType.DIALOG_FRAGMENT, 41),
            PopTextKt.toPopPair(42, "膨胀动画弹窗", PopType.DIALOG_FRAGMENT, 42),
            PopTextKt.toPopPair(43, "H5预载全屏弹窗", PopType.DIALOG_FRAGMENT, 43),
            PopTextKt.toPopPair(44, "新人作者邀请弹窗", PopType.DIALOG_FRAGMENT, 44),
            PopTextKt.toPopPair(45, "未成年人模式弹窗", PopType.DIALOG_FRAGMENT, 45),
            PopTextKt.toPopPair(46, "新人520web弹窗", PopType.DIALOG_FRAGMENT, 46),
            PopTextKt.toPopPair(47, "新人520微动效弹窗", PopType.DIALOG_FRAGMENT, 47),
            PopTextKt.toPopPair(48, "引导膨胀弹窗", PopType.DIALOG_FRAGMENT, 48),
            PopTextKt.toPopPair(49, "新人520挽回膨胀弹窗", PopType.DIALOG_FRAGMENT, 49),
            PopTextKt.toPopPair(50, "新人520挽回二选一弹窗", PopType.DIALOG_FRAGMENT, 50),
            PopTextKt.toPopPair(51, "三单有礼领券弹窗", PopType.DIALOG_FRAGMENT, 51),
            PopTextKt.toPopPair(52, "多券膨胀弹窗", PopType.DIALOG_FRAGMENT, 52),
            PopTextKt.toPopPair(53, "520加补劵弹窗", PopType.DIALOG_FRAGMENT, 53),
            PopTextKt.toPopPair(54, "超值商品代金劵直塞弹窗", PopType.DIALOG_FRAGMENT, 54),
            PopTextKt.toPopPair(67, "创作者中心等级弹窗", PopType.DIALOG_FRAGMENT, 67),
            PopTextKt.toPopPair(55, "宝宝档案添加弹窗", PopType.DIALOG_FRAGMENT, 55),
            PopTextKt.toPopPair(56, "宝宝档案列表弹窗", PopType.DIALOG_FRAGMENT, 56),
            PopTextKt.toPopPair(57, "新人520居中平铺弹窗", PopType.DIALOG_FRAGMENT, 57),
            PopTextKt.toPopPair(58, "宝宝档案协议授权弹窗", PopType.DIALOG_FRAGMENT, 58),
            PopTextKt.toPopPair(59, "直塞520券单一膨胀native弹窗", PopType.DIALOG_FRAGMENT, 59),
            PopTextKt.toPopPair(60, "直塞520券无膨胀券弹窗", PopType.DIALOG_FRAGMENT, 60),
            PopTextKt.toPopPair(61, "新人520领券单一膨胀弹窗", PopType.DIALOG_FRAGMENT, 61),
            PopTextKt.toPopPair(62, "随心省券包弹窗", PopType.DIALOG_FRAGMENT, 62),
            PopTextKt.toPopPair(63, "新人520拼手气弹窗", PopType.DIALOG_FRAGMENT, 63),
            PopTextKt.toPopPair(64, "口味选择器弹窗", PopType.DIALOG_FRAGMENT, 64),
            PopTextKt.toPopPair(65, "新人520居中平铺强化样式弹窗", PopType.DIALOG_FRAGMENT, 65),
            PopTextKt.toPopPair(66, "新人520居中强化样式弹窗", PopType.DIALOG_FRAGMENT, 66),
            PopTextKt.toPopPair(68, "倒计时带商品弹窗", PopType.DIALOG_FRAGMENT, 68),
            PopTextKt.toPopPair(69, "晒单海报弹框", PopType.DIALOG_FRAGMENT, 69),
            PopTextKt.toPopPair(70, "二次膨胀弹窗", PopType.DIALOG_FRAGMENT, 70),
            PopTextKt.toPopPair(71, "直塞520多券膨胀弹窗", PopType.DIALOG_FRAGMENT, 71),
            PopTextKt.toPopPair(72, "通用商品弹窗", PopType.DIALOG_FRAGMENT, 72),
            PopTextKt.toPopPair(73, "商品引导弹窗", PopType.DIALOG_FRAGMENT, 73),
            PopTextKt.toPopPair(74, "游戏化发券弹窗", PopType.DIALOG_FRAGMENT, 74),
            PopTextKt.toPopPair(75, "首页多单挑战", PopType.DIALOG_FRAGMENT, 75),
            PopTextKt.toPopPair(76, "营销三单任务弹窗", PopType.DIALOG_FRAGMENT, 76),
            PopTextKt.toPopPair(77, "用户区域切换", PopType.DIALOG_FRAGMENT, 77),
            PopTextKt.toPopPair(78, "宠物档案底部弹窗", PopType.DIALOG_FRAGMENT, 78),
            PopTextKt.toPopPair(82, "增长通用Web弹窗", PopType.DIALOG_FRAGMENT, 82),
            PopTextKt.toPopPair(83, "流失召回弹窗", PopType.DIALOG_FRAGMENT, 83),
            PopTextKt.toPopPair(84, "语言切换弹窗", PopType.DIALOG_FRAGMENT, 84),
            PopTextKt.toPopPair(85, "定制大促弹窗", PopType.DIALOG_FRAGMENT, 85),
            PopTextKt.toPopPair(86, "券&品组合弹窗", PopType.DIALOG_FRAGMENT, 86),
            PopTextKt.toPopPair(88, "首页话费券弹窗", PopType.DIALOG_FRAGMENT, 88),
            PopTextKt.toPopPair(89, "首页发布中间页弹窗", PopType.DIALOG_FRAGMENT, 89)
    );

    /**
     * Maps resource-slot ids from 10001 to 10021 to BusinessDescription objects, with 10002 and
     * 10020 unused. Each pair is written with TuplesKt.to and a constructor whose first argument
     * repeats the key, and the two stay equal in every entry. The labels cover purchase-tab and
     * profile-tab slots, back-key retention prompts, coupon and order-sharing scenarios, a generic
     * H5 page, a slot pre-request, and payment success. These ids do not overlap the pop-up ids
     * above, which all stay below 90.
     */
    @NotNull
    public static final Map<Integer, BusinessDescription> popTabResources = MapsKt.mapOf(
            TuplesKt.to(10001, new BusinessDescription(10001, "购买TAB资源位")),
            TuplesKt.to(10003, new BusinessDescription(10003, "购买TAB资源位-刷新场景")),
            TuplesKt.to(10004, new BusinessDescription(10004, "BACK键话费券挽留")),
            TuplesKt.to(10005, new BusinessDescription(10005, "领取优惠券")),
            TuplesKt.to(10006, new BusinessDescription(10006, "新客变老客")),
            TuplesKt.to(10007, new BusinessDescription(10007, "晒单海报")),
            TuplesKt.to(10008, new BusinessDescription(10008, "商详发券")),
            TuplesKt.to(10009, new BusinessDescription(10009, "中通位-三单有礼")),
            TuplesKt.to(10010, new BusinessDescription(10010, "我的TAB资源位")),
            TuplesKt.to(10011, new BusinessDescription(10011, "购买TAB-分类TAB资源位")),
            TuplesKt.to(10012, new BusinessDescription(10012, "新客会场")),
            TuplesKt.to(10013, new BusinessDescription(10013, "购买TAB券包膨胀")),
            TuplesKt.to(10014, new BusinessDescription(10014, "购买TAB-童类TAB")),
            TuplesKt.to(10015, new BusinessDescription(10015, "首页BACK键挽留新客")),
            TuplesKt.to(10016, new BusinessDescription(10016, "通用H5页面")),
            TuplesKt.to(10017, new BusinessDescription(10017, "资源位预请求")),
            TuplesKt.to(10018, new BusinessDescription(10018, "支付成功")),
            TuplesKt.to(10019, new BusinessDescription(10019, "购买TAB-萌宠TAB")),
            TuplesKt.to(10021, new BusinessDescription(10021, "首页-发布中间页TAB"))
    );
}
