package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.MapCardActivity;

public final class MapCardLayout extends LinearLayout {
    public MapCardLayout(MapCardActivity activity, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(0x7f030040, this);

        MapCardActivity.setMapContainer(activity, (ImageView) findViewById(0x7f090116));
        MapCardActivity.setNameView(activity, (TextView) findViewById(0x7f0900d0));
        MapCardActivity.setAddressView(activity, (TextView) findViewById(0x7f09011b));
        MapCardActivity.setTimeView(activity, (TextView) findViewById(0x7f090119));
        MapCardActivity.setPhoneView(activity, (TextView) findViewById(0x7f09011f));
        MapCardActivity.setCallButton(activity, findViewById(0x7f09011d));

        MapCardActivity.initViews(activity);
    }
}
