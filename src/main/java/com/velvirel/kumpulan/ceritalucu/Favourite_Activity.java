/*
 * Shows the stored favourites in a list with a search box, a banner ad, and share and more-apps
 * buttons. ambilData reads every row through DatabaseHandler, copies ids, names and images into
 * parallel arrays, and binds a new Favourite_Adapter. searchResep then rebuilds the shown list
 * from those arrays, so the arrays must be filled first. Tapping a row puts its recipe id, name
 * and image in Constant's static fields and opens Recipe_Details_Activity. Data is loaded in
 * onCreate and again on every onResume.
 */
package com.velvirel.kumpulan.ceritalucu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Favourite_Activity extends Activity {
    private Favourite_Adapter favo_adapter;

    private ListView lv;
    private Pojo pojoitem;
    private List<Pojo> listPojoFav;
    private EditText searchText;
    private ImageView imgSearch,imgSearchX;

    private DatabaseHandler db;
    /**
     * Parallel snapshots of all favourites' recipe ids, images and names, aligned by index;
     * searchResep filters from these because it empties listPojoFav before rebuilding it.
     */
    private String[] allArrayId;
    private String[] allArrayImage;
    private String[] allArrayName;
    private ArrayList<String> allListId;
    private ArrayList<String> allListName;
    private ArrayList<String> allListImage;

    private AdView adView;
    /**
     * Stays true until the banner's first successful load, so later loads do not add the view to
     * the layout again.
     */
    private boolean isPertama;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.favourite_activity);

        //Admob
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.banner));

        isPertama =true;
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // add the banner to the layout only on the first load
                if (isPertama) {
                    isPertama = false;

                    LinearLayout iklanLayout = (LinearLayout) findViewById(R.id.parent);
                    LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A View can have only one parent, so adding this banner a second time would
                    // throw.
                    iklanLayout.addView(adView, adParams);
                }
                super.onAdLoaded();
            }
        });
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        db = new DatabaseHandler(getApplicationContext());

        final TextView titleText = (TextView) findViewById(R.id.text_title);
        titleText.setTypeface(ResepList.categoryFont);
        titleText.setText("Favourite");
        titleText.setVisibility(View.VISIBLE);

        searchText = (EditText) findViewById(R.id.search_src_text);
        // The search box starts hidden; imgSearch shows it and imgSearchX hides it.
        searchText.setVisibility(View.INVISIBLE);
        searchText.setTextColor(Color.parseColor("#fbf0b9"));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every edit reruns the filter with numList 1, so the list updates on each keystroke
            // rather than on submit.
            @Override
            public void afterTextChanged(Editable s) {
                // filter your list from your input
                searchResep(s.toString(), 1);
            }
        });

        imgSearchX = (ImageView) findViewById(R.id.img_close);

        imgSearchX.setVisibility(View.INVISIBLE);
        imgSearchX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also triggers afterTextChanged; the call with numList 0 that
                // follows then rebuilds the full list, whatever that filter produced.
                searchText.setText("");
                searchText.setVisibility(View.INVISIBLE);
                searchResep("", 0);//Back
                titleText.setVisibility(View.VISIBLE);
                imgSearchX.setVisibility(View.INVISIBLE);
                imgSearch.setVisibility(View.VISIBLE);
            }
        });
        imgSearch = (ImageView) findViewById(R.id.img_search);

        imgSearch.setVisibility(View.VISIBLE);
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleText.setVisibility(View.INVISIBLE);
                searchText.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.INVISIBLE);
                imgSearchX.setVisibility(View.VISIBLE);
            }
        });

        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final ImageView imgMore = (ImageView) findViewById(R.id.img_more);
        ImageView imgShare = (ImageView) findViewById(R.id.img_share);
        // Opens the store's search for the publisher named by the gd_pub string resource.
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://search?q=pub:"+ getResources().getString(R.string.gd_pub))));
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // Add data to the intent, the receiving app will decide
                // what to do with it.
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "    ");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, ". via https://play.google.com/store/apps/details?id=" + ResepList.rater);

                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        lv = (ListView) findViewById(R.id.listViewFav);
        // Mengambil data favorit dari database
        ambilData();
        // mengambil data ketika item di ListView di klik
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // position indexes listPojoFav. After a search that list holds only the matches,
                // and the adapter shows this same list, so the index points to the row that was
                // tapped.
                pojoitem = listPojoFav
                        .get(position);

                // The detail screen is started without extras; the selection travels only through
                // these static fields.
                Constant.RECIPELIST_ID = pojoitem.getRecipeId();
                Constant.My_RESEP_NAME = pojoitem.getRecipeName();
                Constant.MY_RESEP_IMAGE = pojoitem.getRecipeImage();

                // RecipeDetailsActivity
                Intent intentfav = new Intent(getApplicationContext(),
                        Recipe_Details_Activity.class);
                startActivity(intentfav);
            }
        });

    }
    // Mengambil data favorit dari database
    private void ambilData() {
        // getAllData returns a new list on each call, so this replaces the adapter's data instead
        // of editing it.
        listPojoFav = db.getAllData();
        if (listPojoFav.size() == 0) {
            Toast.makeText(getApplicationContext(), "No favourite found",
                    Toast.LENGTH_SHORT).show();
        }
        allListId = new ArrayList<String>();
        allListName = new ArrayList<String>();
        allListImage = new ArrayList<String>();
        // Each array starts empty. Whenever the passed array is too small, toArray returns a new
        // array of the list's size, so after the loop every array holds all entries. With three
        // favourites each array grows to 1, 2 and then 3 and ends with length 3.
        allArrayId = new String[allListId.size()];
        allArrayName = new String[allListName.size()];
        allArrayImage = new String[allListImage.size()];
        // looping sebanyak panjang listPojoFav
        for (int j = 0; j < listPojoFav.size(); j++) {
            // put data listPojoFav ke AllListId, AllListName, AllListImage
            Pojo objAllBean = listPojoFav.get(j);
            allListId.add(objAllBean.getRecipeId());
            allArrayId = allListId.toArray(allArrayId);
            allListName.add(objAllBean.getRecipeName());
            allArrayName = allListName.toArray(allArrayName);
            allListImage.add(objAllBean.getRecipeImage());
            allArrayImage = allListImage.toArray(allArrayImage);
        }
        setAdapterToListview();

    }
    // Set Adapter to Listview
    private void setAdapterToListview() {
        favo_adapter = new Favourite_Adapter(Favourite_Activity.this,
                R.layout.favourite_item, listPojoFav);
        lv.setAdapter(favo_adapter);
    }
    /**
     * numList 1 keeps the names that contain search, compared case-insensitively under Locale.US,
     * and numList 0 restores all entries. Any other value leaves the list empty. In every case the
     * adapter is recreated over listPojoFav.
     */
    private void searchResep(String search, int numList) {
        if (listPojoFav.size() > 0) {
            // Clearing the live list also empties what the current adapter shows until
            // setAdapterToListview runs at the end.
            listPojoFav.clear();
        }
        if (numList == 1) {
            if (search != null) {
                if (search != "") {
                    // Names shorter than the query are skipped before any lowercase conversion,
                    // since they cannot contain it; with query "abcd", name "abc" never reaches
                    // contains.
                    for (int i = 0; i < allArrayName.length; i++) {
                        // mengambil data dari pencarian diubah ke
                        // lowercase

                        if (search.length() > allArrayName[i].length()) {
                            // do nothing
                        } else {

                            if (allArrayName[i].toLowerCase(Locale.US)
                                    .contains(
                                            search.toLowerCase(Locale.US))) {
                                // Rebuilt items carry only the recipe id, name and image; id and
                                // favId stay unset because the arrays never stored them.
                                Pojo objItem = new Pojo();
                                objItem.setRecipeId(allArrayId[i]);
                                objItem.setRecipeName(allArrayName[i]);
                                objItem.setRecipeImage(allArrayImage[i]);

                                listPojoFav.add(objItem);
                            }
                        }
                    }

                }
            }
        }
        // The close button uses numList 0 to show every favourite again.
        if (numList == 0) {
            for (int i = 0; i < allArrayName.length; i++) {
                Pojo objItem = new Pojo();
                objItem.setRecipeId(allArrayId[i]);
                objItem.setRecipeName(allArrayName[i]);
                objItem.setRecipeImage(allArrayImage[i]);

                listPojoFav.add(objItem);
            }
        }
        setAdapterToListview();

    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Favorit Resep", "RESUME");
        // The banner is resumed and paused together with the activity, so it does not keep
        // refreshing in the background.
        if (adView != null)
            adView.resume();
        // Reloading here picks up changes made to the Favorite table while another screen was in
        // front. On first launch it runs right after the load in onCreate.
        ambilData();
    }
    @Override
    protected void onPause() {
        // Pause the AdView.
        if (adView != null)
            adView.pause();
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

}
