/*
 * Click handler that calls loadMore on the given XListView each time the view it is attached to is
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.component.XListView;

public final class XListLoadMoreClickListener implements View.OnClickListener {
	private XListView listView;

	public XListLoadMoreClickListener(XListView paramXListView) {
		listView = paramXListView;
	}

	public final void onClick(View paramView) {
		// The clicked view is ignored, so any view using this listener triggers the same load.
		listView.loadMore();
	}
}
