/*
 * Defines the app's HTTP API as a Retrofit service interface, from which Retrofit generates the
 * client. Each method names one endpoint path, resolved against the Retrofit base URL. It also
 * says how each argument travels: as a form field, a query parameter or a multipart part. The
 * reply body is decoded into the declared model class. Most methods return an RxJava Observable
 * wrapping Response: each subscription sends a new request, and non-2xx HTTP replies arrive as a
 * Response rather than as an error. Most calls carry the user's uuid and api_token plus the
 * client's device_os and version. A null String field or query value is left out of the request,
 * while a primitive int or float is always sent, so 0 goes over the wire when nothing is set.
 */
package garvidor.companyapp.training.Network;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_AppPlans;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_Consultation;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_SubscriptionStatus;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Ser_delivery_information;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Basket_List;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models.Ser_AllOrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.SerBasket;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_FavBlog;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_Single_blog;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_blog;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.FavProduct.models.Ser_Favorite_Product;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Hashtag.Model.Ser_Single_Post_Channel;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Add;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Check;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_DialogFirstApp;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Info_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Change_Push;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Push;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Ser_Single_Shop_Product_Single;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Base_Partion.Teachers.Model.Ser_Teacher_Single;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Base_Partion.webinar.model.SerWebinar;
import garvidor.companyapp.training.Base_Partion.webinar.model.SerWebinarSingle;
import garvidor.companyapp.training.Base_Partion.webinar.model.Ser_GetLoginUrlWebinar;

/**
 * Callers get an implementation by passing this interface to Retrofit's create. Arguments are
 * positional, and many neighbouring parameters are both Strings, such as uuid and api_token, whose
 * order differs between methods. A swapped pair still compiles and sends the values under the
 * wrong keys, so check each signature's order when calling.
 */
public interface RetrofitApiInterface {

    /**
     * Posts only the session pair and client fields; no image identifier is part of the request.
     * The reply is decoded into Ser_Delete_Image, which is separate from the Ser_User_Upload_Image
     * model returned by upload_Image.
     */
    @FormUrlEncoded
    @POST("v1/user/delete_image")
    Observable<Response<Ser_Delete_Image>> Delete_Image(@Field("api_token") String api_token,
                                                        @Field("uuid") String uuid,
                                                        @Field("device_os") int device_os,
                                                        @Field("version") int version);

    /**
     * Checks an existing order by order_uuid. It shares the Ser_Check_BascketList result model
     * with check_packet, so the same handling code can read both the order check and the basket
     * check.
     */
    @FormUrlEncoded
    @POST("v1/order/check")
    Observable<Response<Ser_Check_BascketList>> check_order(@Field("api_token") String api_token,
                                                            @Field("uuid") String uuid,
                                                            @Field("order_uuid") String order_uuid,
                                                            @Field("device_os") int device_os,
                                                            @Field("version") int version);

    /**
     * Sends everything as a GET query string. Only the annotation values define the wire keys: the
     * Java parameter android_version goes out as version_sdk_android, so renaming the parameter is
     * harmless while changing the annotation string changes the request.
     */
    @GET("v1/sort-config")
    Observable<Response<Ser_SortConfigs>> getSort_Config(@Query("device_os") int device_os,
                                                         @Query("device_name") String device_name,
                                                         @Query("version") int version,
                                                         @Query("version_sdk_android") int android_version);


    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * Fetches one page of blog products with no session fields. Each page number is a separate
     * request, so paging callers increment page and subscribe again for every page.
     */
    @FormUrlEncoded
    @POST("v1/product/list/blog")
    Observable<Response<Ser_blog>> GetList(@Field("page") int page,
                                           @Field("device_os") int device_os,
                                           @Field("version") int version);

    /**
     * Shares the v1/tag/search path and the exact field set with hashtagChannelForumSearch; the
     * two differ only in the result model. The caller must pick the method whose model matches
     * what the server returns for the `type` value it sends.
     */
    @FormUrlEncoded
    @POST("v1/tag/search")
    Observable<Response<Ser_Products>> hashtagFileSearch(@Field("uuid") String uuid,
                                                         @Field("api_token") String api_token,
                                                         @Field("body") String body,
                                                         @Field("type") int type,
                                                         @Field("page") int page,
                                                         @Field("device_os") int device_os,
                                                         @Field("version") int version);

    /**
     * Same request as hashtagFileSearch, but the reply is decoded into Ser_Message. That is the
     * model also used by get_MessageList, get_question and get_discuss_search, so their list code
     * can render these results.
     */
    @FormUrlEncoded
    @POST("v1/tag/search")
    Observable<Response<Ser_Message>> hashtagChannelForumSearch(@Field("uuid") String uuid,
                                                                @Field("api_token") String api_token,
                                                                @Field("body") String body,
                                                                @Field("type") int type,
                                                                @Field("page") int page,
                                                                @Field("device_os") int device_os,
                                                                @Field("version") int version);

    /**
     * Requests one page of free files without the session pair. The result is decoded into
     * Ser_Trainings_Free rather than the Ser_Trainings used by the first-page training feeds.
     */
    @FormUrlEncoded
    @POST("v1/product/list/free-file")
    Observable<Response<Ser_Trainings_Free>> Get_Free_Files(@Field("page") int page,
                                                            @Field("device_os") int device_os,
                                                            @Field("version") int version);

    /**
     * Pages through education products without session fields. The result reuses Ser_Products, the
     * model shared by many list endpoints here, so one adapter type can display them.
     */
    @FormUrlEncoded
    @POST("v1/product/list/education")
    Observable<Response<Ser_Products>> get_education_list(@Field("page") int page,
                                                          @Field("device_os") int device_os,
                                                          @Field("version") int version);

    /**
     * Posts to v1/product/list/category, a different path from getcategoryList's v1/category/list.
     * Both decode into Ser_Category, as does Get_Categories.
     */
    @FormUrlEncoded
    @POST("v1/product/list/category")
    Observable<Response<Ser_Category>> category_list(@Field("page") int page,
                                                     @Field("device_os") int device_os,
                                                     @Field("version") int version);

    /**
     * Fetches one page of the signed-in user's orders. The uuid and api_token pair come first, in
     * that order, before page.
     */
    @FormUrlEncoded
    @POST("v1/order/list")
    Observable<Response<Ser_AllOrderList>> get_order_list(@Field("api_token") String api_token,
                                                          @Field("uuid") String uuid,
                                                          @Field("page") int page,
                                                          @Field("device_os") int device_os,
                                                          @Field("version") int version);

    /**
     * Posts to the push-setting list endpoint with only session and client fields. Despite its
     * name, it reads the user's push-notification settings into Ser_Push rather than sending
     * anything.
     */
    @FormUrlEncoded
    @POST("v1/user-push-setting/list")
    Observable<Response<Ser_Push>> Send_Push(@Field("api_token") String api_token,
                                             @Field("uuid") String uuid,
                                             @Field("device_os") int device_os,
                                             @Field("version") int version);

    /**
     * Submits changed push settings. They travel as one pre-encoded String in the data field, so
     * the caller builds that encoding and Retrofit only form-encodes the resulting text.
     */
    @FormUrlEncoded
    @POST("v1/user-push-setting/edit")
    Observable<Response<Ser_Change_Push>> edit_Push(@Field("api_token") String api_token,
                                                    @Field("uuid") String uuid,
                                                    @Field("data") String data,
                                                    @Field("device_os") int device_os,
                                                    @Field("version") int version);

