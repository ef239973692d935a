/*
 * Wraps the app's backend calls in one process-wide singleton. Each method builds a request
 * through ApiClient's OkhttpApi service and enqueues it. On reply it caches the payload in
 * AppPrefs, posts an event on the greenrobot default bus or the app's own EventBus, passes the
 * reply to a caller's callback, or logs analytics. userLogin2 is the hub: it resets the
 * pendingTasks counter and on success starts twenty fetch methods and two gallery requests, and
 * each counted request decrements the counter once through onTaskFinished, which posts a
 * SerializableBase event when it reaches zero. Uploads run on RxJava (compression on the io
 * scheduler, results on the main thread), and their subscriptions collect in one
 * CompositeDisposable that clearDisposables empties.
 */
package quadarel.network;

import android.animation.IntEvaluator;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.renririx.aiart.application.UserApplication;
import com.renririx.rabbit.okhttp.OkhttpApi;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesBannerResponse;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesCountResponse;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;
import com.renririx.rabbit.okhttp.reponse.ConfigTodayResponse;
import com.renririx.rabbit.okhttp.request.PushTokenRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import quadarel.events.WordEvent;
import quadarel.analytics.AnalyticsReporter;
import quadarel.api.ApiRequest;
import quadarel.api.EventCallback;
import quadarel.api.ResponseCallback;
import quadarel.events.AvatarListEvent;
import quadarel.events.SerializableBase;
import quadarel.chat.ImMessage;
import quadarel.chat.ImRoom;
import quadarel.model.CharacterPurchase;
import quadarel.model.ChatPhoto;
import quadarel.model.ChatCharacter;
import quadarel.model.ChatResult;
import quadarel.api.ApiError;
import quadarel.bus.EventBus;
import quadarel.events.BooleanHolder;
import quadarel.events.MessageInfo;
import quadarel.events.ToggleState;
import quadarel.helper.DelayHelper;
import quadarel.image2.ImageCompressor;
import quadarel.model.AppVersionResponse;
import quadarel.model.AttitudeResponse;
import quadarel.model.ChannelListResponse;
import quadarel.model.ChatCharacterListResponse;
import quadarel.model.ChatGroupListResponse;
import quadarel.model.CharacterListResponse;
import quadarel.model.CoinWallet;
import quadarel.model.ContentResult;
import quadarel.model.DailyRewardInfo;
import quadarel.model.GoldWallet;
import quadarel.model.HdImageResponse;
import quadarel.model.ImageBatch;
import quadarel.model.ImageHistoryResponse;
import quadarel.model.ItemListResponse;
import quadarel.model.PagedTaskResponse;
import quadarel.model.PageFlowConfig;
import quadarel.model.PlaceholderModel;
import quadarel.model.PlanList;
import quadarel.model.ProductListResponse;
import quadarel.model.PromptListResponse;
import quadarel.model.StyleGroupResponse;
import quadarel.model.TrialStatus;
import quadarel.model.UploadMediaResponse;
import quadarel.model.UserConfigResponse;
import quadarel.model.VipInfo;
import quadarel.model.VoiceQuota;
import quadarel.model.WordListResponse;
import quadarel.model.WorkListResponse;
import quadarel.model2.AdvertisingUpdateRequest;
import quadarel.model2.AttributionInfo;
import quadarel.model2.CharacterInfo;
import quadarel.model2.ChatRequest;
import quadarel.model2.DrawParams;
import quadarel.model2.DrawSettings;
import quadarel.model2.FeedbackRequest;
import quadarel.model2.ImageGenRequest;
import quadarel.model2.ImageRecord;
import quadarel.model2.LoginRequest;
import quadarel.model2.ModelFeedback;
import quadarel.model2.OrderRequest;
import quadarel.model2.ReportRequest;
import quadarel.model2.RevenueRequest;
import quadarel.model2.RoleMessage;
import quadarel.model2.TryModelRequest;
import quadarel.model3.ImageInfo;
import quadarel.model3.NotifyResult;
import quadarel.model3.UserAttribution;
import quadarel.model3.UserInfoEntity;
import quadarel.model4.StyleCategory;
import quadarel.prefs.AppPrefs;
import quadarel.api.ApiResponse;
import quadarel.db.MessageRepository;
import quadarel.db.RoomRepository;
import com.renririx.rabbit.billing.BillingViewModel;
import quadarel.util.LanguageManager;
import quadarel.util.StringUtils;

/**
 * Every caller shares one instance from getInstance, so its instance fields are shared by all
 * calls: the login guard, the pending-task counter, the Rx composite and the Gson converter. The
 * static fields expose server data cached by fetchHomepagePrompt and parseAndStoreConfig to other
 * classes without going through the instance.
 */
public class ServerRepository {
    public static int pendingRequests;

    private static ServerRepository instance;
    /**
     * Checked at the start of userLogin2 to drop a call while it is set; both login callbacks
     * reset it to false when the reply or failure arrives.
     */
    private boolean isLoggingIn;
    /**
     * Counts outstanding requests in the login batch. The 22 matches the counted requests
     * userLogin2 starts on success: twenty fetch methods (fetchShopList counts once, through its
     * first query) plus two fetchGalleryAvatars calls. onTaskFinished posts the completion event
     * when this reaches zero, so adding or removing a counted fetch in the login path requires
     * changing this value and the reset in userLogin2 together.
     */
    private int pendingTasks = 22;
    /**
     * Holds the Rx subscriptions from the uploads and the subscriptions passed to DelayHelper, so
     * clearDisposables can cancel them together; CompositeDisposable.clear disposes the members
     * but leaves the container open for later additions.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Serializes the login and advertising-id payloads into text bodies and parses pushed
     * notification JSON in parseAndStoreConfig.
     */
    private Gson gson = new Gson();
    /**
     * Replaced on each successful fetchHomepagePrompt reply and null until the first one arrives,
     * so readers must allow for null.
     */
    public static List<StyleCategory> homepagePrompts;
    /**
     * parseAndStoreConfig fills these three slots by the pushed payload's type "1", "2" or "3";
     * each keeps the latest payload of its type until the next one of that type replaces it, and
     * stays null until then.
     */
    public static ImageInfo typeOneConfig;
    public static ImageInfo typeTwoConfig;
    public static ImageInfo typeThreeConfig;
    public static boolean isUpdating;

    /**
     * Creates the singleton lazily with double-checked locking. The unsynchronized check keeps
     * later calls cheap, and the second check inside the class lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static ServerRepository getInstance() {
        if (instance == null) {
            synchronized (ServerRepository.class) {
                if (instance == null) {
                    instance = new ServerRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a local chat message and stamps its creation time with the current clock. Arguments
     * reach the setters by position, not by their names: roomKey becomes the update time,
     * extraInfo the room id, data the extra info, visibility the send state and read the
     * direction. fetchCharacterByUser relies on this mapping, so its room id lands in the update
     * time and the character's draft lands in the message room id.
     */
    private ImMessage createHistoryItem(long roomKey, int status, int readState,
                                        int type, String extraInfo, String data, int visibility, int read) {
        ImMessage message = new ImMessage();
        message.setStatus(status);
        message.setRoomId(extraInfo);
        message.setUpdateTime(roomKey);
        message.setReadState(readState);
        message.setType(type);
        message.setCreateTime(System.currentTimeMillis());
        message.setSendState(visibility);
        message.setDirection(read);
        message.setExtraInfo(data);
        return message;
    }

    /**
     * Assembles the login payload from device and locale data. The SHA-1 of the Android id serves
     * as both device id and open uid. The attribution campaign defaults to "unknown" and the
     * source to an empty string when none was stored. The country comes from the locale map
     * through pickPreferredEntry, and the whole map is also sent as multiCountry.
     */
    private LoginRequest buildLoginInfo() {
        String savedState = StringUtils.getAndroidIdSha1(UserApplication.getInstance());
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setAccountType(0);
        loginRequest.setAppId("com.renririx.aiart");
        loginRequest.setCity(LanguageManager.getCurrentLocale().getCountry());
        loginRequest.setDeviceId(savedState);
        loginRequest.setLanguage(LanguageManager.getCurrentLanguageTag());
        loginRequest.setOpenUid(savedState);
        loginRequest.setPlatform(0);
        loginRequest.setUserType(0);
        loginRequest.setVersion("5.4.0");
        loginRequest.setCampaign(AppPrefs.getStringOrDefault("key_af_campaign", "unknown"));
        loginRequest.setSourceCode(AppPrefs.getStringOrDefault("key_af_source", ""));
        loginRequest.setTimezone(StringUtils.getTimeZoneOffset());
        HashMap<Integer, String> localeMap = LanguageManager.collectLocaleInfo(UserApplication.getInstance());
        Pair<Integer, String> countryEntry = pickPreferredEntry(localeMap);
        // When none of the preferred sources is present, country and countrySource stay unset,
        // while the whole locale map is still sent below.
        if (countryEntry != null) {
            loginRequest.setCountry(countryEntry.second);
            loginRequest.setCountrySource(countryEntry.first);
        }
        loginRequest.setMultiCountry(localeMap);
        return loginRequest;
    }

    /**
     * Returns the first key found in the order 1, 4, 2, paired with its value. For {2: "US", 4:
     * "DE"} the loop misses 1, finds 4 and returns (4, "DE"). A map holding only other keys, an
     * empty map, or null yields null.
     */
    private Pair<Integer, String> pickPreferredEntry(HashMap<Integer, String> map) {
        if (map == null) {
            return null;
        }
        // country sources in order of preference
        int[] priorityKeys = new int[]{1, 4, 2};
        for (int key : priorityKeys) {
            if (map.containsKey(key)) {
                return new Pair<>(key, map.get(key));
            }
        }
        return null;
    }

