/*
 * Keeps favourite recipes in one SQLite table, Favorite, whose rows hold a fav key, a recipe id, a
 * name and an image beside an auto-increment id. AddtoFavorite inserts one row. getAllData and
 * getFavRow read rows back into Pojo objects by column position, and RemoveFav deletes by fav key.
 * The insert and delete methods close the database when done.
 */
package com.velvirel.kumpulan.ceritalucu;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this makes onUpgrade drop and recreate the table, which discards every stored
     * favourite.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "AddtoFav";// Databasename//
    private static final String TABLE_NAME = "Favorite";


    // Favorite Table Columns names//
    private static final String KEY_ID = "id";
    private static final String KEY_FAV = "fav";
    private static final String RECIPE_NAME = "name";
    private static final String RECIPE_IMAGE = "image";
    private static final String RECIPE_ID = "resepid";



    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables//
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The readers rely on this column order: they take id, fav, resepid, name and image from
        // positions 0 to 4.
        String CREATE_FAVORITE_TABLE = "CREATE TABLE " + TABLE_NAME + "("

                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_FAV
                + " TEXT," + RECIPE_ID + " TEXT,"
                + RECIPE_NAME + " TEXT," + RECIPE_IMAGE + " TEXT" + " )";


        db.execSQL(CREATE_FAVORITE_TABLE);
    }

    // Upgrading Table//
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Nothing but id is unique, so adding the same fav key twice stores two rows.
     */
    public void AddtoFavorite(Pojo pj) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_FAV, pj.getFavId());
        values.put(RECIPE_ID, pj.getRecipeId());
        values.put(RECIPE_NAME, pj.getRecipeName());
        values.put(RECIPE_IMAGE, pj.getRecipeImage());


        // Inserting Row//
        db.insert(TABLE_NAME, null, values);
        db.close(); // Closing database connection//
    }

    public List<Pojo> getAllData() {
        List<Pojo> dataList = new ArrayList<Pojo>();

        // Select All Query//
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Looping through all rows and adding to list//
        if (cursor.moveToFirst()) {
            do {
                Pojo resep = new Pojo();
                // The integer key is fetched as text and parsed back to an int.
                resep.setId(Integer.parseInt(cursor.getString(0)));

                resep.setFavId(cursor.getString(1));
                resep.setRecipeId(cursor.getString(2));
                resep.setRecipeName(cursor.getString(3));
                resep.setRecipeImage(cursor.getString(4));

                // Adding item to list//
                dataList.add(resep);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataList;
    }

    /**
     * Returns every row whose fav column equals id, so a caller can test the size to see whether
     * that key is stored; a null id gives an empty list without querying.
     */
    public List<Pojo> getFavRow(String id) {
        List<Pojo> dataList = new ArrayList<Pojo>();
        // Select rows matching the given fav id//
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE fav=?";

        SQLiteDatabase db = this.getWritableDatabase();
        // a null id matches no row
        if (id == null) {
            return dataList;
        }
        // The id is bound as a parameter rather than joined into the SQL text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{id});

        // Looping through all rows and adding to list//
        if (cursor.moveToFirst()) {
            do {
                Pojo resep = new Pojo();
                resep.setId(Integer.parseInt(cursor.getString(0)));

                resep.setFavId(cursor.getString(1));
                resep.setRecipeId(cursor.getString(2));
                resep.setRecipeName(cursor.getString(3));
                resep.setRecipeImage(cursor.getString(4));

                // Adding item to list//
                dataList.add(resep);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataList;
    }

    /**
     * Removes all rows that share the Pojo's favId, duplicates included. Only favId is used, and
     * String.valueOf turns a null favId into the text "null".
     */
    public void RemoveFav(Pojo resep){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, KEY_FAV + " = ?",
                new String[]{String.valueOf(resep.getFavId())});
        db.close();
    }
}
