/*
 * Opens the add-bank-card page through RouterBuilder, passing the order, bank and page-tracking
 * values as route extras.
 */
package app.router2;

import android.content.Context;

import com.torveria.duapp.libs.common_search.activity.RouterBuilder;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description 绑卡页路由
 */
public final class BankCardRouter {
  public BankCardRouter() {
  }

  /**
   * Shorthand that sends empty strings for scene type, button source and card ID, and false for
   * the boolean extra.
   */
  public static void navigateToBindCardSimple(Context context, String bankCode, String orderNo, Long extraLong, String bankName, String pageSource, String pageType, String behaviorId) {
    String empty = "";
    navigateToBindCard(context, empty, bankCode, orderNo, extraLong, bankName, pageSource, pageType, empty, false, empty, behaviorId);
  }

  @JvmOverloads
  public static void navigateToBindCard(@NotNull Context context, @Nullable String bindCardSceneType, @Nullable String bankCode, @Nullable String orderNo, @Nullable Long extraLong, @Nullable String bankName, @Nullable String pageSource, @Nullable String pageType, @Nullable String buttonSource, boolean extraFlag, @Nullable String cardId, @Nullable String behaviorId) {
    // The first two key-value pairs go into build together with the route path. A null extraLong
    // is sent as 0, and the remaining values are chained as string, long and boolean extras before
    // navigating with the given context.
    RouterBuilder.build("/pay/AddBankCardActivity", "bindCardSceneType", bindCardSceneType, "bankCode", bankCode).withString("orderNo", orderNo).withLong("", extraLong != null ? extraLong.longValue() : 0).withString("bankName", bankName).withString("pageSource", pageSource).withString("pageType", pageType).withString("buttonSource", buttonSource).withBoolean("", extraFlag).withString("cardId", cardId).withString("behaviorId", behaviorId).navigation(context);
  }
}
