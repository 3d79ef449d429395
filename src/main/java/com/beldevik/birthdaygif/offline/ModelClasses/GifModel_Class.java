package com.beldevik.birthdaygif.offline.ModelClasses;

/**
 * One GIF of the web API's list: its url and its name.
 */
public class GifModel_Class {
    private String image;
    private String name;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
