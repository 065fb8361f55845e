package unnamed;

import android.view.View;

/**
 * A chat avatar's tap opens the message's action (its sender).
 */
final class MessageAvatarClickListener implements View.OnClickListener
{
  private MessageHistoryAdapter adapter;
  private MessageItem message;

  MessageAvatarClickListener(MessageHistoryAdapter adapter, MessageItem message)
  {
    this.adapter = adapter;
    this.message = message;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.launch(this.adapter.activity, this.message.action, null);
  }
}
