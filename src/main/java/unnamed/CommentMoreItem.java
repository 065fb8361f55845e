package unnamed;

/**
 * The "more" row at the end of a comment list.
 */
public final class CommentMoreItem extends MessageItemWrapper
{
  public CommentMoreItem(String label)
  {
    this.label = label;
  }
}
