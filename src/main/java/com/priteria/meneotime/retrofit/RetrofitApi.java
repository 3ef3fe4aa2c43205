/*
 * Declares a Retrofit service interface in which each method describes one HTTP call to a path
 * relative to the base URL. Each call yields an RxJava 1 Observable of a parsed bean, a generic
 * ResponseData wrapper or a raw OkHttp ResponseBody. Every argument is sent as a URL query
 * parameter through @Query, even on POST, so no request body is built. The token leads the
 * parameter list of every method after the first two. Several server paths are declared more than
 * once with different parameters or result types, so one endpoint can be decoded into whichever
 * bean a caller needs. The interface holds no state and requires no call order, and with the usual
 * RxJava call adapter a request is made only when the returned Observable is subscribed.
 */
package com.priteria.meneotime.retrofit;

import com.priteria.meneotime.entity.AddPresaleRemindResultBean;
import com.priteria.meneotime.entity.AddrResultBean;
import com.priteria.meneotime.entity.AdvertisementBean;
import com.priteria.meneotime.entity.AllBrandListBean;
import com.priteria.meneotime.entity.AllRecommendBean;
import com.priteria.meneotime.entity.AllSearchShopBean;
import com.priteria.meneotime.entity.BookTitleBean;
import com.priteria.meneotime.entity.BrandCollectionCouponBean;
import com.priteria.meneotime.entity.BrandResultBean;
import com.priteria.meneotime.entity.ClaficationResultBean;
import com.priteria.meneotime.entity.CommentPagerBean;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.CommonStrResultBean;
import com.priteria.meneotime.entity.CouponResultBean;
import com.priteria.meneotime.entity.DynamicCommentResultBean;
import com.priteria.meneotime.entity.DynamicContentResultBean;
import com.priteria.meneotime.entity.DynamicDetailBean;
import com.priteria.meneotime.entity.DynamicFocusResultBean;
import com.priteria.meneotime.entity.DynamicMsgResultBean;
import com.priteria.meneotime.entity.DynamicStyleResultBean;
import com.priteria.meneotime.entity.FashionTopicFansResultBean;
import com.priteria.meneotime.entity.FilterBrandBean;
import com.priteria.meneotime.entity.FocusFansListBean;
import com.priteria.meneotime.entity.FocusTopicsListBean;
import com.priteria.meneotime.entity.GetCouponUserResultBean;
import com.priteria.meneotime.entity.GetFocusNumBean;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.entity.GetMoneyBean;
import com.priteria.meneotime.entity.GoodsDetailsBean;
import com.priteria.meneotime.entity.GoodsTypeBean;
import com.priteria.meneotime.entity.GuessLikeResultBean;
import com.priteria.meneotime.entity.HistoryBean;
import com.priteria.meneotime.entity.HomeNewUpResultBean;
import com.priteria.meneotime.entity.HomeResultNewBean;
import com.priteria.meneotime.entity.IntegralResultBean;
import com.priteria.meneotime.entity.IsNewbieCoupon;
import com.priteria.meneotime.entity.LiveAnchorCenterBean;
import com.priteria.meneotime.entity.LiveGetServerUrl;
import com.priteria.meneotime.entity.LiveGoodsListBean;
import com.priteria.meneotime.entity.LiveHotSearchResultBean;
import com.priteria.meneotime.entity.LiveListBean;
import com.priteria.meneotime.entity.LiveListResultNewBean;
import com.priteria.meneotime.entity.LiveNoticeAddRemind;
import com.priteria.meneotime.entity.LiveNoticeByIdResultBean;
import com.priteria.meneotime.entity.LoadChatUidBean;
import com.priteria.meneotime.entity.OrderListResultBean;
import com.priteria.meneotime.entity.PresaleBannerBean;
import com.priteria.meneotime.entity.PresaleBeforeListBean;
import com.priteria.meneotime.entity.PresaleBrandDetailBean;
import com.priteria.meneotime.entity.PresaleBrandListBean;
import com.priteria.meneotime.entity.PresaleClaficationThirdBean;
import com.priteria.meneotime.entity.PresaleClendarListBean;
import com.priteria.meneotime.entity.PresaleCollectionBean;
import com.priteria.meneotime.entity.PresaleHomeCalendarListBean;
import com.priteria.meneotime.entity.PresaleSearchGoodsBean;
import com.priteria.meneotime.entity.PresaleSearchShopBean;
import com.priteria.meneotime.entity.ShopBagResultBean;
import com.priteria.meneotime.entity.ShopBagSelectSKUBean;
import com.priteria.meneotime.entity.ShopClaficationThirdBean;
import com.priteria.meneotime.entity.ShopGoodsResultBean;
import com.priteria.meneotime.entity.ShopGoodsResultBeanV23;
import com.priteria.meneotime.entity.ShopInfoResultBean;
import com.priteria.meneotime.entity.ShopPresaleResultBean;
import com.priteria.meneotime.entity.SubordinateLoadBean;
import com.priteria.meneotime.entity.SupportAndCollectionResultBean;
import com.priteria.meneotime.entity.TabSearchCommonBean;
import com.priteria.meneotime.entity.TopicDetailResultBean;
import com.priteria.meneotime.entity.TypeDesignerResultBean;
import com.priteria.meneotime.entity.UpdataResultBean;
import com.priteria.meneotime.entity.UserLoadBean;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.entity.ZoneArticle;
import com.pelmelin.model.AddDynamicStyleResponse;
import com.pelmelin.model.AfterCancelResponse;
import com.pelmelin.model.AfterSaleGetLoadResponse;
import com.pelmelin.model.AfterSaleGetPagerResponse;
import com.pelmelin.model.AfterSaleResponse;
import com.pelmelin.model.AllAdvanceRemindResponse;
import com.pelmelin.model.AllliveforUserResponse;
import com.pelmelin.model.CollectDesignerResponse;
import com.pelmelin.model.CollectSaleResponse;
import com.pelmelin.model.CollectShopResponse;
import com.pelmelin.model.CouponSpecialResponse;
import com.pelmelin.model.CreateCommentResponse;
import com.pelmelin.model.DynamicStyleResponse;
import com.pelmelin.model.FashionComment;
import com.pelmelin.model.FashionDynamicResponse;
import com.pelmelin.model.FashionTopicResponse;
import com.pelmelin.model.GoodsComment;
import com.pelmelin.model.PushFashionResponse;
import com.pelmelin.model.ReportFashionResponse;
import com.pelmelin.model.ResponseData;
import com.pelmelin.model.SearchGoodsResponse;
import com.pelmelin.model.SerachGoodInfo;
import com.pelmelin.model.SerachTabResult;
import com.pelmelin.model.SubOrderPagerOfUserResponse;
import com.pelmelin.model.UserLoadResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/******************************************************************************************
 * 作  用：interface 用rxjava来执行网络请求api
 * 描  述：所有接口请求写这里，所有请求结果返回 Observable<T>
 ******************************************************************************************/
public interface RetrofitApi {
    // 检查更新
    @GET("version/checkVersion")
    Observable<UpdataResultBean> updataResult();

    /*获取启动页广告数据*/
    @POST("loadingPage/getAllLoad")
    Observable<AdvertisementBean> getAdvertisement();

    // 获取首页数据
    @POST("index/getIndexData")
    Observable<HomeResultNewBean> getHomeResult(@Query("token") String token);

