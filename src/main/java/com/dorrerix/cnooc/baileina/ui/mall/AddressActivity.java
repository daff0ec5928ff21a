/*
 * Lists the signed-in user's addresses: the user id comes from preferences, getAddress fetches the
 * list, and onNext replaces the adapter's data. When opened with fromOrder true, tapping a row
 * posts that address as an AddressEvent and closes the screen. The add button opens
 * AddAddressActivity, whose successful save posts a RefreshEvent that makes this screen fetch
 * again.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.AddressAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.AddressBean;
import com.dorrerix.cnooc.baileina.events.AddressEvent;
import com.dorrerix.cnooc.baileina.events.RefreshEvent;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.address.AddressResponse;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AddressActivity extends BaseActivity implements SubscriberOnNextListener<AddressResponse<List<AddressBean>>> {

    @BindView(R.id.rv_addr)
    RecyclerView rvAddr;
    /**
     * The adapter is given this same list, so onNext refills it in place and item positions index
     * into it directly.
     */
    List<AddressBean> addressList = new ArrayList<>();
    public AddressAdapter addressAdapter;

    private String userId = "";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        initData();
        displayData();
    }

    private void displayData() {
        rvAddr.setAdapter(addressAdapter);
    }

    private void initData() {

        SPHelper spHelper = new SPHelper("baleina_sp", this);
        userId = spHelper.getStringt("userId");
        // A missing extra reads as false, and then no item click listener is set.
        Boolean fromOrder = getIntent().getBooleanExtra("fromOrder", false);

        addressAdapter = new AddressAdapter(this, addressList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddr.setLayoutManager(layoutManager);

        // The activity serves as both the context and the reply listener for this request.
        RetrofitUtil.getInstance().getAddress(userId, new ProgressSubscriber<>(this, this));

        if (fromOrder) {
            addressAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // position indexes addressList, the same list the adapter shows.
                    eventBus.post(new AddressEvent(addressList.get(position)));
                    finish();
                }
            });

        }
    }

    @OnClick(R.id.tv_add_addr)
    public void onViewClicked() {
        Intent intent = new Intent();

        // Opened with no extras, so AddAddressActivity starts blank and creates a new address
        // rather than updating one.
        intent.setClass(this, AddAddressActivity.class);
        startActivity(intent);
    }

    @Override
    public void onNext(AddressResponse<List<AddressBean>> addressResponse) {
        // A reply with any other status leaves the current list as it is.
        if (addressResponse.Status.equals("200")) {
            addressList.clear();
            addressList.addAll(addressResponse.UserAddress);
            addressAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent refreshEvent) {
        // Only a true flag triggers a new fetch, using the same user id as the first one.
        if (refreshEvent.getRefrah()) {
            RetrofitUtil.getInstance().getAddress(userId, new ProgressSubscriber<>(this, this));
        }

    }
}