    /**
     * Removes one basket line, identified by basket_uuid. Its fields are api_token, uuid,
     * basket_uuid and version; device_os is not among them.
     */
    @FormUrlEncoded
    @POST("v1/basket/delete")
    Observable<Response<Ser_Status_Change>> delete_product(@Field("api_token") String api_token,
                                                           @Field("uuid") String uuid,
                                                           @Field("basket_uuid") String basket_uuid,
                                                           @Field("version") int version);

    /**
     * Adds a shop product to the basket. color_uuid and attribute_uuid can be passed as null for
     * products without those choices; the keys are then omitted from the form rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("v1/basket/add")
    Observable<Response<Ser_Status_Change>> add_basket(@Field("api_token") String api_token,
                                                       @Field("uuid") String uuid,
                                                       @Field("shopProduct_uuid") String shopProduct_uuid,
                                                       @Field("color_uuid") String color_uuid,
                                                       @Field("attribute_uuid") String attribute_uuid,
                                                       @Field("device_os") int device_os,
                                                       @Field("version") int version);

    /**
     * Pages through the basket contents. Its fields are the session pair, page and version.
     */
    @FormUrlEncoded
    @POST("v1/basket/list")
    Observable<Response<Ser_Basket_List>> getList_basket(@Field("api_token") String api_token,
                                                         @Field("uuid") String uuid,
                                                         @Field("page") int page,
                                                         @Field("version") int version);


    /**
     * Validates the basket before ordering, with the basket contents passed pre-encoded in the
     * single data String. The result uses the same Ser_Check_BascketList model as check_order.
     */
    @FormUrlEncoded
    @POST("v1/basket/check")
    Observable<Response<Ser_Check_BascketList>> check_packet(@Field("api_token") String api_token,
                                                             @Field("uuid") String uuid,
                                                             @Field("data") String data,
                                                             @Field("device_os") int device_os,
                                                             @Field("version") int version);

    /**
     * Despite the get prefix, this posts the deletion of a saved address. The address is
     * identified by communication_uuid, the same key set_address and set_final_address use for
     * addresses.
     */
    @FormUrlEncoded
    @POST("v1/user/delete-address")
    Observable<Response<Ser_Status_Change>> get_Delete_Address(@Field("api_token") String api_token,
                                                               @Field("uuid") String uuid,
                                                               @Field("communication_uuid") String communication_uuid,
                                                               @Field("device_os") int device_os,
                                                               @Field("version") int version);

    /**
     * Pages through the user's bookmarked blog posts. The request carries the session pair, page
     * and version.
     */
    @FormUrlEncoded
    @POST("v1/action/bookmark/list/blog")
    Observable<Response<Ser_FavBlog>> get_favBlog(@Field("api_token") String api_token,
                                                  @Field("uuid") String uuid,
                                                  @Field("page") int page,
                                                  @Field("version") int version);

    /**
     * Pages through the user's bookmarked shop products and decodes them into
     * Ser_Favorite_Product. Bookmarks are added through favorite_store.
     */
    @FormUrlEncoded
    @POST("v1/action/bookmark/list/shop-product")
    Observable<Response<Ser_Favorite_Product>> get_list_fav_shop_product(@Field("api_token") String api_token,
                                                                         @Field("uuid") String uuid,
                                                                         @Field("page") int page,
                                                                         @Field("device_os") int device_os,
                                                                         @Field("version") int version);

    /**
     * Posts to v1/order/final for one order_uuid with a page number. The reply is decoded into
     * Ser_Create_factor, the invoice-building model.
     */
    @FormUrlEncoded
    @POST("v1/order/final")
    Observable<Response<Ser_Create_factor>> get_order(@Field("api_token") String api_token,
                                                      @Field("uuid") String uuid,
                                                      @Field("order_uuid") String order_uuid,
                                                      @Field("page") int page,
                                                      @Field("version") int version);

    /**
     * Loads one order by order_uuid from v1/order/single. Unlike the other methods, the result
     * type is an Obj_ model rather than a Ser_ model.
     */
    @FormUrlEncoded
    @POST("v1/order/single")
    Observable<Response<Obj_OrderSingle>> get_orderSingle(@Field("api_token") String api_token,
                                                          @Field("uuid") String uuid,
                                                          @Field("order_uuid") String order_uuid,
                                                          @Field("page") int page,
                                                          @Field("version") int version);

    /**
     * Takes uuid before api_token, the reverse of most session calls here. It also sends device_id
     * and mac_address, matching the device fields given in store_number and Send_PushToken.
     */
    @FormUrlEncoded
    @POST("v1/user/logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("uuid") String uuid,
                                                   @Field("api_token") String api_token,
                                                   @Field("device_id") String device_id,
                                                   @Field("mac_address") String mac_address,
                                                   @Field("device_os") int device_os,
                                                   @Field("version") int version);

    /**
     * The first of three declarations on v1/discount/apply. This one ties a code to an order_uuid
     * and decodes only into Ser_Status_Change, whereas applyDiscountCode and
     * applyDiscountSubscription decode into Ser_applyDiscountCode.
     */
    @FormUrlEncoded
    @POST("v1/discount/apply")
    Observable<Response<Ser_Status_Change>> discouunt(@Field("api_token") String api_token,
                                                      @Field("uuid") String uuid,
                                                      @Field("code") String code,
                                                      @Field("order_uuid") String order_uuid,
                                                      @Field("device_os") int device_os,
                                                      @Field("version") int version);

    /**
     * Chooses the delivery address, by communication_uuid, and the delivery method.
     * delivery_way_id is a primitive int, so it is always sent, and an unset value goes out as 0.
     */
    @FormUrlEncoded
    @POST("v1/order/choose_delivery_way")
    Observable<Response<Ser_Status_Change>> set_final_address(@Field("api_token") String api_token,
                                                              @Field("uuid") String uuid,
                                                              @Field("communication_uuid") String communication_uuid,
                                                              @Field("delivery_way_id") int delivery_way_id,
                                                              @Field("version") int version);

    /**
     * Finalises the basket: the pre-encoded data String plus the chosen address and delivery way
     * in one request. The fields overlap with those sent separately by check_packet and
     * set_final_address.
     */
    @FormUrlEncoded
    @POST("v1/basket/final")
    Observable<Response<Ser_Status_Change>> final_basket(@Field("api_token") String api_token,
                                                         @Field("uuid") String uuid,
                                                         @Field("data") String data,
                                                         @Field("communication_uuid") String communication_uuid,
                                                         @Field("delivery_way_id") int delivery_way_id,
                                                         @Field("device_os") int device_os,
                                                         @Field("version") int version);

    /**
     * Registers an alert on one shop product, identified by shopProduct_uuid. Only a status model
     * comes back.
     */
    @FormUrlEncoded
    @POST("v1/shopProduct/alert")
    Observable<Response<Ser_Status_Change>> set_alert(@Field("api_token") String api_token,
                                                      @Field("uuid") String uuid,
                                                      @Field("shopProduct_uuid") String shopProduct_uuid,
                                                      @Field("device_os") int device_os,
                                                      @Field("version") int version);

    /**
     * General search. type and page are ints and are always sent; body holds the search text and
     * is omitted if null. uuid comes before api_token here.
     */
    @FormUrlEncoded
    @POST("v1/search")
    Observable<Response<Ser_Search>> get_search(@Field("uuid") String uuid,
                                                @Field("api_token") String api_token,
                                                @Field("body") String body,
                                                @Field("type") int type,
                                                @Field("page") int page,
                                                @Field("device_os") int device_os,
                                                @Field("version") int version);

