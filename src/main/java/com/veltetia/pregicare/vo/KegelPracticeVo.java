/*
 * Plain text holder for one practice item: an id, a done marker, a title, content and an image
 * reference. All are set and read through accessors with no checks.
 */
package com.veltetia.pregicare.vo;

public class KegelPracticeVo {

    private String id;
    /**
     * Text, not boolean; its values are whatever the filling code stores.
     */
    private String done;
    private String title;
    private String content;
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
