package com.torveria.duapp.modules.share.entity;

/**
 * What ShareData shares besides plain text: an image, a video, a web page, music or a text with an
 * image. Each kind is shared with its link, title, description and cover image.
 */
public abstract class ShareMedia {
    /** The page the share opens; the constructors' argument. */
    public String linkUrl;
    /** The media's own address (for music, the mini program's id). */
    public String url;
    public String title;
    public String description;
    /** The line shown under the title; ShareBase reads it where no description is set. */
    public String summary;
    /** The cover shown with the share. */
    public ShareImage image;

    public ShareMedia() {
    }

    public ShareMedia(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * The image a share message shows as its thumbnail: the cover by default.
     */
    public ShareImage getThumbnailImage() {
        return this.image;
    }
}
