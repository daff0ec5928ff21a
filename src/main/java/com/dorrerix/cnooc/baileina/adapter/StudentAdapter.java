/*
 * Presents students for selection in a RecyclerView, one item_student CheckBox per StudentInfoBean
 * showing the name. The adapter keeps the ticked students in an identity-based set. bindView reads
 * each box's state from that set, and onClick writes the box's new state back into it before
 * telling the listener. All rows start unticked, because the set starts empty and no bean field is
 * read for the state.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.bean.StudentInfoBean;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * 选择学生adapter: a CheckBox row per student showing the name. Each tick or untick is passed to
 * the MyItemClickListener with the new state.
 */
public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.ViewHolder> {

    private Context mContext;
    private List<StudentInfoBean> students;
    private MyItemClickListener myItemClickListener;
    /**
     * The students ticked so far (by object), so recycled rows show the right state.
     */
    private Set<StudentInfoBean> checkedStudents =
            Collections.newSetFromMap(new IdentityHashMap<StudentInfoBean, Boolean>());

    public interface MyItemClickListener {
        void onItemClick(View view, int postion, Boolean isChecked);
    }

    public StudentAdapter(Context context, List<StudentInfoBean> students) {
        this.mContext = context;
        this.students = students;
    }

    public void setOnItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_student, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(students.get(position));
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CheckBox cbStudent;

        ViewHolder(View itemView) {
            super(itemView);
            cbStudent = (CheckBox) itemView.findViewById(R.id.cb_student);
            // Registered once; the position is looked up at click time.
            cbStudent.setOnClickListener(this);
        }

        public void bindView(StudentInfoBean bean) {
            if (!TextUtils.isEmpty(bean.getName())) {
                cbStudent.setText(bean.getName());
            }
            // Set every time, checked or not, so a recycled row never shows another student's
            // tick.
            cbStudent.setChecked(checkedStudents.contains(bean));
        }

        /**
         * The CheckBox has already toggled itself when this runs, so isChecked is the new state.
         */
        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Example: tapping an unticked box at position 2 makes this true, adds that student to
            // the set and calls onItemClick(view, 2, true).
            boolean isChecked = cbStudent.isChecked();
            if (isChecked) {
                checkedStudents.add(students.get(position));
            } else {
                checkedStudents.remove(students.get(position));
            }
            // The set is already updated when the listener runs.
            if (myItemClickListener != null) {
                myItemClickListener.onItemClick(view, position, isChecked);
            }
        }
    }
}
