/*
 * One news item as the server sends it: its title, time, source and content text, read through
 * getters only.
 */
package com.galvevia.module.lifeInformation.newsList;

/**
 * A news item of a category.
 */
public class NewsBean {
    private String title;
    private String time;
    private String source;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getSource() {
        return source;
    }

    public String getContent() {
        return content;
    }
}
