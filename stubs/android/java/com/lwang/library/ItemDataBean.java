// Replacement for the lucky-wheel library (com.lwang.library), which no registry here serves: called members only, own code.
// Eight prize cells around a start button in a 3x3 grid; a running game lights the cells in turn, clockwise from the
// top-left one, and tryToStop(index) stops on cell index after at least one more lap.
package com.lwang.library;

public class ItemDataBean {
    final String title;
    final String imgUrl;
    final int id;

    public ItemDataBean(String title, String imgUrl, int id) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.id = id;
    }
}
