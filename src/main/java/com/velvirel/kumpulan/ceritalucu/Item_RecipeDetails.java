/*
 * Plain holder for a recipe detail's id and content. The id has a getter and setter; content is
 * read by the no-argument getRecipeDestContent and written by its one-argument overload.
 */
package com.velvirel.kumpulan.ceritalucu;

public class Item_RecipeDetails {

    private String RecipeDestId;
    private String RecipeDestContent;

    public String getRecipeDestId() {
        return RecipeDestId;
    }

    public void setRecipeDestId(String recipedestid) {
        RecipeDestId = recipedestid;
    }

    public String getRecipeDestContent() {
        return RecipeDestContent;
    }

    public void getRecipeDestContent(String recipedestcontent) {
        RecipeDestContent = recipedestcontent;
    }

}
