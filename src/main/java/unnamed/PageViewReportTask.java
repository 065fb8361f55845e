package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URLEncoder;

/**
 * Reports a page that a web view has finished loading to the server (/action/PageView), which
 * counts the visits; the answer is not used.
 */
public final class PageViewReportTask extends AsyncTask
{
  private Context context;
  private String url;
  private int type;

  public PageViewReportTask(Context context, String url, int type)
  {
    this.context = context;
    this.url = url;
    this.type = type;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      return HttpUtil.request(this.context, AppConfig.getServerUrl(this.context, "") + "/action/PageView." + AppConfig.pageExtension + "?URL=" + URLEncoder.encode(this.url) + "&Type=" + this.type + AppConfig.getCommonParams(this.context), 0, false, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }
}
