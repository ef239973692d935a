/*
 * Retrofit service interface that declares the app's HTTP endpoints for payment and VIP state,
 * user account and config, push, content filtering, image and video generation, gallery and
 * character chat. Almost every method fills the {version} path segment from its first argument;
 * sendPushToken and getFilter are the exceptions. Paths that start with "/" are resolved against
 * the host root, ignoring any path in the base URL, while the others are appended to the base
 * URL's path. Most calls return ApiRequest wrapping ApiResponse, and only the two media uploads
 * return an RxJava Observable.
 */
package com.renririx.rabbit.okhttp;

import com.renririx.rabbit.okhttp.reponse.Avatar2StylesBannerResponse;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesCountResponse;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;
import com.renririx.rabbit.okhttp.reponse.ConfigTodayResponse;
import com.renririx.rabbit.okhttp.request.PushTokenRequest;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import quadarel.model.ChatGroupListResponse;
import quadarel.model.AppVersionResponse;
import quadarel.model.AttitudeResponse;
import quadarel.model.ChannelListResponse;
import quadarel.model.ChatCharacterListResponse;
import quadarel.model.CharacterListResponse;
import quadarel.model.CoinWallet;
import quadarel.model.ContentResult;
import quadarel.model.DailyRewardInfo;
import quadarel.model.GoldWallet;
import quadarel.model.HdImageResponse;
import quadarel.model.ImageBatch;
import quadarel.model.ImageHistoryResponse;
import quadarel.model.ItemListResponse;
import quadarel.model.PageFlowConfig;
import quadarel.model.PagedTaskResponse;
import quadarel.model.PayChannelInfo;
import quadarel.model.PayOrder;
import quadarel.model.PlaceholderModel;
import quadarel.model.PlanList;
import quadarel.model.ProductListResponse;
import quadarel.model.PromptListResponse;
import quadarel.model.PushSetting;
import quadarel.model.StyleGroupResponse;
import quadarel.model.SubscriptionOrder;
import quadarel.model.TrialStatus;
import quadarel.model.UploadMediaResponse;
import quadarel.model.UserConfigResponse;
import quadarel.model.VipInfo;
import quadarel.model.VipStatus;
import quadarel.model.VoiceQuota;
import quadarel.model.WordListResponse;
import quadarel.model.WorkListResponse;
import quadarel.model2.AttributionInfo;
import quadarel.model2.CharacterInfo;
import quadarel.model2.DrawParams;
import quadarel.model2.DrawSettings;
import quadarel.model2.FeedbackRequest;
import quadarel.model2.ImageGenRequest;
import quadarel.model2.ImageRecord;
import quadarel.model2.ModelFeedback;
import quadarel.model2.OrderRequest;
import quadarel.model2.PushSettingRequest;
import quadarel.model2.ReportRequest;
import quadarel.model2.RevenueRequest;
import quadarel.model2.RoleMessage;
import quadarel.model2.TryModelRequest;
import quadarel.model2.ChatRequest;
import quadarel.model3.UserInfoEntity;
import io.reactivex.Observable;
import quadarel.model.ChatCharacter;
import quadarel.model.CharacterPurchase;
import quadarel.model.ChatPhoto;
import quadarel.model.ChatResult;
import quadarel.api.ApiResponse;
import quadarel.api.ApiRequest;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime. It needs a call adapter for ApiRequest and one
 * for Observable, or creating a method for the matching return type fails.
 */
public interface OkhttpApi {

    /**
     * putOrder and postOrder share a path, body type and result and differ only in HTTP verb. The
     * body is a raw RequestBody, so the caller handles serialization and content type.
     */
    @PUT("api/payment/app/{version}/order")
    ApiRequest<ApiResponse<PayChannelInfo>> putOrder(
            @Path("version") String version,
            @Body RequestBody body
    );

    @POST("api/payment/app/{version}/order")
    ApiRequest<ApiResponse<PayChannelInfo>> postOrder(
            @Path("version") String version,
            @Body RequestBody body
    );

