package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.component.XListView;

public final class XListFooterView extends LinearLayout {
	private Context context;
	private View contentView;
	private View loadMoreView;
	private TextView statusText;

	public XListFooterView(XListView xListView, Context paramContext) {
		super(paramContext);
		context = paramContext;
		LinearLayout localLinearLayout = (LinearLayout) LayoutInflater.from(
				context).inflate(2130903213, null);
		addView(localLinearLayout);
		// Layout params are set after addView, with full width and content height.
		localLinearLayout.setLayoutParams(new LayoutParams(-1, -2));
		contentView = localLinearLayout.findViewById(R.id.xlistview_footer_content);
		loadMoreView = localLinearLayout.findViewById(R.id.xlistview_footer_progressbar);
		statusText = ((TextView) localLinearLayout.findViewById(R.id.xlistview_footer_hint_textview));
	}

	/**
	 * Both views start invisible (4), which keeps their space. State 0 uses 8 to remove it. State
	 * 2 shows progress and keeps the previous hint text. Unknown states take the last branch.
	 */
	public final void setState(int paramInt) {
		this.statusText.setVisibility(4);
		this.loadMoreView.setVisibility(4);
		if (paramInt == 1) {
			this.statusText.setVisibility(0);
			this.statusText.setText(2131165656);
		} else if (paramInt == 2) {
			this.loadMoreView.setVisibility(0);
			this.statusText.setVisibility(0);
		} else if (paramInt == 0) {
			this.statusText.setVisibility(8);
			this.loadMoreView.setVisibility(8);
		} else {
			this.statusText.setVisibility(0);
			this.statusText.setText(2131165655);
		}
	}

	/**
	 * Negative margins are ignored and leave the current margin.
	 */
	public final void setBottomMargin(int paramInt) {
		if (paramInt >= 0) {
			LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) contentView
					.getLayoutParams();
			localLayoutParams.bottomMargin = paramInt;
			contentView.setLayoutParams(localLayoutParams);
		}
	}

	public final int getBottomMargin() {
		return ((LinearLayout.LayoutParams) contentView
				.getLayoutParams()).bottomMargin;
	}

	/**
	 * Height 0 collapses the content but keeps the footer attached.
	 */
	public final void hideContent() {
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		localLayoutParams.height = 0;
		contentView.setLayoutParams(localLayoutParams);
	}

	/**
	 * Height -2 returns the content to wrapping its children.
	 */
	public final void showContent() {
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		localLayoutParams.height = -2;
		contentView.setLayoutParams(localLayoutParams);
	}
}
