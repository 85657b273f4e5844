package com.example.module_hp_ppt_bao_dian.entity;

/**
 * One entry of a news category's "list" in the news index.
 */
public class NewsItem {
    /**
     * Null until set; no constructor or setter here assigns them.
     */
    private String title;
    private String htmlUrl;

    public String getTitle() {
        return title;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }
}
