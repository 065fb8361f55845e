package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner shown while an action loads.
 */
public final class LoadingDialog extends ProgressDialog
{
  private LoadingDialog(Context context)
  {
    super(context);
  }

  public static LoadingDialog create(Context context)
  {
    return new LoadingDialog(context);
  }
}
