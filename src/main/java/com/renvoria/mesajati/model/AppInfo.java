/*
 * Plain value holder whose fields are set only by the four-argument constructor and read through
 * getters; the no-argument constructor leaves all four null.
 */
package com.renvoria.mesajati.model;

/**
 * One app of the apps list: title, description, icon URL and store link.
 */
public class AppInfo {
    private String title;
    private String description;
    private String iconUrl;
    private String link;

    public AppInfo() {
    }

    /**
     * Argument order matters: AppsLoader passes the JSON keys title, description, icon and link in
     * this order.
     */
    public AppInfo(String title, String description, String iconUrl, String link) {
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLink() {
        return link;
    }
}