    /**
     * Lists shop products. category_uuid and search narrow the list and may be null to leave them
     * out of the form. The result shares Ser_AllTrainsProducts_Model with get_training_list.
     */
    @FormUrlEncoded
    @POST("v1/shopProduct/list")
    Observable<Response<Ser_AllTrainsProducts_Model>> get_shop_list(@Field("api_token") String api_token,
                                                                    @Field("uuid") String uuid,
                                                                    @Field("category_uuid") String category_uuid,
                                                                    @Field("search") String search,
                                                                    @Field("page") int page,
                                                                    @Field("device_os") int device_os,
                                                                    @Field("version") int version);


    /**
     * Loads one shop product's detail by shopProduct_uuid into Ser_Single_Shop_Product_Single.
     */
    @FormUrlEncoded
    @POST("v1/shopProduct/single")
    Observable<Response<Ser_Single_Shop_Product_Single>> shopProduct_single(@Field("api_token") String api_token,
                                                                            @Field("uuid") String uuid,
                                                                            @Field("shopProduct_uuid") String shopProduct_uuid,
                                                                            @Field("device_os") int device_os,
                                                                            @Field("version") int version);

    /**
     * One of four first-page slide GETs (banner, ad, special offer, slider) that decode into the
     * same Ser_Sliders model. Only the path segment after slide differs.
     */
    @GET("v1/firstpage/slide/banner")
    Observable<Response<Ser_Sliders>> Get_Banner(@Query("device_os") int device_os,
                                                 @Query("version") int version);

    @GET
    Observable<Response<ResponseBody>> Get_BlogSingleWp(@Url String url);

    /**
     * Adds page as a query parameter to whatever URL is passed in; if that URL already has a query
     * string, Retrofit appends page after it with an ampersand. The body is returned raw, like
     * Get_BlogSingleWp.
     */
    @GET
    Observable<Response<ResponseBody>> Get_BlogsWp(@Url String url,
                                                   @Query("page") int page);


    /**
     * First-page blog feed, fetched by GET with only device_os and version in the query string.
     */
    @GET("v1/firstpage/product/blog")
    Observable<Response<Ser_Blogs>> Get_Blogs(@Query("device_os") int device_os,
                                              @Query("version") int version);

    /**
     * First-page categories. They decode into the same Ser_Category model as category_list and
     * getcategoryList.
     */
    @GET("v1/firstpage/product/category")
    Observable<Response<Ser_Category>> Get_Categories(@Query("device_os") int device_os,
                                                      @Query("version") int version);

    /**
     * Pages through wallet history. It shares the Ser_History_Wallet model with getmyPayments,
     * which reads the payment list instead.
     */
    @FormUrlEncoded
    @POST("v1/user/history-wallet")
    Observable<Response<Ser_History_Wallet>> history_wallet(@Field("api_token") String api_token,
                                                            @Field("uuid") String uuid,
                                                            @Field("page") int page,
                                                            @Field("device_os") int device_os,
                                                            @Field("version") int version);

    /**
     * Reads additional profile information. device_name is sent as a form field here, alongside
     * the session pair.
     */
    @FormUrlEncoded
    @POST("v1/user/additional-information")
    Observable<Response<Ser_Info_Profile>> getInformationProfile(@Field("api_token") String api_token,
                                                                 @Field("uuid") String uuid,
                                                                 @Field("device_os") int device_os,
                                                                 @Field("device_name") String device_name,
                                                                 @Field("version") int version);

    /**
     * Static About Us content, fetched by GET with client fields only.
     */
    @GET("v1/about-us")
    Observable<Response<Ser_AboutUs>> Get_AboutUS(@Query("device_os") int device_os,
                                                  @Query("version") int version);

    /**
     * Ad slides for the first page, decoded into the shared Ser_Sliders model.
     */
    @GET("v1/firstpage/slide/ad")
    Observable<Response<Ser_Sliders>> Get_Ad(@Query("device_os") int device_os,
                                             @Query("version") int version);

    /**
     * Special-offer slides for the first page, using the same request shape and model as
     * Get_Banner.
     */
    @GET("v1/firstpage/slide/special-offer")
    Observable<Response<Ser_Sliders>> Get_Special_Offer(@Query("device_os") int device_os,
                                                        @Query("version") int version);

    /**
     * First-page stories. Whether a story has been seen is reported separately through observed,
     * using story_uuid.
     */
    @GET("v1/firstpage/slide/story")
    Observable<Response<Ser_Stories>> Get_Stories(@Query("device_os") int device_os,
                                                  @Query("version") int version);

    /**
     * First-page hashtags. They decode into Ser_Carets, the same model get_carets_list pages
     * through.
     */
    @GET("v1/firstpage/tag/tag")
    Observable<Response<Ser_Carets>> Get_HashTags(@Query("device_os") int device_os,
                                                  @Query("version") int version);

    /**
     * First-page teachers. They share Ser_Teacher with moreteacher, which pages through the full
     * list by POST.
     */
    @GET("v1/firstpage/user/teacher")
    Observable<Response<Ser_Teacher>> Get_Teachers(@Query("device_os") int device_os,
                                                   @Query("version") int version);

    /**
     * The only GET in this interface that carries uuid and api_token. They travel as query
     * parameters in the URL, next to device_os and version.
     */
    @GET("v1/firstpage/product/training")
    Observable<Response<Ser_Trainings>> Get_Trains(@Query("uuid") String uuid,
                                                   @Query("api_token") String api_token,
                                                   @Query("device_os") int device_os,
                                                   @Query("version") int version);

    /**
     * Main slider for the first page, decoded into the shared Ser_Sliders model.
     */
    @GET("v1/firstpage/slide/slider")
    Observable<Response<Ser_Sliders>> Get_Slider(@Query("device_os") int device_os,
                                                 @Query("version") int version);

    /**
     * First-page shop products. They decode into Ser_Trainings, the same model as Get_Trains, so
     * both feeds can share display code.
     */
    @GET("v1/firstpage/shop-product/shop-product")
    Observable<Response<Ser_Trainings>> Get_ShopProducts(@Query("device_os") int device_os,
                                                         @Query("version") int version);

    /**
     * Returns a plain Call rather than an Observable, so it runs only on execute or enqueue, and
     * execute hands back a Response around Ser_ApplicationConfig. Its path has no v1 prefix, and
     * it sends just uuid and version.
     */
    @FormUrlEncoded
    @POST("application/config")
    Call<Ser_ApplicationConfig> getConfig(@Field("uuid") String uuid,
                                          @Field("version") int version);

    /**
     * Home-page load with the widest device description here. Note that the build number goes
     * under app_version, not version. It also carries push_token and channel_collection, which are
     * omitted when passed as null.
     */
    @FormUrlEncoded
    @POST("v1/firstpage")
    Observable<Response<Ser_First_Page>> getDataHome(@Field("uuid") String uuid,
                                                     @Field("api_token") String api_token,
                                                     @Field("device_id") String device_id,
                                                     @Field("device_name") String device_name,
                                                     @Field("device_os") int device_os,
                                                     @Field("device_version") String device_version,
                                                     @Field("channel_collection") String channel_collection,
                                                     @Field("push_token") String push_token,
                                                     @Field("app_version") int app_version,
                                                     @Field("mac_address") String mac_address,
                                                     @Field("app_version_name") String app_version_name);


