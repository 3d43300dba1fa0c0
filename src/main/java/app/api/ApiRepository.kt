/*
 * Wraps the app's HTTP endpoints as one function each. Every function builds a request from
 * HttpRequest as a GET with query parameters, a form post or a JSON post, and passes it to
 * RequestCall.execute. It also passes a TypeRef made from typeOf<T>().javaType, which carries the
 * full generic type (for example PageResult<WallpaperBean>) so the response can be parsed into
 * ApiResult<T>. The call is then turned into a Flow with asFlow. The object holds no state; the
 * only outside value read is MyApp.appTag, and it is read at the moment a request is built.
 */
package app.api

import com.evvelin.wallpaperapp.MyApp
import com.evvelin.wallpaperapp.model.bean.AutoChangeSettingListBean
import com.evvelin.wallpaperapp.model.bean.MyFollowBean
import com.evvelin.wallpaperapp.model.bean.PayWayBean
import com.evvelin.wallpaperapp.model.bean.SearchRecordBean
import com.evvelin.wallpaperapp.model.bean.ShopInfoBean
import com.evvelin.wallpaperapp.model.bean.SubscribeBean
import com.evvelin.wallpaperapp.model.bean.TradeOrderBean
import com.evvelin.wallpaperapp.model.bean.UserBean
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.evvelin.wallpaperapp.model.bean.WechatPayBean

import http.HttpRequest

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow

import net.RequestCall
import net.asFlow

import v4.ApiResult
import v4.TypeRef

import app.paging.PageResult

import app.extensions.toJson

/**
 * The opt-in covers KType.javaType, an experimental stdlib API that every TypeRef in this object
 * uses; without it each call site would need its own opt-in.
 */
@OptIn(ExperimentalStdlibApi::class)
object ApiRepository {


    /**
     * The response is typed as Any, so callers get the result status but no mapped bean; the other
     * calls typed Any work the same way.
     */
    fun logout(): Flow<ApiResult<Any>> =
        RequestCall.execute<Any>(
            HttpRequest.get("api/account/logout"),
            TypeRef(typeOf<Any>().javaType)
        ).asFlow()


    /**
     * Sends a JSON body built from a map through addAll, unlike login and smsLogin, which post
     * form fields.
     */
    fun register(mobile: String, password: String, code: String): Flow<ApiResult<UserBean>> =
        RequestCall.execute<UserBean>(
            HttpRequest.postJson("api/account/register")
                .addAll(mutableMapOf<String, Any?>().also {
                    it["password"] = password
                    it["mobile"] = mobile
                    // An empty code leaves distribution_code out of the body entirely. For
                    // example, code "" sends only password, mobile and possibly dis_code.
                    if (code.isNotEmpty()) {
                        it["distribution_code"] = code
                    }
                    // dis_code is sent only when MyApp.appTag is non-empty, so an empty value
                    // leaves the field out instead of sending a blank. smsLogin and sendSms follow
                    // the same rule.
                    if (MyApp.appTag.isNotEmpty()) {
                        it["dis_code"] = MyApp.appTag
                    }
                }),
            TypeRef(typeOf<UserBean>().javaType)
        ).asFlow()

    /**
     * Form-post login by SMS code; the code usually comes from an earlier sendSms call to the same
     * mobile.
     */
    fun smsLogin(code: String, mobile: String): Flow<ApiResult<UserBean>> =
        RequestCall.execute<UserBean>(
            HttpRequest.postForm("api/account/smsLogin")
                .addAll(mutableMapOf<String, Any?>().also {
                    it["code"] = code
                    it["mobile"] = mobile
                    if (MyApp.appTag.isNotEmpty()) {
                        it["dis_code"] = MyApp.appTag
                    }
                }),
            TypeRef(typeOf<UserBean>().javaType)
        ).asFlow()

