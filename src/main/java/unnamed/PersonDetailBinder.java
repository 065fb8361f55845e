/*
 * Fills the person detail page from loaded PersonDetailData. It covers the header person info, two
 * header buttons, and an extra list with an optional more link. Each part is shown or hidden
 * depending on whether its data is present. The click listeners it sets carry this binder and the
 * item they act on. It writes to the page's views, so it has to run on the UI thread.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.PersonDetailPageView;

public final class PersonDetailBinder implements Runnable {

    private PersonDetailPageView view;
    private PersonDetailData data;
    /**
     * Used for density conversion, image URL building and the extra list adapter; the page's own
     * activity supplies the image loader.
     */
    final BaseActivity activity;

    public PersonDetailBinder(PersonDetailPageView view, PersonDetailData data, BaseActivity activity) {
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Null data leaves every view as it was.
        if (data == null) return;

        // data.header is read without a check, so it must be non-null whenever data is.
        PersonInfo person = data.header.person;
        // A null person hides the whole info layout and skips both buttons. The extra list below
        // is handled either way.
        if (person != null) {
            PersonDetailPageView.getInfoLayout(view).setVisibility(View.VISIBLE);
            if (person != null) {
                // avatarUrl, name, description and extraInfo must be non-null. An empty string
                // hides the matching view.
                if (!person.avatarUrl.equals("")) {
                    PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
                    // The avatar side is 64dp in pixels. It is used as both width and height for
                    // the image URL and the loader.
                    int size = DensityUtil.dipToPx(activity, 64F);
                    PersonDetailPageView.getActivity(view).imageLoader.loadImage(activity, ActionApi.buildImageUrl(activity, person.avatarUrl, size, size), PersonDetailPageView.getAvatarView(view), PersonDetailPageView.getActivity(view).defaultImage, size, size, null, 0);
                } else {
                    PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
                }
                if (!person.name.equals("")) {
                    PersonDetailPageView.getNameView(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getNameView(view).setText(person.name);
                } else {
                    PersonDetailPageView.getNameView(view).setVisibility(View.GONE);
                }
                // The mark view only changes its background; its visibility is not touched.
                if (person.marked) {
                    PersonDetailPageView.getMarkView(view).setBackgroundResource(R.drawable.mark_on);
                } else {
                    PersonDetailPageView.getMarkView(view).setBackgroundResource(R.drawable.mark_off);
                }
                if (!person.description.equals("")) {
                    PersonDetailPageView.getDescriptionView(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getDescriptionView(view).setText(person.description);
                } else {
                    PersonDetailPageView.getDescriptionView(view).setVisibility(View.GONE);
                }
                if (!person.extraInfo.equals("")) {
                    PersonDetailPageView.getExtraInfoView(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getExtraInfoView(view).setText(person.extraInfo);
                } else {
                    PersonDetailPageView.getExtraInfoView(view).setVisibility(View.GONE);
                }
                // Each of the three stat cells gets a third of the screen width minus 10 pixels,
                // using integer division. A 1080-pixel screen gives 1080 / 3 - 10 = 350 each.
                PersonDetailPageView.getFirstStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                PersonDetailPageView.getSecondStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                PersonDetailPageView.getThirdStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                // All three stats must be non-null. Each count becomes text through a
                // StringBuilder, so a count of 12 shows as "12".
                PersonDetailPageView.getFirstStatCountView(view).setText((new StringBuilder()).append(person.firstStat.count).toString());
                PersonDetailPageView.getFirstStatLabelView(view).setText(person.firstStat.label);
                PersonDetailPageView.getSecondStatCountView(view).setText((new StringBuilder()).append(person.secondStat.count).toString());
                PersonDetailPageView.getSecondStatLabelView(view).setText(person.secondStat.label);
                PersonDetailPageView.getThirdStatCountView(view).setText((new StringBuilder()).append(person.thirdStat.count).toString());
                PersonDetailPageView.getThirdStatLabelView(view).setText(person.thirdStat.label);
                // Each stat cell opens its own stat's action.
                PersonDetailPageView.getFirstStatLayout(view).setOnClickListener(new PersonStatClickListener(this, person.firstStat));
                PersonDetailPageView.getSecondStatLayout(view).setOnClickListener(new PersonStatClickListener(this, person.secondStat));
                PersonDetailPageView.getThirdStatLayout(view).setOnClickListener(new PersonStatClickListener(this, person.thirdStat));
            }
            // A missing action button is hidden. A present one shows its text and gets a listener
            // that carries it.
            PersonActionButton actionButton = data.header.actionButton;
            if (actionButton != null) {
                PersonDetailPageView.getActionButton(view).setVisibility(View.VISIBLE);
                PersonDetailPageView.getActionButton(view).setText(actionButton.text);
                // An active button gets a filled background and white text. An inactive one takes
                // its text colour from a resource.
                if (actionButton.active) {
                    PersonDetailPageView.getActionButton(view).setBackgroundResource(R.drawable.button_active_bg);
                    PersonDetailPageView.getActionButton(view).setTextColor(Color.WHITE);
                } else {
                    PersonDetailPageView.getActionButton(view).setBackgroundResource(R.drawable.button_inactive_bg);
                    PersonDetailPageView.getActionButton(view).setTextColor(view.getResources().getColor(R.color.button_inactive_text));
                }
                PersonDetailPageView.getActionButton(view).setOnClickListener(new PersonActionButtonListener(this, actionButton));
            } else {
                PersonDetailPageView.getActionButton(view).setVisibility(View.GONE);
            }
            // A missing secondary button is hidden. An inactive one is only disabled, so its text
            // and click listener stay as an earlier bind set them.
            PersonActionButton secondaryButton = data.header.secondaryButton;
            if (secondaryButton != null) {
                PersonDetailPageView.getSecondaryButton(view).setVisibility(View.VISIBLE);
                if (secondaryButton.active) {
                    PersonDetailPageView.getSecondaryButton(view).setEnabled(true);
                    PersonDetailPageView.getSecondaryButton(view).setText(secondaryButton.text);
                    PersonDetailPageView.getSecondaryButton(view).setOnClickListener(new PersonActionButtonListener(this, secondaryButton));
                } else {
                    PersonDetailPageView.getSecondaryButton(view).setEnabled(false);
                }
            } else {
                PersonDetailPageView.getSecondaryButton(view).setVisibility(View.GONE);
            }
        } else {
            PersonDetailPageView.getInfoLayout(view).setVisibility(View.GONE);
        }
        // A present extra list gets a new adapter over its items on every bind. The more link
        // shows only when the list has a more entry.
        PersonExtraList extraList = data.extraList;
        if (extraList != null) {
            PersonDetailPageView.getExtraListView(view).setVisibility(View.VISIBLE);
            final PersonExtraListAdapter adapter = new PersonExtraListAdapter(view, activity, extraList.items);
            PersonDetailPageView.getExtraListView(view).setAdapter(adapter);
            if (extraList.more != null) {
                PersonDetailPageView.getMoreView(view).setVisibility(View.VISIBLE);
                PersonDetailPageView.getMoreView(view).setOnClickListener(new PersonExtraListClickListener(this, extraList));
            } else {
                PersonDetailPageView.getMoreView(view).setVisibility(View.GONE);
            }
        } else {
            // With no extra list, both the list and the more link are hidden.
            PersonDetailPageView.getExtraListView(view).setVisibility(View.GONE);
            PersonDetailPageView.getMoreView(view).setVisibility(View.GONE);
        }
    }
}
