/*
 * Opens ImageViewDialogActivity when the form field's image is tapped, passing the field's
 * sourceId as the SourceID extra; it is started from the action view's activity with no result
 * expected back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.ImageViewDialogActivity;
import cn.zhui.client2736040.view.ActionView;

public final class ImageViewClickListener
  implements View.OnClickListener
{
  private FormField item;
  private ActionView view;

  public ImageViewClickListener(ActionView paramActionView, FormField paramActionItem)
  {
    this.view = paramActionView;
    this.item = paramActionItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
    localIntent.putExtra("SourceID", this.item.sourceId);
    ActionView.getActivity(this.view).startActivity(localIntent);
  }
}
