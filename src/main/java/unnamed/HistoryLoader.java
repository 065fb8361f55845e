/*
 * Holds a message history list view. On each send, it starts a new thread that runs a
 * SendMessageTask built with this loader.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

public class HistoryLoader {

    public final WeShopMessageHistroyListView view;

    public HistoryLoader(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    public void onSend() {
        // Each call starts its own thread, so several sends can run at once.
        new Thread(new SendMessageTask(this)).start();
    }
}
