package cn.zhui.client2736040;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ActionApi;
import unnamed.ImageLoader;
import unnamed.OpenViewerClickListener;

/**
 * The preview of the image of the "SourceID" extra, shown as a dialog; a tap opens the viewer.
 */
public class ImageViewDialogActivity extends Activity
{
  private String sourceId;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.image_view_dialog);
    sourceId = getIntent().getStringExtra("SourceID");
    ImageView image = (ImageView) findViewById(R.id.preview_image);
    new ImageLoader().loadImage(this, ActionApi.getSourceImageUrl(this, "Image", sourceId), image, null, 0, 0, null, 0);
    image.setOnClickListener(new OpenViewerClickListener(this));
  }

  public static String getSourceId(ImageViewDialogActivity activity)
  {
    return activity.sourceId;
  }
}
