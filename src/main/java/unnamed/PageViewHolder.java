package unnamed;

import android.content.Context;

import cn.zhui.client2736040.component.PageFlipView;

/**
 * The slideshow of a module page: the flip view its pages turn in (PageUpdateHandler).
 */
public final class PageViewHolder
{
  public PageFlipView flipView;

  public PageViewHolder(Context context)
  {
    this.flipView = new PageFlipView(context);
  }
}
