package unnamed;

/**
 * Told each quantity typed into a MyRange.
 */
public interface OrderSubmitSliderListener
{
  void onValueChanged(int value);
}
