/*
 * Plain holder for a recipe detail's id and content, each with a getter and setter.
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

    public void setRecipeDestContent(String recipedestcontent) {
        RecipeDestContent = recipedestcontent;
    }

}
