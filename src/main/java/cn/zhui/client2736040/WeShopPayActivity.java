package cn.zhui.client2736040;

import android.os.Bundle;

import unnamed.ActionItem;

/**
 * The pay screen of a submitted cart: pays its orders ("TIDs") and answers 10009 when paid.
 */
public class WeShopPayActivity extends PaylistActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    payAction = new ActionItem();
    payAction.actionParam = "TIDs=" + getIntent().getStringExtra("TIDs");
    payAction.resultCode = 10009;
    super.onCreate(savedInstanceState);
  }
}
