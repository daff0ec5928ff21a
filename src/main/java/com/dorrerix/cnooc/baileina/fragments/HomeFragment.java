/*
 * Shows the home screen: a header with the stored avatar and nickname, a list of goods fetched
 * with IsFeatured set to "1", and buttons that open other mall screens. onCreate reads the
 * "identity" and "userId" preferences, starts the goods request with this fragment as listener,
 * builds the adapter over goodsList, and fetches the chat contacts for userId, saving students and
 * classes together as EaseUser entries. onNext later refills goodsList in place and notifies the
 * adapter, which onViewCreated attaches to the list view; item clicks read the same goodsList by
 * position. onResume refreshes the header from preferences each time the fragment returns.
 */
package com.dorrerix.cnooc.baileina.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.domain.EaseUser;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.HomeAdapter;
import com.dorrerix.cnooc.baileina.base.BaseFragment;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.EMGroupBean;
import com.dorrerix.cnooc.baileina.bean.EMUserBean;
import com.dorrerix.cnooc.baileina.bean.SortDetailBean;
import com.dorrerix.cnooc.baileina.events.UserEvent;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.model.goods.GoodsResponse;
import com.dorrerix.cnooc.baileina.model.school.EMResponse;
import com.dorrerix.cnooc.baileina.ui.PerfectInfoActivity;
import com.dorrerix.cnooc.baileina.ui.mall.AttentionActivity;
import com.dorrerix.cnooc.baileina.ui.mall.CartActivity;
import com.dorrerix.cnooc.baileina.ui.mall.DiscountActivity;
import com.dorrerix.cnooc.baileina.ui.mall.ProductDetailActivity;
import com.dorrerix.cnooc.baileina.ui.mall.SortActivity;
import com.dorrerix.cnooc.baileina.wigdet.BaiLeiNaHelper;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the listener itself, so the featured-goods request started in onCreate delivers its
 * result to onNext below.
 */
public class HomeFragment extends BaseFragment implements SubscriberOnNextListener<GoodsResponse<List<SortDetailBean.GoodsInfoBean>>> {


    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_nick)
    TextView tvNick;

    @BindView(R.id.lv_home)
    ListView lvHome;

    private String sType;
    /**
     * Read once in onCreate for the contact request, so a later change to the stored value is
     * picked up only when the fragment is created again.
     */
    private String userId;
    String portrait="";
    String nickName="";
    String phone="";
    HomeAdapter homeAdapter;
    /**
     * Shared by the adapter and the click handler and only changed in place, never replaced, so
     * the adapter built in onCreate keeps seeing current items and row i maps to index i here.
     */
    List<SortDetailBean.GoodsInfoBean> goodsList=new ArrayList<>();
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SPHelper spHelper=new SPHelper("baleina_sp",getContext());
        sType=spHelper.getStringt("identity");
        userId =spHelper.getStringt("userId");

        /*得到推荐商品*/
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("IsFeatured", "1");
        // Its result arrives in onNext, which swaps the list contents; this class makes the
        // request nowhere else, so the featured list is loaded once per creation.
        RetrofitUtil.getInstance().getSortDtail(map,new ProgressSubscriber<GoodsResponse<List<SortDetailBean.GoodsInfoBean>>>(HomeFragment.this,getContext()));

        // Wraps goodsList itself, so later updates need only notifyDataSetChanged.
        homeAdapter=new HomeAdapter(getContext(),goodsList);
        RetrofitUtil.getInstance().getEMUserList(userId, new ProgressSubscriber<EMResponse>(new SubscriberOnNextListener<EMResponse>() {
            @Override
            public void onNext(EMResponse emResponse) {
                // Contacts are saved only for Status "200"; any other status leaves the stored
                // contact list as it was.
                if (emResponse.Status.equals("200")){
                    Log.e("EMCFriendlist>>>","环信好友列表");
                    ArrayList<EaseUser> easeUsers=new ArrayList<EaseUser>();
                    // Students are keyed by username and classes, in the next loop, by group id,
                    // so both kinds land in one list saved by a single call, students first.
                    for (EMUserBean emUserBean:emResponse.StudentInfo
                    ) {
                        EaseUser user = new EaseUser(emUserBean.getUsername());
                        user.setNickname(emUserBean.getName());
                        // The image path from the server is appended to BASE_URL to form the
                        // avatar address.
                        user.setAvatar(ServiceInterface.BASE_URL + emUserBean.getImage());
                        easeUsers.add(user);
                    }
                    for (EMGroupBean emGroupBean:emResponse.ClassInfo
                    ) {
                        EaseUser user = new EaseUser(emGroupBean.getGroupid());
                        user.setNickname(emGroupBean.getName());
                        user.setAvatar(ServiceInterface.BASE_URL + emGroupBean.getImage());
                        easeUsers.add(user);
                    }
                    BaiLeiNaHelper.getInstance().getModel().saveContactList(easeUsers);
                }
            }
        },getActivity()));

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // homeAdapter already exists here, because onCreate runs before onViewCreated.
        lvHome.setAdapter(homeAdapter);
        lvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                /*商品ID*/
                String productId =String.valueOf(goodsList.get(i).getId());
                startActivity(new Intent(getContext(), ProductDetailActivity.class).putExtra("productId",productId));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        SPHelper spHelper=new SPHelper("baleina_sp",getContext());
        portrait =spHelper.getStringt("portrait");
        nickName =spHelper.getStringt("nickName");
        phone =spHelper.getStringt("phone");
        // Falls back to the phone only when the nickName preference is null; an empty string is
        // still set as the name.
        if (nickName!=null) {
            tvNick.setText(nickName);
        }
        else {
            tvNick.setText(phone);
        }
        // Runs on every resume, so a portrait value stored while this screen was away is shown
        // when it comes back.
        Glide.with(getContext()).load(ServiceInterface.getImageUrl(portrait)).into(ivPortrait);
    }

    /**
     * EventBus handler: sets the avatar straight from the event's bitmap without waiting for the
     * next onResume; a null event is ignored.
     */
    @Subscribe
    public void onEventMainThread(UserEvent event) {
        if (event != null) {
            ivPortrait.setImageBitmap(event.getHeadShot());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One handler for six views, told apart by view id.
     */
    @OnClick({R.id.iv_portrait, R.id.tv_cart, R.id.tv_collection, R.id.tv_sort, R.id.tv_mine, R.id.tv_supply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_portrait:
                startActivity(new Intent(getActivity(), PerfectInfoActivity.class));

                break;
            case R.id.tv_supply:
                startActivity(new Intent(getActivity(), DiscountActivity.class));
                break;
            case R.id.tv_collection:
                startActivity(new Intent(getActivity(), AttentionActivity.class));
                break;
            case R.id.tv_cart:
                startActivity(new Intent(getActivity(), CartActivity.class));
                break;
            case R.id.tv_sort:
                startActivity(new Intent(getActivity(), SortActivity.class));
                break;
            case R.id.tv_mine:
                break;
        }
    }

    @Override
    public void onNext(GoodsResponse<List<SortDetailBean.GoodsInfoBean>> sortResponse) {

        // Clearing first makes a repeated response replace the items instead of appending
        // duplicates; notifying the adapter afterwards makes the list view redraw from the new
        // contents.
        goodsList.clear();
        goodsList.addAll(sortResponse.GoodsInfo);
        homeAdapter.notifyDataSetChanged();

    }
}
