/*
 * Shows an order's packages as tabs over one list. init gives the adapter an empty list, shows a
 * loading dialog and starts LogisticLoadTask. showPackages builds one tab per package, then clicks
 * the tab whose orderNo matches, so that package's LogisticItemClickListener runs as if the tab
 * had been tapped. refresh marks a tab and shows the loading dialog again. The date format and the
 * year, month and day fields are kept here for the helpers, which reach them through the static
 * accessors.
 */
package cn.zhui.client2736040.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.ActionItem;
import unnamed.DialogDismissClickListener;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticLoadTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * An order's logistics: a tab per package; the chosen package's timeline, newest first, under day
 * headers, and the time since its first entry.
 */
public class WeShopLogisticView extends LinearLayout
{
  private BaseActivity activity;
  private LogisticAdapter adapter;
  /**
   * Day first as yyyy-MM-dd, then a 24-hour time of day.
   */
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  // the date of the day header last given, as Date's getYear, getMonth and getDate
  private int year;
  private int month;
  private int day;
  private List tabs = new ArrayList();
  private Handler handler = new Handler();
  private LoadingDialog loadingDialog;
  private LinearLayout tabLayout;

  public WeShopLogisticView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, ActionItem actionItem)
  {
    this.activity = activity;
    LayoutInflater.from(activity).inflate(R.layout.weshop_logistic, this);
    activity.setTitleText(actionItem.title, null);
    tabLayout = (LinearLayout)findViewById(R.id.logistic_tabs);
    adapter = new LogisticAdapter(this, activity, new ArrayList());
    ((ListView)findViewById(R.id.logistic_list)).setAdapter(adapter);
    loadingDialog = LoadingDialog.create(activity);
    // The dialog is shown before the task starts, so it covers the first load.
    loadingDialog.show();
    new LogisticLoadTask(this, actionItem).execute();
  }

  /** Makes a tab of each package and opens the one with orderNo. */
  public void showPackages(List packages, String orderNo)
  {
    // Replaces the tabs list, so getSelectedIndex searches these packages.
    tabs = packages;
    for (int i = 0; i < packages.size(); i++)
    {
      TextView tab = new TextView(activity);
      // Padding values are pixels, not density-scaled units.
      tab.setPadding(24, 16, 24, 16);
      tab.setText(((ActionItem)packages.get(i)).title);
      tab.setOnClickListener(new LogisticItemClickListener(this, packages, (ActionItem)packages.get(i)));
      tabLayout.addView(tab);
    }
    // If no package has that orderNo, no tab is opened. If several do, each is clicked in turn.
    for (int i = 0; i < packages.size(); i++)
      if (((ActionItem)packages.get(i)).orderNo.equals(orderNo))
        tabLayout.getChildAt(i).performClick();
  }

  /** Marks the chosen tab while its package is asked for. */
  public void refresh(List items, int selectedIndex)
  {
    // Only the tab at selectedIndex turns orange. Example: with three tabs and index 1, tab 1 is
    // orange and tabs 0 and 2 are transparent. An index of -1 clears all of them.
    for (int i = 0; i < tabLayout.getChildCount(); i++)
      tabLayout.getChildAt(i).setBackgroundColor(i == selectedIndex ? Color.parseColor("#FF8800") : Color.TRANSPARENT);
    loadingDialog.show();
  }

  public static int getSelectedIndex(WeShopLogisticView view)
  {
    // Returns the first package whose selected flag is set, or -1 if there is none.
    for (int i = 0; i < view.tabs.size(); i++)
      if (((ActionItem)view.tabs.get(i)).selected)
        return i;
    return -1;
  }

  public static BaseActivity getActivity(WeShopLogisticView view)
  {
    return view.activity;
  }

  public static LogisticAdapter getAdapter(WeShopLogisticView view)
  {
    return view.adapter;
  }

  public static SimpleDateFormat getDateFormat(WeShopLogisticView view)
  {
    return view.dateFormat;
  }

  public static int getYear(WeShopLogisticView view)
  {
    return view.year;
  }

  public static void setYear(WeShopLogisticView view, int year)
  {
    view.year = year;
  }

  public static int getMonth(WeShopLogisticView view)
  {
    return view.month;
  }

  public static void setMonth(WeShopLogisticView view, int month)
  {
    view.month = month;
  }

  public static int getDay(WeShopLogisticView view)
  {
    return view.day;
  }

  public static void setDay(WeShopLogisticView view, int day)
  {
    view.day = day;
  }

  public static TextView getDaysTextView(WeShopLogisticView view)
  {
    // Looked up on every call rather than stored.
    return (TextView)view.findViewById(R.id.logistic_days);
  }

  public static Handler getHandler(WeShopLogisticView view)
  {
    return view.handler;
  }

  public static LoadingDialog getLoadingDialog(WeShopLogisticView view)
  {
    return view.loadingDialog;
  }

  public static void showStatus(WeShopLogisticView view, BaseActivity activity, String message)
  {
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new DialogDismissClickListener(view)).show();
  }
}