    /**
     * Pages through the user's payments. The reply is decoded into the same Ser_History_Wallet
     * model as history_wallet.
     */
    @FormUrlEncoded
    @POST("v1/payment/myPayments")
    Observable<Response<Ser_History_Wallet>> getmyPayments(@Field("api_token") String api_token,
                                                           @Field("uuid") String uuid,
                                                           @Field("page") int page,
                                                           @Field("device_os") int device_os,
                                                           @Field("version") int version);

    /**
     * One of three declarations on v1/payment/prepare. The Java parameter plan_id is sent under
     * the form key type, and price is a String, so it reaches the server exactly as the caller
     * formats it.
     */
    @FormUrlEncoded
    @POST("v1/payment/prepare")
    Observable<Response<Ser_Submit_Payment>> submit_payment_online(@Field("api_token") String api_token,
                                                                   @Field("uuid") String uuid,
                                                                   @Field("product_uuid") String product_uuid,
                                                                   @Field("order_uuid") String order_uuid,
                                                                   @Field("type") int plan_id,
                                                                   @Field("price") String price,
                                                                   @Field("code") String code,
                                                                   @Field("agent_uuid") String agent_uuid,
                                                                   @Field("device_os") int device_os,
                                                                   @Field("version") int version);

    /**
     * Prepares a subscription payment on the shared prepare path. Unlike submit_payment_online, it
     * identifies the purchase by subscription_plan_uuid rather than product or order, and it puts
     * uuid before api_token.
     */
    @FormUrlEncoded
    @POST("v1/payment/prepare")
    Observable<Response<Ser_Submit_Payment>> prepareSubscriptionPayment(@Field("uuid") String uuid,
                                                                        @Field("api_token") String api_token,
                                                                        @Field("type") int type,
                                                                        @Field("subscription_plan_uuid") String subscription_plan_uuid,
                                                                        @Field("code") String code,
                                                                        @Field("device_os") int device_os,
                                                                        @Field("version") int version);

    /**
     * Reads the user record into Ser_User_Show. device_name is included in the form.
     */
    @FormUrlEncoded
    @POST("v1/user/show")
    Observable<Response<Ser_User_Show>> show(@Field("api_token") String api_token,
                                             @Field("uuid") String uuid,
                                             @Field("device_os") int device_os,
                                             @Field("device_name") String device_name,
                                             @Field("version") int version);

    /**
     * Takes mobile and verification_code instead of the session pair, and the decoded
     * Ser_User_Check_Code is the reply to the code check. Both os and device_os are sent as
     * separate int fields, and version sits between push_token and mac_address in the argument
     * order.
     */
    @FormUrlEncoded
    @POST("v1/user/verification")
    Observable<Response<Ser_User_Check_Code>> check_code(@Field("mobile") String mobile,
                                                         @Field("postal_code") String postal_code,
                                                         @Field("verification_code") String verification_code,
                                                         @Field("device_id") String device_id,
                                                         @Field("device_name") String device_name,
                                                         @Field("os") int os,
                                                         @Field("push_token") String push_token,
                                                         @Field("version") int version,
                                                         @Field("mac_address") String mac_address,
                                                         @Field("device_os") int device_os);

    /**
     * Full profile edit on v1/user/update. gender and city_id are primitive ints and are always
     * sent, so pass the current values rather than 0 to keep them. The String fields are omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("v1/user/update")
    Observable<Response<Ser_User_Update>> edit(
            @Field("api_token") String api_token,
            @Field("uuid") String uuid,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("gender") int gender,
            @Field("date_of_birth") String date_of_birth,
            @Field("national_code") String national_code,
            @Field("email") String email,
            @Field("instagram") String instagram,
            @Field("city_id") int city_id,
            @Field("job_position") String job_position,
            @Field("level_of_education") String level_of_education,
            @Field("job_field") String job_field,
            @Field("field_of_study") String field_of_study,
            @Field("device_os") int device_os,
            @Query("device_name") String device_name,
            @Field("version") int version);

    /**
     * Observable form of the push-token upload. Send_PushTokenService posts the same fields to the
     * same path and returns a Call instead.
     */
    @FormUrlEncoded
    @POST("v1/user/push_token")
    Observable<Response<Ser_User_Update>> Send_PushToken(@Field("api_token") String api_token,
                                                         @Field("uuid") String uuid,
                                                         @Field("push_token") String push_token,
                                                         @Field("device_id") String device_id,
                                                         @Field("device_name") String device_name,
                                                         @Field("mac_address") String mac_address,
                                                         @Field("device_os") int device_os,
                                                         @Field("version") int version);

    /**
     * Reports a tap on a notification by push_notification_id. As a Call, it is sent only when
     * executed or enqueued, which allows use outside an Rx subscription.
     */
    @FormUrlEncoded
    @POST("v1/push-notifications/on-click")
    Call<Ser_Submit> clickOnPush(
            @Field("api_token") String api_token,
            @Field("uuid") String uuid,
            @Field("push_notification_id") int push_notification_id,
            @Field("device_id") String device_id,
            @Field("device_os") int device_os,
            @Field("version") int version);

    /**
     * Call-returning twin of Send_PushToken with identical fields and order. Keep the two in step
     * when the endpoint's fields change.
     */
    @FormUrlEncoded
    @POST("v1/user/push_token")
    Call<Ser_User_Update> Send_PushTokenService(@Field("api_token") String api_token,
                                                @Field("uuid") String uuid,
                                                @Field("push_token") String push_token,
                                                @Field("device_id") String device_id,
                                                @Field("device_name") String device_name,
                                                @Field("mac_address") String mac_address,
                                                @Field("device_os") int device_os,
                                                @Field("version") int version);

    /**
     * Pages through the user's message list into Ser_Message, the model shared with the question
     * and search lists.
     */
    @FormUrlEncoded
    @POST("v1/message/message/list")
    Observable<Response<Ser_Message>> get_MessageList(@Field("api_token") String api_token,
                                                      @Field("uuid") String uuid,
                                                      @Field("page") int page,
                                                      @Field("device_os") int device_os,
                                                      @Field("version") int version);

    /**
     * Reads one message thread by messageTitle_uuid without a page field. getSingleData posts the
     * same fields plus page to the same path.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/single")
    Observable<Response<Ser_Message_Detail>> get_MessageSingle(@Field("api_token") String api_token,
                                                               @Field("uuid") String uuid,
                                                               @Field("messageTitle_uuid") String messageTitle_uuid,
                                                               @Field("device_os") int device_os,
                                                               @Field("version") int version);

    /**
     * Paged variant of get_MessageSingle on v1/messageTitle/single. The page int is always sent.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/single")
    Observable<Response<Ser_Message_Detail>> getSingleData(@Field("api_token") String api_token,
                                                           @Field("uuid") String uuid,
                                                           @Field("messageTitle_uuid") String messageTitle_uuid,
                                                           @Field("page") int page,
                                                           @Field("device_os") int device_os,
                                                           @Field("version") int version);

    /**
     * Same fields as getSingleData, but posts to the v2 path and still decodes into
     * Ser_Message_Detail.
     */
    @FormUrlEncoded
    @POST("v2/messageTitle/single")
    Observable<Response<Ser_Message_Detail>> getSingledisscuss(@Field("api_token") String api_token,
                                                               @Field("uuid") String uuid,
                                                               @Field("messageTitle_uuid") String messageTitle_uuid,
                                                               @Field("page") int page,
                                                               @Field("device_os") int device_os,
                                                               @Field("version") int version);


