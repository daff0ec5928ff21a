/*
 * Lists second-level comment entries, each with a portrait, a name and comment text, and opens
 * CommentThreeActivity when a row is tapped. Binding reads the CommentTwoBean at the holder's
 * position. The click handler looks the bean up again at the holder's current position and decides
 * from its two content fields whether to pass it along. The adapter keeps the caller's list and
 * context and starts the activity from that context.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.bean.CommentTwoBean;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.ui.school.CommentThreeActivity;

import java.util.List;

public class CommentTwoAdapter extends RecyclerView.Adapter<CommentTwoAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list, read both when binding and again when a row is clicked.
     */
    private List<CommentTwoBean> commentTwoBeans;

    public CommentTwoAdapter(Context context, List<CommentTwoBean> commentTwoBeans) {
        this.mContext = context;
        this.commentTwoBeans = commentTwoBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_two, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(commentTwoBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return commentTwoBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_portrait)
        ImageView ivPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_comment_status)
        TextView tvCommentStatus;
        @BindView(R.id.cl_comment_two)
        ConstraintLayout clCommentTwo;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(CommentTwoBean commentTwoBean) {

            // An empty image or name clears ivPortrait or tvName, so a recycled holder keeps
            // nothing of its earlier row.
            if (!TextUtils.isEmpty(commentTwoBean.getImage())) {
                Glide.with(mContext)
                        .load(ServiceInterface.getImageUrl(commentTwoBean.getImage()))
                        .into(ivPortrait);
            } else {
                Glide.clear(ivPortrait);
            }
            if (!TextUtils.isEmpty(commentTwoBean.getName())) {
                tvName.setText(commentTwoBean.getName());
            } else {
                tvName.setText("");
            }

            // Shows TContent when it is set, else SContent. When both are empty, the fixed
            // placeholder text is shown.
            if (!TextUtils.isEmpty(commentTwoBean.getTContent())) {
                tvCommentStatus.setText(commentTwoBean.getTContent());
            } else if (!TextUtils.isEmpty(commentTwoBean.getSContent())) {
                tvCommentStatus.setText(commentTwoBean.getSContent());
            }else {
                tvCommentStatus.setText("暂未点评");
            }

            // The whole row container is the click target.
            clCommentTwo.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Looks up the list at the holder's current position instead of keeping the bound
            // bean.
            CommentTwoBean commentTwoBean = commentTwoBeans.get(getPosition());

            Boolean statusRelease = false;
            // A row counts as released when either content field is non-empty. The bean then
            // travels as an extra, which requires CommentTwoBean to be Serializable or Parcelable.
            if (!TextUtils.isEmpty(commentTwoBean.getSContent()) || !TextUtils.isEmpty(commentTwoBean.getTContent())) {
                statusRelease = true;
                Intent intent = new Intent();
                intent.setClass(mContext,CommentThreeActivity.class);
                intent.putExtra("releaseStatus",statusRelease);
                intent.putExtra("commentTwoBean",commentTwoBean);
                mContext.startActivity(intent);
            }else {
                statusRelease = false;
                // With no content, only releaseStatus=false is sent, with no bean.
                mContext.startActivity(new Intent(mContext, CommentThreeActivity.class).putExtra("releaseStatus",statusRelease));
            }
        }
    }

}
