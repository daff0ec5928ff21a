/*
 * Declares the HTTP API the app calls, as a Retrofit interface: each method maps to one POST
 * request and returns an RxJava Observable of a typed response wrapper. The wrapper's type
 * argument names the payload the JSON body is parsed into, such as the user, goods lists, cart
 * rows, orders, addresses and school or class data. Most requests are form-encoded, taking either
 * single named fields or a map of fields the caller fills. The two that carry files are multipart.
 * The interface keeps no state; the Retrofit instance that implements it supplies the base URL and
 * converters.
 */
package com.dorrerix.cnooc.baileina.interfaces;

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

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface ApiServices {

    /**
     * Unlike most paths here, this one has no leading slash, so Retrofit resolves it against the
     * base URL's own path. A leading slash resolves from the host root instead, so the two forms
     * reach the same place only while the base URL has no path segment.
     */
    @FormUrlEncoded
    @POST("API/Login/GetType")
    Observable<IdentityResponse<ArrayList<String>>> getIdentity(@Field("Phone") String phone);

    @FormUrlEncoded
    @POST("/API/Login/Index")
    Observable<LoginResponse<UserBean>> login(@Field("Phone") String phone, @Field("RegId") String regId);

    @FormUrlEncoded
    @POST("api/CategoryInfo/GetAllCategoryGoods")
    Observable<SortResponse<List<SortListBean>>> getAllCategoryGoods(@Field("") String id);

    @FormUrlEncoded
    @POST("/API/CategoryInfo/GetCategoryInfoInfoList")
    Observable<SortResponse<List<SortBean.CategoryInfoBean>>> getSort(@Field("") int id);

    @FormUrlEncoded
    @POST("/API/GoodsInfo/GetGoodsInfoList")
    Observable<GoodsResponse<List<SortDetailBean.GoodsInfoBean>>> getSortDtail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/API/GoodsInfo/GetGoodsInfo")
    Observable<GoodsResponse<ProductBean>> getProductInfo(@Field("GoodsId") String productId);

    @FormUrlEncoded
    @POST("/API/ShoppingCart/AddShoppingCart")
    Observable<AddCartResponse> addCart(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/API/ShoppingCart/GetShoppingCartList")
    Observable<CartListResponse<List<CartBean>>> getCartList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/API/ShoppingCart/DeleteShoppingCart")
    Observable<DelateCartResponse> delateCart(@Field("ShoppingCartId") String shoppingCartId);

    /**
     * The order-signing calls getCartSign, getSign and getOrderSign all parse into the same
     * SignResponse. They differ only in path and in the fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("/API/OrderInfo/AddOrderGetSignByShoppingCart")
    Observable<SignResponse> getCartSign(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/API/OrderInfo/AddOrderGetSignByGoodsId")
    Observable<SignResponse> getSign(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/API/UserAddress/GetUserAddressList")
    Observable<AddressResponse<List<AddressBean>>> getAddress(@Field("AccountId") String accountId);

    @FormUrlEncoded
    @POST("/API/UserAddress/DeleteUserAddress")
    Observable<DeleteAddrResponse> deleteAddr(@Field("UserAddressId") String userAddressId);

    @FormUrlEncoded
    @POST("/API/UserAddress/AddUserAddress")
    Observable<CreateAddrResponse> creatAddr(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/API/UserAddress/ChangeUserAddressDefault")
    Observable<SetDefultResponse> setDefultAddr(@Field("UserAddressId") String userAddressId);

    @FormUrlEncoded
    @POST("/API/OrderInfo/GetOrderInfoList")
    Observable<OrderResponse<List<ProductOrderBean>>> getOrderList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/API/OrderInfo/GetSignByOrderId")
    Observable<SignResponse> getOrderSign(@FieldMap Map<String, Object> params);

    /**
     * cancelOrder returns the plain BaseResponse, so the caller sees only Status and Msg;
     * addAttention, commitInform, commitRollCall and commitCourse return the same type.
     */
    @FormUrlEncoded
    @POST("/API/OrderInfo/CancelOrderById")
    Observable<BaseResponse> cancelOrder(@Field("OrderInfoId") String OrderInfoId);

    /**
     * The int order id is written into the form as its decimal text, for example 42 becomes "42",
     * so the server receives the same value a String field would carry.
     */
    @FormUrlEncoded
    @POST("/API/OrderInfo/GetOrderInfo")
    Observable<OrderResponse<OrderDtailBean.OrderInfoBean>> getOrderDtial(@Field("OrderInfoId") int OrderInfoId);


    @FormUrlEncoded
    @POST("/API/Account/GetTeacherList")
    Observable<TeacherResponse<List<TeacherBean>>> getTeacher(@Field("DepId") String DepId);

    @FormUrlEncoded
    @POST("/API/Account/GetClassAndStudent")
    Observable<EMResponse> getEMUserList(@Field("AccountId") String accountId);

    @FormUrlEncoded
    @POST("/API/Department/GetDepartment")
    Observable<SchoolResponse<List<SchoolBean>>> getSchool(@Field("TId") String id);

    @FormUrlEncoded
    @POST("/API/ClassRoom/GetClassRoomByDepId")
    Observable<StudentResponse<List<ClassRoomBean>>> getClassRoom(@Field("DepId") String depId);

    @FormUrlEncoded
    @POST("/API/Class/ClassByWeek")
    Observable<CourseListResponse<List<CourseListBean>>> getCourseSchedule(@FieldMap Map<String, Object> params);

    /**
     * getCourse and getRollCall both parse into CourseResponse<List<RollCallBean>>, so a change to
     * RollCallBean affects both endpoints.
     */
    @FormUrlEncoded
    @POST("/API/Class/GetAllClass")
    Observable<CourseResponse<List<RollCallBean>>> getCourse(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/API/Class/GetStudentByTId")
    Observable<TeacherResponse<List<StudentInfoBean>>> getStudentList(@Field("TId") String TId);

    @FormUrlEncoded
    @POST("/API/Class/GetTeacherBySId")
    Observable<TeacherResponse<List<TeacherBean>>> getTeacherBySId(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/API/GoodsInfo/GetAttentionList")
    Observable<GoodsResponse<List<AttentionBean>>> getAttentionList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/API/GoodsInfo/AddGoodsInfoAttention")
    Observable<BaseResponse> addAttention(@FieldMap Map<String, Object> params);


    @Multipart
    @POST("/API/Account/EditAccount")
    Observable<UpdateResponse<UpdateUserBean>> updateUserInfo(@Part List<MultipartBody.Part> params);

    @FormUrlEncoded
    @POST("/API/Class/GetAttReport")
    Observable<StatisticResponse<List<StatisticBean>>> getStatistic(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/API/Class/GetCommentsClass")
    Observable<CommentResponse<List<CommentBean>>> getCommentList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/API/Class/GetCommentsStu")
    Observable<CommentTwoResponse<List<CommentTwoBean>>> getCommentTwoList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/API/Notice/GetNoticeList")
    Observable<HomeWorkResponse<List<HomeWorkBean>>> getHomeWorkList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/API/Class/GetAllClassByDate")
    Observable<CourseResponse<List<RollCallBean>>> getRollCall(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/API/Class/GetAllClassStudent")
    Observable<RollCallResponse<List<StudentBean>>> getRollCallList(@Field("CIId") String cIId);

    @Multipart
    @POST("/API/Notice/AddNotice")
    Observable<BaseResponse> commitInform(@Part List<MultipartBody.Part> params);

    /**
     * A whole class's attendance travels in the single StuAttendance string, whose format is set
     * by the caller that builds it. CIId identifies the class record, as it does in
     * getRollCallList.
     */
    @FormUrlEncoded
    @POST("/API/Class/EditAttendance")
    Observable<BaseResponse> commitRollCall(@Field("CIId") String cIId, @Field("StuAttendance") String stuAttendance);

    @FormUrlEncoded
    @POST("/API/Class/AddCoureseInfo")
    Observable<BaseResponse> commitCourse(@FieldMap Map<String, Object> params);
}
