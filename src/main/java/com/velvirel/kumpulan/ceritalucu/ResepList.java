/*
 * Main recipe list screen. It parses resep/list.json from assets once into two forms: a displayed
 * list bound to a ResepList_Adapter, and three index-aligned master arrays of ids, names and image
 * names. Each search edit rebuilds the displayed list from the master arrays and installs a new
 * adapter. Tapping a row writes its id, name and image into static Constant fields and starts
 * Recipe_Details_Activity, which reads them back. The static fields options, categoryFont, rater
 * and intersCount are also read by the adapter or the details screen, and both activities use the
 * two static asset loaders.
 */
package com.velvirel.kumpulan.ceritalucu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResepList extends Activity {

	// ///////// For Listview
	private ArrayList<Item_ResepList> arrayOfResepList;
	public static final int stub_id = R.drawable.ic_stub;
	/**
	 * Built in onCreate and read by ResepList_Adapter for every row. It makes ic_stub show while
	 * loading, ic_empty for an empty URI and ic_error on failure, caches results in memory and on
	 * disk, and decodes to RGB_565, which takes 2 bytes per pixel instead of 4.
	 */
	public static DisplayImageOptions options;
	/**
	 * Master copy of every recipe. Entry i of each array belongs to the same recipe, and
	 * searchResep reads only these arrays.
	 */
	private String[] allArraysubName, allArraysubId, allArraysubImage;
	private ArrayList<String> allListsubName, allListsubId, allListsubImage;
	private ResepList_Adapter listAdapter;
	private Item_ResepList itemsublist;
	private ImageView imgSearchX, imgSearch;
	private EditText searchText;
	public static String rater;
	/**
	 * When analyt is 1, Analytics reporting is on. intersCount is the interstitial counter that
	 * the details screen raises; it is reset when it reaches 5 and a banner first loads.
	 */
	public static int analyt, intersCount;
	private AdView adView;
	public static Typeface categoryFont;
	/**
	 * The same first-load guard as in the details screen, so the banner is added to the layout
	 * only once.
	 */
	boolean isPertama;

	// ********* List View ******** //
	private ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resep_list);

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
					iklanLayout.addView(adView, adParams);

					// This screen never raises the counter. It only acts when the details screen
					// has brought the counter to 5.
					if (intersCount == 5) {
						intersCount = 0;
						AdmobAds.loadInterstitial();
					}
				}
				super.onAdLoaded();
			}

		});

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Reporting starts here only when analyt is 1, and analyticStop checks the same condition.
		if (analyt == 1) {
			MyApplication application = (MyApplication) getApplication();
			application.getTracker(MyApplication.TrackerName.APP_TRACKER);
			GoogleAnalytics.getInstance(this).reportActivityStart(this);
		}

		// **** Load Image by UIL **** //
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		final TextView titleText = (TextView) findViewById(R.id.text_title);
		titleText.setTypeface(categoryFont);
		titleText.setVisibility(View.VISIBLE);

		searchText = (EditText) findViewById(R.id.search_src_text);
		searchText.setVisibility(View.INVISIBLE);
		searchText.setTextColor(Color.parseColor("#fbf0b9"));
		searchText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every edit filters the list in mode 1. Clearing the field also arrives here,
				// with an empty string.
				searchResep(s.toString(), 1);
			}
		});

		imgSearchX = (ImageView) findViewById(R.id.img_close);
		imgSearchX.setVisibility(View.INVISIBLE);
		imgSearchX.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the text fires afterTextChanged first; the explicit mode 0 call that
				// follows restores the full list.
				searchText.setText("");
				searchText.setVisibility(View.INVISIBLE);
				searchResep("", 0);
				titleText.setVisibility(View.VISIBLE);
				imgSearchX.setVisibility(View.INVISIBLE);
				imgSearch.setVisibility(View.VISIBLE);

			}
		});

		imgSearch = (ImageView) findViewById(R.id.img_search);
		imgSearch.setVisibility(View.VISIBLE);
		imgSearch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				titleText.setVisibility(View.INVISIBLE);
				searchText.setVisibility(View.VISIBLE);
				imgSearch.setVisibility(View.INVISIBLE);
				imgSearchX.setVisibility(View.VISIBLE);
			}
		});

		ImageView imgMore = (ImageView) findViewById(R.id.img_more);
		ImageView imgMyFav = (ImageView) findViewById(R.id.img_myfav);
		ImageView imgShare = (ImageView) findViewById(R.id.img_share);

		imgMore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://search?q=pub:"
								+ getResources().getString(R.string.gd_pub))));
			}
		});

		imgMyFav.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentfav = new Intent(getApplicationContext(),
						Favourite_Activity.class);
				startActivity(intentfav);
			}
		});

		imgShare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "    ");
				sharingIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								". via "
										+ "https://play.google.com/store/apps/details?id="
										+ rater);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});

		// ********* List View ******** //
		lv = (ListView) findViewById(R.id.listView);

		arrayOfResepList = new ArrayList<Item_ResepList>();

		allListsubId = new ArrayList<String>();
		allListsubName = new ArrayList<String>();
		allListsubImage = new ArrayList<String>();

		// Zero-length seed arrays for toArray in ambilJson. When the argument is too small,
		// toArray returns a new array sized to the list, so after three recipes each array has
		// length 3.
		allArraysubId = new String[allListsubId.size()];
		allArraysubName = new String[allListsubName.size()];
		allArraysubImage = new String[allListsubImage.size()];

		// Runs after lv and the lists above are created, because it fills those lists and binds
		// lv.
		ambilJson();
		// ******* List View ******* //

		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				// position indexes the displayed list, which after a search holds only the
				// matches. The tapped row therefore maps to its own recipe, not to the master
				// order.
				itemsublist = arrayOfResepList.get(position);
				Constant.RECIPELIST_ID = itemsublist.getRecipeListId();
				Constant.My_RESEP_NAME = itemsublist.getRecipeListName();
				Constant.MY_RESEP_IMAGE = itemsublist.getRecipeListImageUrl();
				Log.e("item", "" + Constant.RECIPELIST_ID);

				// GET CERITA DETAIL ACTIVITY
				Intent intentrecipedetail = new Intent(getApplicationContext(),
						Recipe_Details_Activity.class);
				// Recipe_Details_Activity reads these Constant fields, so they are set before it
				// starts.
				startActivity(intentrecipedetail);

			}
		});

	}

	/***
	 *
	 * Get json data from assets
	 */
	private void ambilJson() {

		try {
			JSONObject mainJson = new JSONObject(loadStringAssets(
					SplashActivity.aManager, "resep/list.json"));
			JSONArray m_jArry = mainJson.getJSONArray("recipe");
			for (int i = 0; i < m_jArry.length(); i++) {
				JSONObject objJson = m_jArry.getJSONObject(i);
				Item_ResepList objItem = new Item_ResepList();
				objItem.setRecipeListId(objJson.getString("recipe_id"));
				objItem.setRecipeListName(objJson.getString("recipe_name"));
				objItem.setRecipeListImageUrl(objJson
						.getString("recipe_image"));
				arrayOfResepList.add(objItem);
			}
		} catch (JSONException ex) {
			// A parse error stops the loop. Items added before the error are kept and still copied
			// into the master arrays below.
			ex.printStackTrace();
		}

		for (int j = 0; j < arrayOfResepList.size(); j++) {
			itemsublist = arrayOfResepList.get(j);
			allListsubId.add(itemsublist.getRecipeListId());
			// Each array is rebuilt inside the loop, so it has the same length as its list at
			// every step.
			allArraysubId = allListsubId.toArray(allArraysubId);
			allListsubName.add(itemsublist.getRecipeListName());
			allArraysubName = allListsubName.toArray(allArraysubName);
			allListsubImage.add(itemsublist.getRecipeListImageUrl());
			allArraysubImage = allListsubImage.toArray(allArraysubImage);
		}

		setAdapterToListview();
	}

	private void setAdapterToListview() {

		listAdapter = new ResepList_Adapter(ResepList.this,
				R.layout.resep_list_item, arrayOfResepList);
		lv.setAdapter(listAdapter);
	}

	private void searchResep(String text, int mode) {

		// Empties the same list object the current adapter holds; setAdapterToListview then binds
		// a fresh adapter to it.
		arrayOfResepList.clear();

		for (int i = 0; i < allArraysubName.length; i++) {
			// Mode 1 keeps names that contain the query in any letter case, so "sup" matches "Sup
			// Ayam" but not "Soto". A mode other than 0 or 1 leaves the list empty.
			if ((mode == 1) && (text != null) && (text != "")) {

				// A name shorter than the query cannot contain it, so it is skipped before any
				// lowercasing.
				if (text.length() <= allArraysubName[i].length()) {
					// case-insensitive match anywhere in the name
					if (allArraysubName[i].toLowerCase(Locale.US).contains(
							text.toLowerCase(Locale.US))) {
						Item_ResepList objItem = new Item_ResepList();
						objItem.setRecipeListId(allArraysubId[i]);
						objItem.setRecipeListName(allArraysubName[i]);
						objItem.setRecipeListImageUrl(allArraysubImage[i]);
						arrayOfResepList.add(objItem);
					}
				}

			}

		}

		// Mode 0 ignores the text and copies every master entry back in its original order.
		if (mode == 0) {

			for (int i = 0; i < allArraysubName.length; i++) {
				Item_ResepList objItem = new Item_ResepList();
				objItem.setRecipeListId(allArraysubId[i]);
				objItem.setRecipeListName(allArraysubName[i]);
				objItem.setRecipeListImageUrl(allArraysubImage[i]);
				arrayOfResepList.add(objItem);
			}

		}

		setAdapterToListview();

	}

	/**
	 * Decodes an asset into a Bitmap. Returns null if opening or reading the file throws, and
	 * BitmapFactory also returns null for data it cannot decode.
	 */
	public static Bitmap loadImageAssets(AssetManager assetManager,
			String assetsFile) {
		Bitmap bmp = null;
		try {
			InputStream is = assetManager.open(assetsFile);
			bmp = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			// missing or unreadable asset: return null
		}
		return bmp;
	}

	/**
	 * Reads the whole asset with a single read into a buffer sized by available(), then decodes it
	 * with the platform default charset. Returns null if opening or reading throws.
	 */
	public static String loadStringAssets(AssetManager assetManager,
			String assetsFile) {
		String s = null;
		try {
			InputStream is = assetManager.open(assetsFile);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			s = new String(buffer);

		} catch (IOException e) {
			// missing or unreadable asset: return null
		}

		return s;
	}

	/**
	 * Back opens a dialog instead of leaving at once. Yes stops analytics and finishes the
	 * activity; Rate App opens this app's store page.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder alert = new AlertDialog.Builder(ResepList.this);

		// Setting Dialog Title
		alert.setTitle("Leave application?");

		// Setting Dialog Message
		alert.setMessage("Are you sure you want to leave the application?");

		alert.setIcon(R.drawable.ic_launcher);
		alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				analyticStop();
				finish();
			}
		});
		alert.setNegativeButton("Rate App", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + rater)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ rater)));
				}
			}
		});
		// Showing Alert Message
		alert.show();
	}


	@Override
	protected void onResume() {

		super.onResume();

		// Resume, pause and destroy are passed on to the banner, so it idles while off-screen and
		// is released along with the activity.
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

		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	private void analyticStop() {
		// Runs only when analytics were started in onCreate, and it is called before finish so the
		// stop gets reported.
		if (analyt == 1) {
			GoogleAnalytics.getInstance(this).reportActivityStop(this);
		}
	}

}
