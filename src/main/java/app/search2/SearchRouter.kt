/*
 * Opens the two search screens through routing, passing the query, session and source values as
 * extras. Both routes set againSearch to true and suggestSource to "1". Both navigate with request
 * code 100, so the calling activity receives the result.
 */
package app.search2

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.common_search.activity.RouterBuilder
import com.torveria.model.DuSearchPageInputParams

object SearchRouter {
   fun openSearch(
      activity: Activity?,
      searchContent: String?,
      searchSource: String?,
      searchSessionId: String?,
      originSelectedTabId: String?,
      resultSimplifyStyle: Boolean,
   ) {
      // Transition values of 0 and 0 launch the product search page with no enter or exit
      // animation.
      ARouter.getInstance().build("/product/search/ProductSearch")
         .withString("searchContent", searchContent)
         .withBoolean("againSearch", true)
         .withString("searchSource", searchSource)
         .withString("searchSessionId", searchSessionId)
         .withString("originSelectedTabId", originSelectedTabId)
         .withString("suggestSource", "1")
         .withBoolean("resultSimplifyStyle", resultSimplifyStyle)
         .withBoolean("hideKeyboard", false)
         .withBoolean("focusToHot", false)
         .withTransition(
            0,
            0
         )
         .navigation(
            activity,
            100
         )
   }

   fun openSearchMainPage(
      activity: Activity,
      input: String,
      fromType: String,
      communitySearchId: String?,
      searchSessionId: String?,
      tabName: String?,
      sourcePage: String,
      params: DuSearchPageInputParams?,
   ) {
      // Builds the main search route from the path plus input_word and from_where values.
      // from_where is "1" only when fromType is "2"; any other fromType sends an empty value.
      RouterBuilder.build(
         "/search/SearchMainPageV2",
         "input_word",
         input,
         "from_where",
         if (fromType == "2") "1" else ""
      )
         .withString(
            "community_search_id",
            communitySearchId
         )
         .withString(
            "searchSessionId",
            searchSessionId
         )
         .withString(
            "tab_name",
            if (tabName == "") "" else tabName
         )
         .withBoolean(
            "againSearch",
            true
         )
         .withString("sourcePage", sourcePage)
         .withString(
            "suggestSource",
            "1"
         )
         .withString(
            "taskId",
            params?.xinyuanCheckInTaskParams?.taskId
         )
         .withInt(
            "taskType",
            params?.xinyuanCheckInTaskParams?.taskType
               ?: 0
         )
         .navigation(
            activity,
            100
         )
   }
}
