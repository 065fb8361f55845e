package unnamed;

import java.io.Serializable;

/**
 * An album of the device's pictures (a media store bucket), which the picture picker lists.
 */
public class CoverInfo implements Serializable
{
  public String bucketId;

  public CoverInfo(String bucketId)
  {
    this.bucketId = bucketId;
  }
}