    /**
     * Google Play one-time products and subscriptions have separate paths and separate result
     * models. Both take a caller-built RequestBody.
     */
    @POST("api/payment/app/{version}/google/order/product")
    ApiRequest<ApiResponse<PayOrder>> postGoogleProductOrder(
            @Path("version") String version,
            @Body RequestBody request
    );

    @POST("api/payment/app/{version}/google/order/subscription")
    ApiRequest<ApiResponse<SubscriptionOrder>> postGoogleSubscriptionOrder(
            @Path("version") String version,
            @Body RequestBody request
    );

    /**
     * Resuming a purchase returns a VipStatus rather than an order model.
     */
    @POST("api/payment/app/{version}/google/order/resumePurchase")
    ApiRequest<ApiResponse<VipStatus>> postResumePurchaseOrder(
            @Path("version") String version,
            @Body RequestBody request
    );

    /**
     * VIP state is read from the api/asset service, not api/payment, even though the orders above
     * go to api/payment.
     */
    @GET("api/asset/app/{version}/user/vip")
    ApiRequest<ApiResponse<VipInfo>> getVipStatus(
            @Path("version") String version
    );

    @GET("api/payment/app/{version}/product")
    ApiRequest<ApiResponse<PlanList>> getShopList(
            @Path("version") String version,
            @QueryMap Map<String, Object> params
    );

    /**
     * This and getDailyRewardsGold return the same DailyRewardInfo type and differ only in path.
     */
    @GET("api/user/app/{version}/dailyRewards/isRewards")
    ApiRequest<ApiResponse<DailyRewardInfo>> getDailyRewardsRewards(
            @Path("version") String version
    );

    @GET("api/user/app/{version}/dailyRewards/gold")
    ApiRequest<ApiResponse<DailyRewardInfo>> getDailyRewardsGold(
            @Path("version") String version
    );

    @GET("api/user/app/{version}/config")
    ApiRequest<ApiResponse<PageFlowConfig>> getAppConfig(
            @Path("version") String version,
            @Query("country") String country,
            @Query("campaign") String campaign
    );

    @GET("api/user/app/{version}/user/config")
    ApiRequest<ApiResponse<UserConfigResponse>> getUserConfig(
            @Path("version") String version
    );

    @GET("api/user/app/{version}/user/configToday")
    ApiRequest<ApiResponse<ConfigTodayResponse>> getConfigToday(
            @Path("version") String version
    );

    /**
     * The no-cache header makes OkHttp's cache revalidate with the server instead of serving a
     * stored copy, so user info comes back fresh.
     */
    @GET("api/user/app/{version}/users")
    @Headers("Cache-Control: no-cache")
    ApiRequest<ApiResponse<UserInfoEntity>> getUserInfo(
            @Path("version") String version,
            @Query("uid") long uid
    );

    /**
     * The same users path serves several operations, chosen only by verb: GET reads, POST logs in,
     * PATCH auto-signs-in, PUT updates and DELETE logs out. Login sends the user JSON as the
     * "data" part plus a picture part.
     */
    @Multipart
    @POST("api/user/app/{version}/users")
    ApiRequest<ApiResponse<UserInfoEntity>> userLogin(
            @Path("version") String version,
            @Part("data") RequestBody userInfo,
            @Part MultipartBody.Part platformPic
    );

    /**
     * No body is sent; the server must identify the user from the request itself, for example
     * headers added elsewhere.
     */
    @PATCH("api/user/app/{version}/users")
    ApiRequest<ApiResponse<UserInfoEntity>> userAutoSignIn(
            @Path("version") String version
    );

    @DELETE("api/user/app/{version}/users")
    ApiRequest<ApiResponse<UserInfoEntity>> userLogOut(
            @Path("version") String version
    );

    /**
     * Account deletion uses its own destroy path, separate from the DELETE on users used for
     * logout.
     */
    @DELETE("api/user/app/{version}/destroy")
    ApiRequest<ApiResponse<UserInfoEntity>> userDestroy(
            @Path("version") String version
    );

