/*
 * Steps a MyScrollViewTo toward offset 0. Each message adds the step to the offset, sets it to 0
 * if it crossed over, scrolls there and posts itself again 5 ms later. It stops once the offset is
 * 0 or auto-scrolling is off.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2736040.component.MyScrollViewTo;

public final class ScrollToHandler extends Handler {
	private MyScrollViewTo scrollView;
	public ScrollToHandler(MyScrollViewTo scrollView) {
		this.scrollView = scrollView;
	}

	public final void handleMessage(Message message) {
		if ((MyScrollViewTo.getOffset(scrollView) != 0) && (MyScrollViewTo.isAutoScrolling(scrollView))) {
			MyScrollViewTo.addOffset(scrollView, MyScrollViewTo.getStep(scrollView));
			// Example with offset -12 and step 5: the offset goes -7, then -2, then 3, which has
			// crossed zero and is set to 0, so the next message stops.
			if (((MyScrollViewTo.getStep(scrollView) < 0) && (MyScrollViewTo.getOffset(scrollView) < 0))
					|| ((MyScrollViewTo.getStep(scrollView) > 0) && (MyScrollViewTo.getOffset(scrollView) > 0))) {
				MyScrollViewTo.setOffset(scrollView, 0);
			}
			scrollView.scrollTo(0, MyScrollViewTo.getOffset(scrollView));
			sendEmptyMessageDelayed(0, 5L);
		}
	}
}
