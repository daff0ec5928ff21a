/*
 * Builds one Retrofit client for ApiServices and exposes one method per endpoint, each taking the
 * request arguments and a subscriber. Every endpoint method follows the same path: it gets an
 * Observable from apiServices, then toSubscribe runs the request on the io scheduler and delivers
 * results on the Android main thread. Constructing an instance sets the static apiServices those
 * methods read, so callers go through getInstance first. Gson parses each response into the type
 * named by the subscriber's type parameter.
 */
package com.dorrerix.cnooc.baileina.httputils;

import android.util.Log;

import com.dorrerix.cnooc.baileina.base.SortResponse;
import com.dorrerix.cnooc.baileina.bean.AddressBean;
import com.dorrerix.cnooc.baileina.bean.AttentionBean;
import com.dorrerix.cnooc.baileina.bean.CartBean;
import com.dorrerix.cnooc.baileina.bean.ClassRoomBean;
import com.dorrerix.cnooc.baileina.bean.CommentBean;
import com.dorrerix.cnooc.baileina.bean.CommentTwoBean;
import com.dorrerix.cnooc.baileina.bean.CourseListBean;
import com.dorrerix.cnooc.baileina.bean.HomeWorkBean;
import com.dorrerix.cnooc.baileina.bean.OrderDtailBean;
import com.dorrerix.cnooc.baileina.bean.ProductBean;
import com.dorrerix.cnooc.baileina.bean.ProductOrderBean;
import com.dorrerix.cnooc.baileina.bean.RollCallBean;
import com.dorrerix.cnooc.baileina.bean.SchoolBean;
import com.dorrerix.cnooc.baileina.bean.SortBean;
import com.dorrerix.cnooc.baileina.bean.SortDetailBean;
import com.dorrerix.cnooc.baileina.bean.SortListBean;
import com.dorrerix.cnooc.baileina.bean.StatisticBean;
import com.dorrerix.cnooc.baileina.bean.StudentBean;
import com.dorrerix.cnooc.baileina.bean.StudentInfoBean;
import com.dorrerix.cnooc.baileina.bean.TeacherBean;
import com.dorrerix.cnooc.baileina.bean.UpdateUserBean;
import com.dorrerix.cnooc.baileina.bean.UserBean;
import com.dorrerix.cnooc.baileina.interfaces.ApiServices;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.model.BaseResponse;
import com.dorrerix.cnooc.baileina.model.address.AddressResponse;
import com.dorrerix.cnooc.baileina.model.address.CreateAddrResponse;
import com.dorrerix.cnooc.baileina.model.address.DeleteAddrResponse;
import com.dorrerix.cnooc.baileina.model.address.SetDefultResponse;
import com.dorrerix.cnooc.baileina.model.cart.AddCartResponse;
import com.dorrerix.cnooc.baileina.model.cart.CartListResponse;
import com.dorrerix.cnooc.baileina.model.cart.DelateCartResponse;
import com.dorrerix.cnooc.baileina.model.goods.GoodsResponse;
import com.dorrerix.cnooc.baileina.model.login.IdentityResponse;
import com.dorrerix.cnooc.baileina.model.login.LoginResponse;
import com.dorrerix.cnooc.baileina.model.login.UpdateResponse;
import com.dorrerix.cnooc.baileina.model.order.OrderResponse;
import com.dorrerix.cnooc.baileina.model.order.SignResponse;
import com.dorrerix.cnooc.baileina.model.school.CommentResponse;
import com.dorrerix.cnooc.baileina.model.school.CommentTwoResponse;
import com.dorrerix.cnooc.baileina.model.school.CourseListResponse;
import com.dorrerix.cnooc.baileina.model.school.CourseResponse;
import com.dorrerix.cnooc.baileina.model.school.EMResponse;
import com.dorrerix.cnooc.baileina.model.school.HomeWorkResponse;
import com.dorrerix.cnooc.baileina.model.school.RollCallResponse;
import com.dorrerix.cnooc.baileina.model.school.SchoolResponse;
import com.dorrerix.cnooc.baileina.model.school.StatisticResponse;
import com.dorrerix.cnooc.baileina.model.school.StudentResponse;
import com.dorrerix.cnooc.baileina.model.school.TeacherResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Part;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 封装RxJava,Retrofit
 */
public class RetrofitUtil {


