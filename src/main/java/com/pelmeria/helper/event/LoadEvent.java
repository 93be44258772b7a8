/*
 * Carries a single boolean flag given to its constructor.
 */
package com.pelmeria.helper.event;

public class LoadEvent {
    private boolean load;

    public LoadEvent(boolean load) {
        this.load = load;
    }
}