    //获取所有品牌的品牌列表
    @POST("subordinate/getAllBrandList")
    Observable<AllBrandListBean> getAllBrandList(@Query("token") String token);

    //获取积分和等级
    @POST("score/getPager")
    Observable<IntegralResultBean> getIntegralList(@Query("token") String token);

    //获取钱包余额
    @POST("wallet/loadMoney")
    Observable<GetMoneyBean> getMoney(@Query("token") String token);

    /*获取我的优惠卷列表*/
    @POST("coupon/mine")
    Observable<CouponResultBean> getCoupon(@Query("token") String token,
                                           @Query("handle") String handle);

    /**
     * Sends only the token to coupon/isNewbieCoupon, so the answer can depend on nothing but the
     * identity that token carries. The reply is decoded into IsNewbieCoupon, the one type here
     * without a Bean or Response suffix. A null token is dropped from the URL by Retrofit, leaving
     * a POST with an empty query string.
     */
    @POST("coupon/isNewbieCoupon")
    Observable<IsNewbieCoupon> isNewbieCoupon(@Query("token") String token);

    /**
     * Passes the coupon id as cid beside the token. If cid is null, Retrofit omits the parameter
     * instead of sending an empty value, so callers should make sure an id exists first. The reply
     * shares the CommonStrResultBean shape with the cart increment and decrement calls and the
     * search-word calls, so their results are read the same way.
     */
    @POST("coupon/receiveCoupons")
    Observable<CommonStrResultBean> receiveCoupons(@Query("token") String token, @Query("cid") String cid);

    /*注册展示优惠券*/
    @POST("couponSpecial/getCouSpeByUid")
    Observable<CouponSpecialResponse> getCouSpeByUid(@Query("token") String token);

    //获取文章
    @POST("index/getArticles")
    Observable<ZoneArticle> getArticles(@Query("token") String token);

    //获取书角标题
    @POST("zone/getZone")
    Observable<BookTitleBean> getZoneTitle(@Query("token") String token);

    //获取书角内容
    @POST("zone/getArticleByZoneId")
    Observable<ZoneArticle> getZoneContent(@Query("token") String token, @Query("zoneId") String zoneId, @Query("position") String posittion, @Query("size") String size);

    //获取对商品进行筛选用的品牌
    @POST("subordinate/getTopBrand")
    Observable<BrandResultBean> getBrand(@Query("token") String token);

    /*获取分类的所有商品分类*/
    @POST("goodtype/getAll")
    Observable<ClaficationResultBean> getClafication(@Query("token") String token);

    // 获取通用的商品列表的数据 ---过滤商品接口
    @POST("goods/getGoodsListForWeb")
    Observable<GetGoodsResultBean> getGoodsListForWeb(@Query("token") String token, @Query("position") String position,
                                                      @Query("size") String size,
                                                      @Query("sort") String sort,
                                                      @Query("startPrice") String startPrice,
                                                      @Query("endPrice") String endPrice,
                                                      @Query("type") String type,
                                                      @Query("category") String category,
                                                      @Query("brandId") String brandId,
                                                      @Query("minor") String minor,
                                                      @Query("sex") int sex);

    //按父分类获取推荐分类
    @POST("goodtype/getRecommendGoodTypeByPid")
    Observable<FilterBrandBean> getRecommendGoodTypeByPid(@Query("token") String token, @Query("pid") String pid);

    //获取所有商品分类
    @POST("goodtype/getAllGoodType")
    Observable<FilterBrandBean> getAllGoodType(@Query("token") String token);

    /*我的收藏列表*/
    @POST("favorite/pager")
    Observable<CollectDesignerResponse> getCollectDesigner(@Query("token") String token, @Query("page") long page, @Query("size") long size, @Query("type") int type);

    /**
     * Shares the favorite/pager path with getCollectDesigner, getCollectShop and
     * getFavoritePagerDynamic. The server learns which list to return only from the type value,
     * while the declared return type chooses the bean the JSON is parsed into, so type and return
     * type must be kept in step. page and size are primitive longs and are always sent; for
     * example, page 1 and size 20 become page=1&size=20.
     */
    @POST("favorite/pager")
    Observable<CollectSaleResponse> getCollectSale(@Query("token") String token, @Query("page") long page, @Query("size") long size, @Query("type") int type);


    /**
     * Posts the token and a dynamic id to dynamic/addCollectNum and reads the reply as
     * CommonReultBean. delCollectNum takes exactly the same two strings, so undoing the action
     * means calling the other method with the same id. A null id is left out of the query, so the
     * server would receive only the token.
     */
    @POST("dynamic/addCollectNum")
    Observable<CommonReultBean> addCollectNum(@Query("token") String token, @Query("id") String id);

    /**
     * Mirror of addCollectNum on dynamic/delCollectNum, with the same token and id pair and the
     * same CommonReultBean reply. Each method is a separate request, so when both are fired for
     * one id, the server sees them in whatever order their Observables are subscribed and sent.
     */
    @POST("dynamic/delCollectNum")
    Observable<CommonReultBean> delCollectNum(@Query("token") String token, @Query("id") String id);

    //通过点赞，收藏，关注取数据
    @POST("favorite/pager")
    Observable<DynamicContentResultBean> getFavoritePagerDynamic(@Query("token") String token, @Query("type") String type,
                                                                 @Query("uid") String uid,
                                                                 @Query("cursor") String cursor,
                                                                 @Query("size") String size);
    /**
     * Unlike the favorite/pager calls, this one targets favorite/newPager with integer page, type
     * and thirdId and no size. It wraps the result in ResponseData holding a List of
     * WantedTopicBean.DataBeanX.DataBean, the same wrapped type that one getSupportList overload,
     * getNewThirdDynamic and getVideoDynamic return. Primitive ints are never omitted, so a
     * thirdId of 0 still goes out as thirdId=0.
     */
    @POST("favorite/newPager")
    Observable<ResponseData<List<WantedTopicBean.DataBeanX.DataBean>>> getNewPager(@Query("token") String token, @Query("page") int page,
                                                                        @Query("type") int type,
                                                                        @Query("thirdId") int thirdId);


    /*我的收藏列表*/
    @POST("favorite/pager")
    Observable<CollectShopResponse> getCollectShop(@Query("token") String token, @Query("page") long page, @Query("size") long size, @Query("type") int type);

    /*预售提醒列表*/
    @POST("remind/getAllAdvanceRemind")
    Observable<AllAdvanceRemindResponse> getAllAdvanceRemind(@Query("token") String token, @Query("page") long page, @Query("size") long size);

    /*直播提醒列表*/
    @POST("remind/getAllliveforUser")
    Observable<AllliveforUserResponse> getAllliveforUser(@Query("token") String token, @Query("page") long page, @Query("size") long size);

    /*获取售后订单*/
    @POST("/aftersale/getSubOrderPagerOfUser")
    Observable<SubOrderPagerOfUserResponse> getSubOrderPagerOfUser(@Query("token") String token, @Query("page") int page);

    /*地址管理*/
    @POST("address/getAll")
    Observable<AddrResultBean> getAllAddr(@Query("token") String token);

