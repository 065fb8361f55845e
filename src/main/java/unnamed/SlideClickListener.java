/*
 * Launches a module group's action when a slide is clicked. The default-marked action is used, or
 * the first one. Groups with several actions also pass an InnerItem holding the group. A single
 * action launches alone, and a null or empty list does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.component.ModulePageLayout;

public final class SlideClickListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private ModuleGroup group;

	public SlideClickListener(ModulePageLayout layout,
			ModuleGroup group) {
		this.layout = layout;
		this.group = group;
	}

	public final void onClick(View view) {
		if ((group.actions != null) && (group.actions.size() > 0)) {
			ActionItem actionItem = (ActionItem) group.actions.get(0);

			for (int i = 0; (i >= 0) && (i < group.actions.size()); i++) {
				// The loop stops at the first default, so a later default is ignored.
				if (((ActionItem) group.actions.get(i)).isDefault) {
					actionItem = (ActionItem) group.actions.get(i);
					break;
				}
			}

			if (group.actions.size() > 1) {
				// Any group with two or more actions goes this way, even when none is marked
				// default.
				InnerItem innerItem = new InnerItem(true, null, group);
				ActionLauncher.launch(ModulePageLayout.getActivity(layout), actionItem,
						innerItem);
				return;
			}

			if ((group.actions.size() != 1) || (actionItem == null)) {
				return;
			}

			ActionLauncher.launch(ModulePageLayout.getActivity(layout), actionItem, null);
		}
	}
}