    /**
     * Returns Observable rather than ApiRequest, unlike the other calls.
     */
    @Multipart
    @POST("/api/user/app/{version}/media")
    Observable<ApiResponse<UploadMediaResponse>> uploadMedia(
            @Path("version") String version,
            @Part MultipartBody.Part media
    );

    /**
     * Same multipart shape and result as uploadMedia, posted to a different path.
     */
    @Multipart
    @POST("/api/user/app/{version}/mediaRenririx")
    Observable<ApiResponse<UploadMediaResponse>> mediaRenririx(
            @Path("version") String version,
            @Part MultipartBody.Part media
    );

    /**
     * No version segment. The Void type means no data model is deserialized, so callers only learn
     * success or failure.
     */
    @POST("api/push/app/token")
    ApiRequest<ApiResponse<Void>> sendPushToken(
            @Body PushTokenRequest body
    );

    /**
     * Push preferences are sent as a typed PushSettingRequest and the server replies with the
     * resulting PushSetting.
     */
    @POST("api/push/app/{version}/setting")
    ApiRequest<ApiResponse<PushSetting>> sendPushSetting(
            @Path("version") String version,
            @Body PushSettingRequest body
    );

    /**
     * Uses the same multipart "data" plus picture shape as userLogin, with PUT on the same path.
     */
    @Multipart
    @PUT("api/user/app/{version}/users")
    ApiRequest<ApiResponse<UserInfoEntity>> updateUserInfo(
            @Path("version") String version,
            @Part("data") RequestBody userInfo,
            @Part MultipartBody.Part platformPic
    );

    /**
     * The leading slash makes this resolve from the host root.
     */
    @GET("/api/user/app/{version}/renririxAttitude")
    ApiRequest<ApiResponse<AttitudeResponse>> getRenririxAttitude(
            @Path("version") String version
    );

    /**
     * uid is sent as a long and id as an int, both as query parameters.
     */
    @GET("/api/user/app/{version}/user/img2ImgCount")
    ApiRequest<ApiResponse<Avatar2StylesCountResponse>> getImg2ImgCount(
            @Path("version") String version,
            @Query("uid") long uid,
            @Query("id") int id
    );

    /**
     * Attribution data is posted as a typed body, and the reply is only a PlaceholderModel.
     */
    @POST("api/user/app/{version}/user/configPromote")
    ApiRequest<ApiResponse<PlaceholderModel>> configPromote(
            @Path("version") String version,
            @Body AttributionInfo body
    );

    /**
     * The text to check travels in the query string, so Retrofit URL-encodes it. Its length is
     * limited by URL size rather than body size.
     */
    @GET("api/user/app/sensitive/word/filter")
    ApiRequest<ApiResponse<ContentResult>> getFilter(
            @Query("content") String content
    );

    /**
     * Sensitive-word and prompt lists are fetched with plain versioned GETs that take no
     * parameters.
     */
    @GET("/api/user/app/{version}/word/getSexyWord")
    ApiRequest<ApiResponse<WordListResponse>> getSexyWord(
            @Path("version") String version
    );

    @GET("api/user/app/{version}/defaultPrompt")
    ApiRequest<ApiResponse<PromptListResponse>> getDefaultPrompt(
            @Path("version") String version
    );

    @GET("api/user/app/{version}/homepagePrompt")
    ApiRequest<ApiResponse<ItemListResponse>> getHomepagePrompt(
            @Path("version") String version
    );

    // 创建角色
    @POST("api/user/app/{version}/createCharacter")
    ApiRequest<ApiResponse<ChatCharacter>> createCharacter(
            @Path("version") String version,
            @Body CharacterInfo body
    );


    //添加评论
    @POST("api/user/app/{version}/addComment")
    ApiRequest<ApiResponse<PlaceholderModel>> postComment(
            @Path("version") String version,
            @Body FeedbackRequest body
    );

    /**
     * Unlike postComment, which takes FeedbackRequest and returns PlaceholderModel, this takes
     * ModelFeedback and returns String data.
     */
    @POST("/api/user/app/{version}/addRenririxComment")
    ApiRequest<ApiResponse<String>> postAddRenririxComment(
            @Path("version") String version,
            @Body ModelFeedback body
    );

