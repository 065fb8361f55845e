package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cell of the evaluation's picture grid: a picture of the device (type 1, its media id) with its
 * upload progress (100: uploaded) and whether it can be deleted, or the add cell (type 3).
 */
public class PicEntry implements Parcelable
{
  public int type;
  public long imageId;
  public int progress;
  public int deletable;

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel in)
    {
      PicEntry entry = new PicEntry(in.readInt(), in.readLong());
      entry.progress = in.readInt();
      entry.deletable = in.readInt();
      return entry;
    }

    public Object[] newArray(int size)
    {
      return new PicEntry[size];
    }
  };

  public PicEntry(int type, long imageId)
  {
    this.type = type;
    this.imageId = imageId;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags)
  {
    out.writeInt(this.type);
    out.writeLong(this.imageId);
    out.writeInt(this.progress);
    out.writeInt(this.deletable);
  }
}
