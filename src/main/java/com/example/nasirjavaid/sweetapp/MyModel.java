/*
 * Mutable holder for one recipe row: an int id, text fields for name, ingredients, method and cook
 * time, and the image as raw encoded bytes that the screens decode with BitmapFactory.
 */
package com.example.nasirjavaid.sweetapp;

public class MyModel {
    private int id;
    private String Name;
    private String Ingredients;
    private String Method;
    /**
     * getImage and setImage pass this array reference as is, so changes to the array are visible
     * through both.
     */
    private byte[] Image;
    private String cooktime;

    /**
     * Leaves id at 0 and every other field null until setters are called.
     */
    public MyModel() {
    }

    public MyModel(int id, String name, String ingredients, String method, byte[] image, String cooktime) {
        this.id = id;
        Name = name;
        Ingredients = ingredients;
        Method = method;
        Image = image;
        this.cooktime = cooktime;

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

}
