/*
 * Handles a tap on an app row. When directLaunch is true it starts the app by its appId; otherwise
 * it opens the app's store page with the item's clickUrl and appId.
 */
package abs.workout.coach.exercise.losebellyfat.home.holder;

import abs.workout.coach.exercise.losebellyfat.data.model.AppItem;
import abs.workout.coach.exercise.losebellyfat.util.StoreUtils;

import android.view.View;

public final class AppClickListener implements View.OnClickListener {

    public AppClickListener(MainAppViewHolder holder, boolean directLaunch, AppItem item) {
        this.holder = holder;
        this.directLaunch = directLaunch;
        this.item = item;
    }

    final MainAppViewHolder holder;
    final boolean directLaunch;
    final AppItem item;

    @Override
    public final void onClick(View v) {
        // Launching returns early, so the store page is opened only in the false case.
        if (directLaunch) {
            StoreUtils.launchApp(item.appId);
            return;
        }
        StoreUtils.openStore(item.clickUrl, item.appId);
    }
}