    /**
     * The order always holds exactly one goods entry with quantity 1.
     */
    fun submitOrder(goodsId: Int?, shopId: Int?, type: String?): Flow<ApiResult<TradeOrderBean>> =
        RequestCall.execute<TradeOrderBean>(
            HttpRequest.postForm("api/order/submit_order")
                .addAll(mutableMapOf<String, Any?>().also {
                    // The single-item list is serialized by toJson into a string and sent as one
                    // form field. For goodsId 5 and shopId 2, goods carries a JSON array holding
                    // one object with num 1, goods_id 5 and shop_id 2.
                    val goods = mutableListOf(mutableMapOf<String, Any?>().also {
                        it["num"] = 1
                        it["goods_id"] = goodsId
                        it["shop_id"] = shopId
                    })
                    it["goods"] = goods.toJson()
                    it["subscribe_type"] = type
                }),
            TypeRef(typeOf<TradeOrderBean>().javaType)
        ).asFlow()

    /**
     * unifiedPay, unifiedPayStatus and unifiedPayWechat post the same fields to the same endpoint
     * and differ only in how the response is parsed: as a String here, Any below, or
     * WechatPayBean. The caller picks the variant that matches the response shape for its pay_way.
     */
    fun unifiedPay(from: String?, orderId: String?, payWay: String?): Flow<ApiResult<String>> =
        RequestCall.execute<String>(
            HttpRequest.postForm("api/pay/unifiedpay").add("from", from)
                .add("order_id", orderId).add("pay_way", payWay),
            TypeRef(typeOf<String>().javaType)
        ).asFlow()

    fun unifiedPayStatus(from: String?, orderId: String?, payWay: String?): Flow<ApiResult<Any>> =
        RequestCall.execute<Any>(
            HttpRequest.postForm("api/pay/unifiedpay").add("from", from)
                .add("order_id", orderId).add("pay_way", payWay),
            TypeRef(typeOf<Any>().javaType)
        ).asFlow()

    fun unifiedPayWechat(from: String?, orderId: String?, payWay: String?): Flow<ApiResult<WechatPayBean>> =
        RequestCall.execute<WechatPayBean>(
            HttpRequest.postForm("api/pay/unifiedpay").add("from", from)
                .add("order_id", orderId).add("pay_way", payWay),
            TypeRef(typeOf<WechatPayBean>().javaType)
        ).asFlow()

    /**
     * A generic setter: the caller names the profile field to change, and value may be null.
     */
    fun setUserInfo(field: String, value: String?): Flow<ApiResult<Any>> =
        RequestCall.execute<Any>(
            HttpRequest.postForm("api/user/setInfo").add("field", field)
                .add("value", value),
            TypeRef(typeOf<Any>().javaType)
        ).asFlow()

    /**
     * The platform is always sent as "android" alongside the push registration id.
     */
    fun uploadPushId(pushId: String?): Flow<ApiResult<Any>> =
        RequestCall.execute<Any>(
            HttpRequest.postForm("api/account/push")
                .add("registration_id", pushId).add("platform", "android"),
            TypeRef(typeOf<Any>().javaType)
        ).asFlow()

    fun deleteUser(token: String?): Flow<ApiResult<Any>> =
        RequestCall.execute<Any>(
            HttpRequest.get("api/user/del "),
            TypeRef(typeOf<Any>().javaType)
        ).asFlow()

    /**
     * Unlike the other login calls, dis_code is passed in by the caller and added even when it is
     * null or empty. It is not read from MyApp.appTag.
     */
    fun oaLogin(code: String?, dis_code: String?): Flow<ApiResult<UserBean>> =
        RequestCall.execute<UserBean>(
            HttpRequest.postForm("api/account/oaLogin").add("code", code).add(
                "dis_code",
                dis_code
            ),
            TypeRef(typeOf<UserBean>().javaType)
        ).asFlow()

