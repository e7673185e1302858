// Stand-in for the Play Games client (not served): records the view its popups attach to.
package com.google.android.gms.games;

import android.view.View;

public class GamesClient {
    GamesClient() {
    }

    /**
     * This only records the view, whereas Play Games shows its popups over it.
     */
    public void setViewForPopups(View view) {
        Games.setViewForPopups(view);
    }
}
