package unnamed;

/**
 * Posted by SubmitCartClickListener; starts the cart submit off the UI thread.
 */
final class SubmitOrderStarter implements Runnable
{
  final SubmitCartClickListener listener;

  SubmitOrderStarter(SubmitCartClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    new Thread(new SubmitOrderTask(this)).start();
  }
}
