/*
 * Binds recipe items to list rows. A row layout is inflated only when no recycled view is offered,
 * and its image and title views are cached in a ViewHolder stored as the view's tag. Each bind
 * sets the title and asks Universal Image Loader to show the thumbnail from resep/ in assets,
 * using ResepList.options.
 */
package com.velvirel.kumpulan.ceritalucu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ResepList_Adapter extends BaseAdapter {

	private List<Item_ResepList> itemslistCategory = new ArrayList<Item_ResepList>();
	private Item_ResepList objListCategoryBean;
	private LayoutInflater inflaterX;
	private ImageLoader imageLoader;
	private int row;

	static class ViewHolder {
		public ImageView imgv_reseplist;
		public TextView txt_reseptitle;
	}

	public ResepList_Adapter(Context context, int rowlayout_id,
			List<Item_ResepList> itemslistCategory) {
		inflaterX = LayoutInflater.from(context);
		this.row = rowlayout_id;
		// Keeps the caller's list object itself; ResepList clears and refills that same list
		// during search.
		this.itemslistCategory = itemslistCategory;
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return itemslistCategory.size();
	}

	@Override
	public Object getItem(int position) {
		return itemslistCategory.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes when the list is filtered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflaterX.inflate(row, null);
			viewHolder = new ViewHolder();
			viewHolder.imgv_reseplist = (ImageView) convertView
					.findViewById(R.id.resep_thumb);
			viewHolder.txt_reseptitle = (TextView) convertView
					.findViewById(R.id.resep_title);
			// The typeface is set only on a newly inflated row, and recycled rows keep it.
			viewHolder.txt_reseptitle.setTypeface(ResepList.categoryFont);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		objListCategoryBean = itemslistCategory.get(position);
		if (itemslistCategory != null && itemslistCategory.size() > 0
				&& position < itemslistCategory.size()) {
			String imgUrl = "assets://resep/"
					+ objListCategoryBean.getRecipeListImageUrl();
			imageLoader.displayImage(imgUrl, viewHolder.imgv_reseplist,
					ResepList.options);
			viewHolder.txt_reseptitle.setText(objListCategoryBean
					.getRecipeListName().toString());
		}
		return convertView;
	}

}
