/*
 * Runnable that calls scrollToTab on the given SlidingTabLayout with 0.0 and its position field,
 * which is fixed at 0.
 */
package ui.tab;

import com.torveria.duapp.common.widget.slidingtab.SlidingTabLayout;

public final class TabScrollRunnable implements Runnable {

   public final int position = 0;
   public final SlidingTabLayout tabLayout;

   public TabScrollRunnable(SlidingTabLayout tabLayout) {
      this.tabLayout = tabLayout;
   }
   
   @Override
   public final void run() {
      int stateFlag = SlidingTabLayout.stateFlag;
      this.tabLayout.scrollToTab(0.0F, this.position);
   }
}
