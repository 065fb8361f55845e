/*
 * Shows the option list's notice text in an alert dialog whose only button is OK, which closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2736040.R;

/** Option row type 6: shows the notice of the option list. */
final class OpenNoticeClickListener implements View.OnClickListener
{
  private OptionListAdapter adapter;

  OpenNoticeClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    // The text is read from the activity's options when the row is clicked, so it is whatever
    // result OptionLoadTask last stored.
    new AlertDialog.Builder(this.adapter.activity).setIcon(R.drawable.icon).setTitle(R.string.notice_dialog_title).setMessage(this.adapter.activity.options.notice).setPositiveButton(R.string.common_ok, null).show();
  }
}
