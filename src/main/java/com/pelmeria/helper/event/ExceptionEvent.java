/*
 * Carries one message string, set at construction and never changed afterward.
 */
package com.pelmeria.helper.event;

public class ExceptionEvent {
    private String message;

    public ExceptionEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
