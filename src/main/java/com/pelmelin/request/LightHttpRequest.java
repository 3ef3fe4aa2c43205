/*
 * Static helpers that each send one asynchronous form POST to a relative endpoint through
 * LightHttp and pass the parsed reply to the caller's callback. Every method follows the same
 * chain: fill a string map, wrap it with FormRequestParameter.addMap, attach it to
 * PostRequest.create(path), set the callback, then call async(). Methods return at once, and
 * results arrive only through the callback. Several endpoints are shared and told apart by a fixed
 * "type" value: focusfans/add and focusfans/delete take 5 for users and 2 for topics, and
 * favorite/newPager takes 2 for outfits and 1 for goods.
 */
package com.pelmelin.request;

import com.google.gson.JsonArray;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.pelmelin.lighthttp.LightHttp;
import com.pelmelin.lighthttp.callback.ResponseCallback;
import com.pelmelin.lighthttp.reqbody.FormRequestParameter;
import com.pelmelin.lighthttp.reqheader.PostRequest;
import com.pelmelin.model.CollectGoodsResponse;
import com.pelmelin.model.ResponseData;
import com.pelmelin.model.ResponseDataV2;
import com.pelmelin.model.Serious;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state, and each static method builds its own request, so calls may be made in any order
 * and from any caller.
 */
public final class LightHttpRequest {

	/**
	 * 获取严选列表
	 *
	 * @param type     类型
	 * @param page     页码
	 * @param size     每页数量
	 * @param callback 回调
	 */
	public static final void getSeriousList(int type, int page, int size, ResponseCallback<ResponseData<List<Serious>>> callback) {
		// Capacity matches the three keys; form values must be strings, so each int goes through
		// String.valueOf.
		Map<String, String> paramsMap = new HashMap<>(3);
		paramsMap.put("type", String.valueOf(type));
		paramsMap.put("page", String.valueOf(page));
		paramsMap.put("size", String.valueOf(size));

		// async() returns before the server answers; the callback receives the body parsed as
		// ResponseData wrapping a list of Serious.
		LightHttp.create(PostRequest.create("fashionCircle/getSeriousList"))
				.params(FormRequestParameter.create()
						.addMap(paramsMap)).callback(callback).async();

	}

	/**
	 * 关注用户
	 *
	 * @param thirdId  用户id
	 * @param callback 回调
	 */
	public static final void addUserFocusFans(int thirdId, ResponseCallback<CommonReultBean> callback) {
		Map<String, String> paramsMap = new HashMap<>(2);
		// Type "5" selects a user follow on the shared focusfans endpoint; the topic variants send
		// "2" to the same paths.
		paramsMap.put("type", "5");
		paramsMap.put("thirdId", String.valueOf(thirdId));

		LightHttp.create(PostRequest.create("focusfans/add")).params(FormRequestParameter.create()
				.addMap(paramsMap))
				.callback(callback).async();
	}

	/**
	 * 取消关注用户
	 */
	public static final void deleteUserFocusFans(int thirdId, ResponseCallback<CommonReultBean> callback) {
		Map<String, String> paramsMap = new HashMap<>(2);
		// This must match the type used in addUserFocusFans, or the delete would target a
		// different kind of follow.
		paramsMap.put("type", "5");
		paramsMap.put("thirdId", String.valueOf(thirdId));

		LightHttp.create(PostRequest.create("focusfans/delete")).params(FormRequestParameter
																				.create().addMap(paramsMap))
				.callback(callback)
				.async();
	}

	/**
	 * 评论 严选下面的评论
	 *
	 * @param typeId 文章中ID
	 * @param content  评论内容
	 * @param callback 回调
	 */
	public static final void replyFashionComment(int typeId, String content, ResponseCallback<CommonBean> callback) {
		Map<String, String> paramsMap = new HashMap<>(3);
		// Fixed type "7" marks this as a comment on a featured item, which is identified by
		// typeId; content is sent exactly as given.
		paramsMap.put("type", "7");
		paramsMap.put("typeId", String.valueOf(typeId));
		paramsMap.put("content", content);

		LightHttp.create(PostRequest.create("comment/addAll")).params(FormRequestParameter
																				.create().addMap(paramsMap))
				.callback(callback)
				.async();
	}

	/**
	 * 添加话题关注
	 *
	 * @param thirdId  话题ID
	 * @param callback 回调
	 */
	public static final void addTopicFocusFans(int thirdId, ResponseCallback<CommonReultBean> callback) {
		Map<String, String> paramsMap = new HashMap<>(2);
		// Type "2" makes the shared focusfans/add endpoint treat thirdId as a topic.
		paramsMap.put("type", "2");
		paramsMap.put("thirdId", String.valueOf(thirdId));

		LightHttp.create(PostRequest.create("focusfans/add")).params(FormRequestParameter.create()
				.addMap(paramsMap))
				.callback(callback).async();
	}

	/**
	 * 取消话题关注
	 *
	 * @param thirdId  话题ID
	 * @param callback 回调
	 */
	public static final void deleteTopicFocusFans(int thirdId, ResponseCallback<CommonReultBean> callback) {
		Map<String, String> paramsMap = new HashMap<>(2);
		// Same type "2" as addTopicFocusFans, so this undoes a topic follow and not a user follow.
		paramsMap.put("type", "2");
		paramsMap.put("thirdId", String.valueOf(thirdId));

		LightHttp.create(PostRequest.create("focusfans/delete")).params(FormRequestParameter.create().addMap(paramsMap))
				.callback(callback).async();
	}