    /**
     * Marks a story in the seen-dialog store by story_uuid with an int value. The reply is decoded
     * into Ser_Favorite_Store, the model also used by favorite_store.
     */
    @FormUrlEncoded
    @POST("v1/action/seen-dialog/store")
    Observable<Response<Ser_Favorite_Store>> observed(@Field("api_token") String api_token,
                                                      @Field("uuid") String uuid,
                                                      @Field("story_uuid") String story_uuid,
                                                      @Field("value") int value,
                                                      @Field("device_os") int device_os,
                                                      @Field("version") int version);

    /**
     * Toggles a bookmark. value is the int state sent with product_uuid or shopProduct_uuid;
     * whichever id is passed as null is left out, so only the relevant target reaches the server.
     */
    @FormUrlEncoded
    @POST("v1/action/bookmark/store")
    Observable<Response<Ser_Favorite_Store>> favorite_store(@Field("api_token") String api_token,
                                                            @Field("uuid") String uuid,
                                                            @Field("product_uuid") String product_uuid,
                                                            @Field("value") int value,
                                                            @Field("shopProduct_uuid") String shopProduct_uuid,
                                                            @Field("device_os") int device_os,
                                                            @Field("version") int version);

    /**
     * The only float parameter here. Retrofit turns it into text with String.valueOf, so a rating
     * of 4f is sent as 4.0 and 3.5f as 3.5. story_uuid or shopProduct_uuid selects the target, and
     * a null one is omitted.
     */
    @FormUrlEncoded
    @POST("v1/action/rate/store")
    Observable<Response<Ser_Status_Change>> productVote(@Field("uuid") String uuid,
                                                        @Field("api_token") String api_token,
                                                        @Field("story_uuid") String story_uuid,
                                                        @Field("shopProduct_uuid") String shopProduct_uuid,
                                                        @Field("value") float value,
                                                        @Field("device_os") int device_os,
                                                        @Field("version") int version);

    /**
     * Records a vote on the item that value_type and value_uuid identify. value is an int and is
     * always sent.
     */
    @FormUrlEncoded
    @POST("v1/action/vote/store")
    Observable<Response<Ser_Vote>> submit_vote(@Field("api_token") String api_token,
                                               @Field("uuid") String uuid,
                                               @Field("value_type") int value_type,
                                               @Field("value_uuid") String value_uuid,
                                               @Field("value") int value,
                                               @Field("device_os") int device_os,
                                               @Field("version") int version);

    /**
     * Sends study progress as one pre-encoded String in file_studies. The reply is decoded into
     * Ser_Message_Store, the model the message write endpoints return.
     */
    @FormUrlEncoded
    @POST("v1/file-study/send")
    Observable<Response<Ser_Message_Store>> setPercentFile(@Field("uuid") String uuid,
                                                           @Field("api_token") String api_token,
                                                           @Field("file_studies") String file_studies,
                                                           @Field("device_os") int device_os,
                                                           @Field("version") int version);

    /**
     * Multipart upload. api_token and uuid arrive as prebuilt RequestBody parts, and the file is a
     * MultipartBody.Part, so its form name and filename come from that part rather than from the
     * annotation. The remaining parts are converted by Retrofit.
     */
    @Multipart
    @POST("v1/upload")
    Observable<Response<Ser_Upload_File>> upload_File(@Part("api_token") RequestBody api_token,
                                                      @Part("uuid") RequestBody uuid,
                                                      @Part MultipartBody.Part image,
                                                      @Part("type") String type,
                                                      @Part("device_os") int device_os,
                                                      @Part("version") int version);

    /**
     * Posts an answer in a thread. file_uuid can reference a file returned by upload_File, and
     * messageTitle_uuid and message_uuid place the answer; null ids are omitted.
     */
    @FormUrlEncoded
    @POST("v1/message/set-answer")
    Observable<Response<Ser_Message_Store>> SubmitAnswer(@Field("uuid") String uuid,
                                                         @Field("api_token") String api_token,
                                                         @Field("description") String description,
                                                         @Field("file_uuid") String file_uuid,
                                                         @Field("messageTitle_uuid") String messageTitle_uuid,
                                                         @Field("message_uuid") String message_uuid,
                                                         @Field("type") int type,
                                                         @Field("device_os") int device_os,
                                                         @Field("version") int version);

    /**
     * Creates a forum topic on v1/messageTitle/set with category, visibility and tags. Submit
     * posts to the same path with more optional target ids.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/set")
    Observable<Response<Ser_Message_Store>> SubmitForum(@Field("uuid") String uuid,
                                                        @Field("api_token") String api_token,
                                                        @Field("description") String description,
                                                        @Field("title") String title,
                                                        @Field("category_uuid") String category_uuid,
                                                        @Field("is_public") int is_public,
                                                        @Field("type") int type,
                                                        @Field("tags") String tags,
                                                        @Field("device_os") int device_os,
                                                        @Field("version") int version);


    /**
     * General topic creation on v1/messageTitle/set. It sends several optional target ids (file,
     * product, webinar, shop product, parent title), and only non-null ones reach the form.
     * is_public and type are always sent.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/set")
    Observable<Response<Ser_Message_Store>> Submit(@Field("uuid") String uuid,
                                                   @Field("api_token") String api_token,
                                                   @Field("description") String description,
                                                   @Field("title") String title,
                                                   @Field("file_uuid") String file_uuid,
                                                   @Field("product_uuid") String product_uuid,
                                                   @Field("webinar_uuid") String webinar_uuid,
                                                   @Field("shopProduct_uuid") String shopProduct_uuid,
                                                   @Field("messageTitle_uuid") String messageTitle_uuid,
                                                   @Field("is_public") int is_public,
                                                   @Field("type") int type,
                                                   @Field("tags") String tags,
                                                   @Field("category_uuid") String category_uuid,
                                                   @Field("device_os") int device_os,
                                                   @Field("version") int version);

    /**
     * Multipart profile-image upload, built the same way as upload_File but without a type part.
     * The reply decodes into Ser_User_Upload_Image.
     */
    @Multipart
    @POST("v1/user/upload")
    Observable<Response<Ser_User_Upload_Image>> upload_Image(@Part("api_token") RequestBody api_token,
                                                             @Part("uuid") RequestBody uuid,
                                                             @Part MultipartBody.Part image,
                                                             @Part("device_os") int device_os,
                                                             @Part("version") int version);

    /**
     * Reads delivery information for the order flow using only session and client fields.
     */
    @FormUrlEncoded
    @POST("v1/order/delivery_information")
    Observable<Response<Ser_delivery_information>> get_delivery_information(
            @Field("api_token") String api_token,
            @Field("uuid") String uuid,
            @Field("device_os") int device_os,
            @Field("version") int version);

    /**
     * Pages through categories filtered by type and a parent category_uuid. Passing a null
     * category_uuid omits the parent filter from the form.
     */
    @FormUrlEncoded
    @POST("v1/category/list")
    Observable<Response<Ser_Category>> getcategoryList(@Field("page") int page,
                                                       @Field("type") int type,
                                                       @Field("category_uuid") String category_uuid,
                                                       @Field("device_os") int device_os,
                                                       @Field("version") int version);

    /**
     * Builds an invoice for training products on a v2 basket path. The products travel as one
     * pre-joined product_uuids String, so the caller chooses the separator the server expects.
     */
    @FormUrlEncoded
    @POST("v2/basket/create-products-factor")
    Observable<Response<SerBasket>> BasketTrainCreateProductFactor(@Field("uuid") String uuid,
                                                                   @Field("api_token") String api_token,
                                                                   @Field("product_uuids") String product_uuids,
                                                                   @Field("device_os") int device_os,
                                                                   @Field("version") int version);

