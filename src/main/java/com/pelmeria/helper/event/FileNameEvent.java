/*
 * Carries one name string, fixed at construction and read through getName.
 */
package com.pelmeria.helper.event;

public class FileNameEvent {
    private String name;

    public FileNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