    /**
     * Sends only goods_id as a form field.
     */
    fun addSubscribeImage(goodsId: Int?): Flow<ApiResult<Any>> =
        RequestCall.execute<Any>(
            HttpRequest.postForm("api/subscribe_img/add")
                .add("goods_id", goodsId),
            TypeRef(typeOf<Any>().javaType)
        ).asFlow()

    /**
     * The action field is fixed to "change". The old mobile, the new mobile and the verification
     * code all come from the caller.
     */
    fun changeMobile(mobile: String?, new_mobile: String?, code: String?): Flow<ApiResult<Any>> =
        RequestCall.execute<Any>(
            HttpRequest.postForm("api/user/changeMobile")
                .add("mobile", mobile)
                .add("new_mobile", new_mobile)
                .add("code", code)
                .add("action", "change"),
            TypeRef(typeOf<Any>().javaType)
        ).asFlow()

    /**
     * A POST with no fields.
     */
    fun clearSearchHistory(): Flow<ApiResult<Any>> =
        RequestCall.execute<Any>(
            HttpRequest.postForm("api/search_record/clear"),
            TypeRef(typeOf<Any>().javaType)
        ).asFlow()

    /**
     * No target state is sent, only goods_id, so the caller does not choose collected or
     * uncollected.
     */
    fun changeCollectStatus(goodsId: Int?): Flow<ApiResult<Any>> =
        RequestCall.execute<Any>(
            HttpRequest.postForm("api/goods_collect/changeStatus")
                .add("goods_id", goodsId),
            TypeRef(typeOf<Any>().javaType)
        ).asFlow()

    /**
     * Uses a JSON request so the whole id list is added as the single ids value rather than as
     * separate form fields.
     */
    fun deleteSubscribeImages(ids: List<Int>): Flow<ApiResult<Any>> =
        RequestCall.execute<Any>(
            HttpRequest.postJson("api/subscribe_img/del")
                .add("ids", ids),
            TypeRef(typeOf<Any>().javaType)
        ).asFlow()

    /**
     * Same shape as deleteSubscribeImages, but for the subscribe_set endpoint.
     */
    fun deleteSubscribeSets(ids: List<Int>): Flow<ApiResult<Any>> =
        RequestCall.execute<Any>(
            HttpRequest.postJson("api/subscribe_set/del")
                .add("ids", ids),
            TypeRef(typeOf<Any>().javaType)
        ).asFlow()

    /**
     * Like changeCollectStatus, only the shop id is sent and no target state.
     */
    fun changeFollowStatus(shopId: Int?): Flow<ApiResult<Any>> =
        RequestCall.execute<Any>(
            HttpRequest.postForm("api/shop_follow/changeStatus")
                .add("shop_id", shopId),
            TypeRef(typeOf<Any>().javaType)
        ).asFlow()

    /**
     * repassword is filled from the same password argument, so the confirmation field always
     * matches what the client sends.
     */
    fun forgetPassword(mobile: String, password: String, code: String): Flow<ApiResult<UserBean>> =
        RequestCall.execute<UserBean>(
            HttpRequest.postJson("api/login_password/forget")
                .addAll(mutableMapOf<String, Any?>().also {
                    it["password"] = password
                    it["repassword"] = password
                    it["mobile"] = mobile
                    it["code"] = code
                }),
            TypeRef(typeOf<UserBean>().javaType)
        ).asFlow()


    // type：1 按销量排序，2 按创建时间排序，其他按关注排序
    fun getWallpapers(url: String, page: Int, type: Int): Flow<ApiResult<PageResult<WallpaperBean>>> =
        RequestCall.execute<PageResult<WallpaperBean>>(
            HttpRequest.get(url)
                .addQuery("page_no", page)
                .addQuery("page_size", 10)
                .addQuery(when (type) {
                    // The chosen name becomes the query key itself, with the value "desc". For
                    // example, type 2 adds sort_by_create=desc, while type 0 or 7 adds
                    // sort_by_follow=desc. The page size is fixed at 10, and url is whatever path
                    // the caller passes.
                    1 -> "sort_by_sales"
                    2 -> "sort_by_create"
                    else -> "sort_by_follow"
                }, "desc"),
            TypeRef(typeOf<PageResult<WallpaperBean>>().javaType)
        ).asFlow()


