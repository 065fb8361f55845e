package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A region (province, city or district) of the region picker; it travels in "preCity" lists
 * (Parcelable) and inside CityListInfo (Serializable).
 */
public class CityItem implements Serializable, Parcelable
{
  public int id;
  public String name;

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel in)
    {
      CityItem item = new CityItem(new JSONObject());
      item.id = in.readInt();
      item.name = in.readString();
      return item;
    }

    public Object[] newArray(int size)
    {
      return new CityItem[size];
    }
  };

  public CityItem(JSONObject json)
  {
    this.id = json.optInt("id");
    this.name = json.optString("name");
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags)
  {
    out.writeInt(this.id);
    out.writeString(this.name);
  }
}
