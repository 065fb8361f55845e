package unnamed;

/**
 * One file of a multipart upload: its file name, bytes, form field name and content type.
 */
public class UploadFile
{
  public String fileName;
  public byte[] data;
  public String name;
  public String contentType;

  public UploadFile(String fileName, byte[] data, String name, String contentType)
  {
    this.fileName = fileName;
    this.data = data;
    this.name = name;
    this.contentType = contentType;
  }
}
