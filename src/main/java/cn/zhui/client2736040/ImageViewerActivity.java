/*
 * Shows the server's image page for the SourceID extra in a WebView whose chrome client reports
 * load progress in the title bar. Touches on the page and the action list go to listeners that
 * drive ViewerController, which holds the control and action views. The list offers two actions,
 * 100 and 105.
 */
package cn.zhui.client2736040;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionApi;
import unnamed.ActionItem;
import unnamed.CloseClickListener;
import unnamed.ErrorWebViewClient;
import unnamed.ImageListAdapter;
import unnamed.ProgressChromeClient;
import unnamed.ViewerActionClickListener;
import unnamed.ViewerController;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerTouchListener;

/**
 * The image page of the "SourceID" extra, with its loading progress in the title bar, controls
 * that a touch brings up, and a list of two actions: back to main (100) and download (105).
 */
public class ImageViewerActivity extends Activity
{
  /**
   * Built over the controls and the action list, the two views that the touch listeners show and
   * hide.
   */
  public ViewerController controller;
  private String sourceId;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The progress feature has to be requested before setContentView, or the framework rejects the
    // request.
    requestWindowFeature(Window.FEATURE_PROGRESS);
    setContentView(R.layout.image_viewer);
    sourceId = getIntent().getStringExtra("SourceID");
    controller = new ViewerController(findViewById(R.id.viewer_controls), findViewById(R.id.viewer_actions));
    ArrayList actions = new ArrayList();
    // Each action item gets only its actionType, so the adapter tells the two rows apart by type
    // alone.
    for (int type : new int[] { 100, 105 })
    {
      ActionItem item = new ActionItem();
      item.actionType = type;
      actions.add(item);
    }
    ((ListView) findViewById(R.id.viewer_actions)).setAdapter(new ImageListAdapter(this, this, actions));
    findViewById(R.id.viewer_actions).setOnTouchListener(new ViewerTouchListener(this));
    findViewById(R.id.viewer_close).setOnClickListener(new CloseClickListener(this));
    findViewById(R.id.viewer_action).setOnClickListener(new ViewerActionClickListener(this));
    WebView webView = (WebView) findViewById(R.id.viewer_webview);
    webView.setWebViewClient(new ErrorWebViewClient(this));
    webView.setWebChromeClient(new ProgressChromeClient(this));
    webView.setOnTouchListener(new ViewerFocusTouchListener(this));
    // The URL is built by ActionApi from the "ImageShow" kind and the source id, after the clients
    // are attached, so the first load is already reported.
    webView.loadUrl(ActionApi.getSourceImageUrl(this, "ImageShow", sourceId));
  }

  public static String getSourceId(ImageViewerActivity activity)
  {
    return activity.sourceId;
  }
}
