package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The personal center's user and his daily sign-in: signed in today, the days signed in, and the
 * info of the last sign-in.
 */
public class UserState implements Serializable
{
  public WeShopUserInfoModel.UserInfo user;
  public boolean signedIn;
  public int signInCount;
  public WeShopUserInfoModel signInInfo;

  UserState(JSONObject json)
  {
    this.user = new WeShopUserInfoModel.UserInfo(WeShopUserInfoModel.part(json, "user"));
    this.signedIn = json.optBoolean("signedIn");
    this.signInCount = json.optInt("signInCount");
  }
}
