package unnamed;

import java.security.MessageDigest;

/**
 * The payment SDK's answer "resultStatus={..};memo={..};result={<content>&sign="<md5 of content and
 * the order's sign key>"}".
 */
public class PayResult
{
  private String status;
  private String content;
  private String sign = "";

  public PayResult(String answer)
  {
    int begin = answer.indexOf("resultStatus={") + "resultStatus={".length();
    status = answer.substring(begin, answer.indexOf("}", begin));
    content = answer.substring(answer.indexOf("result={") + "result={".length(), answer.lastIndexOf("}"));
    if (content.indexOf("&sign=\"") >= 0)
    {
      sign = content.substring(content.indexOf("&sign=\"") + "&sign=\"".length(), content.length() - 1);
      content = content.substring(0, content.indexOf("&sign=\""));
    }
  }

  /** 0 when the answer is signed with key, or is an unpaid one with nothing to sign; 1 otherwise. */
  public int checkSign(String key) throws Exception
  {
    if (!status.equals("9000") && content.equals(""))
      return 0;
    StringBuilder md5 = new StringBuilder();
    for (byte b : MessageDigest.getInstance("MD5").digest((content + key).getBytes("UTF-8")))
      md5.append(String.format("%02x", b));
    return md5.toString().equals(sign) ? 0 : 1;
  }
}