    /**
     * Checks training basket items, with the same fields and result model as
     * BasketTrainCreateProductFactor. The two differ only in path.
     */
    @FormUrlEncoded
    @POST("v2/basket/check-product-basket-items")
    Observable<Response<SerBasket>> basketTrainCheckProductBasketItems(@Field("uuid") String uuid,
                                                                       @Field("api_token") String api_token,
                                                                       @Field("product_uuids") String product_uuids,
                                                                       @Field("device_os") int device_os,
                                                                       @Field("version") int version);

    /**
     * Lists bookmarks narrowed by describe_uuid. The results decode into the shared Ser_Products
     * model.
     */
    @FormUrlEncoded
    @POST("v1/action/bookmark/list")
    Observable<Response<Ser_Products>> get_favorite(@Field("api_token") String api_token,
                                                    @Field("uuid") String uuid,
                                                    @Field("describe_uuid") String describe_uuid,
                                                    @Field("page") int page,
                                                    @Field("device_os") int device_os,
                                                    @Field("version") int version);

    /**
     * Lists user results filtered by category_uuid and webinar_uuid. listUserResultWebinar posts
     * to the same path without the category field.
     */
    @FormUrlEncoded
    @POST("v1/user-result/list")
    Observable<Response<Ser_Products>> listUserResult(@Field("uuid") String uuid,
                                                      @Field("api_token") String api_token,
                                                      @Field("category_uuid") String category_uuid,
                                                      @Field("webinar_uuid") String webinar_uuid,
                                                      @Field("page") int page,
                                                      @Field("device_os") int device_os,
                                                      @Field("version") int version);

    /**
     * Webinar-only variant of listUserResult. Leaving category_uuid out of the signature has the
     * same effect as passing null to listUserResult.
     */
    @FormUrlEncoded
    @POST("v1/user-result/list")
    Observable<Response<Ser_Products>> listUserResultWebinar(@Field("uuid") String uuid,
                                                             @Field("api_token") String api_token,
                                                             @Field("webinar_uuid") String webinar_uuid,
                                                             @Field("page") int page,
                                                             @Field("device_os") int device_os,
                                                             @Field("version") int version);

    /**
     * Fetches the list of types by GET, decoded into Ser_Products, to build the favourite tabs.
     */
    @GET("v1/type_list")
    Observable<Response<Ser_Products>> get_tablayout_favotire(@Query("device_os") int device_os,
                                                              @Query("version") int version);

    /**
     * Introduces a contact, by country_code and mobile, for one product_uuid. introduce_check
     * posts the same contact fields without a product.
     */
    @FormUrlEncoded
    @POST("v1/product/introduce/add")
    Observable<Response<Ser_Introduce_Add>> introduce_add(@Field("api_token") String api_token,
                                                          @Field("uuid") String uuid,
                                                          @Field("country_code") String country_code,
                                                          @Field("mobile") String mobile,
                                                          @Field("product_uuid") String product_uuid,
                                                          @Field("device_os") int device_os,
                                                          @Field("version") int version);

    /**
     * Checks a contact by country_code and mobile before introduce_add is called for it.
     */
    @FormUrlEncoded
    @POST("v1/product/introduce/check")
    Observable<Response<Ser_Introduce_Check>> introduce_check(@Field("api_token") String api_token,
                                                              @Field("uuid") String uuid,
                                                              @Field("country_code") String country_code,
                                                              @Field("mobile") String mobile,
                                                              @Field("device_os") int device_os,
                                                              @Field("version") int version);

    /**
     * Lists introductions made for one product_uuid.
     */
    @FormUrlEncoded
    @POST("v1/product/introduce/list")
    Observable<Response<Ser_Introduce_List>> list_introduce(@Field("api_token") String api_token,
                                                            @Field("uuid") String uuid,
                                                            @Field("product_uuid") String product_uuid,
                                                            @Field("device_os") int device_os,
                                                            @Field("version") int version);

    /**
     * Asks whether a first-page dialog should be shown. uuid comes before api_token here.
     */
    @FormUrlEncoded
    @POST("v1/firstpage/dialog")
    Observable<Response<Ser_DialogFirstApp>> checkDialog(@Field("uuid") String uuid,
                                                         @Field("api_token") String api_token,
                                                         @Field("device_os") int device_os,
                                                         @Field("version") int version);

    /**
     * One of four declarations on v1/product/single. This one adds file_type and page and decodes
     * into Ser_Products_Single.
     */
    @FormUrlEncoded
    @POST("v1/product/single")
    Observable<Response<Ser_Products_Single>> get_files(@Field("api_token") String api_token,
                                                        @Field("uuid") String uuid,
                                                        @Field("product_uuid") String product_uuid,
                                                        @Field("file_type") int file_type,
                                                        @Field("page") int page,
                                                        @Field("device_os") int device_os,
                                                        @Field("version") int version);

    /**
     * Course view of v1/product/single. learning_status and page are ints and are always sent, and
     * the reply decodes into the same Ser_Products_Single model as get_files.
     */
    @FormUrlEncoded
    @POST("v1/product/single")
    Observable<Response<Ser_Products_Single>> get_course(@Field("api_token") String api_token,
                                                         @Field("uuid") String uuid,
                                                         @Field("product_uuid") String product_uuid,
                                                         @Field("page") int page,
                                                         @Field("learning_status") int learning_status,
                                                         @Field("device_os") int device_os,
                                                         @Field("version") int version);

    /**
     * Blog view of v1/product/single with no page field, decoded into Ser_Single_blog.
     */
    @FormUrlEncoded
    @POST("v1/product/single")
    Observable<Response<Ser_Single_blog>> getsingle(@Field("api_token") String api_token,
                                                    @Field("uuid") String uuid,
                                                    @Field("product_uuid") String product_uuid,
                                                    @Field("device_os") int device_os,
                                                    @Field("version") int version);

    /**
     * Despite its name, this adds a page field to the getsingle request. It decodes into the same
     * Ser_Single_blog model.
     */
    @FormUrlEncoded
    @POST("v1/product/single")
    Observable<Response<Ser_Single_blog>> getsingleWithoutPage(@Field("api_token") String api_token,
                                                               @Field("uuid") String uuid,
                                                               @Field("product_uuid") String product_uuid,
                                                               @Field("page") int page,
                                                               @Field("device_os") int device_os,
                                                               @Field("version") int version);

    /**
     * Lists trainings related to product_uuid. The reply shares Ser_AllTrainsProducts_Model with
     * get_shop_list.
     */
    @FormUrlEncoded
    @POST("v1/product/list/training")
    Observable<Response<Ser_AllTrainsProducts_Model>> get_training_list(@Field("api_token") String api_token,
                                                                        @Field("uuid") String uuid,
                                                                        @Field("product_uuid") String product_uuid,
                                                                        @Field("page") int page,
                                                                        @Field("device_os") int device_os,
                                                                        @Field("version") int version);

    /**
     * Pages through the products the user already owns, decoded into Ser_Products.
     */
    @FormUrlEncoded
    @POST("v1/product/user-product")
    Observable<Response<Ser_Products>> get_mytraining_list(@Field("api_token") String api_token,
                                                           @Field("uuid") String uuid,
                                                           @Field("page") int page,
                                                           @Field("device_os") int device_os,
                                                           @Field("version") int version);

    /**
     * Lists channels filtered by channel_collection and category_uuid; a null filter is omitted
     * from the form.
     */
    @FormUrlEncoded
    @POST("v1/channel/list")
    Observable<Response<Ser_Channel>> get_channel_list(@Field("api_token") String api_token,
                                                       @Field("uuid") String uuid,
                                                       @Field("channel_collection") String channel_collection,
                                                       @Field("category_uuid") String category_uuid,
                                                       @Field("page") int page,
                                                       @Field("device_os") int device_os,
                                                       @Field("version") int version);

