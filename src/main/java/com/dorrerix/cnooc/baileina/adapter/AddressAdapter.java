/*
 * Shows a list of delivery addresses in a RecyclerView and lets each row be deleted, made default
 * or opened for editing. The adapter and its holders share one list, which the server callbacks
 * change in place before notifying the adapter. Deleting asks for confirmation in a dialog, then
 * calls the server, and removes the row only on a "200" status. Setting the default toggles the
 * row's selection at once and asks the server. A "200" reply saves the chosen address through
 * SPHelper, and the whole list is reloaded from the server whatever the status. Clicks on a whole
 * row go by position to an optional listener.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.AddressBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.address.AddressResponse;
import com.dorrerix.cnooc.baileina.model.address.DeleteAddrResponse;
import com.dorrerix.cnooc.baileina.model.address.SetDefultResponse;
import com.dorrerix.cnooc.baileina.ui.mall.AddAddressActivity;
import com.dorrerix.cnooc.baileina.wigdet.DelateAddrDialog;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> implements View.OnClickListener{
    public Context mContext;
    /**
     * Stored by reference from the constructor, so the server callbacks below change the caller's
     * list too.
     */
    public List<AddressBean> addressBeans;
    /**
     * Null until setOnItemClickListener is called, and row clicks do nothing while it stays null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public AddressAdapter(Context context, List<AddressBean> addressBeans){
        this.mContext = context;
        this.addressBeans = addressBeans;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address,parent,false);
        ViewHolder holder = new ViewHolder(view);
        // The adapter itself listens for clicks on the whole row, and the tag set in
        // onBindViewHolder tells it which position was clicked.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(addressBeans.get(position));
        // The tag is rewritten on every bind, so it follows the row as holders are reused.
        holder.itemView.setTag(position);
    }
    @Override
    public int getItemCount() {
        return addressBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_set_defult)
        TextView tvSetDefult;//设置默认地址
        @BindView(R.id.tv_delete)
        TextView tvDelete;//删除
        @BindView(R.id.tv_edit)
        TextView tvEdit;//编辑

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**
         * Text fields are set only when the bean value is non-empty, while the default flag always
         * sets the selected state. Listeners are attached again on each bind, and all of them lead
         * to this holder's onClick.
         */
        public void bindView(AddressBean addressBean){
            if (!TextUtils.isEmpty(addressBean.getName())){
                tvName.setText(addressBean.getName());
            }
            if (!TextUtils.isEmpty(addressBean.getPhone())){
                tvPhone.setText(addressBean.getPhone());
            }
            if (!TextUtils.isEmpty(addressBean.getAddress())){
                tvAddress.setText(addressBean.getAddress());
            }
            if (addressBean.isIsDefault()){
                tvSetDefult.setSelected(true);
            }else {
                tvSetDefult.setSelected(false);
            }
            tvSetDefult.setOnClickListener(this);
            tvDelete.setOnClickListener(this);
            tvEdit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position at click time indexes the shared list for the user id, the address id
            // and the bean sent to the edit screen.
            int position = getPosition();
            String userId = String.valueOf(addressBeans.get(position).getUserId());
            switch (v.getId()){
                case R.id.tv_delete:
                    deleteAddress(position);
                    break;
                case R.id.tv_set_defult:
                    String addrId = String.valueOf(addressBeans.get(position).getId());
                    saveDefultAddr(addrId, userId, addressBeans.get(position));
                    break;
                case R.id.tv_edit:
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The whole bean goes to AddAddressActivity under the key "addressBeans", so
                    // AddressBean must be Serializable.
                    bundle.putSerializable("addressBeans",addressBeans.get(getPosition()));
                    intent.setClass(mContext,AddAddressActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    break;
            }
        }
        /**
         * These callbacks are rebuilt on each action and handed to a ProgressSubscriber when the
         * request starts.
         */
        SubscriberOnNextListener<SetDefultResponse> setDefultSubscriber;
        SubscriberOnNextListener<AddressResponse<List<AddressBean>>> addressListSubscriber;
        SubscriberOnNextListener<DeleteAddrResponse> deleteAddrSubscriber;
        DelateAddrDialog deleteAddrDialog;
        /**
         * The position is captured when delete is tapped and used again when the server answers,
         * so the reply assumes the list did not shift in between.
         */
        private void deleteAddress(final int position){
            final String addressId = String.valueOf(addressBeans.get(position).getId());
            deleteAddrSubscriber = new SubscriberOnNextListener<DeleteAddrResponse>() {
                @Override
                public void onNext(DeleteAddrResponse deleteAddrResponse) {
                    // A failed delete leaves the row, as the address stays on the server.
                    if (!deleteAddrResponse.Status.equals("200")) {
                        return;
                    }
                    addressBeans.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    if(position != addressBeans.size()){ // 如果移除的是最后一个，忽略
                        // Example: with 3 rows and position 1 deleted, 2 rows remain, so 2 - 1 = 1
                        // row starting at position 1 is rebound and its tag matches again.
                        notifyItemRangeChanged(position, addressBeans.size()-position);
                    }
                }
            };
            // A new dialog is built for each delete. Cancel only dismisses it. Confirm sends the
            // request and dismisses it without waiting for the reply.
            deleteAddrDialog = new DelateAddrDialog(mContext);
            deleteAddrDialog.show();
            deleteAddrDialog.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteAddrDialog.dismiss();
                }
            });
            deleteAddrDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RetrofitUtil.getInstance().deleteAddr(addressId,new ProgressSubscriber<DeleteAddrResponse>(deleteAddrSubscriber,mContext));
                    deleteAddrDialog.dismiss();
                }
            });

        }
        /**
         * 保存默认地址
         */
        private void saveDefultAddr(final String addressId, final String userId, final AddressBean bean){
            // The selection flips before the server replies, and the reload below then redraws
            // every row from server data.
            if (tvSetDefult.isSelected()){
                tvSetDefult.setSelected(false);
            }else {
                tvSetDefult.setSelected(true);
            }
            addressListSubscriber = new SubscriberOnNextListener<AddressResponse<List<AddressBean>>>() {
                @Override
                public void onNext(AddressResponse<List<AddressBean>> listAddressResponse) {
                    // Replacing the contents, not the reference, keeps the list shared with the
                    // caller the same object.
                    addressBeans.clear();
                    addressBeans.addAll(listAddressResponse.UserAddress);
                    notifyDataSetChanged();
                }
            };
            setDefultSubscriber = new SubscriberOnNextListener<SetDefultResponse>() {
                @Override
                public void onNext(SetDefultResponse setDefultResponse) {
                    Log.e("defultAddr>>>",setDefultResponse.Status);
                    Log.e("defultAddr>>>",setDefultResponse.Msg);
                    // The list is reloaded in both branches, so the rows end up showing the
                    // server's default whether or not the request succeeded.
                    if (setDefultResponse.Status.equals("200")){
                        saveAddress(bean);
                    }
                    RetrofitUtil.getInstance().getAddress(userId,new ProgressSubscriber<AddressResponse<List<AddressBean>>>(addressListSubscriber,mContext));
                }
            };
            RetrofitUtil.getInstance().setDefultAddr(addressId, new ProgressSubscriber<SetDefultResponse>(setDefultSubscriber,mContext));
        }
        private void saveAddress(AddressBean bean) {
            // Writes the id, receiver name, phone and address under fixed keys in the "baleina_sp"
            // store.
            SPHelper spHelper = new SPHelper("baleina_sp",mContext);
            spHelper.putValue(new SPHelper.Key_Value("addrId",String.valueOf(bean.getId())),
                    new SPHelper.Key_Value("receiver",bean.getName()),
                    new SPHelper.Key_Value("addrphone",bean.getPhone()),
                    new SPHelper.Key_Value("address",bean.getAddress()));
        }
    }
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    /**
     * define interface
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The listener can be set or replaced at any time, and passing null turns row clicks off
     * again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
