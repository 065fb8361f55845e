/*
 * Fills a MapCardActivity's card from its MapCardInfo. It requests the map image sized to the
 * activity's map width and height, sets the name, address, time and phone texts, wires the call
 * button and sets the title to the place name. Every step reads getCardData again, so the card
 * data must be loaded before this runs.
 */
package unnamed;

import cn.zhui.client2736040.MapCardActivity;

public final class MapCardUpdater implements Runnable {
    final MapCardActivity activity;

    public MapCardUpdater(MapCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The map request is built from the card's id with the same width and height that are
        // passed as the image size.
        activity.imageLoader.loadImage(activity, ActionApi.buildMapRequest(activity, MapCardActivity
            .getCardData(activity).id, MapCardActivity.getMapWidth(activity),
            MapCardActivity.getMapHeight(activity)), MapCardActivity.getMapContainer(activity),
            activity.defaultImage, MapCardActivity.getMapWidth(activity), MapCardActivity
                .getMapHeight(activity), null, 0);

        MapCardActivity.getNameView(activity).setText(MapCardActivity.getCardData(activity).name);
        MapCardActivity.getAddressView(activity).setText(
            MapCardActivity.getCardData(activity).address);
        MapCardActivity.getTimeView(activity).setText(MapCardActivity.getCardData(activity).time);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCardData(activity).phone);

        // DialClickListener receives this runnable rather than the activity.
        MapCardActivity.getCallButton(activity).setOnClickListener(new DialClickListener(this));

        activity.setTitleText(MapCardActivity.getCardData(activity).name, null);
    }
}