    /**
     * Pages through one channel's content by channel_uuid into Ser_Single_Channel.
     */
    @FormUrlEncoded
    @POST("v1/channel/single")
    Observable<Response<Ser_Single_Channel>> get_channel_single(@Field("api_token") String api_token,
                                                                @Field("uuid") String uuid,
                                                                @Field("channel_uuid") String channel_uuid,
                                                                @Field("page") int page,
                                                                @Field("device_os") int device_os,
                                                                @Field("version") int version);

    /**
     * Loads one channel post by messageTitle_uuid into Ser_Single_Post_Channel.
     */
    @FormUrlEncoded
    @POST("v1/channel/post-single")
    Observable<Response<Ser_Single_Post_Channel>> get_single_post_channel(@Field("api_token") String api_token,
                                                                          @Field("uuid") String uuid,
                                                                          @Field("messageTitle_uuid") String messageTitle_uuid,
                                                                          @Field("device_os") int device_os,
                                                                          @Field("version") int version);

    /**
     * Pages through all tags into Ser_Carets, the same model used by the first-page hashtags.
     */
    @FormUrlEncoded
    @POST("v1/tag/list")
    Observable<Response<Ser_Carets>> get_carets_list(@Field("api_token") String api_token,
                                                     @Field("uuid") String uuid,
                                                     @Field("page") int page,
                                                     @Field("device_os") int device_os,
                                                     @Field("version") int version);

    /**
     * Pages through teachers without session fields, decoded into Ser_Teacher like Get_Teachers.
     */
    @FormUrlEncoded
    @POST("v1/teacher/list")
    Observable<Response<Ser_Teacher>> moreteacher(@Field("page") int page,
                                                  @Field("device_os") int device_os,
                                                  @Field("version") int version);

    /**
     * Returns every file of a product filtered by file_type in a single reply, with no page field.
     */
    @FormUrlEncoded
    @POST("v1/product/all-files")
    Observable<Response<Ser_all_file>> get_allfile(@Field("api_token") String api_token,
                                                   @Field("uuid") String uuid,
                                                   @Field("product_uuid") String product_uuid,
                                                   @Field("file_type") int file_type,
                                                   @Field("device_os") int device_os,
                                                   @Field("version") int version);

    /**
     * Claims a free product. Here type is a String, unlike the int type fields elsewhere, so it is
     * sent exactly as given.
     */
    @FormUrlEncoded
    @POST("v1/payment/buy-free-product")
    Observable<Response<Ser_Favorite_Store>> freeFile(@Field("api_token") String api_token,
                                                      @Field("uuid") String uuid,
                                                      @Field("product_uuid") String product_uuid,
                                                      @Field("type") String type,
                                                      @Field("device_os") int device_os,
                                                      @Field("version") int version);

    /**
     * Loads one teacher by user_uuid with paging and no session fields.
     */
    @FormUrlEncoded
    @POST("v1/teacher/single")
    Observable<Response<Ser_Teacher_Single>> teachersingle(@Field("user_uuid") String user_uuid,
                                                           @Field("page") int page,
                                                           @Field("device_os") int device_os,
                                                           @Field("version") int version);

    /**
     * Lists provinces by GET. Each province's id is what getCities expects in province_id.
     */
    @GET("v1/province/list")
    Observable<Response<Ser_Provinces_City>> getProvinces(@Query("device_os") int device_os,
                                                          @Query("version") int version);

    /**
     * Lists cities for one province_id. A returned city's id is what set_address and edit send as
     * city_id.
     */
    @FormUrlEncoded
    @POST("v1/city/list")
    Observable<Response<Ser_Provinces_City>> getCities(@Field("province_id") int province_id,
                                                       @Query("device_os") int device_os,
                                                       @Field("version") int version);

    /**
     * Deletes a whole thread by messageTitle_uuid.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/destroy")
    Observable<Response<Ser_Message_Store>> messageTitleDestroy(@Field("uuid") String uuid,
                                                                @Field("api_token") String api_token,
                                                                @Field("messageTitle_uuid") String messageTitle_uuid,
                                                                @Field("device_os") int device_os,
                                                                @Field("version") int version);

    /**
     * Deletes a single message by message_uuid. The reply decodes into the same Ser_Message_Store
     * model as the other message writes.
     */
    @FormUrlEncoded
    @POST("v1/message/destroy")
    Observable<Response<Ser_Message_Store>> messageDestroy(@Field("uuid") String uuid,
                                                           @Field("api_token") String api_token,
                                                           @Field("message_uuid") String message_uuid,
                                                           @Field("device_os") int device_os,
                                                           @Field("version") int version);

    /**
     * Edits an existing answer's text and file by message_uuid. A null file_uuid is omitted rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("v1/message/update")
    Observable<Response<Ser_Message_Store>> updateAnswer(@Field("uuid") String uuid,
                                                         @Field("api_token") String api_token,
                                                         @Field("description") String description,
                                                         @Field("file_uuid") String file_uuid,
                                                         @Field("message_uuid") String message_uuid,
                                                         @Field("device_os") int device_os,
                                                         @Field("version") int version);

    /**
     * Thread list with many optional filters. Null String ids are omitted, while type, orderBy and
     * page are primitive ints and are always sent, so 0 is transmitted when unset.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/list")
    Observable<Response<Ser_Message>> get_question(@Field("uuid") String uuid,
                                                   @Field("api_token") String api_token,
                                                   @Field("product_uuid") String product_uuid,
                                                   @Field("webinar_uuid") String webinar_uuid,
                                                   @Field("category_uuid") String category_uuid,
                                                   @Field("messageTitle_uuid") String messageTitle_uuid,
                                                   @Field("type") int type,
                                                   @Field("orderBy") int orderBy,
                                                   @Field("shopProduct_uuid") String shopProduct_uuid,
                                                   @Field("page") int page,
                                                   @Field("device_os") int device_os,
                                                   @Field("version") int version);

    /**
     * Searches threads by the body text, optionally narrowed by product_uuid or webinar_uuid.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/search")
    Observable<Response<Ser_Message>> get_discuss_search(@Field("api_token") String api_token,
                                                         @Field("uuid") String uuid,
                                                         @Field("product_uuid") String product_uuid,
                                                         @Field("webinar_uuid") String webinar_uuid,
                                                         @Field("body") String body,
                                                         @Field("page") int page,
                                                         @Field("device_os") int device_os,
                                                         @Field("version") int version);

    /**
     * Lists subscription plans. A plan's uuid feeds prepareSubscriptionPayment,
     * submit_payment_wallet and applyDiscountSubscription.
     */
    @FormUrlEncoded
    @POST("v1/subscription/plans")
    Observable<Response<Ser_AppPlans>> getSubscriptionPlans(@Field("uuid") String uuid,
                                                            @Field("api_token") String api_token,
                                                            @Field("device_os") int device_os,
                                                            @Field("version") int version);

    /**
     * Reads the user's current subscription status into Ser_SubscriptionStatus.
     */
    @FormUrlEncoded
    @POST("v1/subscription/status")
    Observable<Response<Ser_SubscriptionStatus>> getSubscriptionStatus(@Field("uuid") String uuid,
                                                                       @Field("api_token") String api_token,
                                                                       @Field("device_os") int device_os,
                                                                       @Field("version") int version);