    /**
     * Created on first use by getInstance and then shared by every caller.
     */
    public static RetrofitUtil mInstance;
    public Retrofit mRetrofit;
    /**
     * Connect timeout in seconds; it applies only to opening the connection, so read and write
     * timeouts keep OkHttp's defaults.
     */
    public static final int DEFUALT_TIMEOUT = 5;
    /**
     * Static, so each constructed instance overwrites it with its own service proxy; every
     * endpoint method reads it.
     */
    public static ApiServices apiServices;

    /**
     * Assembles the stack in order: logging interceptor, OkHttpClient with timeout, Retrofit with
     * base URL, Gson converter and RxJava adapter, then the ApiServices proxy.
     */
    public RetrofitUtil() {

        //手动创建okHttpClient并设置超时时间
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {

                    @Override
                    public void log(String message) {
                        // Every line OkHttp's logger produces is written at error level with a
                        // fixed prefix.
                        Log.e("RetrofitLog", "retrofitBack = " + message);
                    }
                });
        // 不记录请求体，避免密码等敏感数据写入日志
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // addInterceptor registers the logger as an application interceptor, so at BASIC level
        // each call yields one request line (method and URL) and one response line (status, URL
        // and duration), once per call.
        httpClient.connectTimeout(DEFUALT_TIMEOUT, TimeUnit.SECONDS).addInterceptor(logging);

        // The RxJava adapter lets ApiServices methods return Observables, and the Gson converter
        // maps JSON bodies to the declared response types; relative endpoint paths resolve against
        // BASE_URL, which Retrofit requires to end with a slash.
        mRetrofit = new Retrofit.Builder()
                .client(httpClient.build())
                .baseUrl(ServiceInterface.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // Creates a dynamic proxy: each interface call builds its request from the annotations,
        // and with the RxJava adapter the request is only sent once the returned Observable is
        // subscribed.
        apiServices = mRetrofit.create(ApiServices.class);

    }

    //获取单例
    public static RetrofitUtil getInstance() {
        // The first call builds the instance; once it is assigned, later calls return that same
        // object and the constructor does not run again.
        if (mInstance == null) {
            synchronized (RetrofitUtil.class) {
                mInstance = new RetrofitUtil();
            }
        }
        return mInstance;
    }


