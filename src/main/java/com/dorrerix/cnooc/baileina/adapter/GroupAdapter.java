/*
 * Fills a ListView with chat groups through the ListItemAdapter base, which supplies getItem and
 * the context. getView reuses convertView when it is given and keeps the row's views in a
 * ViewHolder stored as the view's tag. It then sets the group name and loads the portrait with
 * Glide from the URL that ServiceInterface builds from the image field.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.ListItemAdapter;
import com.dorrerix.cnooc.baileina.bean.EMGroupBean;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;

import java.util.List;

/**
 * ListView adapter of the chat groups (classes), in item_em_list rows like SortAdapter but with
 * no letter header. Rows set no click listener: ContactListActivity handles item clicks.
 */
public class GroupAdapter extends ListItemAdapter<EMGroupBean> {

    public GroupAdapter(Context context, List<EMGroupBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_em_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tagView = (TextView) convertView.findViewById(R.id.tv_tag);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.portraitView = (ImageView) convertView.findViewById(R.id.iv_potrait);
            // The letter tag in item_em_list is hidden once, at inflation; nothing shows it again,
            // so reused rows keep it hidden.
            viewHolder.tagView.setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        EMGroupBean group = getItem(position);
        if (!TextUtils.isEmpty(group.getName())) {
            viewHolder.nameView.setText(group.getName());
        }
        // With no image path there is no Glide load, and the portrait keeps whatever the row
        // already displays.
        if (!TextUtils.isEmpty(group.getImage())) {
            Glide.with(context).load(ServiceInterface.getImageUrl(group.getImage())).into(viewHolder.portraitView);
        }
        return convertView;
    }

    /**
     * Caches the three findViewById results of one row.
     */
    class ViewHolder {
        TextView tagView;
        ImageView portraitView;
        TextView nameView;
    }
}