    /**
     * Webinar form of v1/payment/prepare. It adds price_uuid, webinar_uuid and instagram to the
     * product and order fields; price stays a String and null values are omitted.
     */
    @FormUrlEncoded
    @POST("v1/payment/prepare")
    Observable<Response<Ser_Submit_Payment>> submitPaymentWebinar(@Field("api_token") String api_token,
                                                                  @Field("uuid") String uuid,
                                                                  @Field("product_uuid") String product_uuid,
                                                                  @Field("order_uuid") String order_uuid,
                                                                  @Field("type") int type,
                                                                  @Field("price") String price,
                                                                  @Field("price_uuid") String price_uuid,
                                                                  @Field("webinar_uuid") String webinar_uuid,
                                                                  @Field("instagram") String instagram,
                                                                  @Field("code") String code,
                                                                  @Field("agent_uuid") String agent_uuid,
                                                                  @Field("device_os") int device_os,
                                                                  @Field("version") int version);

    /**
     * Pays from the wallet. order_uuid, product_uuid and subscription_plan_uuid select what is
     * bought, and only the non-null ones are posted.
     */
    @FormUrlEncoded
    @POST("v1/wallet/buy")
    Observable<Response<Ser_Submit_Payment>> submit_payment_wallet(@Field("api_token") String api_token,
                                                                   @Field("uuid") String uuid,
                                                                   @Field("order_uuid") String order_uuid,
                                                                   @Field("product_uuid") String product_uuid,
                                                                   @Field("subscription_plan_uuid") String subscription_plan_uuid,
                                                                   @Field("code") String code,
                                                                   @Field("device_os") int device_os,
                                                                   @Field("version") int version);

    /**
     * Webinar variant of the wallet purchase on the same path, identifying the purchase by
     * price_uuid and webinar_uuid instead of an order or plan.
     */
    @FormUrlEncoded
    @POST("v1/wallet/buy")
    Observable<Response<Ser_Submit_Payment>> submit_payment_walletWebinar(@Field("api_token") String api_token,
                                                                          @Field("uuid") String uuid,
                                                                          @Field("product_uuid") String product_uuid,
                                                                          @Field("price_uuid") String price_uuid,
                                                                          @Field("webinar_uuid") String webinar_uuid,
                                                                          @Field("instagram") String instagram,
                                                                          @Field("code") String code,
                                                                          @Field("device_os") int device_os,
                                                                          @Field("version") int version);

    /**
     * Stores a consultation request whose message text is posted as the message field.
     */
    @FormUrlEncoded
    @POST("v1/subscription/consultation/store")
    Observable<Response<Ser_Consultation>> storeConsultation(@Field("uuid") String uuid,
                                                             @Field("api_token") String api_token,
                                                             @Field("message") String message,
                                                             @Field("device_os") int device_os,
                                                             @Field("version") int version);

    /**
     * Discount check for a product, webinar price or order. It decodes into Ser_applyDiscountCode,
     * unlike discouunt on the same path, which decodes into Ser_Status_Change.
     */
    @FormUrlEncoded
    @POST("v1/discount/apply")
    Observable<Response<Ser_applyDiscountCode>> applyDiscountCode(@Field("api_token") String api_token,
                                                                  @Field("uuid") String uuid,
                                                                  @Field("product_uuid") String product_uuid,
                                                                  @Field("webinar_uuid") String webinar_uuid,
                                                                  @Field("price_uuid") String price_uuid,
                                                                  @Field("order_uuid") String order_uuid,
                                                                  @Field("code") String code,
                                                                  @Field("device_os") int device_os,
                                                                  @Field("version") int version);

    /**
     * Discount check for a subscription plan on the shared discount path. Only
     * subscription_plan_uuid and code identify the purchase.
     */
    @FormUrlEncoded
    @POST("v1/discount/apply")
    Observable<Response<Ser_applyDiscountCode>> applyDiscountSubscription(@Field("api_token") String api_token,
                                                                          @Field("uuid") String uuid,
                                                                          @Field("subscription_plan_uuid") String subscription_plan_uuid,
                                                                          @Field("code") String code,
                                                                          @Field("device_os") int device_os,
                                                                          @Field("version") int version);

    /**
     * Short profile update on v1/user/update that adds reagent_code and agent_uuid. gender is
     * always sent, so pass the existing value to keep it unchanged.
     */
    @FormUrlEncoded
    @POST("v1/user/update")
    Observable<Response<Ser_User_Update>> update(@Field("api_token") String api_token,
                                                 @Field("uuid") String uuid,
                                                 @Field("first_name") String first_name,
                                                 @Field("last_name") String last_name,
                                                 @Field("reagent_code") String reagent_code,
                                                 @Field("gender") int gender,
                                                 @Field("agent_uuid") String agent_uuid,
                                                 @Field("device_os") int device_os,
                                                 @Field("device_name") String device_name,
                                                 @Field("version") int version);

    /**
     * Requests a login URL for one webinar. The reply is decoded into Ser_GetLoginUrlWebinar.
     */
    @FormUrlEncoded
    @POST("v1/webinar/get-login-url")
    Observable<Response<Ser_GetLoginUrlWebinar>> getLoginUrlWebinar(@Field("api_token") String api_token,
                                                                    @Field("uuid") String uuid,
                                                                    @Field("webinar_uuid") String webinar_uuid,
                                                                    @Field("device_os") int device_os,
                                                                    @Field("version") int version);

    /**
     * Pages through webinars, optionally narrowed by category_uuid or product_uuid.
     */
    @FormUrlEncoded
    @POST("v1/webinar/list")
    Observable<Response<SerWebinar>> webinar(@Field("api_token") String api_token,
                                             @Field("uuid") String uuid,
                                             @Field("category_uuid") String category_uuid,
                                             @Field("product_uuid") String product_uuid,
                                             @Field("page") int page,
                                             @Field("device_os") int device_os,
                                             @Field("version") int version);

    /**
     * Loads one webinar by webinar_uuid. Its id also feeds getLoginUrlWebinar and the webinar
     * payment calls.
     */
    @FormUrlEncoded
    @POST("v1/webinar/single")
    Observable<Response<SerWebinarSingle>> webinarSingle(@Field("api_token") String api_token,
                                                         @Field("uuid") String uuid,
                                                         @Field("webinar_uuid") String webinar_uuid,
                                                         @Field("device_os") int device_os,
                                                         @Field("version") int version);

    /**
     * Registers a mobile number with device details and no session pair. The parameter code is
     * sent under the key countryCode, and divice_id under device_id.
     */
    @FormUrlEncoded
    @POST("v1/user/store")
    Observable<Response<Ser_Status_Change>> store_number(@Field("mobile") String mobile,
                                                         @Field("countryCode") String code,
                                                         @Field("device_id") String divice_id,
                                                         @Field("mac_address") String mac_address,
                                                         @Field("device_name") String device_name,
                                                         @Field("device_os") int device_os,
                                                         @Field("version") int version);

    /**
     * Saves an address. communication_uuid names an existing address entry and can be null to
     * leave it out of the form; city_id comes from getCities.
     */
    @FormUrlEncoded
    @POST("v1/user/address")
    Observable<Response<Ser_Status_Change>> set_address(@Field("api_token") String api_token,
                                                        @Field("uuid") String uuid,
                                                        @Field("communication_uuid") String communication_uuid,
                                                        @Field("address") String address,
                                                        @Field("postal_code") String postal_code,
                                                        @Field("city_id") int city_id,
                                                        @Field("device_os") int device_os,
                                                        @Field("version") int version);

}
