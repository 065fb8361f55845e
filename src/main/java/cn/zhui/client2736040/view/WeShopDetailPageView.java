package cn.zhui.client2736040.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.ActionItem;
import unnamed.ItemDetailResult;
import unnamed.ThumbnailAdapter;
import unnamed.WeShopDetailImageAdapter;
import unnamed.WeShopDetailToggleListener;

/**
 * A shop item (ItemDetailTask): its pictures, and over them a panel with the text and the people
 * who bought it, which the arrow slides shut and open.
 */
public class WeShopDetailPageView extends RelativeLayout
{
  private BaseActivity activity;
  private View panel;
  private View arrowView;
  private GridView thumbnailGrid;
  // The arrow opens the panel while this is true and shuts it while false; each move flips it.
  private Boolean expanded = Boolean.FALSE;
  private boolean animating;

  public WeShopDetailPageView(Context context)
  {
    super(context);
  }

  public void bindData(BaseActivity activity, ActionItem actionItem, ItemDetailResult itemInfo)
  {
    this.activity = activity;
    LayoutInflater.from(activity).inflate(R.layout.weshop_detail_page, this);
    activity.setTitleText(itemInfo.title, null);
    ((ListView)findViewById(R.id.detail_pics)).setAdapter(new WeShopDetailImageAdapter(this, itemInfo.pics));
    ((TextView)findViewById(R.id.detail_title)).setText(itemInfo.title);
    ((TextView)findViewById(R.id.detail_price)).setText(itemInfo.price);
    ((TextView)findViewById(R.id.detail_content)).setText(itemInfo.content);
    thumbnailGrid = (GridView)findViewById(R.id.detail_buyers);
    thumbnailGrid.setAdapter(new ThumbnailAdapter(this, itemInfo.buyers));
    panel = findViewById(R.id.detail_panel);
    arrowView = findViewById(R.id.detail_arrow);
    arrowView.setOnClickListener(new WeShopDetailToggleListener(this));
  }

  public static BaseActivity getActivity(WeShopDetailPageView view)
  {
    return view.activity;
  }

  public static GridView getThumbnailGrid(WeShopDetailPageView view)
  {
    return view.thumbnailGrid;
  }

  public static View getPanel(WeShopDetailPageView view)
  {
    return view.panel;
  }

  public static View getArrowView(WeShopDetailPageView view)
  {
    return view.arrowView;
  }

  public static Boolean isExpanded(WeShopDetailPageView view)
  {
    return view.expanded;
  }

  public static void setExpanded(WeShopDetailPageView view, Boolean expanded)
  {
    view.expanded = expanded;
  }

  public static boolean isAnimating(WeShopDetailPageView view)
  {
    return view.animating;
  }

  public static void setAnimating(WeShopDetailPageView view, boolean animating)
  {
    view.animating = animating;
  }

  /** A positive delta moves the panel up (open), a negative one down (shut). */
  public static void movePanel(WeShopDetailPageView view, int delta)
  {
    view.panel.setTranslationY(view.panel.getTranslationY() - delta);
  }
}
