package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.ImageViewDialogActivity;

/**
 * Opens the image viewer for the wrapped item's image, passing only its source id.
 */
final class ImageOpenAltClickListener
  implements View.OnClickListener
{
  private WeiboPageHost host;
  private MessageItemWrapper item;

  ImageOpenAltClickListener(WeiboPageHost host, MessageItemWrapper item)
  {
    this.host = host;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.host.activity, ImageViewDialogActivity.class);
    // item.image and host.activity must both be non-null when the click happens.
    intent.putExtra("SourceID", this.item.image.sourceId);
    this.host.activity.startActivity(intent);
  }
}
