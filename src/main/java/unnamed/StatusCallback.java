package unnamed;

/**
 * Told the key codes that reach BaseActivity (4: back).
 */
public interface StatusCallback
{
  void onStatusChanged(int status);
}
