/*
 * Adapts the view's receiver list for a ListView, reading the items through the view on every
 * call, so it always shows the list last set on the view. Each row shows the full address, the
 * receiver name and a default marker. It also gets a select area and an edit link whose listeners
 * carry the row's position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2736040.R;

public final class ReceiverListAdapter extends BaseAdapter {
    BaseActivity activity;
    private LayoutInflater inflater;
    final WeShopReceiverAddressMgtView mgtView;

    public ReceiverListAdapter(WeShopReceiverAddressMgtView mgtView, BaseActivity activity) {
        this.mgtView = mgtView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public final int getCount() {
        // The count follows whatever list the view holds now; ReceiverListLoadTask replaces that
        // list through setReceiverList before calling refresh.
        return WeShopReceiverAddressMgtView.getReceiverList(this.mgtView).items.size();
    }

    public final Object getItem(int position) {
        return WeShopReceiverAddressMgtView.getReceiverList(this.mgtView).items.get(position);
    }

    public final long getItemId(int position) {
        // The id is just the position; receivers are not given a stable id here.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ReceiverItemHolder holder;
        // Any recycled convertView is assumed to carry a ReceiverItemHolder from this same layout.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.weshop_receiver_item, null);
            holder = new ReceiverItemHolder(this.mgtView);
            holder.selectView = (TextView) convertView.findViewById(R.id.receiver_select_area);
            holder.editView = (TextView) convertView.findViewById(R.id.receiver_edit);
            holder.addressView = (TextView) convertView.findViewById(R.id.receiver_address);
            holder.nameText = (TextView) convertView.findViewById(R.id.receiver_name);
            holder.defaultView = (TextView) convertView.findViewById(R.id.receiver_default);
            convertView.setTag(holder);
        } else {
            holder = (ReceiverItemHolder) convertView.getTag();
        }
        // The item is read again from the view for this position, so a recycled holder always
        // shows the current entry.
        ReceiverInfo info = (ReceiverInfo) WeShopReceiverAddressMgtView.getReceiverList(this.mgtView).items.get(position);
        if (info.isDefault) {
            // Both branches are needed because a recycled
            // row may carry the other state.
            holder.defaultView.setVisibility(View.VISIBLE);
        } else {
            holder.defaultView.setVisibility(View.GONE);
        }
        // The full address is shown as one string, built as the region labels and the address
        // joined by spaces.
        holder.addressView.setText(info.fullAddress);
        holder.nameText.setText(info.receiverName);
        // Listeners are set again on each bind so a recycled row acts on its new position.
        // selectView selects the receiver; editView opens it for editing.
        holder.selectView.setOnClickListener(new ReceiverItemSelectListener(this, position));
        holder.editView.setOnClickListener(new ReceiverItemEditListener(this, position));
        return convertView;
    }
}