    //添加举报
    @POST("/api/user/app/{version}/addReport")
    ApiRequest<ApiResponse<String>> postAddReport(
            @Path("version") String version,
            @Body ReportRequest body
    );


    // word风格
    @GET("api/user/app/{version}/style/word")
    ApiRequest<ApiResponse<ChannelListResponse>> getWordStyle(
            @Path("version") String version);

    // text 文生图接口
    @POST("api/user/app/{version}/word/generate")
    ApiRequest<ApiResponse<quadarel.model.ImageGenRequest>> postWordImage(
            @Path("version") String version,
            @Body DrawParams body
    );

    //风格照片列表
    @GET("api/user/app/{version}/style/img2img")
    ApiRequest<ApiResponse<Avatar2StylesResponse>> getImg2ImgStyle(
            @Path("version") String version
    );

    /**
     * Banner data for the image-to-image styles is fetched separately from the style list above
     * it.
     */
    @GET("api/user/app/{version}/style/banner")
    ApiRequest<ApiResponse<Avatar2StylesBannerResponse>> getImg2ImgBanner(
            @Path("version") String version
    );


    //通用风格接口
    @GET("api/user/app/{version}/style/avatar")
    ApiRequest<ApiResponse<StyleGroupResponse>> getAvatarStyle(
            @Path("version") String version
    );


    // 提升图片质量
    @POST("/api/user/app/{version}/image/HDRepair")
    ApiRequest<ApiResponse<HdImageResponse>> postHDRepair(
            @Path("version") String version,
            @Body ImageRecord body
    );


    // text 文生图修复接口
    @POST("/api/user/app/{version}/image/txt2imgHDRepair")
    ApiRequest<ApiResponse<HdImageResponse>> postTxtHDRepair(
            @Path("version") String version,
            @Body ImageRecord body
    );


    // 图生图
    @POST("api/user/app/{version}/img2img/generate")
    ApiRequest<ApiResponse<ImageBatch>> postAvatar2Image(
            @Path("version") String version,
            @Body ImageGenRequest body
    );

    //蒙版重绘
    @POST("api/user/app/{version}/img2img/maskRedraw")
    ApiRequest<ApiResponse<ImageBatch>> postMaskRedraw(
            @Path("version") String version,
            @Body ImageGenRequest body
    );

    /**
     * The same OrderRequest type is both the request body and the response data. Nearby image
     * calls mix two ImageGenRequest types: the imported quadarel.model2 one is a request body,
     * while the word-image calls return quadarel.model.ImageGenRequest, written out in full
     * because the simple name is taken by the import.
     */
    @POST("api/user/app/{version}/image/generate")
    ApiRequest<ApiResponse<OrderRequest>> postAvatarImage(
            @Path("version") String version,
            @Body OrderRequest body
    );

    // 图库
    @GET("api/user/app/{version}/avatars")
    ApiRequest<ApiResponse<PagedTaskResponse>> getGalleryAvatar(
            @Path("version") String version,
            @Query("size") int size,
            @Query("page") int page,
            @Query("type") int type
    );

    // 图库详情
    @GET("api/user/app/{version}/avatar/detail")
    ApiRequest<ApiResponse<ImageHistoryResponse>> getGalleryAvatarDetail(
            @Path("version") String version,
            @Query("taskId") int taskId,
            @Query("type") int type
    );


    /**
     * Batch variant of postWordImage: same DrawParams body and same quadarel.model.ImageGenRequest result.
     */
    @POST("api/user/app/{version}/word/batchGenerate")
    ApiRequest<ApiResponse<quadarel.model.ImageGenRequest>> postBatchWordImage(
            @Path("version") String version,
            @Body DrawParams body
    );


    // 文生视频接口
    @POST("/api/user/app/{version}/video/txtToVideo")
    ApiRequest<ApiResponse<PlaceholderModel>> postGenVideo(
            @Path("version") String version,
            @Body DrawSettings body
    );


