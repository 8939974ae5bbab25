/*
 * Plain data holder for one daily prayer, with a title, a glas string and the prayer text, each
 * read and written through a matching getter and setter.
 */
package com.brinoto.orthodoxprayernew.models;

public class DailyPrayer {
    private String title;
    private String glas;
    private String text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGlas() {
        return glas;
    }

    public void setGlas(String glas) {
        this.glas = glas;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
