/*
 * Steps a value in chunks on a background thread, publishing each chunk to
 * BaseActivity.setProgress, and shows the loading state from start to finish.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2736040.BaseActivity;

public final class ProgressUpdateTask extends AsyncTask<Integer, Integer, Void> {
    private BaseActivity activity;

    public ProgressUpdateTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPostExecute(Void result) {
        BaseActivity.setLoading(activity, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        BaseActivity.setLoading(activity, true);
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        // For each chunk, last is what remains after i full steps, and the final chunk shrinks to
        // fit: with total 25 and step 10, i=1 and i=2 give 10, then i=3 gives last -5 and a chunk
        // of 5, for a sum of 25. A step of -10 gives -10, -10, -5.
        int last = values[0] - Math.abs(values[1]) * values[2];
        int step = values[1] < 0 ? (last > 0 ? values[1] : -(Math.abs(values[1]) - Math.abs(last))) :
            (last > 0 ? values[1] : Math.abs(values[1]) - Math.abs(last));
        BaseActivity.setProgress(activity, step);
    }

    @Override
    protected final Void doInBackground(Integer... params) {
        // Raises this thread to the urgent audio priority while the chunks are published.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        // The rounded-up chunk count: 25 with a step of 10 gives 2, and the remainder of 5 makes
        // it 3. A step of 0 throws ArithmeticException here.
        int count = params[0] / Math.abs(params[1]);
        if (params[0] % Math.abs(params[1]) != 0) {
            count++;
        }
        for (int i = 0; i < count; i++) {
            publishProgress(new Integer[]{params[0], params[1], i + 1});
            try {
                // The 10 ms pause spreads the updates over time rather than sending them all at
                // once.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