    /**
     * Fetches a page of gallery tasks and counts as one task in the login batch, decrementing the
     * counter on failure and after any reply. The optional responseCallback receives every reply,
     * successful or not, but transport failures are not passed to it.
     */
    public void fetchGalleryAvatars(int page, int pageSize, final int sourceType,
                                    final ResponseCallback<ApiResponse<PagedTaskResponse>> responseCallback,
                                    EventCallback eventCallback) {
        ApiRequest<ApiResponse<PagedTaskResponse>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).getGalleryAvatar("V1", page, pageSize, sourceType);
        apiRequest.
                setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<PagedTaskResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<PagedTaskResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<PagedTaskResponse>> apiRequest, ApiResponse<PagedTaskResponse> apiResponse) {
                if (apiResponse.isSuccess()) {

                    PagedTaskResponse taskList = apiResponse.getData();
                    if (taskList != null) {
                        // Only source type 1 sets the foreground flag. It becomes true when any
                        // record is still missing images: a record expecting 4 images with 2 in
                        // its list, or with no list at all, counts as in progress. A page where
                        // every record is complete sets it to false.
                        if (sourceType == 1) {
                            boolean hasInprogress = false;
                            for (PagedTaskResponse.TaskRecord taskRecord : taskList.getList()) {
                                if (taskRecord.getImgList() == null || taskRecord.getImgList().size() < taskRecord.getImgCount()) {
                                    hasInprogress = true;
                                }
                            }
                            UserApplication.setForeground(hasInprogress);
                        }
                    }
                }
                // The caller's callback runs before the counter decrement, so anything it starts
                // is under way before the batch can be reported complete.
                if (responseCallback != null) {
                    responseCallback.onSuccess(apiRequest, apiResponse);
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<PagedTaskResponse>> apiRequest) {

            }
        });
    }

    /**
     * Fetches one gallery item's image history and posts it as an AvatarListEvent on the
     * greenrobot default bus. It is not part of the login count, and failures or rejected replies
     * produce no event at all.
     */
    public void fetchGalleryAvatarDetail(int id, int pageSize, EventCallback
            eventCallback) {
        ApiRequest<ApiResponse<ImageHistoryResponse>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).getGalleryAvatarDetail("V1", id, pageSize);
        apiRequest.
                setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<ImageHistoryResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<ImageHistoryResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ImageHistoryResponse>> apiRequest, ApiResponse<ImageHistoryResponse> imageHistoryResponseApiResponse) {
                if (imageHistoryResponseApiResponse.isSuccess()) {
                    ImageHistoryResponse imageHistoryResponse = imageHistoryResponseApiResponse.getData();

                    if (imageHistoryResponse != null) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AvatarListEvent(imageHistoryResponse));
                    }
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<ImageHistoryResponse>> apiRequest) {

            }
        });
    }

    /**
     * Stores the reply's result list in the static homepagePrompts on success. The counter is
     * decremented on both outcomes, since this is one of the counted login fetches.
     */
    public void fetchHomepagePrompt(EventCallback eventCallback) {
        ApiRequest<ApiResponse<ItemListResponse>> apiRequest = ApiClient.getInstance().
                create2(OkhttpApi.class).getHomepagePrompt("V1");
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<ItemListResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<ItemListResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ItemListResponse>> apiRequest, ApiResponse<ItemListResponse> response) {
                if (response.isSuccess()) {
                    homepagePrompts = response.getData().getResult();

                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<ItemListResponse>> apiRequest) {

            }
        });

    }

    /**
     * Caches the image-to-image banner in AppPrefs when a successful reply carries data. Both
     * outcomes call onTaskFinished because the login batch counts this request.
     */
    public void fetchImg2ImgBanner(EventCallback eventCallback) {
        ApiRequest<ApiResponse<Avatar2StylesBannerResponse>> apiRequest = ApiClient.getInstance().
                create2(OkhttpApi.class).getImg2ImgBanner("V1");
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<Avatar2StylesBannerResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<Avatar2StylesBannerResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<Avatar2StylesBannerResponse>> apiRequest, ApiResponse<Avatar2StylesBannerResponse> response) {
                if (response.isSuccess()) {
                    Avatar2StylesBannerResponse data = response.getData();
                    LogUtils.d("TAO", data);
                    if (data != null) {
                        AppPrefs.saveImgStyleBanner(data);
                    }
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<Avatar2StylesBannerResponse>> apiRequest) {

            }
        });

    }

    /**
     * Caches the image-to-image style list in AppPrefs when a successful reply carries data. Both
     * outcomes call onTaskFinished, as for the other counted login fetches.
     */
    public void fetchImg2ImgStyles(EventCallback eventCallback) {
        ApiRequest<ApiResponse<Avatar2StylesResponse>> apiRequest = ApiClient.getInstance().
                create2(OkhttpApi.class).getImg2ImgStyle("V1");
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<Avatar2StylesResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<Avatar2StylesResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<Avatar2StylesResponse>> apiRequest, ApiResponse<Avatar2StylesResponse> response) {
                if (response.isSuccess()) {
                    Avatar2StylesResponse data = response.getData();
                    LogUtils.d("TAO", data);
                    if (data != null) {
                        AppPrefs.saveImgStyle(data);
                    }
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<Avatar2StylesResponse>> apiRequest) {

            }
        });

    }

    /**
     * On a successful reply, logs the returned count and then requests the image-to-image styles
     * and banner again, reusing the same event callback. A transport failure runs only the
     * inherited handler and starts nothing further.
     */
    public void fetchImg2ImgCount(EventCallback eventCallback, final long uid, final int id) {
        ApiRequest<ApiResponse<Avatar2StylesCountResponse>> apiRequest;
        apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).getImg2ImgCount("V1", uid, id);
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<Avatar2StylesCountResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<Avatar2StylesCountResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<Avatar2StylesCountResponse>> apiRequest, ApiResponse<Avatar2StylesCountResponse> response) {
                if (response.isSuccess()) {
                    Avatar2StylesCountResponse data = response.getData();
                    LogUtils.d("AVATAR2", "Update uid " + uid + "id " + id + data.getCount());
                    // Both follow-up fetches call onTaskFinished when they end, so each lowers the
                    // shared counter by one.
                    fetchImg2ImgStyles(eventCallback);
                    fetchImg2ImgBanner(eventCallback);
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<Avatar2StylesCountResponse>> apiRequest) {

            }
        });

    }

    /**
     * Caches the attitude data in AppPrefs when a successful reply carries data; counted once in
     * the login batch, so both outcomes decrement the counter.
     */
    public void fetchRenririxAttitude(EventCallback eventCallback) {
        ApiRequest<ApiResponse<AttitudeResponse>> apiRequest = ApiClient.getInstance().
                create2(OkhttpApi.class).getRenririxAttitude("V1");
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<AttitudeResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<AttitudeResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<AttitudeResponse>> apiRequest, ApiResponse<AttitudeResponse> response) {
                if (response.isSuccess()) {
                    AttitudeResponse data = response.getData();
                    LogUtils.d("SEXY", data);
                    if (data != null) {
                        AppPrefs.saveAttitudeStyle(data);
                    }
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<AttitudeResponse>> apiRequest) {

            }
        });

    }

    /**
     * Caches the word list in AppPrefs when a successful reply carries data; counted once in the
     * login batch, so both outcomes decrement the counter.
     */
    public void fetchSexyWords(EventCallback eventCallback) {
        ApiRequest<ApiResponse<WordListResponse>> apiRequest = ApiClient.getInstance().
                create2(OkhttpApi.class).getSexyWord("V1");
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<WordListResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<WordListResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<WordListResponse>> apiRequest, ApiResponse<WordListResponse> response) {
                if (response.isSuccess()) {
                    WordListResponse data = response.getData();
                    LogUtils.d("SEXY", data);
                    if (data != null) {
                        AppPrefs.saveSexyStyle(data);
                    }
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<WordListResponse>> apiRequest) {

            }
        });

    }

    /**
     * Issues four independent plan-list queries that differ only in their filters. Type 0 is
     * stored as in-app plans, type 1 as subscriptions, type 1 with kind 1 as subscription sale
     * plans, and type 0 with kind 3 as lifetime plans. Only the first query calls onTaskFinished,
     * so the whole method counts as one task in the login batch; the other three end without
     * touching the counter.
     */
    public void fetchShopList(EventCallback eventCallback) {
        {
            // Each query sits in its own block so the names source and apiRequest can be reused
            // without clashing.
            Map<String, Object> source = new HashMap<>();
            source.put("type", 0);
            ApiRequest<ApiResponse<PlanList>> apiRequest = ApiClient.getInstance().
                    create2(OkhttpApi.class).getShopList("V1", source);
            apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<PlanList>>() {
                @Override
                public void onFailure(ApiRequest<ApiResponse<PlanList>> apiRequest, ApiError
                        apiError) {
                    super.onFailure(apiRequest, apiError);
                    onTaskFinished();
                }

                @Override
                public void onSuccess(ApiRequest<ApiResponse<PlanList>> apiRequest, ApiResponse<PlanList> response) {
                    if (response.isSuccess()) {
                        PlanList planList = response.getData();

                        if (planList != null) {
                            AppPrefs.saveInapp(planList);
                        }
                    }
                    onTaskFinished();
                }

                @Override
                public void onFinish(ApiRequest<ApiResponse<PlanList>> apiRequest) {

                }
            });
        }
        {
            Map<String, Object> source = new HashMap<>();
            source.put("type", 1);
            ApiRequest<ApiResponse<PlanList>> apiRequest = ApiClient.getInstance().
                    create2(OkhttpApi.class).getShopList("V1", source);
            // This query overrides no onFailure, so a failed request only gets the inherited
            // handling and leaves the stored subscription list as it was.
            apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<PlanList>>() {


                @Override
                public void onSuccess(ApiRequest<ApiResponse<PlanList>> apiRequest, ApiResponse<PlanList> response) {
                    if (response.isSuccess()) {
                        PlanList planList = response.getData();

                        if (planList != null) {
                            AppPrefs.saveSbus(planList);
                        }
                    }
                }

                @Override
                public void onFinish(ApiRequest<ApiResponse<PlanList>> apiRequest) {

                }
            });
        }
        {
            Map<String, Object> source = new HashMap<>();
            source.put("type", 1);
            source.put("kind", 1);
            ApiRequest<ApiResponse<PlanList>> apiRequest = ApiClient.getInstance().
                    create2(OkhttpApi.class).getShopList("V1", source);
            // Same as the subscription query plus kind 1; a failure leaves the stored sale list
            // unchanged.
            apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<PlanList>>() {


                @Override
                public void onSuccess(ApiRequest<ApiResponse<PlanList>> apiRequest, ApiResponse<PlanList> response) {
                    if (response.isSuccess()) {
                        PlanList planList = response.getData();

                        if (planList != null) {
                            AppPrefs.saveSbusSale(planList);
                        }
                    }
                }

                @Override
                public void onFinish(ApiRequest<ApiResponse<PlanList>> apiRequest) {

                }
            });
        }
        {
            Map<String, Object> source = new HashMap<>();
            source.put("type", 0);
            source.put("kind", 3);
            ApiRequest<ApiResponse<PlanList>> apiRequest = ApiClient.getInstance().
                    create2(OkhttpApi.class).getShopList("V1", source);
            // Type 0 with kind 3 selects the plans stored as lifetime; like the two queries above,
            // it does not affect the login counter.
            apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<PlanList>>() {


                @Override
                public void onSuccess(ApiRequest<ApiResponse<PlanList>> apiRequest, ApiResponse<PlanList> response) {
                    if (response.isSuccess()) {
                        PlanList planList = response.getData();

                        if (planList != null) {
                            AppPrefs.saveLife(planList);
                        }
                    }
                }

                @Override
                public void onFinish(ApiRequest<ApiResponse<PlanList>> apiRequest) {

                }
            });
        }

    }

    /**
     * Before fetching the config, re-sends any cached push token as a one-entry PushTokenRequest
     * with type 0; that upload is not counted and its outcome does not affect this fetch. The
     * config fetch itself counts once in the login batch.
     */
    public void fetchUserConfig(EventCallback eventCallback) {
        String tokenCache;
        tokenCache = AppPrefs.getStringOrDefault("key_firebase_token", "");
        if (!TextUtils.isEmpty(tokenCache)) {
            ArrayList<PushTokenRequest.PushToken> tokenList = new ArrayList<>();
            tokenList.add(new PushTokenRequest.PushToken(tokenCache, 0));
            PushTokenRequest request = new PushTokenRequest(tokenList);
            uploadPushToken(request);
        }
        ApiRequest<ApiResponse<UserConfigResponse>> apiRequest;
        apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).getUserConfig("V1");
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<UserConfigResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<UserConfigResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<UserConfigResponse>> apiRequest, ApiResponse<UserConfigResponse> userConfigResponseApiResponse) {
                if (userConfigResponseApiResponse.isSuccess()) {
                    UserConfigResponse data = userConfigResponseApiResponse.getData();
                    if (data != null) {
                        AppPrefs.saveUserConfig(data);
                    }
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<UserConfigResponse>> apiRequest) {

            }
        });

    }

    /**
     * Stores the gold balance as an int under key_gold when a successful reply carries data;
     * counted once in the login batch.
     */
    public void fetchUserGold(EventCallback eventCallback) {
        ApiRequest<ApiResponse<GoldWallet>> apiRequest;
        apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).getUserGold("V1");
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<GoldWallet>>() {


            @Override
            public void onFailure(ApiRequest<ApiResponse<GoldWallet>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<GoldWallet>> apiRequest, ApiResponse<GoldWallet> goldWalletApiResponse) {
                if (goldWalletApiResponse.isSuccess()) {
                    GoldWallet data = goldWalletApiResponse.getData();
                    if (data != null) {
                         AppPrefs.putInt("key_gold", data.getGold());
                    }
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<GoldWallet>> apiRequest) {

            }
        });
    }

    /**
     * Caches the video inspiration list. The event callback is attached only when non-null, so
     * callers may pass null here. Both outcomes call onTaskFinished, like the counted login
     * fetches.
     */
    public void fetchVideoInspire(EventCallback eventCallback) {
        ApiRequest<ApiResponse<ProductListResponse>> apiRequest;
        apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).getVideoInspire("V1");
        if (eventCallback != null) {
            apiRequest.setEventCallback(eventCallback);
        }
        apiRequest.enqueue(new ResponseCallback<ApiResponse<ProductListResponse>>() {


            @Override
            public void onFailure(ApiRequest<ApiResponse<ProductListResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ProductListResponse>> apiRequest, ApiResponse<ProductListResponse> inspire) {
                if (inspire.isSuccess()) {
                    ProductListResponse data = inspire.getData();
                    LogUtils.d("TAO", data);
                    if (data != null) {
                        AppPrefs.saveVideoInspire(data);
                    }
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<ProductListResponse>> apiRequest) {

            }
        });

    }

    /**
     * Caches the video list, then trims its leading items and records whether a job is still
     * running. The caller's callback is optional and runs only for successful replies; a rejected
     * reply or a failure reaches nothing but the counter.
     */
    public void fetchVideoList(final ResponseCallback<ApiResponse<WorkListResponse>> callback, EventCallback eventCallback) {
        ApiRequest<ApiResponse<WorkListResponse>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).getVideoList("V1");
        apiRequest.
                setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<WorkListResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<WorkListResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);

                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<WorkListResponse>> apiRequest, ApiResponse<WorkListResponse> apiResponse) {
                if (apiResponse.isSuccess()) {

                    WorkListResponse data = apiResponse.getData();

                    if (data != null) {
                        AppPrefs.saveVideoList(data);
                        boolean running = false;
                        // Removes items from the head until the first with state 0, then stops,
                        // keeping that item and everything after it. For states [2, 1, 0, 2] the
                        // first two are removed, running becomes true and [0, 2] remains; with no
                        // state 0 every item is removed and running stays false. The trim happens
                        // after saveVideoList.
                        Iterator<WorkListResponse.WorkItem> listIterator = data.getResult().iterator();
                        while (listIterator.hasNext()) {
                            WorkListResponse.WorkItem workItem = listIterator.next();
                            if (workItem.getState() == 0) {
                                running = true;
                            }
                            if (!running) {
                                listIterator.remove();
                            } else {
                                break;
                            }
                        }

                        // The application's initialized flag mirrors whether any item had state 0.
                        UserApplication.setInitialized(running);

                    }
                    if (callback != null) {
                        callback.onSuccess(apiRequest, apiResponse);
                    }
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<WorkListResponse>> apiRequest) {

            }
        });
    }

    /**
     * A stored lifetime flag skips the request: VIP is set true and the counter decremented
     * without any network call. Otherwise a reply with data sets key_vip from isVip == 1, and a
     * reply without data leaves it as it was. Both network outcomes decrement the shared counter.
     */
    public void fetchVipStatus(EventCallback eventCallback) {
        if (AppPrefs.getBoolean("key_life_Time", false)) {
            onTaskFinished();
            AppPrefs.putBoolean("key_vip", true);
            return;
        }
        ApiRequest<ApiResponse<VipInfo>> apiRequest = ApiClient.getInstance().
                create2(OkhttpApi.class).getVipStatus("V1");
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<VipInfo>>() {


            @Override
            public void onFailure(ApiRequest<ApiResponse<VipInfo>> apiRequest, ApiError
                    apiError) {
                // Unlike most handlers in this class, this failure path skips the inherited
                // onFailure and only decrements the counter.
                onTaskFinished();

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<VipInfo>> apiRequest, ApiResponse<VipInfo> response) {
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        if (response.getData().getIsVip() == 1) {
                            AppPrefs.putBoolean("key_vip", true);
                        } else {
                            AppPrefs.putBoolean("key_vip", false);
                        }
                    }
                }
                onTaskFinished();

            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<VipInfo>> apiRequest) {

            }
        });

    }

    /**
     * Caches the word inspiration list; the event callback is optional. With refresh set, a
     * successful reply with data also posts a WordEvent with the fixed code 8224 on the greenrobot
     * bus. userLogin2 passes false and updatePromote passes its own update flag. Counted once in
     * the login batch.
     */
    public void fetchWordInspire(EventCallback eventCallback, final boolean refresh) {
        ApiRequest<ApiResponse<ProductListResponse>> apiRequest;
        apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).getWordInspire("V1");
        if (eventCallback != null) {
            apiRequest.setEventCallback(eventCallback);
        }
        apiRequest.enqueue(new ResponseCallback<ApiResponse<ProductListResponse>>() {


            @Override
            public void onFailure(ApiRequest<ApiResponse<ProductListResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ProductListResponse>> apiRequest, ApiResponse<ProductListResponse> inspire) {
                if (inspire.isSuccess()) {
                    ProductListResponse data = inspire.getData();
                    LogUtils.d("TAO", data);
                    if (data != null) {
                        AppPrefs.saveWordInspire(data);

                        if (refresh) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new WordEvent(8224));
                            LogUtils.d("af_callback", "update Inspire success");
                        }

                    }
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<ProductListResponse>> apiRequest) {

            }
        });

    }

    /**
     * Caches the word style channels; the event callback is optional. With refresh set, a
     * successful reply with data also posts a WordEvent with the fixed code 4112. userLogin2
     * passes false and updatePromote passes its own update flag. Counted once in the login batch.
     */
    public void fetchWordStyle(EventCallback eventCallback, final boolean refresh) {
        ApiRequest<ApiResponse<ChannelListResponse>> apiRequest;
        apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).getWordStyle("V1");
        if (eventCallback != null) {
            apiRequest.setEventCallback(eventCallback);
        }
        apiRequest.enqueue(new ResponseCallback<ApiResponse<ChannelListResponse>>() {


            @Override
            public void onFailure(ApiRequest<ApiResponse<ChannelListResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ChannelListResponse>> apiRequest, ApiResponse<ChannelListResponse> inspire) {
                if (inspire.isSuccess()) {
                    ChannelListResponse data = inspire.getData();
                    LogUtils.d("TAO", data);
                    if (data != null) {
                        AppPrefs.saveWordStyle(data);

                        if (refresh) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new WordEvent(4112));
                            LogUtils.d("af_callback", "update Style success");
                        }

                    }
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<ChannelListResponse>> apiRequest) {

            }
        });

    }

    /**
     * Logs the device in and, on success, stores the user, sets the subscription flags and starts
     * the configuration batch. The counter is reset to 22 before the request, so a repeated login
     * starts a fresh count instead of adding to a stale one.
     */
    public void userLogin2(MultipartBody.Part part, EventCallback eventCallback) {
        if (this.isLoggingIn) {
            return;
        }
        this.pendingTasks = 22;
        LoginRequest loginRequest = buildLoginInfo();
        gson.toJson(loginRequest);
        // The login JSON goes out as a text/plain body next to the optional multipart part, not as
        // an application/json body.
        RequestBody req = RequestBody.create(gson.toJson(loginRequest), MediaType.parse("text/plain"));
        ApiRequest<ApiResponse<UserInfoEntity>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).
                userLogin("V1", req, part);
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<UserInfoEntity>>() {

            @Override
            public void onFailure(ApiRequest<ApiResponse<UserInfoEntity>> apiRequest, ApiError
                    apiError) {
                // A transport failure clears the guard and posts SerializableBase at once, the
                // same event onTaskFinished posts when the batch completes, so listeners waiting
                // for login are released on both paths.
                ServerRepository.this.isLoggingIn = false;
                org.greenrobot.eventbus.EventBus.getDefault().post(new SerializableBase());
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<UserInfoEntity>> apiRequest, ApiResponse<UserInfoEntity> response) {
                ServerRepository.this.isLoggingIn = false;
                if (response.isSuccess()) {
                    UserInfoEntity userInfoEntity = response.getData();

                    if (userInfoEntity != null) {
                        LogUtils.i("OkhttpClient", userInfoEntity.toString());
                        AppPrefs.saveUser(userInfoEntity);

                        // Ticket 1 takes precedence: it sets both VIP and lifetime. isVip 1 alone
                        // sets VIP but leaves the lifetime flag as stored. Only when neither holds
                        // are both flags cleared.
                        if (userInfoEntity.getTicket() == 1) {
                            AppPrefs.putBoolean("key_vip", true);
                            AppPrefs.putBoolean("key_life_Time", true);
                        } else {
                            if (userInfoEntity.getIsVip() == 1) {
                                AppPrefs.putBoolean("key_vip", true);
                            } else {
                                AppPrefs.putBoolean("key_life_Time", false);
                                AppPrefs.putBoolean("key_vip", false);
                            }
                        }
                        // Refreshes billing state through the application's BillingViewModel
                        // before the batch starts.
                        UserApplication.getInstance().getViewModelProvider().get(BillingViewModel.class).refresh();
                        // These fetches and the two gallery calls below are the 22 counted
                        // requests. Each decrements pendingTasks when it finishes, in whatever
                        // order replies arrive, and the last one triggers the completion event.
                        fetchAppConfig(eventCallback);

                        fetchUserConfig(eventCallback);
                        fetchChatFreeVoice(eventCallback);
                        fetchCharacterTry(2, eventCallback);
                        fetchAvatarStyle(eventCallback);
                        fetchImg2ImgStyles(eventCallback);
                        fetchImg2ImgBanner(eventCallback);
                        fetchConfigToday(eventCallback);

                        fetchHomepagePrompt(eventCallback);
                        fetchDefaultPrompt(eventCallback);
                        fetchShopList(eventCallback);
                        fetchUserGold(eventCallback);
                        fetchSexyWords(eventCallback);
                        fetchRenririxAttitude(eventCallback);
                        fetchChatTextToVoice(eventCallback);
                        fetchCharacterByUser(eventCallback);
                        fetchWordStyle(eventCallback, false);
                        fetchWordInspire(eventCallback, false);
                        fetchVideoList(null, eventCallback);
                        fetchCharacterClass(eventCallback, false);

                        // The attribution update joins the batch only when attribution data is
                        // stored and UPDATE_USER, default true, is still set. pendingTasks is
                        // raised before the call so that its own decrement is matched.
                        UserAttribution style = AppPrefs.getAppsFlyerConfig();
                        LogUtils.d("af_callback", "UPDATE_STYLE00");
                        if (style != null) {
                            if (AppPrefs.getBoolean("UPDATE_USER", true)) {
                                LogUtils.d("af_callback", "UPDATE_STYLE2");
                                pendingTasks++;
                                updatePromote(eventCallback, false);
                            }

                        }

                        // Both gallery requests ask for page 1 with size 0, once for source type 0
                        // and once for type 1; only the type-1 reply updates the foreground flag.
                        ServerRepository.getInstance().fetchGalleryAvatars(1, 0, 0, null, eventCallback);
                        ServerRepository.getInstance().fetchGalleryAvatars(1, 0, 1, null, eventCallback);
                        // Analytics events from here on carry the server uid as user id.
                        AnalyticsReporter.getInstance().setUserId(String.valueOf(userInfoEntity.getUid()));

                        // Sends the stored advertising id without an extra part; the method itself
                        // returns early when no token or ad id is stored.
                        syncGoogleAdId(null);
                    }
                } else if (response.getCode() != 10002 && response.getCode() != 10010 && response.getCode() != 10016
                        && response.getCode() != 10025 && response.getCode() != 10024 && response.getCode() != 10027) {
                    response.getCode();
                }
                // A rejected reply, or a success without data, posts SerializableBase at once
                // because no batch was started to bring the counter to zero.
                if (!response.isSuccess() || response.getData() == null) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new SerializableBase());
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<UserInfoEntity>> apiRequest) {

            }
        });
    }


    /**
     * Parses a pushed JSON notification and keeps its image info in the static slot for its type.
     * imgList arrives as a JSON string holding an array, so it is parsed a second time into
     * String[]: a value of ["a","b"] becomes a two-element array. An empty input returns at once;
     * other types are only logged; any parse or null error is caught and printed, so the caller
     * never sees it.
     */
    public void parseAndStoreConfig(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            NotifyResult notifyResult = gson.fromJson(str, NotifyResult.class);
            if (TextUtils.equals("1", notifyResult.getType())) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setImgListArray(gson.fromJson(notifyResult.getImgList(), String[].class));
                imageInfo.setType(notifyResult.getType());
                imageInfo.setTid(notifyResult.getTid());
                typeOneConfig = imageInfo;
            } else if (TextUtils.equals("2", notifyResult.getType())) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setImgListArray(gson.fromJson(notifyResult.getImgList(), String[].class));
                imageInfo.setType(notifyResult.getType());
                imageInfo.setTid(notifyResult.getTid());
                typeTwoConfig = imageInfo;
            } else if (TextUtils.equals("3", notifyResult.getType())) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setImgListArray(gson.fromJson(notifyResult.getImgList(), String[].class));
                imageInfo.setType(notifyResult.getType());
                imageInfo.setTid(notifyResult.getTid());
                // Only type 3 also copies the image URL; types 1 and 2 carry just the list, type
                // and tid.
                imageInfo.setImageUrl(notifyResult.getImageUrl());
                typeThreeConfig = imageInfo;
            }
            LogUtils.i("OkhttpClient1", notifyResult.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts model feedback without an event callback; the reply body is ignored and a failure gets
     * only the inherited handling.
     */
    public void addRenririxComment(ModelFeedback modelFeedback) {
        ApiRequest<ApiResponse<String>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).
                postAddRenririxComment("V1", modelFeedback);
        apiRequest.enqueue(new ResponseCallback<ApiResponse<String>>() {
            @Override
            public void onFinish(ApiRequest<ApiResponse<String>> apicommentRequest) {

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<String>> apicommentRequest, ApiResponse<
                    String> stringApiResponse) {

            }
        });
    }

    /**
     * Reports the outcome as a plain string event on the greenrobot bus, "ReportFinish" or
     * "ReportFail" by the reply's success flag. A transport failure posts neither string, so
     * listeners hear nothing in that case.
     */
    public void addReport(ReportRequest reportRequest, EventCallback eventCallback) {
        ApiRequest<ApiResponse<String>> apiRequest;
        apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).postAddReport("V1", reportRequest);
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<String>>() {
            @Override
            public void onSuccess(ApiRequest<ApiResponse<String>> apicommentRequest, ApiResponse<
                    String> stringApiResponse) {
                if (stringApiResponse.isSuccess()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post("ReportFinish");
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post("ReportFail");
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<String>> apicommentRequest) {

            }
        });
    }

    /**
     * Uploads an audio file as multipart field "media" and reports through successCallback, always
     * with a null request argument. The call runs on the Rx io scheduler and delivers on the main
     * thread; its subscription joins the shared composite, so clearDisposables cancels it while
     * pending.
     */
    public void uploadAudio(final String src, final ResponseCallback<UploadMediaResponse> successCallback) {

        File file = new File(src);

        RequestBody rf = RequestBody.create(MediaType.parse("audio/*"), file);

        // The file name is URL-encoded for the multipart header; if UTF-8 encoding threw, the raw
        // name set here is kept.
        String tempFile = file.getName();
        try {
            tempFile = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MultipartBody.Part body = MultipartBody.Part.createFormData("media", tempFile, rf);
        io.reactivex.disposables.Disposable t = ApiClient.getInstance().create2(OkhttpApi.class).uploadMedia("V1", body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<ApiResponse<UploadMediaResponse>>() {
            @Override
            public void accept(ApiResponse<UploadMediaResponse> response) throws Exception {
                // Success needs both the success flag and code 0; any other reply is reported as a
                // failure with a fixed message, and HTTP errors arrive through the second consumer
                // with a different one.
                if (response.isSuccess() && response.getCode() == 0) {
                    LogUtils.i("OkhttpClient", "uploadImage,success");
                    successCallback.onSuccess(null, response.getData());
                } else {

                    LogUtils.i("OkhttpClient", "uploadImage,not return url");
                    successCallback.onFailure(null, new ApiError("Upload Image Null Fail"));
                }

            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.i("OkhttpClient", "Upload Image Http Fail:" + throwable.getMessage());
                successCallback.onFailure(null, new ApiError("Upload Image Http Fail"));
            }
        });

        this.disposables.add(t);

    }

    /**
     * Requests an image-to-image generation, measures the time to the reply and reports it to
     * analytics on every reply that arrives, successful or not. apiCallback is used without a null
     * check and always receives a null request argument.
     */
    public void generateAvatar2Image(final ImageGenRequest request, EventCallback eventCallback, final ResponseCallback<ImageBatch> apiCallback) {
        final long startTime = System.currentTimeMillis();
        ApiRequest<ApiResponse<ImageBatch>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).
                postAvatar2Image("V1", request);
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<ImageBatch>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<ImageBatch>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                apiCallback.onFailure(null, new ApiError("get avatar2 Fail"));
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ImageBatch>> apiRequest, ApiResponse<ImageBatch> resultResponse) {
                // key_avatar_count grows by one for each reply received, whatever its success
                // flag; transport failures leave it unchanged.
                int querySum = AppPrefs.getInt("key_avatar_count", 0);
                AppPrefs.putInt("key_avatar_count", querySum + 1);
                HashMap<String, Object> map = new HashMap<>();
                // Elapsed time is sent twice: time_new in seconds with its fraction and time
                // truncated to whole seconds. A reply after 3450 ms gives time_new 3.45 and time
                // 3.
                long useTime = System.currentTimeMillis() - startTime;
                double trueTime = useTime / 1000.0;
                int time = (int) trueTime;

                map.put("time", time);
                map.put("time_new", trueTime);
                map.put("model", request.getModel());
                map.put("area_scale", request.getRatio());
                map.put("image_value", request.getDenoisingStrength());
                map.put("isfree", request.getIsFree());
                // imgCount is added only when the reply carries data with a non-null image list,
                // so the event may lack it.
                if (resultResponse.getData() != null && resultResponse.getData().getImgList() != null) {
                    map.put("imgCount", resultResponse.getData().getImgList().size());
                }
                AnalyticsReporter.getInstance().trackEventWithParams("Generate_completed", map);
                // The analytics event is logged before the outcome is decided; success again needs
                // both the flag and code 0.
                if (resultResponse.isSuccess() && resultResponse.getCode() == 0) {
                    LogUtils.i("OkhttpClient", "get avatar2 Image,success");
                    apiCallback.onSuccess(null, resultResponse.getData());
                } else {

                    LogUtils.i("OkhttpClient", "get avatar2 Fail");
                    apiCallback.onFailure(null, new ApiError("get avatar2 Fail"));
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<ImageBatch>> apiRequest) {

            }
        });
    }

    /**
     * Compresses the image on the io scheduler, then uploads the result from the main-thread
     * consumer; both subscriptions go into the shared composite. Failures reach apiCallback with
     * one of three fixed messages: compression failed, the reply was rejected or empty, or the
     * HTTP call failed.
     */
    public void uploadCompressedImage(final String filePath,
                                      final Bitmap.CompressFormat outputFormat,
                                      final ResponseCallback<UploadMediaResponse>
                                              apiCallback) {
        io.reactivex.disposables.Disposable subscribe = io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(io.reactivex.FlowableEmitter<File> emitter) throws Exception {
                try {
                    float sizeLimit = 1024 * 1024; // 1M
                    File file = new File(filePath);
                    long length = file.length();
                    // Quality scales from 75 down toward 25 as the file grows past 1 MiB: ratio =
                    // 1 MiB / max(1 MiB, length). A 512 KiB file gives ratio 1 and quality 75; a 2
                    // MiB file gives 0.5 and 25 + 0.5 × 50 = 50; a 4 MiB file gives 0.25 and 37.5,
                    // truncated to 37. A missing file has length 0, so ratio 1.
                    float ratioSpider = sizeLimit / Math.max(sizeLimit, length);
                    IntEvaluator intEvaluator = new IntEvaluator();

                    // IntEvaluator interpolates linearly between 25 and 75 and truncates to an
                    // int, so the quality always stays within that range.
                    int evaluate = intEvaluator.evaluate(ratioSpider, 25, 75);
                    // The compressor's output file, not the original path, is what the next stage
                    // uploads.
                    File mFile = new ImageCompressor(UserApplication.getInstance())
                            .setQuality(evaluate)
                            .setFormat(outputFormat)
                            .compressToCache(new File(filePath));
                    emitter.onNext(mFile);
                    emitter.onComplete();
                } catch (Throwable throwable) {
                    // Any throwable from compression goes to the emitter's error channel and ends
                    // in the error consumer, which reports "Upload Image File Fail".
                    emitter.onError(throwable);
                }
            }
        }, io.reactivex.BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        LogUtils.i("OkhttpClient", "uploadImage,file success");
                        RequestBody rf = RequestBody.create(MediaType.parse("image/*"), file);

                        String tempFile = file.getName();
                        tempFile = URLEncoder.encode(file.getName(), "UTF-8");

                        MultipartBody.Part body = MultipartBody.Part.createFormData("media", tempFile, rf);
                        // The upload is a second Rx chain started inside the consumer; its
                        // disposable is added separately, so clearing the composite cancels
                        // whichever stage is running at the time.
                        io.reactivex.disposables.Disposable t = ApiClient.getInstance().create2(OkhttpApi.class).uploadMedia("V1", body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<ApiResponse<UploadMediaResponse>>() {
                            @Override
                            public void accept(ApiResponse<UploadMediaResponse> response) throws Exception {
                                if (response.isSuccess() && response.getCode() == 0) {
                                    LogUtils.i("OkhttpClient", "uploadImage,success");
                                    apiCallback.onSuccess(null, response.getData());
                                } else {

                                    LogUtils.i("OkhttpClient", "uploadImage,not return url");
                                    apiCallback.onFailure(null, new ApiError("Upload Image Null Fail"));
                                }

                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.i("OkhttpClient", "Upload Image Http Fail:" + throwable.getMessage());
                                apiCallback.onFailure(null, new ApiError("Upload Image Http Fail"));
                            }
                        });

                        disposables.add(t);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        apiCallback.onFailure(null, new ApiError("Upload Image File Fail"));
                    }
                });

        disposables.add(subscribe);
    }

    /**
     * Posts an order with no event callback and no caller callback, so neither the reply nor a
     * failure reaches the caller.
     */
    public void submitAvatarImage(OrderRequest loraModel) {
        ApiRequest<ApiResponse<OrderRequest>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).
                postAvatarImage("V1", loraModel);
        apiRequest.enqueue(new ResponseCallback<ApiResponse<OrderRequest>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<OrderRequest>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<OrderRequest>> apiRequest, ApiResponse<OrderRequest> resultResponse) {

                if (resultResponse.isSuccess()) {
                    OrderRequest data = resultResponse.getData();
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<OrderRequest>> apiRequest) {

            }
        });
    }

    /**
     * Same compress-then-upload pipeline and quality scale as uploadCompressedImage, but the file
     * is posted through mediaRenririx instead of uploadMedia.
     */
    public void uploadCompressedMedia(final String filePath,
                                      final Bitmap.CompressFormat outputFormat,
                                      final ResponseCallback<UploadMediaResponse> apiCallback) {
        io.reactivex.disposables.Disposable subscribe = io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(io.reactivex.FlowableEmitter<File> emitter) throws Exception {
                try {
                    float sizeLimit = 1024 * 1024; // 1M
                    File file = new File(filePath);
                    long length = file.length();
                    // Same quality scale as uploadCompressedImage: files up to 1 MiB get 75, and a
                    // 3 MiB file gets ratio one third and 25 + 16.67, truncated to 41.
                    float ratioSpider = sizeLimit / Math.max(sizeLimit, length);
                    IntEvaluator intEvaluator = new IntEvaluator();

                    int evaluate = intEvaluator.evaluate(ratioSpider, 25, 75);
                    File mFile = new ImageCompressor(UserApplication.getInstance())
                            .setQuality(evaluate)
                            .setFormat(outputFormat)
                            .compressToCache(new File(filePath));
                    emitter.onNext(mFile);
                    emitter.onComplete();
                } catch (Throwable throwable) {
                    emitter.onError(throwable);
                }
            }
        }, io.reactivex.BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        LogUtils.i("OkhttpClient", "uploadImage,file success");
                        RequestBody rf = RequestBody.create(MediaType.parse("image/*"), file);

                        String tempFile = file.getName();
                        tempFile = URLEncoder.encode(file.getName(), "UTF-8");

                        MultipartBody.Part body = MultipartBody.Part.createFormData("media", tempFile, rf);
                        // Only the endpoint differs from uploadCompressedImage; reply checks and
                        // failure messages are the same.
                        io.reactivex.disposables.Disposable t = ApiClient.getInstance().create2(OkhttpApi.class).mediaRenririx("V1", body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<ApiResponse<UploadMediaResponse>>() {
                            @Override
                            public void accept(ApiResponse<UploadMediaResponse> response) throws Exception {
                                if (response.isSuccess() && response.getCode() == 0) {
                                    LogUtils.i("OkhttpClient", "uploadImage,success");
                                    apiCallback.onSuccess(null, response.getData());
                                } else {

                                    LogUtils.i("OkhttpClient", "uploadImage,not return url");
                                    apiCallback.onFailure(null, new ApiError("Upload Image Null Fail"));
                                }

                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.i("OkhttpClient", "Upload Image Http Fail:" + throwable.getMessage());
                                apiCallback.onFailure(null, new ApiError("Upload Image Http Fail"));
                            }
                        });

                        disposables.add(t);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        apiCallback.onFailure(null, new ApiError("Upload Image File Fail"));
                    }
                });

        disposables.add(subscribe);
    }

    /**
     * Sends a batch text-to-image request, logging "Creating" before it and "Creation_completed"
     * or "create_error" after. Unlike createWordImage it takes no event callback, changes neither
     * the create nor the total counter and saves no result. It also logs the advanced fields in
     * "Creating" regardless of VIP status.
     */
    public void createBatchWordImage(final DrawParams drawParams) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("from", drawParams.getFrom());
        map.put("word", drawParams.getPromptWord());
        map.put("style", drawParams.getStyleId());
        // count reads key_create_count without incrementing it; the default 1 applies only when
        // nothing has been stored yet.
        map.put("count", AppPrefs.getInt("key_create_count", 1));

        map.put("negative_prompt", drawParams.getNegPromptWord());
        map.put("redraw_steps", String.valueOf(drawParams.getStep()));
        map.put("match_prompt", String.valueOf(drawParams.getCfg()));
        // An empty image URL means plain text-to-image: add_image "2" with the resolution as
        // ratio. With an image URL, add_image becomes "1" and the resolution moves to crop_ratio
        // while ratio is empty.
        if (TextUtils.isEmpty(drawParams.getImgUrl())) {

            map.put("add_image", "2");
            map.put("ratio", drawParams.getResolution());
            map.put("crop_ratio", "");
        } else {
            map.put("add_image", "1");
            map.put("ratio", "");
            map.put("crop_ratio", drawParams.getResolution());
        }
        map.put("batch_count", drawParams.getQuantity());
        map.put("type", drawParams.getPageFrom());
        map.put("consume_credits", drawParams.getConsume());

        AnalyticsReporter.getInstance().trackEventWithParams("Creating", map);

        final long startTime = System.currentTimeMillis();
        ApiRequest<ApiResponse<quadarel.model.ImageGenRequest>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).
                postBatchWordImage("V1", drawParams);
        apiRequest.enqueue(new ResponseCallback<ApiResponse<quadarel.model.ImageGenRequest>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<quadarel.model.ImageGenRequest>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                // Transport failures and rejected replies log the same create_error payload: type
                // 5, reason "3" and the style id as a string under model.
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 5);
                map.put("reason", "3");
                map.put("model", String.valueOf(drawParams.getStyleId()));
                AnalyticsReporter.getInstance().trackEventWithParams("create_error", map);
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<quadarel.model.ImageGenRequest>> apiRequest, ApiResponse<quadarel.model.ImageGenRequest> response) {
                if (response.isSuccess()) {
                    quadarel.model.ImageGenRequest data = response.getData();
                    LogUtils.d("TAO", data);
                    // A successful reply without data logs neither completion nor error.
                    if (data != null) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("from", drawParams.getFrom());
                        map.put("word", drawParams.getPromptWord());
                        map.put("style", drawParams.getStyleId());
                        // count here comes from key_total_count, which this method never changes.
                        map.put("count", AppPrefs.getInt("key_total_count", 1));


                        long useTime = System.currentTimeMillis() - startTime;
                        double trueTime = useTime / 1000.0;
                        int time = (int) trueTime;

                        map.put("time", time);
                        map.put("time_new", trueTime);
                        // The completion event carries the advanced fields only for VIP users;
                        // others are logged with empty or zero placeholders and the plain
                        // text-to-image shape, even when the request carried an image.
                        if (AppPrefs.getBoolean("key_vip", false)) {
                            map.put("negative_prompt", drawParams.getNegPromptWord());
                            map.put("redraw_steps", String.valueOf(drawParams.getStep()));
                            map.put("match_prompt", String.valueOf(drawParams.getCfg()));
                            if (TextUtils.isEmpty(drawParams.getImgUrl())) {

                                map.put("add_image", "2");
                                map.put("ratio", drawParams.getResolution());
                                map.put("crop_ratio", "");
                            } else {
                                map.put("add_image", "1");
                                map.put("ratio", "");
                                map.put("crop_ratio", drawParams.getResolution());
                            }
                        } else {
                            map.put("negative_prompt", "");
                            map.put("redraw_steps", String.valueOf(0));
                            map.put("match_prompt", String.valueOf(0));
                            map.put("add_image", "2");
                            map.put("ratio", drawParams.getResolution());
                            map.put("crop_ratio", "");
                        }
                        map.put("batch_count", drawParams.getQuantity());

                        map.put("consume_credits", drawParams.getConsume());
                        map.put("type", drawParams.getPageFrom());
                        AnalyticsReporter.getInstance().trackEventWithParams("Creation_completed", map);
                    }
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", 5);
                    map.put("reason", "3");
                    map.put("model", String.valueOf(drawParams.getStyleId()));
                    AnalyticsReporter.getInstance().trackEventWithParams("create_error", map);
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<quadarel.model.ImageGenRequest>> apiRequest) {

            }
        });
    }

    /**
     * Sends user feedback without an event callback; a successful reply is only logged and a
     * failure gets the inherited handling.
     */
    public void submitComment(FeedbackRequest feedbackRequest) {
        ApiRequest<ApiResponse<PlaceholderModel>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).
                postComment("V1", feedbackRequest);
        apiRequest.enqueue(new ResponseCallback<ApiResponse<PlaceholderModel>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<PlaceholderModel>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<PlaceholderModel>> apiRequest, ApiResponse<PlaceholderModel> response) {
                if (response.isSuccess()) {
                    LogUtils.d("TAO", "update comment success");
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<PlaceholderModel>> apiRequest) {

            }
        });
    }

    /**
     * Buys a character's photo set for a user and passes both outcomes straight to the callback,
     * which may be null.
     */
    public void buyCharacterImages2(long zodiacId, long userId,
                                   final ResponseCallback<ApiResponse<ChatPhoto>> responseCallback) {
        CharacterPurchase buyCharacterImgRequest = new CharacterPurchase();
        buyCharacterImgRequest.setUserId(userId);
        buyCharacterImgRequest.setCharacterId(zodiacId);
        ApiRequest<ApiResponse<ChatPhoto>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).
                buyCharacterImages("V1", buyCharacterImgRequest);
        apiRequest.enqueue(new ResponseCallback<ApiResponse<ChatPhoto>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<ChatPhoto>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                if (responseCallback != null) {
                    responseCallback.onFailure(apiRequest, apiError);
                }
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ChatPhoto>> apiRequest, ApiResponse<ChatPhoto> response) {

                if (responseCallback != null) {
                    responseCallback.onSuccess(apiRequest, response);
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<ChatPhoto>> apiRequest) {

            }
        });
    }

    /**
     * Requests video generation and logs analytics: Aivideo_created on a successful reply,
     * create_error on a transport failure or a null reply. A non-null reply with the success flag
     * unset logs nothing.
     */
    public void createGenVideo(final DrawSettings drawSettings) {
        ApiRequest<ApiResponse<PlaceholderModel>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).
                postGenVideo("V1", drawSettings);
        apiRequest.enqueue(new ResponseCallback<ApiResponse<PlaceholderModel>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<PlaceholderModel>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 5);
                map.put("reason", "3");
                map.put("model", String.valueOf(drawSettings.getStyleId()));
                AnalyticsReporter.getInstance().trackEventWithParams("create_error", map);
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<PlaceholderModel>> apiRequest, ApiResponse<PlaceholderModel> GenResultResponseApiResponse) {
                if (GenResultResponseApiResponse != null) {
                    if (GenResultResponseApiResponse.isSuccess()) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("word", drawSettings.getPromptWord());
                        map.put("from", drawSettings.getFrom());
                        map.put("ratio", drawSettings.getResolution());
                        // source reads key_video_source, defaulting to 1 when nothing is stored.
                        map.put("source", AppPrefs.getInt("key_video_source", 1));
                        AnalyticsReporter.getInstance().trackEventWithParams("Aivideo_created", map);
                    }
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", 5);
                    map.put("reason", "3");
                    map.put("model", String.valueOf(drawSettings.getStyleId()));
                    AnalyticsReporter.getInstance().trackEventWithParams("create_error", map);
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<PlaceholderModel>> apiRequest) {

            }
        });
    }

    /**
     * Reports chat timing; the coin wallet in the reply is not read and a failure gets only the
     * inherited handling.
     */
    public void reportChatTiming(ChatRequest chatRequest) {
        ApiRequest<ApiResponse<CoinWallet>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class)
                .chatTiming("V1", chatRequest);
        apiRequest.
                enqueue(new ResponseCallback<ApiResponse<CoinWallet>>() {
                    @Override
                    public void onFinish(ApiRequest<ApiResponse<CoinWallet>> apiRequest) {

                    }

                    @Override
                    public void onSuccess(ApiRequest<ApiResponse<CoinWallet>> apiRequest, ApiResponse<CoinWallet> coinWalletApiResponse) {

                    }
                });
    }

    /**
     * Requests an HD version of one image. Success requires the success flag and code 0; transport
     * failures and rejected replies both reach apiCallback as failures with the same fixed
     * message. apiCallback is used without a null check, so callers must supply one.
     */
    public void requestHdRepair(ImageRecord imageRecord, EventCallback eventCallback, final ResponseCallback<HdImageResponse> apiCallback) {
        ApiRequest<ApiResponse<HdImageResponse>> apiRequest;
        apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).postHDRepair("V1", imageRecord);
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<HdImageResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<HdImageResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                apiCallback.onFailure(null, new ApiError("get avatar2 Fail"));
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<HdImageResponse>> apiRequest, ApiResponse<HdImageResponse> resultResponse) {
                if (resultResponse.isSuccess() && resultResponse.getCode() == 0) {
                    LogUtils.i("OkhttpClient", "get avatar2 Image,success");
                    apiCallback.onSuccess(null, resultResponse.getData());
                } else {

                    LogUtils.i("OkhttpClient", "get avatar2 Fail");
                    apiCallback.onFailure(null, new ApiError("get avatar2 Fail"));
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<HdImageResponse>> apiRequest) {

            }
        });
    }

    /**
     * Only builds the voice-to-voice chat request; the caller must enqueue it and handle the reply
     * itself.
     */
    public ApiRequest<ApiResponse<ChatResult>> chatVoiceToVoice2(ChatRequest chatRequest) {
        ApiRequest<ApiResponse<ChatResult>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class)
                .chatVoiceToVoice("V1", chatRequest);

        return apiRequest;
    }

    /**
     * Builds the first-voice variant of the voice chat request; as with chatVoiceToVoice2,
     * enqueuing is left to the caller.
     */
    public ApiRequest<ApiResponse<ChatResult>> chatVoiceFirstVoice(final ChatRequest chatRequest) {
        ApiRequest<ApiResponse<ChatResult>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class)
                .chatVoiceToVoiceFirstVoice("V1", chatRequest);

        return apiRequest;
    }

    /**
     * Runs a mask redraw for the brushed area. It logs Replace_objects_creating before sending and
     * Replace_objects_completed on every reply received, both with brush, prompt, style id, crop
     * ratio and source. apiCallback must be non-null and gets a null request argument.
     */
    public void replaceObjects(final ImageGenRequest imageGenRequest, EventCallback eventCallback, final ResponseCallback<ImageBatch> apiCallback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("brush", imageGenRequest.getBrush());
        map.put("word", imageGenRequest.getPrompt());
        map.put("style", imageGenRequest.getId());
        map.put("crop_ratio", imageGenRequest.getResolution());
        map.put("from", imageGenRequest.getFrom());

        AnalyticsReporter.getInstance().trackEventWithParams("Replace_objects_creating", map);
        final long startTime = System.currentTimeMillis();
        ApiRequest<ApiResponse<ImageBatch>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).
                postMaskRedraw("V1", imageGenRequest);

        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<ImageBatch>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<ImageBatch>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                apiCallback.onFailure(null, new ApiError("get avatar2 Fail"));
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ImageBatch>> apiRequest, ApiResponse<ImageBatch> resultResponse) {
                HashMap<String, Object> map = new HashMap<>();
                // Elapsed time is sent with its fraction as time_new and truncated as time, the
                // same way as in generateAvatar2Image.
                long useTime = System.currentTimeMillis() - startTime;
                double trueTime = useTime / 1000.0;
                int time = (int) trueTime;

                map.put("time", time);
                map.put("time_new", trueTime);
                map.put("brush", imageGenRequest.getBrush());
                map.put("word", imageGenRequest.getPrompt());
                map.put("style", imageGenRequest.getId());
                map.put("crop_ratio", imageGenRequest.getResolution());
                map.put("from", imageGenRequest.getFrom());
                AnalyticsReporter.getInstance().trackEventWithParams("Replace_objects_completed", map);
                // The completion event is logged before this check, so it fires even for rejected
                // replies.
                if (resultResponse.isSuccess() && resultResponse.getCode() == 0) {
                    LogUtils.i("OkhttpClient", "get avatar2 Image,success");
                    apiCallback.onSuccess(null, resultResponse.getData());
                } else {

                    LogUtils.i("OkhttpClient", "get avatar2 Fail");
                    apiCallback.onFailure(null, new ApiError("get avatar2 Fail"));
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<ImageBatch>> apiRequest) {

            }
        });
    }

    /**
     * Decrements the counter and posts SerializableBase only on the exact step to zero; later
     * calls push it below zero and post nothing until userLogin2 resets it. In a login whose
     * attribution update succeeds, the counter receives 22 + 1 + 3 = 26 and exactly 26 requests
     * decrement it once each, so it reaches zero after the last one.
     */
    public void onTaskFinished() {
        if(--pendingTasks == 0) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new SerializableBase());
        }
    }


    /**
     * Sends a revenue record; the reply is not read and a failure gets only the inherited
     * handling.
     */
    public void renewIlrdData(RevenueRequest revenueRequest) {
        ApiRequest<ApiResponse<String>> apiRequest;
        apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).
                postRenewILRD("V1", revenueRequest);
        apiRequest.enqueue(new ResponseCallback<ApiResponse<String>>() {
            @Override
            public void onFinish(ApiRequest<ApiResponse<String>> apicommentRequest) {

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<String>> apicommentRequest, ApiResponse<
                    String> stringApiResponse) {

            }
        });
    }


    /**
     * Disposes every subscription added to the composite, including pending uploads, while keeping
     * the composite usable for later additions.
     */
    public void clearDisposables() {
        if (this.disposables != null) {
            this.disposables.clear();
        }
    }

    /**
     * Same contract as requestHdRepair but posted to the text-image HD endpoint: success needs the
     * flag and code 0, and every other outcome reaches apiCallback as a failure with the same
     * fixed message.
     */
    public void requestTxtHdRepair(ImageRecord imageRecord, EventCallback eventCallback, final ResponseCallback<HdImageResponse> apiCallback) {
        ApiRequest<ApiResponse<HdImageResponse>> apiRequest;
        apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).postTxtHDRepair("V1", imageRecord);
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<HdImageResponse>>() {
            public void onFailure(ApiRequest<ApiResponse<HdImageResponse>> request, ApiError apiError) {
                super.onFailure(request, apiError);
                apiCallback.onFailure(null, new ApiError("get avatar2 Fail"));
            }

            public void onFinish(ApiRequest<ApiResponse<HdImageResponse>> request) {}

            public void onSuccess(ApiRequest<ApiResponse<HdImageResponse>> request, ApiResponse<HdImageResponse> resultResponse) {
                if (resultResponse.isSuccess() && resultResponse.getCode() == 0) {
                    LogUtils.i("OkhttpClient", "get avatar2 Image,success");
                    apiCallback.onSuccess(null, resultResponse.getData());
                } else {
                    LogUtils.i("OkhttpClient", "get avatar2 Fail");
                    apiCallback.onFailure(null, new ApiError("get avatar2 Fail"));
                }
            }
        });
    }

    /**
     * Creates a custom chat character from name, image, prompt and voice id, and passes both
     * outcomes to the optional callback.
     */
    public void createCharacter2(final String name, final String image,
                                final String prompt, final String voiceId,
                                final ResponseCallback<ApiResponse<ChatCharacter>>
                                        responseCallback) {
        CharacterInfo characterInfo = new CharacterInfo();
        characterInfo.setImage(image);
        characterInfo.setName(name);
        characterInfo.setPrompt(prompt);
        characterInfo.setVoiceId(voiceId);
        ApiRequest<ApiResponse<ChatCharacter>> apiRequest = ApiClient.getInstance()
                .create2(OkhttpApi.class).
                createCharacter("V1", characterInfo);
        apiRequest.enqueue(new ResponseCallback<ApiResponse<ChatCharacter>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<ChatCharacter>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                if (responseCallback != null) {
                    responseCallback.onFailure(apiRequest, apiError);
                }
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ChatCharacter>> apiRequest, ApiResponse<
                    ChatCharacter> response) {

                if (responseCallback != null) {
                    responseCallback.onSuccess(apiRequest, response);
                }

            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<ChatCharacter>> apiRequest) {

            }
        });
    }

    /**
     * Starts a single text-to-image generation. The stored create count rises before sending. The
     * total count rises only on a successful reply with data, which is saved and announced with a
     * WordEvent carrying actionType.
     */
    public void createWordImage(final DrawParams drawParams, final int actionType, EventCallback eventCallback) {

        // key_create_count is incremented before the event map reads it, so a stored 4 becomes 5
        // and the Creating event reports 5.
        int querySum = AppPrefs.getInt("key_create_count", 0);
        AppPrefs.putInt("key_create_count", querySum + 1);
        HashMap<String, Object> map = new HashMap<>();
        map.put("from", drawParams.getFrom());
        map.put("word", drawParams.getPromptWord());
        map.put("style", drawParams.getStyleId());
        map.put("count", AppPrefs.getInt("key_create_count", 1));
        // Non-VIP users are logged with empty advanced fields and the plain text-to-image shape,
        // whatever the request carries.
        if (AppPrefs.getBoolean("key_vip", false)) {
            map.put("negative_prompt", drawParams.getNegPromptWord());
            map.put("redraw_steps", String.valueOf(drawParams.getStep()));
            map.put("match_prompt", String.valueOf(drawParams.getCfg()));
            if (TextUtils.isEmpty(drawParams.getImgUrl())) {

                map.put("add_image", "2");
                map.put("ratio", drawParams.getResolution());
                map.put("crop_ratio", "");
            } else {
                map.put("add_image", "1");
                map.put("ratio", "");
                map.put("crop_ratio", drawParams.getResolution());
            }
        } else {
            map.put("negative_prompt", "");
            map.put("redraw_steps", String.valueOf(0));
            map.put("match_prompt", String.valueOf(0));
            map.put("add_image", "2");
            map.put("ratio", drawParams.getResolution());
            map.put("crop_ratio", "");
        }
        // batch_count is fixed at "1" here; createBatchWordImage reads it from the request
        // instead.
        map.put("batch_count", "1");
        map.put("type", drawParams.getPageFrom());
        AnalyticsReporter.getInstance().trackEventWithParams("Creating", map);

        final long startTime = System.currentTimeMillis();
        ApiRequest<ApiResponse<quadarel.model.ImageGenRequest>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).
                postWordImage("V1", drawParams);

        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<quadarel.model.ImageGenRequest>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<quadarel.model.ImageGenRequest>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                // On transport failure, an empty quadarel.model.ImageGenRequest is stored in place of the
                // previous result, and the fixed action event 24672 is posted. A rejected reply
                // stores nothing and posts nothing.
                AppPrefs.saveWordGen(new quadarel.model.ImageGenRequest());
                org.greenrobot.eventbus.EventBus.getDefault().post(new WordEvent(24672));
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<quadarel.model.ImageGenRequest>> apiRequest, ApiResponse<quadarel.model.ImageGenRequest> response) {
                if (response.isSuccess()) {
                    quadarel.model.ImageGenRequest data = response.getData();
                    LogUtils.d("TAO", data);
                    if (data != null) {
                        AppPrefs.saveWordGen(data);
                        // The event carries the caller's actionType, and the total count is raised
                        // after it is posted.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new WordEvent(actionType));
                        int querySum = AppPrefs.getInt("key_total_count", 0);
                        AppPrefs.putInt("key_total_count", querySum + 1);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("from", drawParams.getFrom());
                        map.put("word", drawParams.getPromptWord());
                        map.put("style", drawParams.getStyleId());
                        map.put("count", AppPrefs.getInt("key_total_count", 1));


                        long useTime = System.currentTimeMillis() - startTime;
                        double trueTime = useTime / 1000.0;
                        int time = (int) trueTime;

                        map.put("time", time);
                        map.put("time_new", trueTime);
                        if (AppPrefs.getBoolean("key_vip", false)) {
                            map.put("negative_prompt", drawParams.getNegPromptWord());
                            map.put("redraw_steps", String.valueOf(drawParams.getStep()));
                            map.put("match_prompt", String.valueOf(drawParams.getCfg()));
                            if (TextUtils.isEmpty(drawParams.getImgUrl())) {

                                map.put("add_image", "2");
                                map.put("ratio", drawParams.getResolution());
                                map.put("crop_ratio", "");
                            } else {
                                map.put("add_image", "1");
                                map.put("ratio", "");
                                map.put("crop_ratio", drawParams.getResolution());
                            }
                        } else {
                            map.put("negative_prompt", "");
                            map.put("redraw_steps", String.valueOf(0));
                            map.put("match_prompt", String.valueOf(0));
                            map.put("add_image", "2");
                            map.put("ratio", drawParams.getResolution());
                            map.put("crop_ratio", "");
                        }
                        map.put("batch_count", "1");
                        map.put("type", drawParams.getPageFrom());
                        AnalyticsReporter.getInstance().trackEventWithParams("Creation_completed", map);
                    }
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<quadarel.model.ImageGenRequest>> apiRequest) {

            }
        });
    }

    /**
     * Fetches the page-flow config for a country and campaign. The country starts as the
     * upper-cased region code and is replaced by the stored user's country when that is non-empty.
     * The campaign comes from the stored user, falling back to key_af_campaign and then "unknown".
     * Counted once in the login batch.
     */
    public void fetchAppConfig(EventCallback eventCallback) {
        String requestCountry = LanguageManager.getRegionCode();

        if (!TextUtils.isEmpty(requestCountry)) {
            requestCountry = requestCountry.toUpperCase();
        }

        String af_campaign;
        UserInfoEntity user = AppPrefs.getUser();
        if (user != null) {
            String temp = user.getCountry();
            af_campaign = user.getCampaign();
            if (!TextUtils.isEmpty(temp)) {
                // The user's stored country is used as stored, without upper-casing.
                requestCountry = temp;
            }

            if (TextUtils.isEmpty(af_campaign)) {
                af_campaign = AppPrefs.getStringOrDefault("key_af_campaign", "unknown");
            }
        } else {

            af_campaign = AppPrefs.getStringOrDefault("key_af_campaign", "unknown");
        }

        ApiRequest<ApiResponse<PageFlowConfig>> apiRequest = ApiClient.getInstance().
                create2(OkhttpApi.class).getAppConfig("V1", requestCountry, af_campaign);

        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<PageFlowConfig>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<PageFlowConfig>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<PageFlowConfig>> apiRequest,
                                  ApiResponse<PageFlowConfig> response) {
                if (response.isSuccess()) {
                    PageFlowConfig data = response.getData();

                    if (data != null) {
                        AppPrefs.saveAppConfig(data);
                    }
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<PageFlowConfig>> apiRequest) {

            }
        });
    }

    /**
     * Re-reads subscription state for the stored user and copies ticket, VIP type and isVip into
     * the cached user. It posts sticky events on the app EventBus: a BooleanHolder(false) on every
     * outcome and, for a ticket or VIP user, also an enabled ToggleState carrying count. It sends
     * no request when no access token is stored.
     */
    public void refreshUserInfo(final int count) {
        UserInfoEntity userInfoEntity = AppPrefs.getUser();
        if (TextUtils.isEmpty(userInfoEntity.getAccessToken())) {
            return;
        }
        ApiRequest<ApiResponse<UserInfoEntity>> apiRequest = ApiClient.getInstance().
                create2(OkhttpApi.class).getUserInfo("V1", userInfoEntity.getUid());

        apiRequest.enqueue(new ResponseCallback<ApiResponse<UserInfoEntity>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<UserInfoEntity>> apiRequest, ApiError
                    apiError) {
                BooleanHolder holder = new BooleanHolder(false);
                EventBus.getInstance().postSticky(holder, BooleanHolder.class);
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<UserInfoEntity>> apiRequest, ApiResponse<UserInfoEntity> response) {
                if (response.isSuccess()) {
                    UserInfoEntity userInfoEntity = response.getData();
                    LogUtils.i("OkhttpClient", userInfoEntity.toString());
                    UserInfoEntity useCache = AppPrefs.getUser();
                    useCache.setTicket(userInfoEntity.getTicket());
                    useCache.setVipType(userInfoEntity.getVipType());
                    useCache.setIsVip(userInfoEntity.getIsVip());
                    AppPrefs.saveUser(useCache);

                    // Same precedence as userLogin2: ticket 1 sets VIP and lifetime, isVip 1 sets
                    // VIP only, and otherwise both flags are cleared.
                    if (userInfoEntity.getTicket() == 1) {
                        BooleanHolder holder = new BooleanHolder(false);
                        EventBus.getInstance().postSticky(holder, BooleanHolder.class);
                        AppPrefs.putBoolean("key_vip", true);
                        AppPrefs.putBoolean("key_life_Time", true);
                        ToggleState state = new ToggleState(true);
                        state.setEnabled(true);
                        state.setCount(count);
                        EventBus.getInstance().postSticky(state, ToggleState.class);
                    } else {
                        if (userInfoEntity.getIsVip() == 1) {
                            BooleanHolder holder = new BooleanHolder(false);
                            EventBus.getInstance().postSticky(holder, BooleanHolder.class);
                            AppPrefs.putBoolean("key_vip", true);
                            ToggleState state = new ToggleState(true);
                            state.setEnabled(true);
                            state.setCount(count);
                            EventBus.getInstance().postSticky(state, ToggleState.class);
                        } else {
                            AppPrefs.putBoolean("key_life_Time", false);
                            AppPrefs.putBoolean("key_vip", false);
                            BooleanHolder holder = new BooleanHolder(false);
                            EventBus.getInstance().postSticky(holder, BooleanHolder.class);
                        }
                    }
                } else {
                    BooleanHolder holder = new BooleanHolder(false);
                    EventBus.getInstance().postSticky(holder, BooleanHolder.class);
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<UserInfoEntity>> apiRequest) {

            }
        });
    }

    public void clearState() {

    }

    public void onValueChanged(double value) {

    }

    /**
     * Asks for version info with the fixed arguments "59" and 0. Every reply, successful or not,
     * is passed to responseCallback, which is called without a null check; transport failures are
     * not passed on.
     */
    public void fetchAppVersionInfo(EventCallback eventCallback, final
    ResponseCallback<ApiResponse<AppVersionResponse>> responseCallback) {
        ApiRequest<ApiResponse<AppVersionResponse>> apiRequest = ApiClient.getInstance().
                create2(OkhttpApi.class).getAppVersionInfo("V1", String.valueOf(59), 0);

        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<AppVersionResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<AppVersionResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<AppVersionResponse>> apiRequest, ApiResponse<AppVersionResponse> appVersionResponseApiResponse) {

                responseCallback.onSuccess(apiRequest, appVersionResponseApiResponse);
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<AppVersionResponse>> apiRequest) {

            }
        });
    }

    /**
     * Sends push tokens to an endpoint that, unlike the others, takes no "V1" argument; a
     * successful reply is logged together with the request, and nothing else happens.
     */
    public void uploadPushToken(final PushTokenRequest tokenRequest) {
        ApiRequest<ApiResponse<Void>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).sendPushToken(tokenRequest);

        apiRequest.enqueue(new ResponseCallback<ApiResponse<Void>>() {
            @Override
            public void onSuccess(ApiRequest<ApiResponse<Void>> apiRequest, ApiResponse<Void> userInfoEntityApiResponse) {
                if (userInfoEntityApiResponse.isSuccess()) {
                    LogUtils.i("OkhttpClient", userInfoEntityApiResponse.toString() + tokenRequest.toString());
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<Void>> apiRequest) {

            }
        });
    }


    /**
     * Caches the avatar style groups when a successful reply carries data; counted once in the
     * login batch.
     */
    public void fetchAvatarStyle(EventCallback eventCallback) {
        ApiRequest<ApiResponse<StyleGroupResponse>> apiRequest = ApiClient.getInstance().
                create2(OkhttpApi.class).getAvatarStyle("V1");
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<StyleGroupResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<StyleGroupResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<StyleGroupResponse>> apiRequest, ApiResponse<StyleGroupResponse> resultResponse) {
                if (resultResponse.isSuccess()) {
                    StyleGroupResponse data = resultResponse.getData();

                    if (data != null) {
                        AppPrefs.saveAvatarStyle(data);
                    }
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<StyleGroupResponse>> apiRequest) {

            }
        });
    }


    /**
     * Schedules task through DelayHelper with a fixed delay of 200 and hands it the shared
     * composite; runDelayed does the same with a delay chosen by the caller.
     */
    public void runShortDelayed(Runnable task) {
        DelayHelper.postDelayed(200L, task, disposables);
    }

    /**
     * Turns each of the user's own characters into a local chat room with one seed message,
     * skipping characters that already have a room. Counted once in the login batch, so both
     * outcomes decrement the counter.
     */
    public void fetchCharacterByUser(final EventCallback eventCallback) {
        ApiRequest<ApiResponse<ChatCharacterListResponse>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).getCharacterByUser("V1");
        if (eventCallback != null) {
            apiRequest.setEventCallback(eventCallback);
        }
        apiRequest.enqueue(new ResponseCallback<ApiResponse<ChatCharacterListResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<ChatCharacterListResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ChatCharacterListResponse>> apiRequest, ApiResponse<ChatCharacterListResponse> apiResponse) {

                if (apiResponse.isSuccess()) {
                    ChatCharacterListResponse data = apiResponse.getData();
                    if (data != null) {
                        List<ChatCharacter> result = data.getResult();
                        for (ChatCharacter chatCharacter : result) {

                            // Every returned character is marked type 1, category "Custom" and
                            // role 4 before its room is built, so the room's type below is always
                            // 1.
                            chatCharacter.setType(1);
                            chatCharacter.setCategory("Custom");
                            chatCharacter.setRole(4);
                            // A room is created only when no room exists under the character id
                            // plus GROUP_ID_OFFSET. Existing rooms and their messages are left
                            // untouched, so repeated calls do not duplicate rooms or seed
                            // messages.
                            if (RoomRepository.getInstance().findRoom(chatCharacter.getId() + RoomRepository.GROUP_ID_OFFSET) == null) {
                                ImRoom room = new ImRoom();
                                room.setRoomId(chatCharacter.getId() + RoomRepository.GROUP_ID_OFFSET);
                                room.setNotice(chatCharacter.getNotice());
                                room.setOwnerId(chatCharacter.getOwnerId());
                                room.setMemberCount(chatCharacter.getMemberCount());
                                room.setRoomName(chatCharacter.getRoomName());
                                room.setLastMessage(chatCharacter.getLastMessage());
                                room.setDraft(chatCharacter.getDraft());
                                room.setLastTime(chatCharacter.getLastTime());
                                room.setBackground(chatCharacter.getBackground());
                                room.setState(0);

                                room.setRole(0);
                                room.setExtraData(chatCharacter.getExtraData());
                                // The room's unread count is taken from the character's state.
                                room.setUnreadCount(chatCharacter.getState());
                                room.setType(chatCharacter.getType());
                                // Because of createHistoryItem's positional mapping, the room id
                                // goes into the message's update time and the character's draft
                                // into the message room id; the room's join code is then copied
                                // from that field, so it holds the draft.
                                ImMessage message = createHistoryItem(room.getRoomId(), ImMessage.DIRECTION_RECEIVED, ImMessage.SOURCE_LOCAL, ImMessage.LEVEL_LOW, chatCharacter.getDraft(), "", ImMessage.ROLE_ADMIN, 0);
                                // Only a voice URL ending in ".mp3" is attached, both as the
                                // message content bytes and as its media URL; any other URL leaves
                                // the message without audio.
                                if (!TextUtils.isEmpty(chatCharacter.getVoiceUrl())) {
                                    String voiceUrl = chatCharacter.getVoiceUrl();
                                    if (chatCharacter.getVoiceUrl().endsWith(".mp3")) {
                                        message.setContent(chatCharacter.getVoiceUrl().getBytes());
                                        message.setMediaUrl(voiceUrl);
                                    }
                                }
                                // The seed message is stored before the room, and the room gets
                                // its creation time just before it is saved.
                                MessageRepository.getInstance().saveMessage(message);
                                room.setJoinCode(message.getRoomId());

                                room.setCreateTime(System.currentTimeMillis());
                                RoomRepository.getInstance().saveRoom(room);
                            }

                        }

                    }
                }
                onTaskFinished();

            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<ChatCharacterListResponse>> apiRequest) {

            }
        });
    }

    public void runDelayed(Runnable runnable, long time) {
        DelayHelper.postDelayed(time, runnable, disposables);
    }

    /**
     * Caches the character groups; the event callback is optional. With update set, a successful
     * reply with data also posts "KEY_UPDATE_CHAT" on the app EventBus. Counted once in the login
     * batch.
     */
    public void fetchCharacterClass(EventCallback eventCallback, final boolean update) {
        ApiRequest<ApiResponse<ChatGroupListResponse>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).getCharacterClass("V1");
        if (eventCallback != null) {
            apiRequest.setEventCallback(eventCallback);
        }
        apiRequest.enqueue(new ResponseCallback<ApiResponse<ChatGroupListResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<ChatGroupListResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ChatGroupListResponse>> apiRequest, ApiResponse<ChatGroupListResponse> apiResponse) {

                if (apiResponse.isSuccess()) {
                    ChatGroupListResponse chatGroupListResponse = apiResponse.getData();
                    if (chatGroupListResponse != null) {
                        AppPrefs.saveCharacterClass(chatGroupListResponse);

                        if (update) {
                            EventBus.getInstance().post("KEY_UPDATE_CHAT");
                        }
                    }
                }
                onTaskFinished();

            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<ChatGroupListResponse>> apiRequest) {

            }
        });
    }

    /**
     * Sends the stored attribution data (media source, campaign, ad and ad set) to the server. The
     * attribution config is read without a null check, so callers must ensure one is stored, as
     * userLogin2 does before calling.
     */
    public void updatePromote(EventCallback eventCallback, final boolean update) {
        AttributionInfo attributionInfo = new AttributionInfo();
        UserAttribution promote = AppPrefs.getAppsFlyerConfig();
        attributionInfo.setMediaSource(promote.getMediaSource());
        attributionInfo.setCampaign(promote.getCampaign());
        attributionInfo.setAfAd(promote.getAfAd());
        attributionInfo.setAfAdSet(promote.getAdset());

        ApiRequest<ApiResponse<PlaceholderModel>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).configPromote("V1", attributionInfo);
        if (eventCallback != null) {
            apiRequest.setEventCallback(eventCallback);
        }
        apiRequest.enqueue(new ResponseCallback<ApiResponse<PlaceholderModel>>() {

            @Override
            public void onFailure(ApiRequest<ApiResponse<PlaceholderModel>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<PlaceholderModel>> apiRequest, ApiResponse<PlaceholderModel> coinWalletApiResponse) {
                // Decrements once for this request whatever the reply, so a rejected reply still
                // counts once. A successful reply first adds three to the counter for the three
                // counted fetches it triggers, each adding its own decrement.
                if (coinWalletApiResponse.isSuccess()) {
                    pendingTasks += 3;
                }
                onTaskFinished();
                LogUtils.d("af_callback", "UPDATE_STYLE3");
                if (coinWalletApiResponse.isSuccess()) {
                    // Clearing UPDATE_USER stops later logins from sending attribution again; a
                    // failed or rejected reply leaves it set, so the next login tries again.
                    AppPrefs.putBoolean("UPDATE_USER",false);
                    LogUtils.d("af_callback", "UPDATE_STYLE4");
                    // The three refreshes pass update through, so their change events are posted
                    // only when the caller asked for them.
                    ServerRepository.getInstance().fetchWordStyle(eventCallback, update);
                    ServerRepository.getInstance().fetchWordInspire(eventCallback, update);
                    ServerRepository.getInstance().fetchCharacterClass(eventCallback, update);
                }

            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<PlaceholderModel>> apiRequest) {

            }
        });
    }

    /**
     * Queries the free-trial status for the given role; userLogin2 passes 2. A past expiry stores
     * 0, while a future one is stored and announced with "KEY_CHAT_FREE_START_TIME". isTried can
     * only set key_chat_free_try to true; a reply saying false leaves a stored true in place.
     * Counted once in the login batch.
     */
    public void fetchCharacterTry(int role, EventCallback eventCallback) {
        TryModelRequest request = new TryModelRequest();
        request.setTryModel(role);
        ApiRequest<ApiResponse<TrialStatus>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).getCharacterTry("V1", request);
        if (eventCallback != null) {
            apiRequest.setEventCallback(eventCallback);
        }
        apiRequest.enqueue(new ResponseCallback<ApiResponse<TrialStatus>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<TrialStatus>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<TrialStatus>> apiRequest, ApiResponse<TrialStatus> apiResponse) {

                if (apiResponse.isSuccess()) {
                    TrialStatus trialStatus = apiResponse.getData();
                    if (trialStatus != null) {

                        // expiredTime is compared directly with System.currentTimeMillis, so it is
                        // read as epoch milliseconds.
                        if (System.currentTimeMillis() > trialStatus.getExpiredTime()) {
                            AppPrefs.putLong("key_chat_free_time", 0L);
                        } else {
                            AppPrefs.putLong("key_chat_free_time", trialStatus.getExpiredTime());
                            EventBus.getInstance().post("KEY_CHAT_FREE_START_TIME");
                        }

                        if (trialStatus.isTried()) {
                            AppPrefs.putBoolean("key_chat_free_try", true);
                        }

                    }
                }
                onTaskFinished();

            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<TrialStatus>> apiRequest) {

            }
        });
    }

    /**
     * Sends the stored advertising id to the user-info endpoint as a text/plain JSON body next to
     * the optional part. It does nothing without an access token or a stored ad id, and the reply
     * is not read.
     */
    public void syncGoogleAdId(MultipartBody.Part part) {
        if (TextUtils.isEmpty(AppPrefs.getUser().getAccessToken())) {
            return;
        }
        String googleAdUID = AppPrefs.getStringOrDefault("key_google_ad_id", "");
        if (TextUtils.isEmpty(googleAdUID)) {
            return;
        }
        AdvertisingUpdateRequest advertisingUpdateRequest = new AdvertisingUpdateRequest();
        advertisingUpdateRequest.setAdvertisingId(googleAdUID);
        RequestBody req = RequestBody.create(gson.toJson(advertisingUpdateRequest), MediaType.parse("text/plain"));

        ApiRequest<ApiResponse<UserInfoEntity>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).
                updateUserInfo("V1", req, part);

        apiRequest.enqueue(new ResponseCallback<ApiResponse<UserInfoEntity>>() {
            @Override
            public void onFinish(ApiRequest<ApiResponse<UserInfoEntity>> apiRequest) {

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<UserInfoEntity>> apiRequest, ApiResponse<UserInfoEntity> userInfoEntityApiResponse) {

            }
        });
    }

    /**
     * Stores the free voice chat count under key_chat_times when a successful reply carries data;
     * counted once in the login batch.
     */
    public void fetchChatFreeVoice(EventCallback eventCallback) {
        ApiRequest<ApiResponse<VoiceQuota>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).getChatFreeVoice("V1");
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<VoiceQuota>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<VoiceQuota>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<VoiceQuota>> apiRequest, ApiResponse<VoiceQuota> coinWalletApiResponse) {
                if (coinWalletApiResponse.isSuccess()) {
                    VoiceQuota data = coinWalletApiResponse.getData();
                    if (data != null) {
                        AppPrefs.putInt("key_chat_times", data.getFreeCount());
                    }
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<VoiceQuota>> apiRequest) {

            }
        });
    }


    /**
     * Works like refreshUserInfo after a purchase. Besides updating the cached user and flags, a
     * ticket or VIP reply posts a disabled ToggleState and a sticky MessageInfo. That MessageInfo
     * carries messageId as id, duration as product id, count as source and num as gold. Other
     * outcomes post only the BooleanHolder, and nothing is sent without an access token.
     */
    public void refreshVipInfo(final int count, final int messageId, final int duration, final int num) {
        UserInfoEntity userInfoEntity = AppPrefs.getUser();
        if (TextUtils.isEmpty(userInfoEntity.getAccessToken())) {
            return;
        }
        ApiRequest<ApiResponse<UserInfoEntity>> apiRequest = ApiClient.getInstance().
                create2(OkhttpApi.class).getUserInfo("V1", userInfoEntity.getUid());

        apiRequest.enqueue(new ResponseCallback<ApiResponse<UserInfoEntity>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<UserInfoEntity>> apiRequest, ApiError
                    apiError) {
                BooleanHolder holder = new BooleanHolder(false);
                EventBus.getInstance().postSticky(holder, BooleanHolder.class);
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<UserInfoEntity>> apiRequest, ApiResponse<UserInfoEntity> response) {
                if (response.isSuccess()) {
                    UserInfoEntity userInfoEntity = response.getData();
                    LogUtils.i("OkhttpClient", userInfoEntity.toString());
                    UserInfoEntity useCache = AppPrefs.getUser();
                    useCache.setTicket(userInfoEntity.getTicket());
                    useCache.setVipType(userInfoEntity.getVipType());
                    useCache.setIsVip(userInfoEntity.getIsVip());
                    AppPrefs.saveUser(useCache);

                    if (userInfoEntity.getTicket() == 1) {
                        BooleanHolder holder = new BooleanHolder(false);
                        EventBus.getInstance().postSticky(holder, BooleanHolder.class);
                        AppPrefs.putBoolean("key_vip", true);
                        AppPrefs.putBoolean("key_life_Time", true);
                        ToggleState state = new ToggleState(true);
                        state.setEnabled(false);
                        state.setCount(count);
                        EventBus.getInstance().postSticky(state, ToggleState.class);
                        MessageInfo replyInfo = new MessageInfo();
                        replyInfo.setId(messageId);
                        replyInfo.setProductId(duration);
                        // count serves both as the ToggleState count and as the message source.
                        replyInfo.setSource(count);
                        replyInfo.setGold(num);
                        EventBus.getInstance().postSticky(replyInfo, MessageInfo.class);
                    } else {
                        if (userInfoEntity.getIsVip() == 1) {
                            BooleanHolder holder = new BooleanHolder(false);
                            EventBus.getInstance().postSticky(holder, BooleanHolder.class);
                            AppPrefs.putBoolean("key_vip", true);
                            ToggleState state = new ToggleState(true);
                            state.setEnabled(false);
                            state.setCount(count);
                            EventBus.getInstance().postSticky(state, ToggleState.class);
                            MessageInfo replyInfo = new MessageInfo();
                            replyInfo.setId(messageId);
                            replyInfo.setProductId(duration);
                            replyInfo.setSource(count);
                            replyInfo.setGold(num);
                            EventBus.getInstance().postSticky(replyInfo, MessageInfo.class);
                        } else {
                            AppPrefs.putBoolean("key_life_Time", false);
                            AppPrefs.putBoolean("key_vip", false);
                            BooleanHolder holder = new BooleanHolder(false);
                            EventBus.getInstance().postSticky(holder, BooleanHolder.class);
                        }
                    }
                } else {
                    BooleanHolder holder = new BooleanHolder(false);
                    EventBus.getInstance().postSticky(holder, BooleanHolder.class);
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<UserInfoEntity>> apiRequest) {

            }
        });
    }

    /**
     * Caches the text-to-voice character list; the event callback is optional. Counted once in the
     * login batch.
     */
    public void fetchChatTextToVoice(EventCallback eventCallback) {
        ApiRequest<ApiResponse<CharacterListResponse>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).getChatTextToVoice("V1");
        if (eventCallback != null) {
            apiRequest.setEventCallback(eventCallback);
        }
        apiRequest.enqueue(new ResponseCallback<ApiResponse<CharacterListResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<CharacterListResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<CharacterListResponse>> apiRequest, ApiResponse<CharacterListResponse> apiResponse) {

                if (apiResponse.isSuccess()) {
                    CharacterListResponse result = apiResponse.getData();
                    if (result != null) {
                        AppPrefs.saveChatSound(result);
                    }
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<CharacterListResponse>> apiRequest) {

            }
        });
    }

    /**
     * Requests a voice reply for the given text and character, flagging whether the character is a
     * custom role, and passes both outcomes to the optional callback.
     */
    public void fetchChatVoice(String voice, long avatarId, boolean fullTag, EventCallback
            eventCallback, final ResponseCallback<ApiResponse<VoiceQuota>> responseCallback) {
        RoleMessage roleMessage = new RoleMessage();
        roleMessage.setText(voice);
        roleMessage.setCharacterId(avatarId);
        roleMessage.setIsCustomRole(fullTag);
        ApiRequest<ApiResponse<VoiceQuota>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).
                getChatVoice("V1", roleMessage);
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<VoiceQuota>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<VoiceQuota>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                // The failure is logged before the caller's callback runs.
                LogUtils.d("SEXY", "222");
                if (responseCallback != null) {
                    responseCallback.onFailure(apiRequest, apiError);
                }
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<VoiceQuota>> apiRequest, ApiResponse<VoiceQuota> coinWalletApiResponse) {

                if (responseCallback != null) {
                    responseCallback.onSuccess(apiRequest, coinWalletApiResponse);
                }


            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<VoiceQuota>> apiRequest) {

            }
        });
    }

    /**
     * Caches today's config when a successful reply carries data; counted once in the login batch.
     */
    public void fetchConfigToday(EventCallback eventCallback) {
        ApiRequest<ApiResponse<ConfigTodayResponse>> apiRequest = ApiClient.getInstance().
                create2(OkhttpApi.class).getConfigToday("V1");
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<ConfigTodayResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<ConfigTodayResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ConfigTodayResponse>> apiRequest, ApiResponse<ConfigTodayResponse> response) {
                if (response.isSuccess()) {
                    ConfigTodayResponse data = response.getData();
                    if (data != null) {
                        AppPrefs.saveConfigToday(data);
                    }
                }
                onTaskFinished();
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<ConfigTodayResponse>> apiRequest) {

            }
        });

    }

    /**
     * Fetches the daily gold reward and passes both outcomes straight to the optional callback;
     * nothing is cached here.
     */
    public void fetchDailyRewardsGold(final ResponseCallback<ApiResponse<DailyRewardInfo>> responseCallback, EventCallback eventCallback) {
        ApiRequest<ApiResponse<DailyRewardInfo>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).
                getDailyRewardsGold("V1");
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<DailyRewardInfo>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<DailyRewardInfo>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                if (responseCallback != null) {
                    responseCallback.onFailure(apiRequest, apiError);
                }

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<DailyRewardInfo>> apiRequest, ApiResponse<DailyRewardInfo> dailyRewardResponseApiResponse) {

                if (responseCallback != null) {
                    responseCallback.onSuccess(apiRequest, dailyRewardResponseApiResponse);
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<DailyRewardInfo>> apiRequest) {

            }
        });
    }

    /**
     * Fetches the daily rewards list and passes both outcomes to the optional callback, with no
     * caching or counter change.
     */
    public void fetchDailyRewardsRewards(final ResponseCallback<ApiResponse<DailyRewardInfo>> responseCallback, EventCallback eventCallback) {
        ApiRequest<ApiResponse<DailyRewardInfo>> apiRequest = ApiClient.getInstance().
                create2(OkhttpApi.class).getDailyRewardsRewards("V1");
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<DailyRewardInfo>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<DailyRewardInfo>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                if (responseCallback != null) {
                    responseCallback.onFailure(apiRequest, apiError);
                }

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<DailyRewardInfo>> apiRequest, ApiResponse<DailyRewardInfo> atDailyRewardResponseApiResponse) {
                if (responseCallback != null) {
                    responseCallback.onSuccess(apiRequest, atDailyRewardResponseApiResponse);
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<DailyRewardInfo>> apiRequest) {

            }
        });
    }

    /**
     * Caches the default prompts. A successful reply whose data has a null result is still stored
     * and also logs DefaultPrompt_Empty to analytics. Counted once in the login batch.
     */
    public void fetchDefaultPrompt(EventCallback eventCallback) {
        ApiRequest<ApiResponse<PromptListResponse>> apiRequest = ApiClient.getInstance().create2(OkhttpApi.class).
                getDefaultPrompt("V1");
        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<PromptListResponse>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<PromptListResponse>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);
                onTaskFinished();

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<PromptListResponse>> apiRequest, ApiResponse<PromptListResponse> defaultPromptApiResponse) {


                if (defaultPromptApiResponse.isSuccess()) {
                    PromptListResponse sdPictureDefaultPrompts = defaultPromptApiResponse.getData();
                    if (sdPictureDefaultPrompts != null) {
                        AppPrefs.saveDefaultPrompt(sdPictureDefaultPrompts);
                        if (sdPictureDefaultPrompts.getResult() == null) {
                            AnalyticsReporter.getInstance().trackEvent("DefaultPrompt_Empty");
                        }
                    }

                }
                onTaskFinished();

            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<PromptListResponse>> apiRequest) {

            }
        });

    }

    /**
     * Calls the filter endpoint with the given text; unlike the other endpoints it takes no "V1"
     * argument, and the reply is passed to no caller.
     */
    public void fetchFilter(EventCallback eventCallback, String filter) {
        ApiRequest<ApiResponse<ContentResult>> apiRequest = ApiClient.getInstance().
                create2(OkhttpApi.class).getFilter(filter);

        apiRequest.setEventCallback(eventCallback).enqueue(new ResponseCallback<ApiResponse<ContentResult>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<ContentResult>> apiRequest, ApiError
                    apiError) {
                super.onFailure(apiRequest, apiError);

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ContentResult>> apiRequest, ApiResponse<ContentResult> contentResultApiResponse) {
                if (contentResultApiResponse.isSuccess()) {
                    ContentResult contentResult = contentResultApiResponse.getData();
                }
            }

            @Override
            public void onFinish(ApiRequest<ApiResponse<ContentResult>> apiRequest) {

            }
        });
    }
}
