/*
 * Carries one boolean, set by the constructor and read through isLand.
 */
package com.pelmeria.helper.event;

public class FeedBackEvent {
    private boolean land;

    public FeedBackEvent(boolean land) {
        this.land = land;
    }

    public boolean isLand() {
        return land;
    }
}
