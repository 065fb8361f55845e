package unnamed;

import android.view.View;

/**
 * The controls of ImageViewerActivity: a touch brings them up and they go three seconds after the
 * last one; the action button shows or hides the list of actions.
 */
public final class ViewerController implements Runnable
{
  private View controls;
  private View actions;

  public ViewerController(View controls, View actions)
  {
    this.controls = controls;
    this.actions = actions;
  }

  public final void showControls()
  {
    controls.setVisibility(View.VISIBLE);
    controls.removeCallbacks(this);
    controls.postDelayed(this, 3000);
  }

  public final void toggleActions()
  {
    actions.setVisibility(actions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }

  @Override
  public final void run()
  {
    controls.setVisibility(View.GONE);
    actions.setVisibility(View.GONE);
  }
}
