package unnamed;

/**
 * The "more" row at the end of a comment list.
 */
public final class CommentTitleItem extends MessageItemWrapper
{
  public CommentTitleItem(String label)
  {
    this.label = label;
  }
}
