/*
 * Toggles the detail page's sliding panel on click by starting a ScrollAnimTask. When isExpanded
 * is true, it shows the panel, turns the arrow to 180 degrees and slides with step 15, which ends
 * in a bounce. Otherwise it turns the arrow to 360 degrees and slides with step -22.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2736040.view.WeShopDetailPageView;

public final class WeShopDetailToggleListener implements View.OnClickListener {
   private WeShopDetailPageView pageView;

   public WeShopDetailToggleListener(WeShopDetailPageView pageView) {
      this.pageView = pageView;
   }

   @Override
   public final void onClick(View view) {
      // onPreExecute sets the animating flag inside execute on this same thread, so a second click
      // cannot start an overlapping slide.
      if(!WeShopDetailPageView.isAnimating(this.pageView)) {
         int panelHeight;
         if(WeShopDetailPageView.isExpanded(this.pageView).booleanValue()) {
            WeShopDetailPageView.getPanel(this.pageView).setVisibility(View.VISIBLE);
            // setRotation exists from API 11, so older devices only lose the arrow turn.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
               WeShopDetailPageView.getArrowView(this.pageView).setRotation(180.0F);
            }

            ScrollAnimTask openTask = new ScrollAnimTask(this.pageView);
            Integer[] openArgs = new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getPanel(this.pageView).getHeight())), Integer.valueOf(15)};
            openTask.execute(openArgs);
         } else {
            panelHeight = Math.abs(WeShopDetailPageView.getPanel(this.pageView).getHeight());
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
               WeShopDetailPageView.getArrowView(this.pageView).setRotation(360.0F);
            }

            ScrollAnimTask closeTask = new ScrollAnimTask(this.pageView);
            Integer[] closeArgs = new Integer[]{Integer.valueOf(panelHeight), Integer.valueOf(-22)};
            closeTask.execute(closeArgs);
         }
      }

   }
}
