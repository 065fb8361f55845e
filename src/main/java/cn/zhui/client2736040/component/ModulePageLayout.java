package cn.zhui.client2736040.component;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Timer;

import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ItemTextView;
import unnamed.ModuleGroup;
import unnamed.ModulePage;
import unnamed.ModulePageItemClickListener;
import unnamed.ModuleTextItemClickListener;
import unnamed.PageAdapter;
import unnamed.PageFlipTask;
import unnamed.PageUpdateHandler;
import unnamed.PageViewHolder;
import unnamed.TouchCallback;

/**
 * The modules of a module page (the home page in main, a module page in ModulePageView): its
 * slideshow, then its modules; a tap on a module launches its action.
 */
public final class ModulePageLayout extends LinearLayout
{
  public Handler flipHandler;
  public TouchCallback touchCallback;
  private Activity activity;
  private ImageLoader imageLoader = new ImageLoader();
  private int currentPage;
  private boolean touchIntercepted;
  private View flipView;
  private Timer timer;

  public ModulePageLayout(Activity activity)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
  }

  /**
   * Adds page's slides as a slideshow turning every 3 s, then its modules, style.columns a row
   * (one without columns): icons and titles for displayType 0, framed titles for the other types.
   * False when the page has nothing to show. innerItem, the group the page was opened from (main
   * passes null), does not change the layout.
   */
  public boolean addModulePage(ModulePage page, InnerItem innerItem)
  {
    // a reload replaces the page shown before
    removeAllViews();
    if (this.timer != null)
      this.timer.cancel();
    if (page.slides.size() > 0)
    {
      PageViewHolder holder = new PageViewHolder(this.activity);
      PageAdapter adapter = new PageAdapter(this, page.slides);
      holder.flipView.currentFrame.addView(adapter.getView(0, null, null));
      this.flipView = holder.flipView;
      addView(this.flipView, LayoutParams.MATCH_PARENT, getLayoutWidth(this) / 2);
      this.flipHandler = new PageUpdateHandler(this, page.slides.size(), holder, page.style, adapter, null);
      if (page.slides.size() > 1)
      {
        this.timer = new Timer();
        this.timer.schedule(new PageFlipTask(this), 3000L, 3000L);
      }
    }
    int columns = Math.max(page.style.columns, 1);
    LinearLayout row = null;
    for (int i = 0; i < page.groups.size(); i++)
    {
      ModuleGroup group = (ModuleGroup)page.groups.get(i);
      if (i % columns == 0)
      {
        row = new LinearLayout(this.activity);
        row.setWeightSum(columns);
        addView(row);
      }
      if (page.style.displayType == 0)
      {
        ImgTxtButton button = new ImgTxtButton(this.activity, group.title);
        this.imageLoader.loadImage(this.activity, group.icon, button.image, null, 0, 0, null, 0);
        button.setOnClickListener(new ModulePageItemClickListener(this, group));
        row.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
      }
      else
      {
        ItemTextView item = new ItemTextView(this, this.activity, page.style, i == 0);
        item.itemText.setText(group.title);
        item.setOnClickListener(new ModuleTextItemClickListener(this, group));
        row.addView(item);
      }
    }
    return getChildCount() > 0;
  }

  /** Tells the touch callback of each touch; a touch on the slideshow counts as intercepted. */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev)
  {
    this.touchIntercepted = (this.flipView != null) && (ev.getY() < this.flipView.getBottom());
    if (this.touchCallback != null)
      this.touchCallback.onTouch(ev);
    return false;
  }

  @Override
  protected void onDetachedFromWindow()
  {
    if (this.timer != null)
      this.timer.cancel();
    super.onDetachedFromWindow();
  }

  public static Activity getActivity(ModulePageLayout layout)
  {
    return layout.activity;
  }

  /** The screen's width: the modules are laid out before the layout is measured. */
  public static int getLayoutWidth(ModulePageLayout layout)
  {
    return layout.getResources().getDisplayMetrics().widthPixels;
  }

  public static int getCurrentPage(ModulePageLayout layout)
  {
    return layout.currentPage;
  }

  public static void setCurrentPage(ModulePageLayout layout, int page)
  {
    layout.currentPage = page;
  }

  public static void nextPage(ModulePageLayout layout)
  {
    layout.currentPage++;
  }

  public static boolean isTouchIntercepted(ModulePageLayout layout)
  {
    return layout.touchIntercepted;
  }
}