    /**
     * Creates an address by putting every field, including name, phone and street text, into the
     * query of a POST. Retrofit percent-encodes each value, so spaces and non-ASCII characters
     * arrive encoded, and any null argument disappears from the URL. def is a String, so the
     * caller chooses its textual form. The reply type is the same AddrResultBean that getAllAddr
     * returns.
     */
    @POST("address/add")
    Observable<AddrResultBean> addAddr(@Query("token") String token, @Query("areaFirst") String areaFirst, @Query("areaSecond") String areaSecond, @Query("areaThree") String areaThree, @Query("name") String name, @Query("phone") String phone, @Query("address") String address, @Query("def") String def);

    //订单管理
    @POST("suborder/getPager")
    Observable<OrderListResultBean> getSubOrder(@Query("token") String token, @Query("cursor") String cursor, @Query("size") String size);

    // 待付款订单列表
    @POST("suborder/getWaitPayPager")
    Observable<OrderListResultBean> getWaitPayPager(@Query("token") String token, @Query("cursor") String cursor, @Query("size") String size);

    // 待发货订单列表
    @POST("suborder/getWaitSendPager")
    Observable<OrderListResultBean> getWaitSendPager(@Query("token") String token, @Query("cursor") String cursor, @Query("size") String size);

    // 待收货列表
    @POST("suborder/getWaitReceivePager")
    Observable<OrderListResultBean> getWaitReceivePager(@Query("token") String token, @Query("cursor") String cursor, @Query("size") String size);

    // 待评论列表
    @POST("suborder/getWaitCommentPager")
    Observable<OrderListResultBean> getWaitCommentPager(@Query("token") String token, @Query("cursor") String cursor, @Query("size") String size);

    // 确认收货
    @POST("suborder/receiveSubOrder")
    Observable<CommonBean> receiveSubOrder(@Query("token") String token, @Query("id") String id);

    // 获取推荐商品列表
    @POST("recommend/getBackcom")
    Observable<AllRecommendBean> getBackcom(@Query("token") String token, @Query("id") String id, @Query("position") String position, @Query("size") String size,
                                            @Query("cursor") String cursor, @Query("minPrice") String minPrice, @Query("maxPrice") String maxPrice, @Query("minor") String minor, @Query("sex") int sex);

    // 获取关注的动态
    @POST("dynamic/getDynamicFocus")
    Observable<DynamicFocusResultBean> getDynamicFocus(@Query("token") String token, @Query("cursor") String cursor, @Query("size") String size);

    // 获取动态评论
    @POST("dynamic/getDynamicComment")
    Observable<DynamicCommentResultBean> getDynamicComment(@Query("token") String token, @Query("cursor") String cursor, @Query("size") String size);

    //发表dynamic
    @POST("dynamic/add")
    Observable<PushFashionResponse> addDynamic(@Query("token") String token, @Query("tid") String tid,
                                               @Query("content") String content, @Query("bannersJson") String bannersJson,
                                               @Query("tagsJson") String tagsJson, @Query("f_type") String fType,
                                               @Query("title") String title, @Query("longitude") double longitude,
                                               @Query("latitude") double latitude, @Query("poi") String poi,
                                               @Query("width") int width, @Query("height") int height);

    // 视频发布
    @POST("dynamic/add")
    Observable<PushFashionResponse> addDynamicVideo(@Query("token") String token, @Query("tid") String tid,
                                                    @Query("content") String content, @Query("banners") String banners,
                                                    @Query("videoUrl") String videoUrl, @Query("tagsJson") String tags,
                                                    @Query("f_type") String fType, @Query("title") String title,
                                                    @Query("longitude") double longitude,
                                                    @Query("latitude") double latitude, @Query("poi") String poi);

    /*加载用户信息*/
    @POST("user/load")
    Observable<ResponseData<UserLoadResponse>> loadUserInfo(@Query("token") String token, @Query("uid") String uid);

    /*加载用户信息*/
    @POST("user/load")
    Observable<UserLoadBean> getUser(@Query("token") String token, @Query("uid") String uid);

    /**
     * Fetches one dynamic from dynamic/getDynamicById into FashionDynamicResponse.
     * getDynamicDetail takes the same token and id strings but calls dynamic/load and parses into
     * DynamicDetailBean. Because the arguments match, swapping one method for the other compiles,
     * yet the caller then receives a different bean.
     */
    @POST("dynamic/getDynamicById")
    Observable<FashionDynamicResponse> getDynamicById(@Query("token") String token, @Query("id") String id);

    /**
     * Reads a single dynamic through dynamic/load. The id is a String, so a numeric id held
     * elsewhere as an int, as reportDynamic expects, must be turned into text before this call. If
     * id is null, the request goes out with only the token.
     */
    @POST("dynamic/load")
    Observable<DynamicDetailBean> getDynamicDetail(@Query("token") String token, @Query("id") String id);

    /*评论和详情的评论*/
    @POST("comment/pager")
    Observable<CommentPagerBean> getCommentPager(@Query("token") String token,
                                                 @Query("type") String type,
                                                 @Query("typeId") String typeId,
                                                 @Query("lastCommentId") String lastCommentId);

    /**
     * Submits sub-order comments as one JSON string in commentsJson. Because it sits in the query,
     * the whole JSON is percent-encoded and its length adds directly to the request URL.
     * subOrderId is a primitive int and is always sent. The reply is CreateCommentResponse, not
     * the CommonBean returned by the comment/addAll variants.
     */
    @POST("comment/add")
    Observable<CreateCommentResponse> commentAdd(@Query("token") String token, @Query("commentsJson") String commentsJson, @Query("subOrderId") int subOrderId);

    /**
     * Records a share of the given dynamic on dynamic/addshareNum. Its token and id signature and
     * CommonReultBean reply match addCollectNum, so results of both counters are checked the same
     * way. No matching decrement call is declared here.
     */
    @POST("dynamic/addshareNum")
    Observable<CommonReultBean> addshareNum(@Query("token") String token, @Query("id") String id);

    // 获取浏览记录
    @POST("index/getRecordListForWeb")
    Observable<HistoryBean> getRecordListForWeb(@Query("token") String token);

    // 获取支付宝支付参数
    @POST("order/aliOrderPayParam")
    Observable<ResponseBody> aliOrderPayParam(@Query("token") String token, @Query("oid") String oid);

    /**
     * favorite/add and favorite/delete take identical token, type and typeId strings and both
     * reply with CommonReultBean. A toggle is therefore built by choosing which of the two to call
     * with the same arguments. Both type and typeId are Strings, so a null for either removes that
     * key from the request.
     */
    @POST("favorite/add")
    Observable<CommonReultBean> favoriteAdd(@Query("token") String token, @Query("type") String type, @Query("typeId") String typeId);

    /**
     * Removal counterpart of favoriteAdd. Passing the same type and typeId used when adding is
     * what pairs the two requests on the server side, since nothing else identifies the favourite
     * in this call.
     */
    @POST("favorite/delete")
    Observable<CommonReultBean> favoriteDelete(@Query("token") String token, @Query("type") String type, @Query("typeId") String typeId);

    /**
     * support/add and support/delete have exactly the same parameter list as the favorite add and
     * delete pair, differing only in path. Mixing up the two families still compiles and sends a
     * valid-looking request to the wrong endpoint.
     */
    @POST("support/add")
    Observable<CommonReultBean> supportAdd(@Query("token") String token, @Query("type") String type, @Query("typeId") String typeId);

