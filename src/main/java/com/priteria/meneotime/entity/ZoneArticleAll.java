/*
 * Holds one article with a single cover string, unlike ZoneArticle's cover list, plus an id and
 * two titles.
 */
package com.priteria.meneotime.entity;

public class ZoneArticleAll {
    private String cover;
    private int id;
    private String secondarytitle;
    private String title;

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getSecondarytitle() {
        return secondarytitle;
    }

    public String getTitle() {
        return title;
    }
}
