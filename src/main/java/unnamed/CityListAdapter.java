/*
 * Adapts the view's city list for a ListView, one CityItem per row, with its name in a single
 * TextView. Each bind reuses a row whose tag is a CityItemHolder, colours the leading rows by the
 * view's level, and attaches a fresh touch listener and a fresh click listener tied to the row's
 * position. The level colours here must match the ones CityItemTouchListener restores on release.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2736040.view.WeShopSelectCityView;
import cn.zhui.client2736040.R;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list itself, not a copy, and
     * CityItemClickListener reads rows from it by position.
     */
    public ArrayList cities = new ArrayList();
    private LayoutInflater inflater;
    /**
     * This adapter and both row listeners read the level, the activity and the progress dialog
     * through the view's static accessors.
     */
    final WeShopSelectCityView view;

    public CityListAdapter(WeShopSelectCityView view, Context context, ArrayList cities) {
        this.view = view;
        this.cities = cities;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return this.cities.size();
    }

    public final Object getItem(int position) {
        return this.cities.get(position);
    }

    public final long getItemId(int position) {
        // The id is just the position; rows have no stable id.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CityItem cityItem = (CityItem) this.cities.get(position);
        // A null entry skips all binding and returns convertView as given, with no listeners set.
        if (cityItem != null) {
            CityItemHolder holder;
            // A new row is inflated when there is nothing to recycle or the recycled row's tag is
            // not a CityItemHolder, so rows from another layout are never reused.
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CityItemHolder)) {
                holder = new CityItemHolder(this);
                convertView = this.inflater.inflate(R.layout.weshop_city_item, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.city_name);
                convertView.setTag(holder);
            } else {
                holder = (CityItemHolder) convertView.getTag();
            }
            // An empty name clears the text a recycled row already had.
            if (!cityItem.name.equals("")) {
                holder.nameText.setText(cityItem.name);
            } else {
                holder.nameText.setText("");
            }
            // A new listener is made on each bind so that a recycled row reports its current
            // position, not the one it had before.
            convertView.setOnTouchListener(new CityItemTouchListener(this, position));
            // The leading rows stand for the levels already chosen and are highlighted
            switch (WeShopSelectCityView.getLevel(this.view)) {
                case 1:
                    if (position != 0) {
                        convertView.setBackgroundResource(R.color.city_row_normal);
                        break;
                    } else {
                        convertView.setBackgroundResource(R.color.city_row_chosen);
                        break;
                    }
                // For example, at level 2 row 0 gets the chosen colour, row 1 the half-transparent
                // chosen colour, and rows 2 and on the normal colour. At level 1 only row 0 is
                // highlighted, and any other level leaves every row normal.
                case 2:
                    if (position == 0) {
                        convertView.setBackgroundResource(R.color.city_row_chosen);
                        break;
                    } else if (position == 1) {
                        convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(R.color.city_row_chosen).replace("#ff", "#7f")));
                        break;
                    } else {
                        convertView.setBackgroundResource(R.color.city_row_normal);
                        break;
                    }
                default:
                    convertView.setBackgroundResource(R.color.city_row_normal);
                    break;
            }
            // The click listener uses the same position and the same level rules as the colours
            // above.
            convertView.setOnClickListener(new CityItemClickListener(this, position));
        }
        return convertView;
    }
}
