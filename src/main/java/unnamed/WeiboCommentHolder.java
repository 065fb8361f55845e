package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a comment row of WeiboCommentAdapter.
 */
final class WeiboCommentHolder
{
  ImageView avatar;
  TextView name;
  TextView content;

  WeiboCommentHolder(WeiboCommentAdapter adapter)
  {
  }
}
