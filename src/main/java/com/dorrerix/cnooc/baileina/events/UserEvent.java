/*
 * Event carrying a head-shot Bitmap, stored as the given reference and replaceable through
 * setHeadShot.
 */
package com.dorrerix.cnooc.baileina.events;

import android.graphics.Bitmap;

public class UserEvent {
    private Bitmap headShot;

    public UserEvent(Bitmap bitmap) {
        headShot = bitmap;
    }

    public Bitmap getHeadShot() {
        return headShot;
    }

    public void setHeadShot(Bitmap bitmap) {
        headShot = bitmap;

    }
}