    /**
     * Withdraws a support made by supportAdd using the same token, type and typeId. The reply is
     * again CommonReultBean, so add and delete results are handled identically.
     */
    @POST("support/delete")
    Observable<CommonReultBean> supportDelete(@Query("token") String token, @Query("type") String type, @Query("typeId") String typeId);

    /**
     * The path begins with a slash, so Retrofit resolves it against the host root and drops any
     * path segment in the base URL, unlike most paths here; getSubOrderPagerOfUser does the same.
     * All numeric arguments are primitives and always sent. The Java parameter named type goes out
     * under the query name types. userAddressId is a long, so 12 becomes userAddressId=12.
     */
    @POST("/aftersale/add")
    Observable<AfterSaleResponse> addAftersale(@Query("token") String token, @Query("sid") int sid,
                                               @Query("subOrderId") int subOrderId, @Query("gid") int gid, @Query("num") int num, @Query("covers") String covers, @Query("annotation") String annotation,
                                               @Query("name") String name, @Query("phone") String phone, @Query("desc") String desc, @Query("userAddressId") long userAddressId, @Query("types") int type
            , @Query("skuid") int skuid, @Query("skuChildrenId") int skuChildrenId);

    /*售后单*/
    @POST("aftersale/getPager")
    Observable<AfterSaleGetPagerResponse> getAfterSalePager(@Query("token") String token, @Query("status") String status, @Query("page") int page);

    /**
     * Loads one after-sale record by an int id, whereas cancelAfter and repeatAdd take the id as a
     * String. Callers holding only the text form must convert it to an int for this call. Being
     * primitive, the id is always present in the query.
     */
    @POST("aftersale/load")
    Observable<AfterSaleGetLoadResponse> loadAfterSale(@Query("token") String token, @Query("id") int id);

    /*取消售后单*/
    @POST("aftersale/cancel")
    Observable<AfterCancelResponse> cancelAfter(@Query("token") String token, @Query("id") String id);

    /*重新提交售后单*/
    @POST("aftersale/repeatAdd")
    Observable<AfterCancelResponse> repeatAdd(@Query("token") String token, @Query("id") String id);

    /**
     * Uses the same token, position, size, sort, startPrice, endPrice and category list as
     * getHomeHaitao, differing only in the path goods/getBrandGoodsList. All values are Strings,
     * so a price range of 100 to 500 is sent as startPrice=100&endPrice=500. A null bound is
     * omitted rather than sent empty.
     */
    @POST("goods/getBrandGoodsList")
    Observable<GetGoodsResultBean> getHomeBrandGoods(@Query("token") String token,
                                                     @Query("position") String position,
                                                     @Query("size") String size,
                                                     @Query("sort") String sort,
                                                     @Query("startPrice") String startPrice,
                                                     @Query("endPrice") String endPrice, @Query("category") String category);

    /**
     * Has the same parameters and GetGoodsResultBean result as getHomeBrandGoods but targets
     * goods/PurChaSing. The path's mixed letter case is sent exactly as written, so it must match
     * the server route character for character.
     */
    @POST("goods/PurChaSing")
    Observable<GetGoodsResultBean> getHomeHaitao(@Query("token") String token,
                                                 @Query("position") String position,
                                                 @Query("size") String size,
                                                 @Query("sort") String sort,
                                                 @Query("startPrice") String startPrice,
                                                 @Query("endPrice") String endPrice, @Query("category") String category);

    /**
     * The Java parameter named position is sent under the query name page. As an int it always
     * appears, while size is a String that drops out when null. The reply is HomeNewUpResultBean
     * rather than the GetGoodsResultBean used by the other home goods lists.
     */
    @POST("goods/getNewProductList")
    Observable<HomeNewUpResultBean> getBackcomNew(@Query("token") String token, @Query("page") int position,
                                                  @Query("size") String size);

    /**
     * Resolves a SKU from a goods id plus color and size text on goods/selectSKU. All three are
     * Strings, so the chosen option labels are percent-encoded into the URL. A null color or size
     * removes that key, sending a narrower query rather than failing locally.
     */
    @POST("goods/selectSKU")
    Observable<ShopBagSelectSKUBean> GoodsSelectSKU(@Query("token") String token, @Query("gid") String gid, @Query("color") String color, @Query("size") String size);

    /**
     * Loads goods details from goods/load into GoodsDetailsBean by a String id. A null id leaves
     * only the token in the query. The call has no SKU or size arguments, so any option selection
     * is made afterwards through GoodsSelectSKU.
     */
    @POST("goods/load")
    Observable<GoodsDetailsBean> goodsDetail(@Query("token") String token, @Query("id") String id);

    // 获取通用的商品列表的数据---过滤品牌
    @POST("goods/getGoodsListForWeb")
    Observable<GetGoodsResultBean> getGoodsListForWeb(@Query("token") String token, @Query("position") String position,
                                                      @Query("size") String size,
                                                      @Query("category") String category,
                                                      @Query("minor") String minor,
                                                      @Query("sex") int sex);


    /**
     * 详情页面
     */
    // 添加关注
    @POST("focusfans/add")
    Observable<CommonReultBean> addFocusfans(@Query("token") String token, @Query("type") String type, @Query("thirdId") String thirdId);

    /**
     * Reverses addFocusfans with the same token, type and thirdId strings on focusfans/delete.
     * Both reply with CommonReultBean, so following and unfollowing report success in the same
     * shape.
     */
    @POST("focusfans/delete")
    Observable<CommonReultBean> deleteFocusfans(@Query("token") String token, @Query("type") String type, @Query("thirdId") String thirdId);


    // 商品详情添加购物车
    @POST("shopcart/addGoods")
    Observable<CommonBean> ShopcartAddNum(@Query("token") String token, @Query("gid") String gid, @Query("skuChildrenId") String skuChildrenId, @Query("num") String num);

    // 收藏
    @POST("favorite/addList")
    Observable<CommonBean> ShopcartFavorite(@Query("token") String token, @Query("ids") String shopBagJson, @Query("goodsIds") String goodsIdsJson);

    // 删除购物车商品
    @POST("shopcart/delete")
    Observable<CommonBean> ShopcartDelete(@Query("token") String token, @Query("ids") String ids);


    // 购物车
    @POST("shopcart/getShopCarts")
    Observable<ShopBagResultBean> ShopcartList(@Query("token") String token);

    /*减少购物车货物数量*/
    @POST("shopcart/decrNum")
    Observable<CommonStrResultBean> ShopcartDecrNum(@Query("token") String token, @Query("id") int id);

    /*增加购物车货物数量*/
    @POST("shopcart/incrNum")
    Observable<CommonStrResultBean> ShopcartIncrNum(@Query("token") String token, @Query("id") int id);

    /*修改购物车的规格*/
    @POST("shopcart/updateGoods")
    Observable<CommonBean> ShopcartUpdateGoods(@Query("token") String token, @Query("id") String id, @Query("skuid") String skuId, @Query("color") String color, @Query("size") String size, @Query("skuChildrenId") String childSkuId);

    // 创建订单预览
    @POST("suborder/createPreOrder")
    Observable<ResponseBody> ShopcartPreOrder(@Query("token") String token, @Query("shopCartIds") String ids);

    /**
     * 时尚圈
     */
    // 获取热门话题
    @POST("dynamic/getWantedTopic")
    Observable<WantedTopicBean> getWantedTopic(@Query("token") String token, @Query("topNum") String topNum, @Query("page") String page, @Query("ctime") long ctime);

