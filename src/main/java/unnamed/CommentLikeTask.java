package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2736040.R;

/**
 * Sends a like in the background and shows the server's answer (or that it could not be sent).
 */
final class CommentLikeTask extends AsyncTask
{
  private CommentLikeClickListener listener;

  CommentLikeTask(CommentLikeClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      return ActionApi.likeComment(this.listener.adapter.activity, this.listener.item.id).message;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return this.listener.adapter.activity.getString(R.string.link_err_error);
    }
  }

  @Override
  protected final void onPostExecute(Object message)
  {
    Toast.makeText(this.listener.adapter.activity, (String)message, Toast.LENGTH_SHORT).show();
  }
}
