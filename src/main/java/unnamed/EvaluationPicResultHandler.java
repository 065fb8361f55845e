package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EvaluationPicResultHandler implements ActivityResultCallback {
   private WeShopEvaluationView view;

   public EvaluationPicResultHandler(WeShopEvaluationView view) {
      this.view = view;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only the picker request with result 50000 is handled, and data is assumed non-null here.
      if(requestCode == 60234 && resultCode == 50000) {
         ArrayList selectedPics = data.getParcelableArrayListExtra("SelectedPics");
         // A missing list keeps the previous selection.
         if(selectedPics != null) {
            WeShopEvaluationView.setSelectedPics(this.view, selectedPics);
         }

         // The last entry is the add cell, so more than one entry means at least one picture;
         // otherwise the single-picture view is shown.
         if(WeShopEvaluationView.getSelectedPics(this.view).size() > 1) {
            WeShopEvaluationView.getSinglePicView(this.view).setVisibility(View.GONE);
            WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.VISIBLE);
            WeShopEvaluationView.setPicAdapter(this.view, new PicGridAdapter(this.view, WeShopEvaluationView.getSelectedPics(this.view)));
            WeShopEvaluationView.getPicGrid(this.view).setAdapter(WeShopEvaluationView.getPicAdapter(this.view));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopEvaluationView.getContentLayout(this.view).getLayoutParams();
            // The content sits under the grid while the grid is shown.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.pic_grid);
            WeShopEvaluationView.getContentLayout(this.view).setLayoutParams(layoutParams);

            // start an upload for every picture not yet uploaded; the last cell is not a picture
            for(int position = 0; position < WeShopEvaluationView.getPicAdapter(this.view).getCount() - 1; ++position) {
               // Entries at 100 percent are already uploaded and are skipped, so reopening the
               // picker does not send them again.
               if(WeShopEvaluationView.getPicAdapter(this.view).getEntry(position).progress != 100) {
                  PicUploadTask uploadTask = new PicUploadTask(this.view, position);
                  if(Build.VERSION.SDK_INT >= 11) {
                     // Each task gets its own new pool, so uploads run in parallel rather than on
                     // the serial executor that execute uses from API 11 on. The pool is shut down
                     // once the task is in, so its thread ends with the upload.
                     ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                     uploadTask.executeOnExecutor(executor, new Void[0]);
                     executor.shutdown();
                  } else {
                     uploadTask.execute(new Void[0]);
                  }
               }
            }
         } else {
            WeShopEvaluationView.getSinglePicView(this.view).setVisibility(View.VISIBLE);
            WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.GONE);
         }
      }

   }
}
