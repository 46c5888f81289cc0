// Stands in for the back-press handler interface of a fragment back-press library, which Maven
// Central does not serve. Fragments implement it and BackPressGuard.intercept hands them the Back
// press.
package com.backpress.guard.core;

public interface BackPressHandler {

    /**
     * Called when Back is pressed while this fragment is visible.
     *
     * @return true if the fragment consumed the press, so the activity must not handle it.
     */
    boolean onBackPressed();
}
