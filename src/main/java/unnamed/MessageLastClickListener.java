package unnamed;

import android.view.View;

/**
 * A conversation's tap opens its chat for a result, so the list reloads when the chat answers 60235.
 */
final class MessageLastClickListener implements View.OnClickListener
{
  private MessageLastAdapter adapter;
  private LastMessage message;

  MessageLastClickListener(MessageLastAdapter adapter, LastMessage message)
  {
    this.adapter = adapter;
    this.message = message;
  }

  @Override
  public final void onClick(View view)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 241;
    actionItem.title = this.message.contactName;
    actionItem.actionParam = "ContactID=" + this.message.id;
    new MessageHistoryOpenTask(this.adapter.activity, actionItem, 1, null, null, null).execute();
  }
}
