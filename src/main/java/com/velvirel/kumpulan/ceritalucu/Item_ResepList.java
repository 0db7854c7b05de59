/*
 * Plain holder for one recipe list entry: an id, a name and an image URL. Each is a String with a
 * getter and setter and no checks, so every field stays null until its setter runs.
 */
package com.velvirel.kumpulan.ceritalucu;

public class Item_ResepList {

    private String RecipeListId;
    private String RecipeListName;
    private String RecipeListImageUrl;

    public String getRecipeListId() {
        return RecipeListId;
    }

    public void setRecipeListId(String recipelistid) {
        RecipeListId = recipelistid;
    }

    public String getRecipeListName() {
        return RecipeListName;
    }

    public void setRecipeListName(String recipelistname) {
        RecipeListName = recipelistname;
    }

    public String getRecipeListImageUrl() {
        return RecipeListImageUrl;
    }

    public void setRecipeListImageUrl(String recipelistimageurl) {
        RecipeListImageUrl = recipelistimageurl;
    }

}