    // 获取点赞列表
    @POST("support/getSupportList")
    Observable<ResponseData<List<WantedTopicBean.DataBeanX.DataBean>>> getSupportList(@Query("token") String token, @Query("page") int page, @Query("type") int type, @Query("thirdId") int thirdId);

    // 获取点赞列表
    @POST("support/getSupportList")
    Observable<DynamicContentResultBean> getSupportList(@Query("token") String token, @Query("type") String type,
                                                        @Query("thirdId") String thirdId,
                                                        @Query("size") String size, @Query("cursor") String cursor, @Query("page") int page);

    /**
     * Has the same six-argument shape as the DynamicContentResultBean overload of getSupportList:
     * String type, thirdId, size and cursor plus an int page. The int page is always sent even
     * when paging by cursor, so callers must pass a page number either way. Targets
     * dynamic/getThirdDynamic.
     */
    @POST("dynamic/getThirdDynamic")
    Observable<DynamicContentResultBean> getThirdDynamicEx(@Query("token") String token, @Query("type") String type,
                                                           @Query("thirdId") String thirdId,
                                                           @Query("size") String size, @Query("cursor") String cursor, @Query("page") int page);

    /**
     * Shares dynamic/getNewThirdDynamic with getVideoDynamic. This form sends no fType, while
     * getVideoDynamic adds an int fType query. The argument order here is page, thirdId, type,
     * unlike getNewPager's page, type, thirdId. Since all three are ints, passing them in the
     * wrong order compiles silently and sends swapped values.
     */
    @POST("dynamic/getNewThirdDynamic")
    Observable<ResponseData<List<WantedTopicBean.DataBeanX.DataBean>>> getNewThirdDynamic(@Query("token") String token,
                                                                                          @Query("page") int page,
                                                                                          @Query("thirdId") int thirdId,
                                                                                          @Query("type") int type);
    // 获取视频动态
    @POST("dynamic/getNewThirdDynamic")
    Observable<ResponseData<List<WantedTopicBean.DataBeanX.DataBean>>> getVideoDynamic(@Query("token") String token,
                                                                                       @Query("page") int page,
                                                                                       @Query("thirdId") int thirdId,
                                                                                       @Query("type") int type,
                                                                                       @Query("fType") int fType);
    /**
     * Sends only the token to dynamic/getStyle and parses into DynamicStyleResultBean. getAllStyle
     * on dynamic/getAllStyle returns the different DynamicStyleResponse type, so the two style
     * lists cannot stand in for each other without changing the caller's parsing.
     */
    @POST("dynamic/getStyle")
    Observable<DynamicStyleResultBean> getDynamicStyle(@Query("token") String token);

    // 时尚圈--关注的动态
    @POST("dynamic/focusDynamic")
    Observable<DynamicContentResultBean> getFocusPagerDynamicV2(@Query("token") String token, @Query("page") int page);

    // 按风格获取动态
    @POST("dynamic/getStyleDynamic")
    Observable<DynamicContentResultBean> getStyleDynamic(@Query("token") String token,
                                                         @Query("styleId") String styleId,
                                                         @Query("position") String position,
                                                         @Query("cursor") String cursor,
                                                         @Query("size") String size);
    // 获取所有话题
    @POST("fashionCircle/getAllTopic")
    Observable<FocusTopicsListBean> getAllTopic(@Query("token") String token, @Query("page") String page);

    /**
     * Reads the focusfans/isFocus endpoint with uid, type, cursor and size strings. It mirrors
     * getFansPager on focusfans/isFans, which takes the same arguments and also yields
     * FocusFansListBean, so both lists parse into one bean type and can share display code.
     */
    @POST("focusfans/isFocus")
    Observable<FocusFansListBean> getFocusPager(@Query("token") String token,
                                                @Query("uid") String uid,
                                                @Query("type") String type,
                                                @Query("cursor") String cursor,
                                                @Query("size") String size);

    // 附近动态
    @POST("dynamic/near")
    Observable<DynamicContentResultBean> getNearDynamic(@Query("token") String token,
                                                        @Query("cursor") String cursor,
                                                        @Query("size") String size,
                                                        @Query("longitude") String longitude,
                                                        @Query("latitude") String latitude);

    /*粉丝列表*/
    @POST("focusfans/isFans")
    Observable<FocusFansListBean> getFansPager(@Query("token") String token, @Query("uid") String uid, @Query("type") String type,
                                               @Query("cursor") String cursor, @Query("size") String size);

    // 直播预告添加关注，取消关注
    @POST("liveRoom/addFocusLiveNotice")
    Observable<CommonReultBean> addFocusLiveNotice(@Query("token") String token,
                                                   @Query("type") String type,
                                                   @Query("thirdId") String thirdId);

    /**
     * Counterpart of addFocusLiveNotice on liveRoom/delFocusLiveNotice, with identical type and
     * thirdId strings. Calling add and then delete with the same pair undoes the follow, and both
     * replies are CommonReultBean.
     */
    @POST("liveRoom/delFocusLiveNotice")
    Observable<CommonReultBean> delFocusLiveNotice(@Query("token") String token,
                                                   @Query("type") String type,
                                                   @Query("thirdId") String thirdId);

    /**
     * Deletes a dynamic by its String id on dynamic/del. A null id is dropped from the query, so
     * the request would reach the server carrying only the token.
     */
    @POST("dynamic/del")
    Observable<CommonReultBean> dynamicDelete(@Query("token") String token,
                                              @Query("id") String id);

    /*获取关注数*/
    @POST("user/getFocusByUid")
    Observable<GetFocusNumBean> getFocusByUid(@Query("token") String token, @Query("uid") String uid);

    /*用户自己的时尚点评*/
    @POST("fashionCircle/getTopicByUid")
    Observable<FashionTopicFansResultBean> getTopicByUid(@Query("token") String token, @Query("id") String id, @Query("page") String page);

    /*话题详情*/
    @POST("fashionCircle/getTopicDetail")
    Observable<TopicDetailResultBean> getTopicDetail(@Query("token") String token, @Query("tid") String tid, @Query("page") String page);

    /*时尚圈消息数*/
    @POST("fashionCircle/getSeriousCount")
    Observable<DynamicMsgResultBean> getSeriousCount(@Query("token") String token);

    /*时尚圈消息列表*/
    @POST("fashionCircle/getSeriousList")
    Observable<SupportAndCollectionResultBean> getseriouslist(@Query("token") String token, @Query("type") String type,
                                                              @Query("page") String page, @Query("size") String size);

    // 添加评论
    @POST("comment/addAll")
    Observable<CommonBean> addComment(@Query("token") String token,
                                      @Query("type") String type,
                                      @Query("typeId") String typeId,
                                      @Query("content") String content,
                                      @Query("lastCommentId") String lastCommentId);

    // 获取所有风格标签
    @POST("dynamic/getAllStyle")
    Observable<DynamicStyleResponse> getAllStyle(@Query("token") String token);


    /**
     * Creates a style tag from free-text name on dynamic/addDynamicStyle. The name is
     * percent-encoded into the URL, so characters such as spaces or ampersands cannot break the
     * query. The result is AddDynamicStyleResponse, distinct from both style-listing types.
     */
    @POST("dynamic/addDynamicStyle")
    Observable<AddDynamicStyleResponse> addDynamicStyle(@Query("token") String token,
                                                        @Query("name") String name);

