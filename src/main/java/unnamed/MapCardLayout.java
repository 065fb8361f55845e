/*
 * Inflates the map card layout and passes its icon, name, address, time and phone views and the
 * layout area to MapCardActivity's static setters, then has the activity initialise them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.MapCardActivity;
import cn.zhui.client2736040.R;

public final class MapCardLayout extends LinearLayout {
    public MapCardLayout(MapCardActivity activity, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.map_card, this);

        MapCardActivity.setMapContainer(activity, (ImageView) findViewById(R.id.map_card_icon));
        MapCardActivity.setNameView(activity, (TextView) findViewById(R.id.map_card_name));
        MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.map_card_address));
        MapCardActivity.setTimeView(activity, (TextView) findViewById(R.id.map_card_time));
        MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.map_card_phone));
        // The whole card layout area, not a single button, is passed as the call button.
        MapCardActivity.setCallButton(activity, findViewById(R.id.map_card_layout));

        // initViews runs only after every view above has been handed to the activity.
        MapCardActivity.initViews(activity);
    }
}
