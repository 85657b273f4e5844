/*
 * Immutable template record whose title, cover image URL and file URL are set only by the
 * constructor; the cover URL feeds HpPptMuBanListAdapter.
 */
package com.example.module_hp_ppt_mu_ban.entity;

/**
 * One template of the template index.
 */
public class HpPptListEntity {
    private final String title;
    private final String imgUrl;
    private final String fileUrl;

    public HpPptListEntity(String title, String imgUrl, String fileUrl) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.fileUrl = fileUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
