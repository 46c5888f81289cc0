// Stands in for the dispatcher of a fragment back-press library, which Maven Central does not
// serve. Activities call intercept(this) from onBackPressed and run their own Back handling only
// when it returns false (ActionMainActivity, PhysicalActivity).
package com.backpress.guard.core;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

public final class BackPressGuard {

    private BackPressGuard() {
    }

    /**
     * Offers the Back press to the activity's visible support fragments that implement
     * {@link BackPressHandler}, the most recently added first, and stops at the first one that
     * consumes it.
     *
     * @return true if a fragment consumed the press; false if none did, or if the activity is not
     *         a {@link FragmentActivity}.
     */
    public static boolean intercept(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        if (fragments == null) {
            return false;
        }
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null
                    && fragment instanceof BackPressHandler
                    && fragment.isVisible()
                    && fragment.getUserVisibleHint()
                    && ((BackPressHandler) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
