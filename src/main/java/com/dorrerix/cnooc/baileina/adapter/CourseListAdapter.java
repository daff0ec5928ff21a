/*
 * Shows one weekday's courses in a RecyclerView, one item_course_list row per MondayBean. The
 * adapter keeps the list reference, and getItemCount and onBindViewHolder both read whatever list
 * setData last stored. After setData, a notify call must come before the RecyclerView asks for
 * rows again, or counts and positions fall out of step. Each ViewHolder copies the class name,
 * room, teacher and a combined date text from its bean.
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
import com.dorrerix.cnooc.baileina.bean.CourseListBean;

import java.util.List;

/**
 * 课程表adapter: the courses of one weekday. setData switches to another day's list; the caller
 * notifies afterwards.
 */
public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied; a null list would fail in getItemCount.
     */
    private List<CourseListBean.MondayBean> courses;

    public CourseListAdapter(Context context, List<CourseListBean.MondayBean> courses) {
        this.mContext = context;
        this.courses = courses;
    }

    /**
     * Only swaps the reference and sends no notify, so the view keeps showing the old rows until
     * the caller notifies.
     */
    public void setData(List<CourseListBean.MondayBean> courses) {
        this.courses = courses;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(courses.get(position));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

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
        }

        public void bindView(CourseListBean.MondayBean bean) {
            // Each field is set only when non-empty, so an empty value leaves the TextView's
            // current text in place.
            if (!TextUtils.isEmpty(bean.getClassName())) {
                tvTitle.setText(bean.getClassName());
            }
            if (!TextUtils.isEmpty(bean.getCRName())) {
                tvClassRoom.setText(bean.getCRName());
            }
            if (!TextUtils.isEmpty(bean.getTName())) {
                tvTeacher.setText(bean.getTName());
            }
            // Class date, two spaces, then start~end, e.g. "2018-05-07  08:00~09:30".
            if (!TextUtils.isEmpty(bean.getClassDate()) && !TextUtils.isEmpty(bean.getSDate()) && !TextUtils.isEmpty(bean.getEDate())) {
                // The date text needs all three parts; if any one is empty the text is not
                // touched.
                tvDate.setText(bean.getClassDate() + "  " + bean.getSDate() + "~" + bean.getEDate());
            }
        }
    }
}
