/*
 * Holds one recipe row, including the Fav flag that DbHelper reads as 1 for favourite and writes
 * as 1 or 0. getAllFav uses the full constructor, while getFavouriteRecipeid uses the no-argument
 * constructor and setters and never sets Fav, so Fav stays 0 there.
 */
package com.example.nasirjavaid.sweetapp;

public class FavModel {
    private int id;
    private String Name;
    private String Ingredients;
    private String Method;
    /**
     * Stored and returned as the same array reference with no copy, so a change made through
     * getImage changes this model.
     */
    private byte[] Image;
    private String cooktime;
    /**
     * Only the seven-argument constructor and setFav assign this field; otherwise it is 0.
     */
    private int Fav;

    public FavModel(int id, String name, String ingredients, String method, byte[] image, String cooktime, int fav) {
        this.id = id;
        Name = name;
        Ingredients = ingredients;
        Method = method;
        Image = image;
        this.cooktime = cooktime;
        Fav=fav;
    }

    public FavModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIngredients() {
        return Ingredients;
    }

    public void setIngredients(String ingredients) {
        Ingredients = ingredients;
    }

    public String getMethod() {
        return Method;
    }

    public void setMethod(String method) {
        Method = method;
    }

    public byte[] getImage() {
        return Image;
    }

    public void setImage(byte[] image) {
        Image = image;
    }

    public String getCooktime() {
        return cooktime;
    }

    public void setCooktime(String cooktime) {
        this.cooktime = cooktime;
    }

    public int getFav() {
        return Fav;
    }

    public void setFav(int fav) {
        Fav = fav;
    }
}
