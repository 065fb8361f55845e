/*
 * Footer view for a list that inflates its own layout and keeps references to a content view, a
 * progress view and a hint text. A state code decides which of the progress and hint views show
 * and what the hint says. The content view's bottom margin and height grow, shrink or collapse the
 * footer. The XListView constructor argument is not stored.
 */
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
	/**
	 * This view's layout params hold the margin and height changed below. They are cast to
	 * LinearLayout.LayoutParams, which only works while the content sits in a LinearLayout.
	 */
	private View contentView;
	/**
	 * The progress view, shown only in state 2.
	 */
	private View loadMoreView;
	/**
	 * The hint text, set to the ready or normal string by setState.
	 */
	private TextView statusText;

	public XListFooterView(XListView xListView, Context paramContext) {
		super(paramContext);
		context = paramContext;
		// Inflating with no parent drops the root's XML layout params, so they are set by hand
		// after addView.
		LinearLayout localLinearLayout = (LinearLayout) LayoutInflater.from(
				context).inflate(R.layout.xlistview_footer, null);
		addView(localLinearLayout);
		localLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		contentView = localLinearLayout.findViewById(R.id.xlistview_footer_content);
		loadMoreView = localLinearLayout.findViewById(R.id.xlistview_footer_progressbar);
		statusText = ((TextView) localLinearLayout.findViewById(R.id.xlistview_footer_hint_textview));
	}

	/**
	 * Both views start INVISIBLE, which keeps their space. State 0 uses GONE to remove it. State
	 * 2 shows progress and keeps the previous hint text. Unknown states take the last branch.
	 */
	public final void setState(int state) {
		// Both views are reset first, so each state only turns on what it needs.
		this.statusText.setVisibility(View.INVISIBLE);
		this.loadMoreView.setVisibility(View.INVISIBLE);
		if (state == 1) {
			this.statusText.setVisibility(View.VISIBLE);
			// State 1 shows the ready hint without progress.
			this.statusText.setText(R.string.xlistview_footer_hint_ready);
		} else if (state == 2) {
			this.loadMoreView.setVisibility(View.VISIBLE);
			this.statusText.setVisibility(View.VISIBLE);
		} else if (state == 0) {
			this.statusText.setVisibility(View.GONE);
			this.loadMoreView.setVisibility(View.GONE);
		} else {
			this.statusText.setVisibility(View.VISIBLE);
			this.statusText.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	public final void setBottomMargin(int margin) {
		// Negative margins are ignored: -5 leaves the current margin as it was.
		if (margin >= 0) {
			LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) contentView
					.getLayoutParams();
			localLayoutParams.bottomMargin = margin;
			// Assigning the params again makes the view lay itself out with the new margin.
			contentView.setLayoutParams(localLayoutParams);
		}
	}

	/**
	 * Returns the margin last stored by setBottomMargin, or the layout's own margin if none was
	 * set.
	 */
	public final int getBottomMargin() {
		return ((LinearLayout.LayoutParams) contentView
				.getLayoutParams()).bottomMargin;
	}

	public final void hideContent() {
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		// A height of 0 keeps the content in the layout while taking no space, and its margins
		// still apply.
		localLayoutParams.height = 0;
		contentView.setLayoutParams(localLayoutParams);
	}

	/**
	 * Returns the content to wrapping its children.
	 */
	public final void showContent() {
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		localLayoutParams.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(localLayoutParams);
	}
}
