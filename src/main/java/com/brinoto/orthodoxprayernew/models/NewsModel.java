/*
 * Mutable holder for one news item: title, description, link, two publication date strings and an
 * enclosure, all kept as unparsed strings. Every field has a setter, and values are stored exactly
 * as given.
 */
package com.brinoto.orthodoxprayernew.models;

public class NewsModel {
    private String title;
    private String description;
    private String link;
    private String pubDate;
    /**
     * pubDate1 is stored separately from pubDate; nothing here keeps the two in step.
     */
    private String pubDate1;
    private String enclosure;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getPubDate1() {
        return pubDate1;
    }

    public void setPubDate1(String pubDate1) {
        this.pubDate1 = pubDate1;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
    }
}
