package com.alipay.sdk.app;

import android.app.Activity;

import java.security.MessageDigest;

/**
 * Stand-in for the payment SDK (outside code): pay() answers unpaid, result status 6001 (cancelled),
 * unless a test has called answerPaid; then it answers 9000 with a result signed by that key.
 */
public class PayTask
{
  private static String paidKey;

  public PayTask(Activity activity)
  {
  }

  /** For tests only: a key makes pay() answer paid, null makes it answer unpaid again. */
  public static void answerPaid(String signKey)
  {
    paidKey = signKey;
  }

  /** Blocks like the SDK, so call it off the UI thread. */
  public String pay(String orderInfo) throws Exception
  {
    if (paidKey == null)
      return "resultStatus={6001};memo={Payment cancelled};result={}";
    String content = orderInfo + "&success=\"true\"";
    StringBuilder md5 = new StringBuilder();
    for (byte b : MessageDigest.getInstance("MD5").digest((content + paidKey).getBytes("UTF-8")))
      md5.append(String.format("%02x", b));
    return "resultStatus={9000};memo={};result={" + content + "&sign=\"" + md5 + "\"}";
  }
}
