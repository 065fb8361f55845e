/*
 * Finishes the given activity when the view it is attached to is clicked, closing that screen.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    private Activity activity;

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