    /**
     * 设置订阅Subscriber线程
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // Subscribing is what sends the request. The io pool keeps network work off the UI thread,
        // main-thread delivery lets subscribers show toasts and update views, and unsubscribing on
        // io keeps the cancel of the underlying call off the main thread.
        o.subscribeOn(Schedulers.io())//subscribeOn()切换被订阅线程
                .unsubscribeOn(Schedulers.io())//unsubscribeOn切换取消订阅事件的线程
                .observeOn(AndroidSchedulers.mainThread())//observeOn()切换在通知观察者的线程
                .subscribe(s);
    }

//-------------------------------------------各类接口------------------------------------------

    public <T> void getAllCategoryGoods(String id, Subscriber<SortResponse<List<SortListBean>>> subscriber) {
        // Unlike the other endpoint methods, this one accepts any Subscriber rather than a
        // ProgressSubscriber, so the caller supplies its own handling of values and errors.
        Observable o = apiServices.getAllCategoryGoods(id);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于获取各类别产品信息
     */
    public <T> void getSort(int categoryId, ProgressSubscriber<SortResponse<List<SortBean.CategoryInfoBean>>> subscriber) {
        // The category id is an int here, while getAllCategoryGoods takes its id as a String; each
        // matches the ApiServices method it calls.
        Observable o = apiServices.getSort(categoryId);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于获取订单详情
     */
    public <T> void getOrderDtial(int orderId, ProgressSubscriber<OrderResponse<OrderDtailBean.OrderInfoBean>> subscriber) {
        // The order id is an int here but a String in cancelOrder, following the two ApiServices
        // signatures.
        Observable o = apiServices.getOrderDtial(orderId);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于获取订单列表（State 0 待付款，1 已付款）
     */
    public void getOrderList(Map<String, Object> map, ProgressSubscriber<OrderResponse<List<ProductOrderBean>>> subscriber) {
        // Methods that take a map pass it to ApiServices unchanged, so the caller's keys and value
        // types define the request parameters.
        Observable o = apiServices.getOrderList(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于取消订单
     */
    public void cancelOrder(String orderId, ProgressSubscriber<BaseResponse> subscriber) {
        Observable o = apiServices.cancelOrder(orderId);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于获取分类商品列表
     */
    public <T> void getSortDtail(Map<String, Object> map, ProgressSubscriber<GoodsResponse<List<SortDetailBean.GoodsInfoBean>>> subscriber) {
        Observable o = apiServices.getSortDtail(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于获取详情页商品详情
     */
    public <T> void getProductInfo(String goodsId, ProgressSubscriber<GoodsResponse<ProductBean>> subscriber) {
        // The goods id is a String, and the result arrives as a single ProductBean inside
        // GoodsResponse rather than a list.
        Observable o = apiServices.getProductInfo(goodsId);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于获取商品详情页签收状况
     */
    public void getSign(Map<String, Object> map, ProgressSubscriber<SignResponse> subscriber) {
        // The three sign-status lookups for goods, cart and order take the same kind of map and
        // return SignResponse; they differ only in the ApiServices method they call.
        Observable o = apiServices.getSign(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于获取购物车结算页签收状况
     */
    public void getCartSign(Map<String, Object> map, ProgressSubscriber<SignResponse> subscriber) {
        Observable o = apiServices.getCartSign(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于获取订单详情页签收状况
     */
    public void getOrderSign(Map<String, Object> map, ProgressSubscriber<SignResponse> subscriber) {
        Observable o = apiServices.getOrderSign(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于获取地址Bean
     */
    public <T> void getAddress(String userId, ProgressSubscriber<AddressResponse<List<AddressBean>>> subscriber) {
        Observable o = apiServices.getAddress(userId);
        toSubscribe(o, subscriber);
    }


    /**
     * 用于获取用户实体Bean
     */
    public void login(String phone, String pwd, ProgressSubscriber<LoginResponse<UserBean>> subscriber) {
        // Phone and password reach ApiServices.login exactly as given; nothing in this class
        // checks or transforms them.
        Observable o = apiServices.login(phone, pwd);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于创建地址
     */
    public void createAddr(Map<String, Object> map, ProgressSubscriber<CreateAddrResponse> subscriber) {
        // Delegates to ApiServices.creatAddr with the caller's map of address fields.
        Observable o = apiServices.creatAddr(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于设置默认地址
     */
    public void setDefultAddr(String addressId, ProgressSubscriber<SetDefultResponse> subscriber) {
        Observable o = apiServices.setDefultAddr(addressId);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于删除地址
     */
    public void deleteAddr(String addressId, ProgressSubscriber<DeleteAddrResponse> subscriber) {
        Observable o = apiServices.deleteAddr(addressId);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于添加购物车
     */
    public void addCart(Map<String, Object> map, ProgressSubscriber<AddCartResponse> subscriber) {
        Observable o = apiServices.addCart(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于获取购物车列表
     */
    public void getCartList(Map<String, Object> map, ProgressSubscriber<CartListResponse<List<CartBean>>> subscriber) {
        Observable o = apiServices.getCartList(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 用于删除购物车
     */
    public void delateCart(String shoppingCartId, ProgressSubscriber<DelateCartResponse> subscriber) {
        Observable o = apiServices.delateCart(shoppingCartId);
        toSubscribe(o, subscriber);
    }

    /**
     * 增加收藏
     */
    public void addAttention(Map<String, Object> map, ProgressSubscriber<BaseResponse> subscriber) {
        Observable o = apiServices.addAttention(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 获取收藏列表
     */
    public void getAttentionList(Map<String, Object> map, ProgressSubscriber<GoodsResponse<List<AttentionBean>>> subscriber) {
        Observable o = apiServices.getAttentionList(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 获取个人点名数据
     */
    public void getRollCallList(Map<String, Object> map, ProgressSubscriber<CourseResponse<List<RollCallBean>>> subscriber) {
        // Overloaded with getRollCallList(String) below, and the argument type picks the endpoint:
        // this one calls ApiServices.getRollCall and yields RollCallBean items, while the other
        // calls getRollCallList and yields StudentBean items.
        Observable o = apiServices.getRollCall(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 获取个人课程数据
     */
    public void getCourseList(Map<String, Object> map, ProgressSubscriber<CourseResponse<List<RollCallBean>>> subscriber) {
        // Calls ApiServices.getCourse, yet its subscriber expects RollCallBean items, the same
        // element type as the map-based getRollCallList.
        Observable o = apiServices.getCourse(map);
        toSubscribe(o, subscriber);
    }


    /**
     * 获取个人学院
     */
    public void getSchool(String userId, ProgressSubscriber<SchoolResponse<List<SchoolBean>>> subscriber) {
        Observable o = apiServices.getSchool(userId);
        toSubscribe(o, subscriber);
    }

    /**
     * 获取个人学院老师
     */
    public void getTeacher(String depId, ProgressSubscriber<TeacherResponse<List<TeacherBean>>> subscriber) {
        Observable o = apiServices.getTeacher(depId);
        toSubscribe(o, subscriber);
    }

    /**
     * 获取班级
     */
    public void getClassRoom(String depId, ProgressSubscriber<StudentResponse<List<ClassRoomBean>>> subscriber) {
        Observable o = apiServices.getClassRoom(depId);
        toSubscribe(o, subscriber);
    }

    /**
     * 提交课表
     */
    public void commitCourse(Map<String, Object> map, ProgressSubscriber<BaseResponse> subscriber) {
        Observable o = apiServices.commitCourse(map);
        // The result is a plain BaseResponse, so the subscriber gets back only what that base type
        // holds.
        toSubscribe(o, subscriber);
    }

    /**
     * 获取点名学生列表
     */
    public void getRollCallList(String courseId, ProgressSubscriber<RollCallResponse<List<StudentBean>>> subscriber) {
        Observable o = apiServices.getRollCallList(courseId);
        toSubscribe(o, subscriber);
    }

    /**
     * 提交点名
     */
    public void commitRollCall(String courseCallId, String callStatus, ProgressSubscriber<BaseResponse> subscriber) {
        Observable o = apiServices.commitRollCall(courseCallId, callStatus);
        // Both the roll-call record id and the status are sent as strings.
        toSubscribe(o, subscriber);
    }

    /**
     * 获取课表
     */
    public void getCourseSchedule(Map<String, Object> map, ProgressSubscriber<CourseListResponse<List<CourseListBean>>> subscriber) {
        Observable o = apiServices.getCourseSchedule(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 获取作业列表
     */
    public void getHomeWork(Map<String, Object> map, ProgressSubscriber<HomeWorkResponse<List<HomeWorkBean>>> subscriber) {
        Observable o = apiServices.getHomeWorkList(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 获取环信用户信息
     */
    public void getEMUserList(String accountId, ProgressSubscriber<EMResponse> subscriber) {
        Observable o = apiServices.getEMUserList(accountId);
        toSubscribe(o, subscriber);
    }

    /**
     * 提交通知
     */
    public void commitInform(@Part List<MultipartBody.Part> parts, ProgressSubscriber<BaseResponse> subscriber) {
        // Multipart upload in which the caller-built parts list is the whole request body; the
        // @Part annotation here has no effect, since Retrofit reads annotations only on the
        // ApiServices interface.
        Observable o = apiServices.commitInform(parts);
        toSubscribe(o, subscriber);
    }

    /**
     * 提交个人信息
     */
    public void updateUserInfo(List<MultipartBody.Part> parts, ProgressSubscriber<UpdateResponse<UpdateUserBean>> subscriber) {
        // Takes the same multipart path as commitInform, but the response carries an
        // UpdateUserBean.
        Observable o = apiServices.updateUserInfo(parts);
        toSubscribe(o, subscriber);
    }

    /**
     * 获取学生
     */
    public void getStudentList(String teacherId, ProgressSubscriber<TeacherResponse<List<StudentInfoBean>>> subscriber) {
        Observable o = apiServices.getStudentList(teacherId);
        toSubscribe(o, subscriber);
    }

    /**
     * 获取评论
     */
    public void getCommentList(Map<String, Object> map, ProgressSubscriber<CommentResponse<List<CommentBean>>> subscriber) {
        Observable o = apiServices.getCommentList(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 获取二次评论
     */
    public void getCommentTwoList(Map<String, Object> map, ProgressSubscriber<CommentTwoResponse<List<CommentTwoBean>>> subscriber) {
        Observable o = apiServices.getCommentTwoList(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 获取统计数据
     */
    public void getStatistic(Map<String, Object> map, ProgressSubscriber<StatisticResponse<List<StatisticBean>>> subscriber) {
        Observable o = apiServices.getStatistic(map);
        toSubscribe(o, subscriber);
    }

    public void getTeacherBySId(Map<String, Object> map, ProgressSubscriber<TeacherResponse<List<TeacherBean>>> subscriber) {
        // Looks up teachers from a map of values and returns the same TeacherResponse of
        // TeacherBean as getTeacher, which takes a single depId instead.
        Observable o = apiServices.getTeacherBySId(map);
        toSubscribe(o, subscriber);
    }

    /**
     * 获取身份
     */
    public void getIdentity(String phone, ProgressSubscriber<IdentityResponse<ArrayList<String>>> subscriber) {
        // Takes only the phone number; the identities come back as an ArrayList of strings inside
        // IdentityResponse.
        Observable o = apiServices.getIdentity(phone);
        toSubscribe(o, subscriber);
    }
}
