package com.fenrolix.threedlogomaker.Extras;

/**
 * One entry of a picker list: an image (a drawable or colour resource id) and a label.
 */
public class Items {
    private int image;
    private String text;

    public Items() {
    }

    public Items(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void settext(String text) {
        this.text = text;
    }
}