    /**
     * Word and video inspiration use separate paths but share the ProductListResponse model.
     */
    @GET("api/user/app/{version}/inspiration")
    ApiRequest<ApiResponse<ProductListResponse>> getWordInspire(
            @Path("version") String version
    );


    /**
     * Same response type as getWordInspire, under the video segment.
     */
    @GET("api/user/app/{version}/video/inspiration")
    ApiRequest<ApiResponse<ProductListResponse>> getVideoInspire(
            @Path("version") String version
    );


    // 视频作品列表
    @GET("api/user/app/{version}/vedioList")
    ApiRequest<ApiResponse<WorkListResponse>> getVideoList(
            @Path("version") String version
    );


    // 获取角色类型
    @GET("/api/user/app/{version}/characterClass")
    ApiRequest<ApiResponse<ChatGroupListResponse>> getCharacterClass(
            @Path("version") String version
    );

    //  获取角色
    @GET("/api/user/app/{version}/characterByUser")
    ApiRequest<ApiResponse<ChatCharacterListResponse>> getCharacterByUser(
            @Path("version") String version
    );


    /**
     * Leading-slash path, so it is resolved from the host root like the character-class calls
     * above.
     */
    @GET("/api/user/app/{version}/chatTextToVoice/list")
    ApiRequest<ApiResponse<CharacterListResponse>> getChatTextToVoice(
            @Path("version") String version
    );

    // 获取角色免费体验次数

    @POST("api/user/app/{version}/chatTextToVoice/freeCount")
    ApiRequest<ApiResponse<VoiceQuota>> getChatFreeVoice(
            @Path("version") String version
    );

    /**
     * Posts a RoleMessage and returns the same VoiceQuota type as the free-count call, so both
     * responses can be handled the same way.
     */
    @POST("api/user/app/{version}/chatTextToVoice")
    ApiRequest<ApiResponse<VoiceQuota>> getChatVoice(
            @Path("version") String version,
            @Body RoleMessage body
    );

    // 角色试用
    @POST("api/user/app/{version}/characterTry")
    ApiRequest<ApiResponse<TrialStatus>> getCharacterTry(
            @Path("version") String version,
            @Body TryModelRequest body
    );

    // 获取聊天接口
    @POST("api/user/app/{version}/chatVoiceToVoice")
    ApiRequest<ApiResponse<ChatResult>> chatVoiceToVoice(
            @Path("version") String version,
            @Body ChatRequest body
    );

    // 获取聊天接口
    @POST("api/user/app/{version}/chatVoiceToVoice/firstVoice")
    ApiRequest<ApiResponse<ChatResult>> chatVoiceToVoiceFirstVoice(
            @Path("version") String version,
            @Body ChatRequest body
    );


    /**
     * Takes the same ChatRequest body as the voice chat calls but returns a CoinWallet.
     */
    @POST("api/user/app/{version}/chatTiming")
    ApiRequest<ApiResponse<CoinWallet>> chatTiming(
            @Path("version") String version,
            @Body ChatRequest body
    );

    /**
     * Gold balance comes from the api/asset service, alongside getVipStatus.
     */
    @GET("api/asset/app/{version}/user/gold")
    ApiRequest<ApiResponse<GoldWallet>> getUserGold(
            @Path("version") String version
    );

    // 检测版本更新
    @GET("api/user/app/{version}/version")
    ApiRequest<ApiResponse<AppVersionResponse>> getAppVersionInfo(
            @Path("version") String version,
            @Query("version") String versionName,
            @Query("platform") int platform
    );


    // 购买角色
    @POST("api/user/app/{version}/buyCharacterImages")
    ApiRequest<ApiResponse<ChatPhoto>> buyCharacterImages(
            @Path("version") String version,
            @Body CharacterPurchase body
    );


    /**
     * Revenue data is posted as RevenueRequest, and only a String comes back.
     */
    @POST("/api/user/app/{version}/user/renewILRD")
    ApiRequest<ApiResponse<String>> postRenewILRD(
            @Path("version") String version,
            @Body RevenueRequest body
    );


}
