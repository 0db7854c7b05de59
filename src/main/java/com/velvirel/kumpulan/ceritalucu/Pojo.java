/*
 * Carries one favourite between the database and the favourites screen. id mirrors the table's
 * auto-increment key, and favId is the key used for lookup and removal. The other three fields
 * hold the recipe's id, name and image name.
 */
package com.velvirel.kumpulan.ceritalucu;

public class Pojo {
    /**
     * Left at 0 unless it is set from a stored row; inserts ignore it and let the database assign
     * the key.
     */
    private int id;
    private String favId;
    private String recipeId;
    private String recipeName;
    private String recipeImage;

    public Pojo(){}
    public Pojo(String keyfav){
        this.favId = keyfav;
    }

    public Pojo(String favid, String recipeid, String recipename, String recipeimage){
        this.favId = favid;
        this.recipeId = recipeid;
        this.recipeName = recipename;
        this.recipeImage = recipeimage;

    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFavId() {
        return this.favId;
    }

    public void setFavId(String favid) {
        this.favId = favid;
    }

    public String getRecipeId() {
        return this.recipeId;
    }

    public void setRecipeId(String recipeid) {
        this.recipeId = recipeid;
    }

    public String getRecipeName() {
        return this.recipeName;
    }

    public void setRecipeName(String recipename) {
        this.recipeName = recipename;
    }

    public String getRecipeImage() {
        return this.recipeImage;
    }

    public void setRecipeImage(String recipeimage) {
        this.recipeImage = recipeimage;
    }

}