    /*优惠券*/
    @POST("coupon/getCouponUser")
    Observable<GetCouponUserResultBean> getCouponUser(@Query("token") String token,
                                                      @Query("isAvailable") String isAvailable,
                                                      @Query("subs") String subs,
                                                      @Query("totalPrice") String totalPrice,
                                                      @Query("couponType") String couponType);

    // 获取预售可用优惠券
    @POST("coupon/getAdvanceCouponUser")
    Observable<GetCouponUserResultBean> getAdvanceCouponUser(@Query("token") String token,
                                                             @Query("isAvailable") String isAvailable,
                                                             @Query("subs") String subs,
                                                             @Query("totalPrice") String totalPrice,
                                                             @Query("couponType") String couponType);

    // 提交订单
    @POST("suborder/createSubOrder")
    Observable<ResponseBody> createSubOrder(@Query("token") String token,
                                            @Query("reqOrder") String reqOrder,
                                            @Query("checkTotalPrice") String checkTotalPrice);


    /**
     * Claims coupon cid through coupon/receiveCouponsByMyTeam. Unlike receiveCoupons it replies
     * with CommonBean rather than CommonStrResultBean, so the caller reads the outcome from a
     * different bean even though the arguments are the same.
     */
    @POST("coupon/receiveCouponsByMyTeam")
    Observable<CommonBean> receiveCouponsByMyTeam(@Query("token") String token, @Query("cid") String cid);

    /**
     * Lists coupons from coupon/getMyTeamCoupons into BrandCollectionCouponBean using only the
     * token. There is no paging argument, so the whole list comes back in a single response.
     */
    @POST("coupon/getMyTeamCoupons")
    Observable<BrandCollectionCouponBean> getMyTeamCoupons(@Query("token") String token);

    // 按类型获取轮播图
    @POST("banner/getBannerByType")
    Observable<PresaleBannerBean> getBannerByType(@Query("token") String token, @Query("type") String type);

    //预售模块的品牌
    @POST("advanceGoods/getBrandListForWeb")
    Observable<PresaleBrandListBean> getBrandListForWeb(@Query("token") String token);

    // 获取被选中的品牌的商品列表
    @POST("advanceGoods/getBrandGoodsListByBrandId")
    Observable<PresaleBrandDetailBean> getBrandGoodsListByBrandId(@Query("token") String token,
                                                                  @Query("brandId") String brandId,
                                                                  @Query("goodsName") String goodsName);

    // 单个预售的订单收藏和取消收藏
    @POST("advanceGoods/addFavoriteAdvance")
    Observable<CommonBean> addFavoriteAdvance(@Query("token") String token,
                                              @Query("type") String type,
                                              @Query("typeId") String typeId);

    // 获取用户收藏的预售
    @POST("advanceGoods/getFavoriteListByUser")
    Observable<PresaleCollectionBean> getFavoriteListByUser(@Query("token") String token,
                                                            @Query("type") String type,
                                                            @Query("cursor") String cursor);

    // 获取预售商品列表
    @POST("advanceGoods/getAdvanceGoodsList")
    Observable<PresaleBeforeListBean> getAdvanceGoodsList(@Query("token") String token,
                                                          @Query("sort") int sort,
                                                          @Query("position") int position,
                                                          @Query("type") String type);

    // 获取预售商品列表
    @POST("advanceGoods/getAdvanceGoodsList")
    Observable<PresaleBeforeListBean> getAdvanceGoodsList(@Query("token") String token,
                                                          @Query("goodsName") String goodsName,
                                                          @Query("dateTime") String dateTime,
                                                          @Query("position") int position);

    // 获取已开始的预售商品列表
    @POST("advanceGoods/getbeginadvancegoodslsit")
    Observable<PresaleBeforeListBean> getbeginadvancegoodslsit(@Query("token") String token,
                                                               @Query("goodsName") String goodsName,
                                                               @Query("dateTime") String dateTime,
                                                               @Query("position") int position);

    // 获取首页订阅日历信息
    @POST("advanceGoods/queryAdvanceGoods")
    Observable<PresaleHomeCalendarListBean> queryAdvanceGoods(@Query("token") String token,
                                                              @Query("uid") String uid);

    // 获取订阅日历信息
    @POST("advanceGoods/getAllAdvcanGoodsListForWeb")
    Observable<PresaleClendarListBean> getAllAdvcanGoodsListForWeb(@Query("token") String token,
                                                                   @Query("goodsName") String goodsName,
                                                                   @Query("dateTime") String dateTime,
                                                                   @Query("page") int page);

    // 获取折扣商品列表
    @POST("goods/getDiscountGoodsForApp")
    Observable<GetGoodsResultBean> getDiscountGoodsForApp(@Query("token") String token,
                                                          @Query("position") String position,
                                                          @Query("size") String size,
                                                          @Query("sort") String sort,
                                                          @Query("startPrice") String startPrice,
                                                          @Query("endPrice") String endPrice,
                                                          @Query("type") String type,
                                                          @Query("category") String category,
                                                          @Query("brandId") String brandId,
                                                          @Query("minor") String minor,
                                                          @Query("sex") int sex);
    // 建立搜索历史列表和热门搜索列表
    @POST("hotsearch/getAll")
    Observable<TabSearchCommonBean> getTabSearch(@Query("token") String token);

    // 建立搜索历史列表和热门搜索列表
    @POST("hotsearch/getSearchWhole")
    Observable<CommonStrResultBean> getSearchWhole(@Query("token") String token);

    /**
     * Store-scoped sibling of getSearchWhole that adds the sid query and returns the same
     * CommonStrResultBean. With a null sid the query reduces to the token alone, though it still
     * goes to hotsearch/getSearchSub.
     */
    @POST("hotsearch/getSearchSub")
    Observable<CommonStrResultBean> getSearchSub(@Query("token") String token, @Query("sid") String sid);

    // 店铺 预售列表
    @POST("advanceGoods/getAdvanceSid")
    Observable<ShopPresaleResultBean> getShopPresale(@Query("token") String token,
                                                     @Query("sid") String sid, @Query("page") int page, @Query("size") int size);

    /**
     * Searches goods by title with an int sort on goods/search. getAllSearchGoods hits the same
     * path and adds cursor and size Strings, so this form sends no paging values at all. sort is
     * primitive, so 0 is sent as sort=0 and never omitted.
     */
    @POST("goods/search")
    Observable<SearchGoodsResponse> tabSearch(@Query("token") String token, @Query("title") String title, @Query("sort") int sort);

    /**
     * Searches presale goods by goodsName with int page, size and sort, all always sent. Retrofit
     * appends query parameters in declaration order, so page 1, size 20 and sort 0 produce
     * token=…&goodsName=…&page=1&size=20&sort=0.
     */
    @POST("advanceGoods/getAllAdvanceGoods")
    Observable<PresaleSearchGoodsBean> getSearchAdvanceGoods(@Query("token") String token, @Query("goodsName") String goodsName,
                                                             @Query("page") int page,
                                                             @Query("size") int size, @Query("sort") int sort);

