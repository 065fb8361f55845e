/*
 * Runs the action of a module group when its page item is clicked. The action chosen is the first
 * one marked default, or the first one in the list. With two or more actions, the launch also gets
 * an InnerItem holding the group. With exactly one action it gets none. With no actions, or a null
 * list, nothing happens.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.component.ModulePageLayout;

/**
 * 为布模块列表 ModuleGroup 项，添加点击监听器的类。 <br/>
 * 	点击事件触发时，执行 group 中默认 ActionItem 的操作。
 */
public final class ModulePageItemClickListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private ModuleGroup group;

	public ModulePageItemClickListener(ModulePageLayout layout,
			ModuleGroup group) {
		this.layout = layout;
		this.group = group;
	}

	public final void onClick(View view) {
		if ((group.actions != null) && (group.actions.size() > 0)) {
			ActionItem actionItem = (ActionItem) group.actions.get(0);

			//布模块列表 ModuleGroup 的某一项 item 的 DefaultActionItem
			for (int i = 0; (i >= 0) && (i < group.actions.size()); i++) {
				// For example, with actions A, B (default) and C, B is chosen. With no default, A
				// is kept.
				if (((ActionItem) group.actions.get(i)).isDefault) {
					actionItem = (ActionItem) group.actions.get(i);
					break;
				}
			}

			//布模块列表 ModuleGroup 包含2项及以上的 ActionItem，
			if (group.actions.size() > 1) {
				// The InnerItem is built with true, no second value and the whole group.
				InnerItem innerItem = new InnerItem(true, null, group);
				ActionLauncher.launch(ModulePageLayout.getActivity(layout), actionItem,
						innerItem);
				return;
			}

			// The earlier returns leave only the single-action case here.
			if ((group.actions.size() != 1) || (actionItem == null)) {
				return;
			}

			//布模块列表 ModuleGroup 只包含1项 ActionItem，
			ActionLauncher.launch(ModulePageLayout.getActivity(layout), actionItem, null);
		}
	}
}
