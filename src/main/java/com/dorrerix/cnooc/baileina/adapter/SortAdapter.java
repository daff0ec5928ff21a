/*
 * Fills a list with one row per EMUserBean, each showing a letter header, the name and a portrait
 * loaded with Glide. getView reuses rows through a ViewHolder kept in the view tag. It asks
 * getPositionForSelection whether the row is the first with its initial, so headers group only
 * people whose initials sit next to each other in the list.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.bean.EMUserBean;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;

import java.util.List;

public class SortAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private Context context;
    /**
     * Kept by reference, not copied, so the caller's later changes show once the list is
     * refreshed.
     */
    private List<EMUserBean>persons;

    public SortAdapter(Context context, List<EMUserBean>persons) {
        this.context = context;
        this.persons = persons;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return persons.size();
    }

    @Override
    public Object getItem(int position) {
        return persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        EMUserBean person = persons.get(position);

        // A new row looks up its child views once and keeps them in the tag; a recycled row reuses
        // that holder.
        if ( convertView == null ) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_em_list, null);
            viewHolder.tagView = (TextView)convertView.findViewById(R.id.tv_tag);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.portraitView = (ImageView) convertView.findViewById(R.id.iv_potrait);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // For initials A, A, B the scan returns 0, 0, 2, so rows 0 and 2 show their letter and row
        // 1 hides it.
        if(position==getPositionForSelection(person.getFirstPinYin().charAt(0))){
            viewHolder.tagView.setVisibility(View.VISIBLE);
            viewHolder.tagView.setText(person.getFirstPinYin());
        }
        else{
            // Set on every pass, since a recycled row may come from one that showed a header; GONE
            // leaves no gap where the header was.
            viewHolder.tagView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(person.getName())) {
            viewHolder.nameView.setText(person.getName());
        } else {
            viewHolder.nameView.setText("");
        }
        // A recycled row drops the former person's portrait, and any load of it still pending.
        if (!TextUtils.isEmpty(person.getImage())) {
            Glide.with(context).load(ServiceInterface.getImageUrl(person.getImage())).into(viewHolder.portraitView);
        } else {
            Glide.clear(viewHolder.portraitView);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tagView;
        ImageView portraitView;
        TextView nameView;
    }

    /**
     *
     * 方法描述：根据输入拼音的第一个字母的Ascii码来查询是否存在该index
     */
    public int getPositionForSelection(int letter){
        // Scans from the top, so the first match wins; no match or an empty list gives -1. letter
        // is a char code, for example 66 for 'B', compared with each person's initial after
        // uppercasing.
        for(int i=0; i< persons.size(); i++){
            char firstChar = persons.get(i).getFirstPinYin().toUpperCase().charAt(0);
            if(firstChar == letter){
                return i;
            }
        }
        return -1;
    }

}
