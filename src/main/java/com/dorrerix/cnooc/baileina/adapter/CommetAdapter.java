/*
 * Lists comment classes, each showing its class name, classroom, a number/total count and a date
 * range, and opens CommentTwoActivity for the tapped class. Holders read the CommentBean at their
 * position when bound and again when clicked. The class id goes to the next screen as a String
 * extra.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.bean.CommentBean;
import com.dorrerix.cnooc.baileina.ui.school.CommentTwoActivity;

import java.util.List;

public class CommetAdapter extends RecyclerView.Adapter<CommetAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list, read at bind time and again at click time.
     */
    private List<CommentBean> commentBeans;

    public CommetAdapter(Context context, List<CommentBean> commentBeans) {
        this.mContext = context;
        this.commentBeans = commentBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(commentBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return commentBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_class_room)
        TextView tvClassRoom;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_rest)
        TextView tvRest;
        @BindView(R.id.cl_item)
        ConstraintLayout clItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(CommentBean commentBean) {

            // Emptied first, so an empty field shows nothing rather than a recycled holder's earlier
            // row's values.
            tvTitle.setText("");
            tvClassRoom.setText("");
            tvDate.setText("");
            if (!TextUtils.isEmpty(commentBean.getClassName())){
                tvTitle.setText(commentBean.getClassName());
            }
            if (!TextUtils.isEmpty(commentBean.getCRName())){
                tvClassRoom.setText(commentBean.getCRName());
            }
            if (!TextUtils.isEmpty(String.valueOf(commentBean.getNumber())) && !TextUtils.isEmpty(String.valueOf(commentBean.getTotal()))){
                // Number over total, e.g. number 3 and total 20 give "3/20".
                tvRest.setText(commentBean.getNumber()+"/"+commentBean.getTotal());
            }

            // Set only when all three parts are non-empty; otherwise the line stays blank from the
            // reset above.
            if (!TextUtils.isEmpty(commentBean.getClassDate()) && !TextUtils.isEmpty(commentBean.getSDate()) && !TextUtils.isEmpty(commentBean.getEDate())){
                // Class date, two spaces, then start~end, e.g. parts D, S and E give "D  S~E".
                tvDate.setText(commentBean.getClassDate()+"  "+commentBean.getSDate()+"~"+commentBean.getEDate());
            }
            clItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Looks up the bean at the holder's current position when clicked.
            CommentBean commentBean = commentBeans.get(getPosition());

            // The id is sent in its String form under the key clId.
            mContext.startActivity(new Intent(mContext,CommentTwoActivity.class).putExtra("clId",String.valueOf(commentBean.getId())));
        }
    }
}
