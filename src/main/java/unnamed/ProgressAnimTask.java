/*
 * Animates a progress change in equal steps. It is executed with (total distance, signed step),
 * and the step must be non-zero because it is a divisor. The background loop publishes one update
 * per step, 10 ms apart. Each update on the UI thread passes that step's increment, not a running
 * total, to the view's setProgress.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2736040.view.WeShopUserInfoView;

public final class ProgressAnimTask extends AsyncTask<Integer, Integer, Object> {

	private WeShopUserInfoView view;
	
	ProgressAnimTask(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	protected final Object doInBackground(Integer... progress) {
		// The worker thread that animates runs at urgent priority.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		return animateProgress(progress);
	}

	@Override
	protected final void onProgressUpdate(Integer... inc) {
		// Example: total 25, step 10. Step 1 has left 15 and adds 10, step 2 has left 5 and adds
		// 10, and step 3 has left -5 and adds 10 - 5 = 5, totalling 25. With step -10 the
		// increments are -10, -10 and -5.
		int diff = (Math.abs(inc[1]) * inc[2]);
		int left = inc[0] - diff;
		int current = 0;
		// a full step while distance remains, otherwise only what is left of the last step
		if(inc[1] < 0) {
			if(left > 0)
				current = inc[1];
			else
				current = - (Math.abs(inc[1]) - Math.abs(left));
		}
		else {
			if(left > 0)
				current = inc[1];
			else
				current = Math.abs(inc[1]) - Math.abs(left);
		}
		WeShopUserInfoView.setProgress(view, current);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	private Void animateProgress(Integer... progress) {
		// Count is the total divided by the step size, rounded up. For example, 25 and 10 give 2
		// plus 1 for the remainder, which is 3 steps.
		int count = progress[0]/Math.abs(progress[1]);
		if(progress[0]%Math.abs(progress[1])!=0)
			count = count + 1;
		for(int i=0; i<count; i++) {
			// Each update carries the total, the step and the 1-based step index that
			// onProgressUpdate uses to find how much distance is left.
			publishProgress(progress[0], progress[1], i+1);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
}
