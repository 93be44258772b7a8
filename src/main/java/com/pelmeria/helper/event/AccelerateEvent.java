/*
 * Carries a single boolean flag, fixed at construction.
 */
package com.pelmeria.helper.event;

public class AccelerateEvent {
    private boolean accelerate;

    public AccelerateEvent(boolean accelerate) {
        this.accelerate = accelerate;
    }
}
