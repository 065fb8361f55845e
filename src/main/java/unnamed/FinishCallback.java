package unnamed;

/**
 * Told when BaseActivity finishes, before the result goes back.
 */
public interface FinishCallback
{
  void onFinished();
}
