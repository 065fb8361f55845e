package unnamed;

/**
 * A view's hook that its host calls with no argument.
 */
public interface Callback
{
  void call();
}
