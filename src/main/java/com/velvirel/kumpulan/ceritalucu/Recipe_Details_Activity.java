/*
 * Shows one recipe chosen on the list screen. The id, name and image name come from the static
 * Constant fields. Every entry of resep/resep.json in assets is parsed, and the body text is taken
 * from the entry at position id minus one. A key derived from the id ties the recipe to a
 * favourites row in DatabaseHandler, and the heart icon both shows and toggles that row. A smart
 * banner is added to the layout on its first load, and a counter shared with ResepList spaces out
 * interstitials.
 */
package com.velvirel.kumpulan.ceritalucu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recipe_Details_Activity extends Activity {

	// ///////// For Listview
	private ArrayList<Item_RecipeDetails> arrayOfRecipeDetails;
	private Item_RecipeDetails objRecipeDetailBean;
	public DatabaseHandler db;

	// *** Button *** //
	private ImageView imgRecipe, imgFavourite;
	private TextView txtRecipeTitle, txtContent;
	/**
	 * These four values are set only by setAdapterToListview. They stay null until ambilJson has
	 * run.
	 */
	private String keyFav, resepName, resepImage, resepId;
	private AdView adView;
	/**
	 * True until the banner's first successful load. Later loads also call onAdLoaded, and this
	 * flag stops them from adding the banner to the layout again.
	 */
	private boolean isPertama;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recipe_details);

		// Counts detail screens opened, capped at 5. For example, a count of 4 becomes 5 on this
		// visit; the first banner load below then resets it to 0 and requests an interstitial.
		if (ResepList.intersCount < 5) {
			ResepList.intersCount = ResepList.intersCount + 1;
		}

		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(getString(R.string.banner));
		isPertama = true;
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				if (isPertama) {
					isPertama = false;

					LinearLayout iklanLayout = (LinearLayout) findViewById(R.id.parent);
					LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					// The banner is added only once because a view that already has a parent
					// cannot be added again.
					iklanLayout.addView(adView, adParams);

					if (ResepList.intersCount == 5) {
						ResepList.intersCount = 0;
						AdmobAds.loadInterstitial();
					}
				}
				super.onAdLoaded();
			}

		});

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		db = new DatabaseHandler(getApplicationContext());

		// **** Button **** //
		final ImageView backIcon = (ImageView) findViewById(R.id.img_back);
		txtRecipeTitle = (TextView) findViewById(R.id.recipe_title);
		txtRecipeTitle.setTypeface(ResepList.categoryFont);
		imgRecipe = (ImageView) findViewById(R.id.img_recipe);
		imgFavourite = (ImageView) findViewById(R.id.img_fav);
		final ImageView imgMore = (ImageView) findViewById(R.id.img_more);
		final ImageView imgMyFav = (ImageView) findViewById(R.id.img_myfav);
		ImageView imgShare = (ImageView) findViewById(R.id.img_share);
		txtContent = (TextView) findViewById(R.id.textcontent);

		// ***** List View ***** //
		arrayOfRecipeDetails = new ArrayList<Item_RecipeDetails>();
		// Must run before the favourite lookup below, because keyFav is still null until ambilJson
		// fills it.
		ambilJson();

		List<Pojo> pojolist = db.getFavRow(keyFav);
		// An empty result means no favourite row exists, so the unfilled icon fav_klik2 is shown;
		// fav_klik marks a saved recipe.
		if (pojolist.size() == 0) {
			imgFavourite.setImageResource(R.drawable.fav_klik2);
		} else {
			imgFavourite.setImageResource(R.drawable.fav_klik);
		}

		backIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Recipe_Details_Activity.this.onBackPressed();
			}
		});

		imgFavourite.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The table is queried on every click rather than cached in a flag. An empty list
				// means the recipe is added, and anything else means its row is removed by key.
				List<Pojo> pojolist = db.getFavRow(keyFav);
				if (pojolist.size() == 0) {
					Toast.makeText(getApplicationContext(), "Add to Favorite",
							Toast.LENGTH_LONG).show();
					db.AddtoFavorite(new Pojo(keyFav, resepId, resepName,
							resepImage));
					imgFavourite.setImageResource(R.drawable.fav_klik);
				} else {
					db.RemoveFav(new Pojo(keyFav));
					Toast.makeText(getApplicationContext(),
							"Removed from Favorite", Toast.LENGTH_LONG).show();
					imgFavourite.setImageResource(R.drawable.fav_klik2);
				}
			}
		});

		imgMore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"
						+ getResources().getString(R.string.gd_pub))));
			}
		});
		
		imgMyFav.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intentfav = new Intent(getApplicationContext(),
						Favourite_Activity.class);
				startActivity(intentfav);
				// Closes this screen, so leaving the favourites screen does not come back here.
				finish();
			}
		});

		imgShare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				// Shares plain text made of the store link built from ResepList.rater, the title
				// shown on screen and the full recipe text.
				sendIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"by: https://play.google.com/store/apps/details?id="
										+ ResepList.rater
										+ "\n\nTitle: "
										+ txtRecipeTitle.getText().toString()
										+ "\n\n"
										+ txtContent.getText().toString());
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
			}
		});

	}

	/**
	 *
	 * Get json data from assets
	 */
	private void ambilJson() {

		try {
			// On a JSONException the loop stops and the error is logged. setAdapterToListview
			// still runs with whatever entries were parsed so far.
			JSONObject mainJson = new JSONObject(ResepList.loadStringAssets(
					SplashActivity.aManager, "resep/resep.json"));
			JSONArray m_jArry = mainJson.getJSONArray("recipe");
			for (int i = 0; i < m_jArry.length(); i++) {
				JSONObject objJson = m_jArry.getJSONObject(i);
				Item_RecipeDetails objItem = new Item_RecipeDetails();
				objItem.setRecipeDestId(objJson.getString("recipe_id"));
				objItem.setRecipeDestContent(objJson
						.getString("recipe_content"));
				arrayOfRecipeDetails.add(objItem);
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		setAdapterToListview();
	}

	private void setAdapterToListview() {

		// Ids from the list screen are treated as 1-based positions in resep.json, so
		// RECIPELIST_ID "3" selects element 2. Both JSON files must therefore list recipes in the
		// same order.
		objRecipeDetailBean = arrayOfRecipeDetails.get(Integer
				.parseInt(Constant.RECIPELIST_ID) - 1);
		txtRecipeTitle.setText(Constant.My_RESEP_NAME);
		txtContent.setText(objRecipeDetailBean.getRecipeDestContent()
				.toString());

		resepId = objRecipeDetailBean.getRecipeDestId().toString();
		// The key wraps "000" in the id on both sides: id "3" gives "30003" and id "12" gives
		// "1200012".
		keyFav = resepId + "000"
				+ objRecipeDetailBean.getRecipeDestId().toString();
		resepName = Constant.My_RESEP_NAME;
		resepImage = Constant.MY_RESEP_IMAGE;

		// loadImageAssets returns null for a missing or unreadable asset, and the stub drawable is
		// shown instead.
		Bitmap bmp = ResepList.loadImageAssets(SplashActivity.aManager,
				"resep/" + resepImage);
		if (bmp != null) {
			imgRecipe.setImageBitmap(bmp);
		} else {
			imgRecipe.setImageResource(R.drawable.ic_stub);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("Resep", "RESUME");

		// Passes the activity lifecycle on to the banner, so it idles while the screen is in the
		// background.
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	protected void onPause() {

		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Releases the banner together with the activity.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
