/*
 * All work happens in run(): first the post's author, HTML and image, then the tab state, then the
 * label listeners, and last tab one's runnable, run in place.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeiboDetailPageView;

/**
 * Shows a loaded post on its page: author, HTML, image (a tap opens the preview) and the two
 * comment tabs, starting on tab one with fresh adapters.
 */
public final class WeiboPageHost implements Runnable
{
  /**
   * Package-visible so the listeners built below, each given this host, can reach the page,
   * activity and post.
   */
  final WeiboDetailPageView page;
  final BaseActivity activity;
  final HtmlPageInfo detail;

  public WeiboPageHost(WeiboDetailPageView page, BaseActivity activity, HtmlPageInfo detail)
  {
    this.page = page;
    this.activity = activity;
    this.detail = detail;
  }

  @Override
  public final void run()
  {
    ((TextView)this.page.findViewById(R.id.weibo_author)).setText(this.detail.post.user.name);
    ((WebView)this.page.findViewById(R.id.weibo_html)).loadDataWithBaseURL(AppConfig.getServerUrl(this.activity, ""), this.detail.html, "text/html", "utf-8", null);
    ImageView imageView = (ImageView)this.page.findViewById(R.id.weibo_image);
    // Visibility is set on every run, before the image branch, so a post without an image hides
    // the view.
    imageView.setVisibility(this.detail.post.image == null ? View.GONE : View.VISIBLE);
    if (this.detail.post.image != null)
    {
      // The URL comes from ActionApi for the "Image" kind and the image's sourceId; the tap
      // listener is attached only when there is an image.
      this.activity.imageLoader.loadImage(this.activity, ActionApi.getSourceImageUrl(this.activity, "Image", this.detail.post.image.sourceId), imageView, this.activity.defaultImage, 0, 0, null, 0);
      imageView.setOnClickListener(new ImageOpenClickListener(this, this.detail.post));
    }
    WeiboDetailPageView.setTabOneAdapter(this.page, null);
    WeiboDetailPageView.setTabTwoAdapter(this.page, null);
    // Both tabs lose their adapters and get page 2 before their labels are wired.
    WeiboDetailPageView.setFirstPage(this.page, 2);
    WeiboDetailPageView.setSecondPage(this.page, 2);
    WeiboDetailPageView.getTabTwoLabel(this.page).setOnClickListener(new WeiboTabTwoClickListener(this));
    WeiboTabOneClickListener tabOneListener = new WeiboTabOneClickListener(this);
    WeiboDetailPageView.getTabOneLabel(this.page).setOnClickListener(tabOneListener);
    // Runs tab one's runnable on this thread rather than posting it, with the same listener
    // instance that tab one's label holds.
    new WeiboTabOneRunnable(tabOneListener).run();
  }
}