	/**
	 * 获取严选中收藏穿搭列表
	 *
	 * @param page     页码
	 * @param callback 回调
	 */
	public static final void getCollectFashionList(int thirdId, int page, ResponseCallback<ResponseData<List<WantedTopicBean.DataBeanX.DataBean>>> callback) {
		Map<String, String> paramsMap = new HashMap<>(3);
		// Type "2" on favorite/newPager asks for favorited outfits filtered by thirdId;
		// getCollectGoodsList calls the same path with "1" and no thirdId.
		paramsMap.put("type", "2");
		paramsMap.put("thirdId", String.valueOf(thirdId));
		paramsMap.put("page", String.valueOf(page));

		LightHttp.create(PostRequest.create("favorite/newPager"))
				.params(FormRequestParameter.create()
						.addMap(paramsMap)).callback(callback).async();
	}

	/**
	 * 获取商品收藏列表
	 *
	 * @param page     分页
	 * @param callback 回调
	 */
	public static final void getCollectGoodsList(int page, ResponseCallback<CollectGoodsResponse> callback) {
		Map<String, String> paramsMap = new HashMap<>(2);
		// Type "1" selects goods favorites; the reply is parsed as CollectGoodsResponse rather
		// than a ResponseData list.
		paramsMap.put("type", "1");
		paramsMap.put("page", String.valueOf(page));

		LightHttp.create(PostRequest.create("favorite/newPager"))
				.params(FormRequestParameter.create()
						.addMap(paramsMap)).callback(callback).async();
	}

	/**
	 * 退款
	 */
	public static final void returnGoods(int sid, int subOrderId, int gid, int num, String covers, String annotation, String name, String phone, String desc, int skuid, int skuChildrenId, ResponseCallback<ResponseDataV2> callback) {
		// Thirteen keys are sent; "types" is "0" for refund and userAddressId is fixed at "0"
		// because no address applies, unlike exchangeGoods.
		Map<String, String> paramsMap = new HashMap<>(13);
		paramsMap.put("types", "0"); // 退款/退货
		paramsMap.put("userAddressId", "0");
		paramsMap.put("sid", String.valueOf(sid));
		paramsMap.put("subOrderId", String.valueOf(subOrderId));
		paramsMap.put("gid", String.valueOf(gid));
		paramsMap.put("num", String.valueOf(num));
		paramsMap.put("covers", covers);
		paramsMap.put("annotation", annotation);
		paramsMap.put("name", name);
		paramsMap.put("phone", phone);
		paramsMap.put("desc", desc);
		paramsMap.put("skuid", String.valueOf(skuid));
		paramsMap.put("skuChildrenId", String.valueOf(skuChildrenId));

		LightHttp.create(PostRequest.create("aftersale/addAfter"))
				.params(FormRequestParameter.create()
						.addMap(paramsMap)).callback(callback).async();
	}

	/**
	 * 换货
	 */
	public static final void exchangeGoods(int sid, int subOrderId, int gid, int num, String covers, String annotation, String name, String phone, String desc, long userAddressId, int skuid, int skuChildrenId, ResponseCallback<ResponseDataV2> callback) {
		Map<String, String> paramsMap = new HashMap<>(13);
		// Types "1" selects exchange on the same aftersale/addAfter path; the caller's long
		// userAddressId replaces the fixed "0" used for refunds.
		paramsMap.put("types", "1"); // 换货
		paramsMap.put("sid", String.valueOf(sid));
		paramsMap.put("subOrderId", String.valueOf(subOrderId));
		paramsMap.put("gid", String.valueOf(gid));
		paramsMap.put("num", String.valueOf(num));
		paramsMap.put("covers", covers);
		paramsMap.put("annotation", annotation);
		paramsMap.put("name", name);
		paramsMap.put("phone", phone);
		paramsMap.put("desc", desc);
		paramsMap.put("userAddressId", String.valueOf(userAddressId));
		paramsMap.put("skuid", String.valueOf(skuid));
		paramsMap.put("skuChildrenId", String.valueOf(skuChildrenId));

		LightHttp.create(PostRequest.create("aftersale/addAfter"))
				.params(FormRequestParameter.create()
						.addMap(paramsMap)).callback(callback).async();
	}

	/**
	 * 获取严选关注的穿搭列表
	 *
	 * @param page     页码
	 * @param callback 回调
	 */
	public static final void getFollowFashion(int page, int isRead, ResponseCallback<ResponseDataV2<JsonArray>> callback) {
		// The page and the isRead flag are sent as given; the data is left as a raw JsonArray for
		// the caller to parse.
		Map<String, String> paramsMap = new HashMap<>(2);
		paramsMap.put("page", String.valueOf(page));
		paramsMap.put("isRead", String.valueOf(isRead));

		LightHttp.create(PostRequest.create("dynamic/focusDynamicV1"))
				.params(FormRequestParameter.create().addMap(paramsMap)).callback(callback).async();
	}
}
