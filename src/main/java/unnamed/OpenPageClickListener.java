package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Option row type 4: opens the page of the option list in the browser. */
final class OpenPageClickListener implements View.OnClickListener
{
  private OptionListAdapter adapter;

  OpenPageClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    this.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.adapter.activity.options.pageUrl)));
  }
}
