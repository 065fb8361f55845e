/*
 * Acts both as the runnable that builds the update dialog and as its download button's listener.
 * So the download button opens exactly the URL given at construction. Both reach the activity
 * through the UpdateCheckTask's owner adapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2736040.R;

/** Shows the newer version; its download button opens the download link. */
final class ShowUpdateDialogTask implements Runnable, DialogInterface.OnClickListener
{
  private UpdateCheckTask task;
  private String message;
  private String downloadUrl;

  ShowUpdateDialogTask(UpdateCheckTask task, String message, String downloadUrl)
  {
    this.task = task;
    this.message = message;
    this.downloadUrl = downloadUrl;
  }

  public final void run()
  {
    // Cancel has a null listener, so pressing it only closes the dialog.
    new AlertDialog.Builder(this.task.owner.adapter.activity).setIcon(R.drawable.icon).setTitle(R.string.notice_title).setMessage(this.message).setPositiveButton(R.string.img_update_startdownload, this).setNegativeButton(R.string.common_cancel, null).show();
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // If no installed app handles the URL, startActivity throws ActivityNotFoundException.
    this.task.owner.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.downloadUrl)));
  }
}
