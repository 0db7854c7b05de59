/*
 * Binds each Pojo in the given list to a row that shows its recipe image and name. The list is
 * held by reference, not copied. Rows are recycled through a ViewHolder stored as the view's tag.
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

import java.util.List;

public class Favourite_Adapter extends BaseAdapter {
    private List<Pojo> pojoitem;
    private LayoutInflater inflaterX;
    private ImageLoader imageLoader;

    private int row;
    private Pojo objPojoBean;

    public Favourite_Adapter(Context context, int resource, List<Pojo> arrayList) {

        inflaterX = LayoutInflater.from(context);
        row = resource;
        pojoitem = arrayList;
        imageLoader = ImageLoader.getInstance();

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // if we weren't given a view, inflate one
        final ViewHolder holder;
        View view = convertView;
        // A recycled convertView already has its holder in its tag, so inflation and view lookups
        // happen only for new rows.
        if (convertView == null) {
            view = inflaterX.inflate(row, null, false);
            holder = new ViewHolder();
            holder.imgv_fav = (ImageView) view
                    .findViewById(R.id.resepfav_thumb);
            holder.txt_title_fav = (TextView) view
                    .findViewById(R.id.resepfav_title);
            // The font is set once at inflation and stays in place when the row is reused.
            holder.txt_title_fav.setTypeface(ResepList.categoryFont);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // current item data
        objPojoBean = pojoitem.get(position);

        if (pojoitem != null) {
            if (position < pojoitem.size()) {
                if (pojoitem.size() > 0) {
                    //Url imageUrl
                    String imgUrl = "assets://resep/" + objPojoBean.getRecipeImage();
                    //Universal loader
                    imageLoader.displayImage(imgUrl, holder.imgv_fav,ResepList.options);

                    holder.txt_title_fav.setText(objPojoBean.getRecipeName()
                            .toString());
                }
            }
        }

        return view;
    }


    @Override
    public int getCount() {
        return pojoitem.size();
    }

    @Override
    public Object getItem(int position) {
        return pojoitem.get(position);
    }

    static class ViewHolder {

        public TextView txt_title_fav;
        public ImageView imgv_fav;

    }
    /**
     * The row position itself serves as the id, so ids change when filtering reorders or removes
     * rows.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
