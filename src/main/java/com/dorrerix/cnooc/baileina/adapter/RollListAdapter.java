/*
 * Lists classes for roll call in a RecyclerView, reusing the timetable's item_course_list layout.
 * Each ViewHolder binds the class name, classroom, teacher and a date text from its RollCallBean,
 * and registers itself once as the row's click listener. A tap forwards the row's current adapter
 * position to the listener set through setOnItemClickListener. The listener gets only the
 * position, so it must index the same list this adapter holds.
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
import com.dorrerix.cnooc.baileina.bean.RollCallBean;

import java.util.List;

/**
 * 课程/点名列表adapter: one class per row (item_course_list). A row tap is passed to the
 * OnItemClickListener with the row position.
 */
public class RollListAdapter extends RecyclerView.Adapter<RollListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; the caller's list and this adapter change together, and each change must
     * be followed by a notify call.
     */
    private List<RollCallBean> rollCallBeans;
    /**
     * Null until set; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public RollListAdapter(Context context, List<RollCallBean> rollCallBeans) {
        this.mContext = context;
        this.rollCallBeans = rollCallBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(rollCallBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return rollCallBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvTitle;
        TextView tvClassRoom;
        TextView tvDate;
        TextView tvTeacher;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvClassRoom = (TextView) itemView.findViewById(R.id.tv_class_room);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvTeacher = (TextView) itemView.findViewById(R.id.tv_teacher);
            itemView.setOnClickListener(this);
        }

        public void bindView(RollCallBean bean) {
            if (!TextUtils.isEmpty(bean.getClassName())) {
                tvTitle.setText(bean.getClassName());
            }
            if (!TextUtils.isEmpty(bean.getCRName())) {
                tvClassRoom.setText(bean.getCRName());
            }
            if (!TextUtils.isEmpty(bean.getTName())) {
                tvTeacher.setText(bean.getTName());
            }
            // Class date, two spaces, then the start time.
            if (!TextUtils.isEmpty(bean.getClassDate()) && !TextUtils.isEmpty(bean.getSDate())) {
                // Unlike CourseListAdapter, no end time is added, e.g. "2018-05-07  08:00". Both
                // parts must be non-empty, or the date text stays as it was.
                tvDate.setText(bean.getClassDate() + "  " + bean.getSDate());
            }
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it reflects inserts or removals since binding;
            // NO_POSITION is dropped.
            int position = getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, position);
            }
        }
    }
}