    /**
     * The caller sets the page size, unlike most list calls here, which fix it at 10.
     */
    fun getGoodsList(page: Int, pageSize: Int, shopId: Int?): Flow<ApiResult<PageResult<WallpaperBean>>> =
        RequestCall.execute<PageResult<WallpaperBean>>(
            HttpRequest.get("api/goods/getGoodsList")
                .addQuery("page_no", page)
                .addQuery("page_size", pageSize)
                .addQuery("shop_id", shopId),
            TypeRef(typeOf<PageResult<WallpaperBean>>().javaType)
        ).asFlow()


    /**
     * Asks for a single page: page 1 with up to 200 items. These values are set with add rather
     * than addQuery, and no later page is requested.
     */
    fun getSubscribeImages(): Flow<ApiResult<PageResult<WallpaperBean>>> =
        RequestCall.execute<PageResult<WallpaperBean>>(
            HttpRequest.get("api/subscribe/getImgLists")
                .add("page_size", 200).add("page_no", 1),
            TypeRef(typeOf<PageResult<WallpaperBean>>().javaType)
        ).asFlow()

    /**
     * Pages through collected wallpapers 10 at a time; p is the page number passed straight
     * through as page_no.
     */
    fun getMyCollects(p: Int): Flow<ApiResult<PageResult<WallpaperBean>>> =
        RequestCall.execute<PageResult<WallpaperBean>>(
            HttpRequest.get("api/goods_collect/lists")
                .addQuery("page_size", 10).addQuery("page_no", p),
            TypeRef(typeOf<PageResult<WallpaperBean>>().javaType)
        ).asFlow()

    /**
     * Same paging as getMyCollects, but the items are parsed as MyFollowBean.
     */
    fun getMyFollows(p: Int): Flow<ApiResult<PageResult<MyFollowBean>>> =
        RequestCall.execute<PageResult<MyFollowBean>>(
            HttpRequest.get("api/shop_follow/lists")
                .addQuery("page_size", 10).addQuery("page_no", p),
            TypeRef(typeOf<PageResult<MyFollowBean>>().javaType)
        ).asFlow()

    // 收费壁纸
    fun getPayGoodsList(): Flow<ApiResult<PageResult<WallpaperBean>>> =
        RequestCall.execute<PageResult<WallpaperBean>>(
            HttpRequest.get("api/goods/getPayGoodsList")
                .add("page_size", 20)
                .add("page_no", 1),
            TypeRef(typeOf<PageResult<WallpaperBean>>().javaType)
        ).asFlow()

    /**
     * Takes the same from and order_id pair that unifiedPay takes, sent here as GET query
     * parameters.
     */
    fun getPayWay(from: String?, orderId: String?): Flow<ApiResult<PayWayBean>> =
        RequestCall.execute<PayWayBean>(
            HttpRequest.get("api/order/getPayWay").addQuery("from", from)
                .addQuery("order_id", orderId),
            TypeRef(typeOf<PayWayBean>().javaType)
        ).asFlow()

    /**
     * The result is parsed as a plain String rather than a bean.
     */
    fun shareGoods(id: Int?, url: String?): Flow<ApiResult<String>> =
        RequestCall.execute<String>(
            HttpRequest.get("api/share/sharegoods")
                .addQuery("id", id).addQuery("url", url),
            TypeRef(typeOf<String>().javaType)
        ).asFlow()

