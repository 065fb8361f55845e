/*
 * Lists the choices for one level of the region picker, with the view itself acting as the
 * ListView. init reads the level, the regions chosen so far and the choice list from the launching
 * intent. It hands the list to a CityListAdapter along with this view and installs a
 * CitySelectResultHandler for answers.
 */
package cn.zhui.client2736040.view;

import android.content.Context;
import android.widget.ListView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.CityListAdapter;
import unnamed.CityListInfo;
import unnamed.CitySelectResultHandler;
import unnamed.LoadingDialog;

import java.util.ArrayList;

/**
 * The region picker (200005), one screen per level: 0 provinces, 1 cities, 2 districts. The
 * intent's cityListInfo lists the regions chosen so far ("preCity") first, then the choices.
 */
public class WeShopSelectCityView extends ListView
{
  private BaseActivity activity;
  private int level;
  private ArrayList preCities;
  private LoadingDialog progressDialog;

  public WeShopSelectCityView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity)
  {
    this.activity = activity;
    activity.setTitleText(activity.getString(R.string.region_title), null);
    // A missing level reads as 0, and a missing preCity extra leaves preCities null.
    level = activity.getIntent().getIntExtra("level", 0);
    preCities = activity.getIntent().getParcelableArrayListExtra("preCity");
    progressDialog = LoadingDialog.create(activity);
    setAdapter(new CityListAdapter(this, activity, ((CityListInfo)activity.getIntent().getSerializableExtra("cityListInfo")).cities));
    activity.resultCallback = new CitySelectResultHandler(this);
  }

  public static BaseActivity getActivity(WeShopSelectCityView view)
  {
    return view.activity;
  }

  public static int getLevel(WeShopSelectCityView view)
  {
    return view.level;
  }

  /** The regions chosen so far: province, then city. */
  public static ArrayList getPreCities(WeShopSelectCityView view)
  {
    return view.preCities;
  }

  public static LoadingDialog getProgressDialog(WeShopSelectCityView view)
  {
    return view.progressDialog;
  }
}
