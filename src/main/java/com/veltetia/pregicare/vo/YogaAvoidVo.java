/*
 * Plain mutable holder for one yoga entry made of an id, a title, text content and two image
 * strings. Each value is stored and returned exactly as given, with no checks or conversion.
 */
package com.veltetia.pregicare.vo;

public class YogaAvoidVo {

    private String id;
    private String title;
    private String content;
    /**
     * The two image fields are independent, and nothing here requires either one; each getter
     * returns null until its setter has been called.
     */
    private String image1;
    private String image2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }
}
