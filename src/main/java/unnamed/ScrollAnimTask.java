/*
 * Slides a detail-page panel in steps from a background thread. doInBackground publishes one
 * progress tuple per step. onProgressUpdate, on the UI thread, turns each tuple into a pixel delta
 * for movePanel, and onPostExecute flips the page's expanded flag. The animating flag is set in
 * onPreExecute and cleared at the end, so WeShopDetailToggleListener ignores clicks while a slide
 * runs.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client2736040.view.WeShopDetailPageView;

public final class ScrollAnimTask extends AsyncTask {
   private WeShopDetailPageView pageView;

   ScrollAnimTask(WeShopDetailPageView pageView) {
      this.pageView = pageView;
   }

   // args: {distance, step}; the sign of step gives the direction, a positive step ends with a small bounce
   private Void animateScroll(Integer ... args) {
      if(args.length == 2) {
         // This takes the ceiling of distance over step size: 310 with step 15 gives 20 remainder
         // 10, so 21 steps.
         int stepCount = args[0].intValue() / Math.abs(args[1].intValue());
         if(args[0].intValue() % Math.abs(args[1].intValue()) != 0) {
            ++stepCount;
         }

         for(int step = 0; step < stepCount; ++step) {
            this.publishProgress(new Integer[]{args[0], args[1], Integer.valueOf(step + 1)});

            try {
               // Steps are 2 ms apart, so 21 steps take at least 42 ms.
               Thread.sleep(2L);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
         }

         if(args[1].intValue() > 0) {
            // The bounce is 10% of the distance, moved at a quarter of the step. Distance 300 with
            // step 15 gives 30 pixels at 3 per step: 10 steps back, then 10 forth, so the panel
            // ends where the main slide left it.
            int bounceDistance = args[0].intValue() * 10 / 100;
            int bounceSteps = bounceDistance / Math.abs(args[1].intValue() / 4);
            if(bounceDistance % Math.abs(args[1].intValue() / 4) != 0) {
               ++bounceSteps;
            }

            for(int step = 0; step < bounceSteps; ++step) {
               Integer[] backArgs = new Integer[]{Integer.valueOf(bounceDistance), Integer.valueOf(-args[1].intValue() / 4), Integer.valueOf(step + 1)};
               this.publishProgress(backArgs);

               try {
                  Thread.sleep(20L);
               } catch (InterruptedException e) {
                  e.printStackTrace();
               }
            }

            for(int step = 0; step < bounceSteps; ++step) {
               Integer[] forthArgs = new Integer[]{Integer.valueOf(bounceDistance), Integer.valueOf(args[1].intValue() / 4), Integer.valueOf(step + 1)};
               this.publishProgress(forthArgs);

               try {
                  Thread.sleep(10L);
               } catch (InterruptedException e) {
                  e.printStackTrace();
               }
            }
         }
      }

      return null;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      return this.animateScroll((Integer[])params);
   }

   @Override
   protected final void onPostExecute(Object result) {
      // The panel is hidden only when isExpanded was false before the flip, which is the step -22
      // path from the toggle listener.
      if(!WeShopDetailPageView.isExpanded(this.pageView).booleanValue()) {
         WeShopDetailPageView.getPanel(this.pageView).setVisibility(View.INVISIBLE);
      }

      WeShopDetailPageView.setExpanded(this.pageView, Boolean.valueOf(!WeShopDetailPageView.isExpanded(this.pageView).booleanValue()));
      WeShopDetailPageView.setAnimating(this.pageView, false);
      super.onPostExecute(result);
   }

   // values: {distance, step, step index}; the last step is shortened so the total equals the distance
   @Override
   protected final void onProgressUpdate(Object[] values) {
      Integer[] progress = (Integer[])values;
      // Trace with distance 310 and step 15: step 21 has moved 315 and remaining is -5, so delta
      // is 15 - 5 = 10 and the total is exactly 310. Step -22 over 300 gives thirteen moves of -22
      // and a last one of -14.
      int moved = Math.abs(progress[1].intValue()) * progress[2].intValue();
      int remaining = progress[0].intValue() - moved;
      int delta;
      if(progress[1].intValue() < 0) {
         if(remaining > 0) {
            delta = progress[1].intValue();
         } else {
            delta = -(Math.abs(progress[1].intValue()) - Math.abs(remaining));
         }
      } else if(remaining > 0) {
         delta = progress[1].intValue();
      } else {
         delta = Math.abs(progress[1].intValue()) - Math.abs(remaining);
      }

      WeShopDetailPageView.movePanel(this.pageView, delta);
   }

   @Override
   protected final void onPreExecute() {
      WeShopDetailPageView.setAnimating(this.pageView, true);
      // This runs on the UI thread, so it sets that thread to priority -19, near the top of the
      // -20 to 19 range.
      android.os.Process.setThreadPriority(-19);
      super.onPreExecute();
   }
}