    /**
     * Searches presale stores on advanceGoods/getAllsubordinate by subname, with int page and size
     * always present. The reply is PresaleSearchShopBean, separate from the regular store search
     * result.
     */
    @POST("advanceGoods/getAllsubordinate")
    Observable<PresaleSearchShopBean> getSearchAdvanceShop(@Query("token") String token, @Query("subname") String subname, @Query("page") int page, @Query("size") int size);

    /**
     * Same goods/search path as tabSearch, with added cursor and size Strings for paging. A null
     * cursor is left out of the URL, which makes the request identical in shape to tabSearch apart
     * from size.
     */
    @POST("goods/search")
    Observable<SearchGoodsResponse> getAllSearchGoods(@Query("token") String token, @Query("title") String title, @Query("sort") int sort, @Query("cursor") String cursor, @Query("size") String size);

    /**
     * Searches regular stores on subordinate/search by name and an int page, without any size
     * value, parsing into AllSearchShopBean. The presale store search instead sends an explicit
     * size.
     */
    @POST("subordinate/search")
    Observable<AllSearchShopBean> getAllSearchShop(@Query("token") String token,
                                                   @Query("name") String name,
                                                   @Query("page") int page);

    // 店铺信息
    @POST("subordinate/load")
    Observable<ShopInfoResultBean> getShopInfo(@Query("token") String token, @Query("id") String id);

    /**
     * Hits subordinate/load like getShopInfo, with the same token and id, but parses into
     * SubordinateLoadBean. Which of the two methods is called decides only the Java type the same
     * JSON is mapped to, so fields missing from the chosen bean are simply not read.
     */
    @POST("subordinate/load")
    Observable<SubordinateLoadBean> getSubordinateDetail(@Query("token") String token, @Query("id") String id);

    // 获取店铺的聊天账号
    @POST("subordinate/loadChatUid")
    Observable<LoadChatUidBean> getChatUid(@Query("token") String token, @Query("id") String id);

    // 店铺的商品列表
    @POST("goods/getNewPagerBySid")
    Observable<ShopGoodsResultBeanV23> getShopGoods(@Query("token") String token, @Query("sid") String sid,
                                                    @Query("sort") String sort, @Query("page") long page,
                                                    @Query("size") long size, @Query("minPrice") String minPrice,
                                                    @Query("maxPrice") String maxPrice, @Query("saleType") String saleType, @Query("category") String category,
                                                    @Query("minor") String minor,
                                                    @Query("sex") int sex);

    // 店铺的商品列表
    @POST("goods/getPagerBySid")
    Observable<ShopGoodsResultBean> getShopGoods(@Query("token") String token, @Query("sid") String sid, @Query("sort") String sort, @Query("cursor") String cursor);
    // 店铺的商品列表
    @POST("goods/getPagerBySid")
    Observable<ShopGoodsResultBean> getShopGoods(@Query("token") String token, @Query("sid") String sid,
                                                 @Query("sort") String sort, @Query("cursor") String cursor,
                                                 @Query("minPrice") String minPrice,
                                                 @Query("maxPrice") String maxPrice, @Query("saleType") String saleType,
                                                 @Query("category") String category,
                                                 @Query("minor") String minor,
                                                 @Query("sex") int sex);

    // 按店铺获取商品列表
    @POST("goods/getGoodsBySids")
    Observable<GetGoodsResultBean> getGoodsBySids(@Query("token") String token,
                                                  @Query("sids") String sids,
                                                  @Query("position") String position,
                                                  @Query("size") String size,
                                                  @Query("sort") String sort,
                                                  @Query("startPrice") String startPrice,
                                                  @Query("endPrice") String endPrice,
                                                  @Query("type") String type,
                                                  @Query("category") String category,
                                                  @Query("minor") String minor);

    // 获取折扣商品分类
    @POST("goodtype/getGoodTypeByDiscount")
    Observable<FilterBrandBean> getGoodTypeByDiscount(@Query("token") String token);

    // 根据店铺获取商品分类
    @POST("goodtype/getGoodTypeBySid")
    Observable<FilterBrandBean> getGoodTypeBySid(@Query("token") String token,
                                                 @Query("sid") String sid);

    // 获取通用的商品列表的数据 ---过滤商品
    @POST("goods/getGoodsListForWeb")
    Observable<GetGoodsResultBean> getGoodsListForWeb(@Query("token") String token, @Query("position") String position,
                                                      @Query("size") String size,
                                                      @Query("title") String title,
                                                      @Query("brandId") String brandId, @Query("sort") String sort);

    // 获取商家的分类列表用于分类界面
    @POST("goodtype/getAllBySid")
    Observable<ClaficationResultBean> getShopClafication(@Query("token") String token,
                                                         @Query("sid") String sid);

    // 获取商家的分类商品列表用于分类界面点击具体分类跳转
    @POST("goodtype/getGoodsTypeListByIds")
    Observable<ClaficationResultBean> getShopClaficationSecond(@Query("token") String token,
                                                               @Query("sid") String sid,
                                                               @Query("id") String id);

    // 获取店铺的所有商品列表
    @POST("goods/getGoodsListBySidForWeb")
    Observable<ShopClaficationThirdBean> getGoodsListBySidForWeb(@Query("token") String token, @Query("sid") String sid,
                                                                 @Query("category") String category,
                                                                 @Query("minor") String minor ,
                                                                 @Query("sex") int sex,
                                                                 @Query("position") String position,
                                                                 @Query("size") String size);

    //分类的三级分类
    @POST("goodtype/getGoodsTypeListById")
    Observable<GoodsTypeBean> getGoodsType(@Query("token") String token,
                                           @Query("id") String id);

    // 获取店铺的所有商品列表--进行了折扣处理
    @POST("goods/getGoodsListBySidForWebDisCount")
    Observable<ShopClaficationThirdBean> getGoodsListBySidForWebDisCount(@Query("token") String token, @Query("sid") String sid,
                                                                         @Query("category") String category,
                                                                         @Query("minor") String minor ,
                                                                         @Query("sex") int sex,
                                                                         @Query("position") String position,
                                                                         @Query("size") String size);


    //获取预售的分类数据的第一级
    @POST("goodtype/getOneAdvance")
    Observable<ClaficationResultBean> getPresaleClafication(@Query("token") String token);

    //预售的分类二级
    @POST("goodtype/getTwoAdvance")
    Observable<ClaficationResultBean> getPresaleClaficaSecond(@Query("token") String token,
                                                              @Query("typeOneId") int typeOneId);

    //预售的分类三级
    @POST("advanceGoods/getSexGoods")
    Observable<PresaleClaficationThirdBean> getPresaleClaficaThird(@Query("token") String token,
                                                                   @Query("typeTwoId") int typeTwoId,
                                                                   @Query("category") String category,
                                                                   @Query("sex") int sex,
                                                                   @Query("page") int page);

    // 获取热门品牌接口,给出推荐品牌
    @POST("subordinate/getRecommend")
    Observable<TypeDesignerResultBean> getRecommend(@Query("token") String token,
                                                    @Query("type") String type);

    // 首页
    // 猜你喜欢
    @POST("goods/getGuessLike")
    Observable<GuessLikeResultBean> getGuessLike(@Query("token") String token,
                                                 @Query("position") String position,
                                                 @Query("size") String size);

    // 创建支付宝订单
    @POST("order/createAliOrderAboutSub")
    Observable<ResponseBody> createAliOrderAboutSub(@Query("token") String token,
                                                    @Query("subOids") String subOrder);

