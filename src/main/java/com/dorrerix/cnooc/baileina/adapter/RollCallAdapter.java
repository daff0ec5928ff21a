/*
 * Drives a roll-call RecyclerView where each row has a name and two CheckBoxes. bindView sets each
 * box from the adapter's override maps and falls back to the bean's own flag when that student has
 * not been toggled. onClick records the new value in the matching map and reports it to the
 * listener. The maps are keyed by object identity, so the same bean instance must stay in the list
 * for an override to apply. This adapter never writes to the beans.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.bean.StudentBean;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 点名adapter: one student per row with an attendance (出勤) and a fee (缴费) toggle, starting
 * from the bean's flags. A toggle reports the new value 0/1 for its own flag and -1 (unchanged)
 * for the other one.
 */
public class RollCallAdapter extends RecyclerView.Adapter<RollCallAdapter.ViewHolder> {

    private Context mContext;
    private List<StudentBean> students;
    private OnItemClickListener onItemClickListener;
    /**
     * Toggled flags per student object, so recycled rows show the right state; a list reloaded
     * with new beans starts again from their own flags.
     */
    private Map<StudentBean, Boolean> attendances = new IdentityHashMap<>();
    /**
     * Same scheme as attendances, for the fee box.
     */
    private Map<StudentBean, Boolean> fees = new IdentityHashMap<>();

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int isAttendance, int isFee);
    }

    public RollCallAdapter(Context context, List<StudentBean> students) {
        this.mContext = context;
        this.students = students;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A recorded tap wins; with none, bean.isIsAttendance() gives the starting state.
     */
    private boolean isAttendance(StudentBean bean) {
        Boolean value = attendances.get(bean);
        return value != null ? value : bean.isIsAttendance();
    }

    private boolean isFee(StudentBean bean) {
        Boolean value = fees.get(bean);
        return value != null ? value : bean.isIsFee();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_roll_call, parent, false);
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

        TextView tvName;
        CheckBox cbAttendance;
        CheckBox cbFee;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            cbAttendance = (CheckBox) itemView.findViewById(R.id.cb_attendance);
            cbFee = (CheckBox) itemView.findViewById(R.id.cb_fee);
            // Both boxes share one listener, and onClick tells them apart by view id.
            cbAttendance.setOnClickListener(this);
            cbFee.setOnClickListener(this);
        }

        public void bindView(StudentBean bean) {
            if (!TextUtils.isEmpty(bean.getName())) {
                tvName.setText(bean.getName());
            }
            cbAttendance.setChecked(isAttendance(bean));
            cbFee.setChecked(isFee(bean));
        }

        /**
         * The CheckBox has already toggled itself when this runs, so isChecked is the new value.
         */
        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The bean comes from the current position, so the override is keyed to the student
            // now shown in this row.
            StudentBean bean = students.get(position);
            int isAttendance = -1;
            int isFee = -1;
            // Any view other than the attendance box is treated as the fee box; only these two
            // boxes register this listener.
            if (view.getId() == R.id.cb_attendance) {
                attendances.put(bean, cbAttendance.isChecked());
                // Example: ticking attendance on the row at position 3 stores true for that bean
                // and calls onItemClick(view, 3, 1, -1).
                isAttendance = cbAttendance.isChecked() ? 1 : 0;
            } else {
                fees.put(bean, cbFee.isChecked());
                isFee = cbFee.isChecked() ? 1 : 0;
            }
            // The map is updated before the listener runs, so a rebind from inside the listener
            // already shows the new state.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position, isAttendance, isFee);
            }
        }
    }
}
