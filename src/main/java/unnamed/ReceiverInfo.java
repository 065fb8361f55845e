package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A delivery address of the user, as the server lists it and as the address form fills it.
 */
public class ReceiverInfo implements Serializable
{
  public int id;
  public String receiverName;
  public String mobileNumber;
  public String areaCode;
  public String phoneNumber;
  public String phoneExt;
  public String postCode;
  /** The street part that the form edits. */
  public String address;
  /** Province, city, district and street, as shown. */
  public String fullAddress;
  public int provinceId;
  public int cityId;
  public int districtId;
  public boolean isDefault;

  public ReceiverInfo(JSONObject o)
  {
    id = o.optInt("id");
    receiverName = o.optString("receiverName");
    mobileNumber = o.optString("mobileNumber");
    areaCode = o.optString("areaCode");
    phoneNumber = o.optString("phoneNumber");
    phoneExt = o.optString("phoneExt");
    postCode = o.optString("postCode");
    address = o.optString("address");
    fullAddress = o.optString("fullAddress");
    provinceId = o.optInt("provinceId");
    cityId = o.optInt("cityId");
    districtId = o.optInt("districtId");
    isDefault = o.optBoolean("isDefault");
  }
}