    // 取消订单
    @POST("suborder/cancelSubOrder")
    Observable<CommonBean> cancelSubOrder(@Query("token") String token,
                                          @Query("id") String subOrder);

    // 删除订单
    @POST("suborder/delSubOrder")
    Observable<CommonBean> delSubOrder(@Query("token") String token,
                                       @Query("id") String subOrder);

    // 获取微信支付参数
    @POST("order/wxOrderPayParam")
    Observable<ResponseBody> wxOrderPayParam(@Query("token") String token,
                                             @Query("oid") String oid);

    // 创建微信订单
    @POST("order/createWxOrderAboutSub")
    Observable<ResponseBody> createWxOrderAboutSub(@Query("token") String token,
                                                   @Query("subOids") String subOids);

    // 取消预售提醒
    @POST("advanceGoods/deleteRemindByUser")
    Observable<CommonBean> deletePresaleRemind(@Query("token") String token,
                                               @Query("gid") String gid);

    // 添加预售提醒
    @POST("advanceGoods/saveRemindByUser")
    Observable<AddPresaleRemindResultBean> addPresaleRemind(@Query("token") String token,
                                                            @Query("gid") String gid);

    // 直播
    @POST("liveRoom/getLiveRoomAndNotice")
    Observable<LiveListBean> getLiveList(@Query("token") String token, @Query("search") String search,
                                         @Query("isLive") int isLive, @Query("size") int size, @Query("page") int page);

    // 直播
    @POST("ActivityEvent/getLiveRoom")
    Observable<LiveListResultNewBean> getLiveListNew(@Query("token") String token, @Query("size") int size,
                                                     @Query("page") int page);

    // 直播
    @POST("liveRoom/getLiveNoticeById")
    Observable<LiveNoticeByIdResultBean> getLiveNoticeById(@Query("token") String token, @Query("liveRoomId") String liveRoomId,
                                                           @Query("size") int size, @Query("page") int page);

    // 直播 品牌人查看个人信息
    @POST("liveRoom/queryAnchorInformation")
    Observable<LiveAnchorCenterBean> getLiveAnchor(@Query("token") String token, @Query("liveRoomId") String liveRoomId);

    // 加载直播间
    @POST("liveRoom/load")
    Observable<LiveGetServerUrl> getServiceUrl(@Query("token") String token, @Query("id") String id);

    // 直播商品列表
    @POST("liveRoom/getAllList")
    Observable<LiveGoodsListBean> getLiveGoodsAllList(@Query("token") String token, @Query("liveId") String id);

    // 添加直播的提醒
    @POST("liveRoom/addRemind")
    Observable<LiveNoticeAddRemind> addRemind(@Query("token") String token, @Query("uid") String uid,
                                              @Query("type") String type, @Query("goodsId") String goodsId);

    // 取消添加直播的提醒
    @POST("liveRoom/delAdvancePush")
    Observable<CommonBean> delRemind(@Query("token") String token, @Query("uid") String uid,
                                     @Query("type") String type, @Query("goodsId") String goodsId);

    // 提交售后请求
    @POST("aftersale/addAll")
    Observable<ResponseBody> aftersale(@Query("token") String token, // 登录信息
                                       @Query("nums") String nums, // 物品数量
                                       @Query("prices") String price, // 商品价格
                                       @Query("skuChildrenIds") String skuChildrenIds, // 物品规格id
                                       @Query("gids") String gids, // 商品id
                                       @Query("sid") String sid, // 店铺id
                                       @Query("subOrderId") String subOrderId, // 订单id
                                       @Query("phone") String phone,
                                       @Query("annotation") String annotation,
                                       @Query("types") String types, // 每个商品的售后类型
                                       @Query("userAddressId") String userAddressId, // 用户地址id
                                       @Query("name") String name);

    // 直播热门搜索
    @POST("hotsearch/getAllLive")
    Observable<LiveHotSearchResultBean> getLiveHotSearch(@Query("token") String token);

    // 获取搜索的结果
    @POST("dynamic/search")
    Observable<ResponseBody> searchDynamic(@Query("token") String token, @Query("type") int type, @Query("name") String name,
                                           @Query("page") int page);

    // 建立搜索历史列表和热门搜索列表
    @POST("hotsearch/getAllDynamic")
    Observable<ResponseData<List<SerachTabResult>>> getAllDynamic(@Query("token") String token);

    // 动态获取关键字
    @POST("dynamic/getWords")
    Observable<ResponseData<List<String>>> getKeywords(@Query("token") String token, @Query("name") String name);

    // 移除历史记录
    @POST("hotsearch/removeHisHotSearch")
    Observable<ResponseData> removeHisHotSearch(@Query("token") String token);

    // 搜索界面获取分类排序数据
    @POST("goods/getSearchGoodsInfoBySid")
    Observable<SerachGoodInfo> getSerachGoodInfo(@Query("token") String token, @Query("sid") String sid,
                                                 @Query("name") String name,
                                                 @Query("sort") int sort, @Query("position") long position,
                                                 @Query("size") long size);

    // 主页获取帖子信息
    @POST("fashionCircle/getAllTopic")
    Observable<FashionTopicResponse> getFashionCircleAllTopic(@Query("token") String token, @Query("page") int page);

    /**
     * Posts to comment/addAll like addComment but sends an int eitUid instead of lastCommentId.
     * eitUid is always present, so 0 goes out as eitUid=0, whereas addComment's String
     * lastCommentId disappears from the URL when null.
     */
    @POST("comment/addAll")
    Observable<CommonBean> addFashionComment(@Query("token") String token,
                                             @Query("type") String type,
                                             @Query("typeId") String typeId,
                                             @Query("eitUid") int eitUid,
                                             @Query("content") String content);

    /**
     * Uses the same path and String arguments as getCommentPager but decodes into FashionComment
     * instead of CommentPagerBean. lastCommentId is omitted from the request when null, so the
     * first page is typically requested by passing null there.
     */
    @POST("comment/pager")
    Observable<FashionComment> getFashionCommentPager(@Query("token") String token,
                                                      @Query("type") String type,
                                                      @Query("typeId") String typeId,
                                                      @Query("lastCommentId") String lastCommentId);

    /**
     * Also reads comment/pager, but type is an int and the Java parameter lastCommentId is sent
     * under the query name cursor, together with an int size. So this call pages by cursor and
     * size rather than by lastCommentId, and parses into GoodsComment.
     */
    @POST("comment/pager")
    Observable<GoodsComment> getGoodsComment(@Query("token") String token,
                                             @Query("type") int type,
                                             @Query("typeId") String typeId,
                                             @Query("cursor") String lastCommentId,
                                             @Query("size") int size);

    /**
     * Deletes a comment by String id on comment/del and replies with CommonBean. A null id leaves
     * only the token in the query.
     */
    @POST("comment/del")
    Observable<CommonBean> delComment(@Query("token") String token,
                                      @Query("id") String id);

    /**
     * Reports a dynamic whose id is an int, whereas dynamicDelete and getDynamicById take String
     * ids. A caller holding the String form must convert it to an int before calling. Being
     * primitive, the id is always sent.
     */
    @POST("dynamic/reportDynamic")
    Observable<ReportFashionResponse> reportDynamic(@Query("token") String token,
                                                    @Query("id") int id);

}
