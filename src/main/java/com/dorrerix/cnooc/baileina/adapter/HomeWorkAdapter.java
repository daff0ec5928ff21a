/*
 * Lists homework or notice items in a RecyclerView, one item_home_work row per HomeWorkBean. Each
 * ViewHolder binds the title, creation date and content from its bean. It registers itself as the
 * row's click listener once, at creation, so one listener object serves the row for every bean
 * later bound to it. A click resolves the row's current adapter position and forwards it to the
 * listener installed through setOnItemClickListener, which can be set or replaced at any time.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.bean.HomeWorkBean;

import java.util.List;

/**
 * 作业/通知列表adapter: title, date and content of each HomeWorkBean. A row tap is passed to the
 * OnItemClickListener with the row position.
 */
public class HomeWorkAdapter extends RecyclerView.Adapter<HomeWorkAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeWorkBean> homeWorkBeans;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public HomeWorkAdapter(Context context, List<HomeWorkBean> homeWorkBeans) {
        this.mContext = context;
        this.homeWorkBeans = homeWorkBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_work, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(homeWorkBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return homeWorkBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvTitle;
        TextView tvDate;
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            // Set once here rather than in bindView, since the position is read at click time and
            // not captured at bind.
            itemView.setOnClickListener(this);
        }

        public void bindView(HomeWorkBean bean) {
            if (!TextUtils.isEmpty(bean.getTitle())) {
                tvTitle.setText(bean.getTitle());
            }
            if (!TextUtils.isEmpty(bean.getCreateDate())) {
                tvDate.setText(bean.getCreateDate());
            }
            if (!TextUtils.isEmpty(bean.getContent())) {
                tvContent.setText(bean.getContent());
            }
        }

        @Override
        public void onClick(View view) {
            // Read at click time, so inserts or removals since binding still give the right index;
            // NO_POSITION, a row being removed or not yet laid out, is dropped.
            int position = getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, position);
            }
        }
    }
}
