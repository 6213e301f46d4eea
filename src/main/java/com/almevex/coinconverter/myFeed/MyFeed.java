package com.almevex.coinconverter.myFeed;

/**
 * Plain data holder pairing an int image value with a feed name; the fields stay 0 and null until
 * set.
 */
public class MyFeed {

    private int image;
    private String myFeedName;

    public int getImage() {
        return image;
    }

    public String getMyFeedName() {
        return myFeedName;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setMyFeedName(String myFeedName) {
        this.myFeedName = myFeedName;
    }
}