    /**
     * Uses the literal default for key when the argument is omitted; passing null explicitly puts
     * a null key into the map instead. The dis_code rule matches register and smsLogin.
     */
    fun sendSms(mobile: String, key: String? = "YZMDL"): Flow<ApiResult<Any>> =
        RequestCall.execute<Any>(
            HttpRequest.postForm("api/sms/send")
                .addAll(mutableMapOf<String, Any?>().also {
                    it["key"] = key
                    it["mobile"] = mobile
                    if (MyApp.appTag.isNotEmpty()) {
                        it["dis_code"] = MyApp.appTag
                    }
                }),
            TypeRef(typeOf<Any>().javaType)
        ).asFlow()


    /**
     * Not paged: the whole search-record result is parsed into a single SearchRecordBean.
     */
    fun getSearchRecords(): Flow<ApiResult<SearchRecordBean>> =
        RequestCall.execute<SearchRecordBean>(
            HttpRequest.get("api/search_record/lists"),
            TypeRef(typeOf<SearchRecordBean>().javaType)
        ).asFlow()


    /**
     * Calls the same endpoint as getGoodsList, but adds a keyword, fixes the page size at 10 and
     * sends no shop_id.
     */
    fun searchGoods(
        page: Int,
        keyword: String
    ): Flow<ApiResult<PageResult<WallpaperBean>>> = RequestCall.execute<PageResult<WallpaperBean>>(
        HttpRequest.get("api/goods/getGoodsList")
            .addQuery("page_no", page)
            .addQuery("page_size", 10)
            .addQuery("keyword", keyword),
        TypeRef(typeOf<PageResult<WallpaperBean>>().javaType)
    ).asFlow()

    /**
     * The shop id goes in the query; the response maps to ShopInfoBean.
     */
    fun getShopInfo(shopId: Int?): Flow<ApiResult<ShopInfoBean>> =
        RequestCall.execute<ShopInfoBean>(
            HttpRequest.get("api/shop/getShopInfo").addQuery("shop_id", shopId),
            TypeRef(typeOf<ShopInfoBean>().javaType)
        ).asFlow()

    /**
     * Pages 10 at a time, like getMyCollects, but parses SubscribeBean items.
     */
    fun getSubscribes(p: Int): Flow<ApiResult<PageResult<SubscribeBean>>> =
        RequestCall.execute<PageResult<SubscribeBean>>(
            HttpRequest.get("api/subscribe/getSubList")
                .addQuery("page_size", 10).addQuery("page_no", p),
            TypeRef(typeOf<PageResult<SubscribeBean>>().javaType)
        ).asFlow()

    /**
     * The time string is sent as given, with no formatting or checking here.
     */
    fun addSubscribeSet(time: String): Flow<ApiResult<Any>> =
        RequestCall.execute<Any>(
            HttpRequest.postForm("api/subscribe_set/add").add("time", time),
            TypeRef(typeOf<Any>().javaType)
        ).asFlow()

    /**
     * A POST with no fields, although it only reads the settings list.
     */
    fun getSubscribeSetList(): Flow<ApiResult<AutoChangeSettingListBean>> =
        RequestCall.execute<AutoChangeSettingListBean>(
            HttpRequest.postForm("api/subscribe_set/list"),
            TypeRef(typeOf<AutoChangeSettingListBean>().javaType)
        ).asFlow()


    /**
     * A GET with no parameters; the user comes from whatever session RequestCall sends.
     */
    fun getUserInfo(): Flow<ApiResult<UserBean>> =
        RequestCall.execute<UserBean>(
            HttpRequest.get("api/user/center"),
            TypeRef(typeOf<UserBean>().javaType)
        ).asFlow()


    /**
     * Password login posts only password and mobile; unlike register and smsLogin, it never adds
     * dis_code.
     */
    fun login(password: String, mobile: String): Flow<ApiResult<UserBean>> =
        RequestCall.execute<UserBean>(
            HttpRequest.postForm("api/account/login").add("password", password)
                .add("mobile", mobile),
            TypeRef(typeOf<UserBean>().javaType)
        ).asFlow()

}
