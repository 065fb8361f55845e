/*
 * Span for a user name in the detail page's text: clicking launches the given action item with the
 * page's context, and the text is drawn as a link with no underline in a fixed blue.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.zhui.client2736040.view.WeiboDetailPageView;

public final class UserNameClickableSpan extends ClickableSpan
{
  private WeiboDetailPageView page;
  private ActionItem actionItem;

  public UserNameClickableSpan(WeiboDetailPageView page, ActionItem actionItem)
  {
    this.page = page;
    this.actionItem = actionItem;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.launch(WeiboDetailPageView.getContext(this.page), this.actionItem, null);
  }

  @Override
  public final void updateDrawState(TextPaint paint)
  {
    // super sets the link colour and an underline first, so the two calls after it override both.
    super.updateDrawState(paint);
    paint.setUnderlineText(false);
    paint.setARGB(255, 61, 174, 254);
  }
}
