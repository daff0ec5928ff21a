/*
 * Shows the signed-in user's chat contacts. It requests a person list and a group list for the
 * stored userId and receives them in onNext. People are sorted by pinyin into one list, with a
 * letter sidebar to jump through it. Groups go into a second list. Tapping a row in either list
 * opens ChatActivity. Each successful response is also turned into EaseUser entries and saved
 * through the helper's model.
 */
package com.dorrerix.cnooc.baileina.ui.ease;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.GroupAdapter;
import com.dorrerix.cnooc.baileina.adapter.SortAdapter;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.EMGroupBean;
import com.dorrerix.cnooc.baileina.bean.EMUserBean;
import com.dorrerix.cnooc.baileina.fragments.ContactListFragment;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.model.school.EMResponse;
import com.dorrerix.cnooc.baileina.utils.PinyinComparator;
import com.dorrerix.cnooc.baileina.utils.PinyinUtils;
import com.dorrerix.cnooc.baileina.utils.SideBar;
import com.dorrerix.cnooc.baileina.wigdet.BaiLeiNaHelper;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactListActivity extends BaseActivity implements SubscriberOnNextListener<EMResponse> {

    @BindView(R.id.lv_em)
    ListView lvEm;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.dailog)
    TextView dailog;
    @BindView(R.id.lv_group)
    ListView lvGroup;
    /**
     * Stays null until the first successful response, so the sidebar listener must check it before
     * use.
     */
    private SortAdapter sortadapter;
    /**
     * Read from the "baleina_sp" preferences in initData and sent with the contact request.
     */
    private String userId = "";
    private ContactListFragment contactListFragment;
    private String type = "";
    private GroupAdapter groupAdapter;
    /**
     * Holds the sorted person copies shown by sortadapter. It is replaced on each response, and
     * the click handler reads it by position, so it must stay the same list the adapter holds.
     */
    private List<EMUserBean> data = new ArrayList<EMUserBean>();
    /**
     * This same list object is given to GroupAdapter once in initData, so onNext must refill it in
     * place rather than reassign it, or the adapter would keep showing the old list.
     */
    private List<EMGroupBean> emGroupBeans = new ArrayList<>();


    @Override
    public int getLayoutRes() {
        return R.layout.activity_contact_list;
    }

    @Override
    public void initView() {
        initData();
    }

    private void initData() {
        SPHelper sp = new SPHelper("baleina_sp", this);
        userId = sp.getStringt("userId");
        Log.e("id>>>", userId);
        type = sp.getStringt("identity");
        // The activity itself is the listener, so the reply arrives in onNext; the listeners set
        // below are ready long before any data is shown.
        RetrofitUtil.getInstance().getEMUserList(userId, new ProgressSubscriber<EMResponse>(this, this));
        sidebar.setTextView(dailog);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // the list is not loaded yet
                if (sortadapter == null) {
                    return;
                }
                // Only the first character of the touched label is used; -1 means no entry falls
                // under that letter, and the list is left where it is.
                int position = sortadapter.getPositionForSelection(s
                        .charAt(0));
                if (position != -1) {
                    lvEm.setSelection(position);
                }
            }
        });
        groupAdapter = new GroupAdapter(
                ContactListActivity.this, emGroupBeans);
        lvGroup.setAdapter(groupAdapter);
        lvEm.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // The row position indexes data directly, which works because data is the list
                // given to the current SortAdapter.
                EMUserBean emUserBean = data.get(position);
                Intent intent = new Intent(ContactListActivity.this, ChatActivity.class);
                intent.putExtra("userId", emUserBean.getUsername().toString().trim());
                intent.putExtra("chatType", EMMessage.ChatType.Chat);
                startActivity(intent);

            }
        });
        lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                EMGroupBean emGroupBean = emGroupBeans.get(position);
                Intent intent = new Intent(ContactListActivity.this, ChatActivity.class);
                // A group chat reuses the "userId" extra for the group id and passes chatType 2
                // instead of the enum used for people.
                intent.putExtra("userId", emGroupBean.getGroupid().toString().trim());
                intent.putExtra("chatType", 2);
                startActivity(intent);

            }
        });
    }

    /**
     * Builds new beans that copy only name, image and username, then add the full pinyin and an
     * index letter. For example, pinyin "zhang" gives "Z", while pinyin starting with "3" fails
     * the check and gives "#".
     */
    private List<EMUserBean> getData(List<EMUserBean> dataList) {
        List<EMUserBean> users = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            String pinyin = PinyinUtils.getPingYin(dataList.get(i).getName());
            String firstPinYin = pinyin.substring(0, 1).toUpperCase();
            EMUserBean userBean = new EMUserBean();
            userBean.setName(dataList.get(i).getName());
            userBean.setImage(dataList.get(i).getImage());
            userBean.setUsername(dataList.get(i).getUsername());
            userBean.setPinYin(pinyin);
            if (firstPinYin.matches("[A-Z]")) {
                userBean.setFirstPinYin(firstPinYin);
            } else {
                userBean.setFirstPinYin("#");
            }
            users.add(userBean);
        }
        return users;
    }

    @Override
    public void onNext(EMResponse response) {
        // Only Status "200" is handled; any other status leaves both lists and adapters as they
        // were.
        if (response.Status.equals("200")) {
            data.clear();
            emGroupBeans.clear();
            emGroupBeans.addAll(response.ClassInfo);
            data = getData(response.StudentInfo);
            Collections.sort(data, new PinyinComparator());
            // A new adapter is made for each response, and this is also what lets the sidebar
            // start jumping.
            sortadapter = new SortAdapter(this, data);
            lvEm.setAdapter(sortadapter);
            // Needed because emGroupBeans was refilled in place under the existing adapter.
            groupAdapter.notifyDataSetChanged();
            sortadapter.notifyDataSetChanged();
            Log.e("GETUSERS",response.StudentInfo.size()+"");
            ArrayList<EaseUser> users=new ArrayList<EaseUser>();

            // Uses the raw StudentInfo, not the sorted copies; each avatar is BASE_URL followed by
            // the image path.
            for (EMUserBean bean:response.StudentInfo) {
                Log.e("GETUSERS",bean.getName());
                EaseUser easeUser=new EaseUser(bean.getUsername());
                easeUser.setNickname(bean.getName());
                easeUser.setAvatar(ServiceInterface.BASE_URL+bean.getImage());
                users.add(easeUser);
            }
            // Groups are saved in the same contact list, keyed by group id, so a lookup by that id
            // gives the group's name and image.
            for(EMGroupBean bean:response.ClassInfo){
                EaseUser easeUser=new EaseUser(bean.getGroupid());
                easeUser.setNickname(bean.getName());
                easeUser.setAvatar(ServiceInterface.BASE_URL+bean.getImage());
                users.add(easeUser);
            }

            BaiLeiNaHelper.getInstance().getModel().saveContactList(users);
        }
    }


}
