package unnamed;

/**
 * Told each quantity typed into a MyRange.
 */
public interface RangeValueListener
{
  void onValueChanged(int value);
}
