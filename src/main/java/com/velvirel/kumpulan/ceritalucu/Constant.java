/*
 * Shared string keys for recipe data, plus three mutable static fields that ResepList and
 * Favourite_Activity fill before they open the detail screen. The RESEP_ keys repeat the values
 * of the matching RECIPE_DESCRIPTION_ keys, so either name gives the same key.
 */
package com.velvirel.kumpulan.ceritalucu;

import java.io.Serializable;

public class Constant implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String RECIPE_DESCRIPTION_RECIPE_CONTENT = "recipe_content";
    public static final String RECIPE_DESCRIPTION_RECIPE_ID = "recipe_id";
    public static final String RECIPE_DESCRIPTION_RECIPE_IMAGE = "recipe_image";
    public static final String RECIPE_DESCRIPTION_RECIPE_NAME = "recipe_name";

    public static final String RESEP_ID = "recipe_id";
    public static final String RESEP_IMAGE = "recipe_image";
    public static final String RESEP_NAME = "recipe_name";

    public static String RECIPELIST_ID;
    public static String My_RESEP_NAME;
    public static String MY_RESEP_IMAGE;

}
