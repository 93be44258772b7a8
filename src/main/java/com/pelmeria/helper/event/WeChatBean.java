/*
 * Carries one bind flag, set by its constructor and never changed.
 */
package com.pelmeria.helper.event;

public class WeChatBean {
    private boolean bind;

    public WeChatBean(boolean bind) {
        this.bind = bind;
    }
}
