/*
 * Collects a receiver, phone, region and detail address and sends them through
 * RetrofitUtil.createAddr, filling the form first when an AddressBean arrives in the intent. The
 * region picker is built lazily: the first tap on the region text posts MSG_LOAD_DATA to mHandler,
 * which parses province.json on a worker thread into three parallel lists and, on
 * MSG_LOAD_SUCCESS, builds and shows the picker on the handler's thread. saveAddr keeps the values
 * it sends in fields, and onNext reads them back when the server answers, so a reply always
 * follows a save.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.AddressBean;
import com.dorrerix.cnooc.baileina.bean.JsonBean;
import com.dorrerix.cnooc.baileina.events.RefreshEvent;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.address.CreateAddrResponse;
import com.dorrerix.cnooc.baileina.utils.GetJsonDataUtil;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Screen for entering a receiver, phone, region and detail address and sending them as a new
 * address, or as the changes of the address it was opened with. It is also its own listener for
 * the create response.
 */
public class AddAddressActivity extends BaseActivity implements SubscriberOnNextListener<CreateAddrResponse> {


    @BindView(R.id.et_reciver)
    EditText etReciver;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_addr_detail)
    EditText etAddrDetail;
    @BindView(R.id.iv_set_defult)
    ImageView ivSetDefult;
    SPHelper spHelper;
    /**
     * Read from saved preferences at save time; empty until then.
     */
    String userId = "";
    /**
     * These three hold the values last sent by saveAddr, so onNext can copy the same strings into
     * preferences after success.
     */
    String address = "";
    String receiver = "";
    String phone = "";
    private AddressBean addressBean;
    OptionsPickerView pickerView;
    /**
     * Stays -1 until the default toggle is tapped on this screen, then 1 when selected and 0 when
     * not; it is sent as IsDefault unchanged, so an untouched toggle sends -1 even when the opened
     * address is already default.
     */
    int isDefault = -1;



    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        // Null when the screen is opened without this extra, as AddressActivity's add button does,
        // so the form stays blank and the request carries an empty UserAddressId.
        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBeans");
        initData(addressBean);
    }

    private void initData(AddressBean addressBean) {
        if (addressBean != null) {
            etReciver.setText(addressBean.getName());
            etPhone.setText(addressBean.getPhone());
            // The whole stored address goes into the region text while the detail field stays
            // empty, so saving without edits sends the same address string back.
            tvCity.setText(addressBean.getAddress());
            if (addressBean.isIsDefault()) {
                ivSetDefult.setSelected(true);
            } else {
                ivSetDefult.setSelected(false);
            }
        }

    }

    @OnClick({R.id.iv_set_defult, R.id.tv_city, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_set_defult:
                if (ivSetDefult.isSelected()) {
                    ivSetDefult.setSelected(false);
                    isDefault = 0;
                } else {
                    ivSetDefult.setSelected(true);
                    isDefault = 1;
                }
                break;
            case R.id.tv_city:
                // Clears the detail line whenever the region is reopened, so a new region is not
                // joined to a detail written for the old one.
                etAddrDetail.getText().clear();
                // After the first successful load the picker exists and is only shown again;
                // before that, the tap starts the load.
                if (pickerView != null) {
                    pickerView.show();
                } else {
                    initCityJson();
                }
                break;
            case R.id.tv_save:
                saveAddr();
                break;
        }
    }

    private void saveAddr() {
        // spHelper is created here, and onNext relies on it being set, which holds because onNext
        // only answers this request.
        spHelper = new SPHelper("baleina_sp", this);
        userId = spHelper.getStringt("userId");

        // Joined with no separator: region "AB" plus detail "Room 5" gives "ABRoom 5".
        address = tvCity.getText().toString() + etAddrDetail.getText().toString();
        receiver = etReciver.getText().toString();
        phone = etPhone.getText().toString();

        Map<String, Object> map = new HashMap<>();
        // The opened address's id, so the server updates it; empty when adding.
        map.put("UserAddressId", addressBean != null ? String.valueOf(addressBean.getId()) : "");
        map.put("AccountId", userId);
        map.put("Address", address);
        map.put("Phone", phone);
        map.put("Name", receiver);
        map.put("IsDefault", isDefault);
        RetrofitUtil.getInstance().createAddr(map, new ProgressSubscriber<>(this, this));

    }


    //初始化城市选择JSON数据
    private void initCityJson() {
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }


    //三级联动城市选择器初始化
    private void showCityView() {
        pickerView = new OptionsPickerView.Builder(AddAddressActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String city = provinces.get(options1).getPickerViewText()
                        + cities.get(options1).get(option2) + areas.get(options1).get(option2).get(options3);
                // The three indices select from the parallel lists filled by initCityJsonData, and
                // the names are joined with no separator; a city with no areas has a ""
                // placeholder, so province "A" and city "B" give "AB".
                tvCity.setText(city);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        // Cities and areas are indexed by the same province position as provinces, which
        // initCityJsonData keeps by adding exactly one city list and one area list per province.
        pickerView.setPicker(provinces, cities, areas);
        pickerView.show();
    }

    private ArrayList<JsonBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    /**
     * Runs on the worker thread started by mHandler; it replaces provinces but appends to cities
     * and areas, so it must run only once, which the single-thread check in mHandler ensures.
     */
    private void initCityJsonData() {//解析数据


        //获取json文件数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体


        // provinces gets the parsed list itself, so its positions line up with the lists built
        // below.
        provinces = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止三个选项长度不匹配
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        city_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cities.add(cityList);

            /**
             * 添加地区数据
             */
            areas.add(province_AreaList);
        }
        // Sent even after parseData reported a failure, in which case the picker shows whatever
        // entries were parsed before the error.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }


    /**
     * Message codes mHandler handles: start the load, load done, and parse failure.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Stays set after the first load, so later MSG_LOAD_DATA messages start no second thread.
     */
    private Thread thread;
    private boolean isLoaded = false;
    private boolean isFromSelect = false;

    /**
     * Built with the no-argument Handler constructor, so it runs messages on the thread that
     * constructs the activity, the main thread; that is why the worker thread posts
     * MSG_LOAD_SUCCESS instead of building the picker itself.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA: {
                    // A tap while parsing is still running lands here and does nothing, since
                    // pickerView is still null and thread is already set.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initCityJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                }

                case MSG_LOAD_SUCCESS: {
                    isLoaded = true;

                    if (isLoaded) {
                        showCityView();
                    }
                    break;
                }

                case MSG_LOAD_FAILED: {
                    Toast.makeText(getBaseContext(), "解析数据失败", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    };

    /**
     * Parses a JSON array of province objects one element at a time with Gson; on any error it
     * posts MSG_LOAD_FAILED and returns the entries converted so far, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    public void onNext(CreateAddrResponse createAddrResponse) {
        // Only a "200" status has an effect; any other status leaves the screen open with no
        // message.
        if (createAddrResponse.Status.equals("200")) {
            // Lets AddressActivity, which subscribes to RefreshEvent, fetch its list again.
            eventBus.post(new RefreshEvent(true));
            if (isDefault == 1){
                // When the address was marked default, its id from the reply and the sent values
                // are saved to preferences as the current address.
                spHelper.putValue(new SPHelper.Key_Value("addrId",  createAddrResponse.UserAddressId),
                        new SPHelper.Key_Value("receiver",receiver),
                        new SPHelper.Key_Value("addrphone",phone),
                        new SPHelper.Key_Value("address",address));
            }

            finish();
        }
    }
}
