/*
 * Stores app settings, counters and cached server responses in the default MMKV instance under
 * fixed keys. Primitive values go through typed get and put helpers. Objects are turned into JSON
 * by a new Gson on each call and stored as strings. Each object getter parses its key back and
 * returns a new default object when parsing yields null, except getAppsFlyerConfig, which returns
 * the parse result unchanged. Counters follow a read, add one, write back pattern.
 * resetSexyUsedCountIfNewDay zeroes one counter when the local calendar day changes.
 */
package quadarel.prefs;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesBannerResponse;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;
import com.renririx.rabbit.okhttp.reponse.ConfigTodayResponse;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import quadarel.billing.PurchaseHistory;
import quadarel.billing.PurchaseHistoryItem;
import quadarel.billing.PurchaseList;
import quadarel.billing.PurchaseRecord;
import quadarel.billing.SkuDetails2;
import quadarel.billing.SkuDetailsList;
import quadarel.model.AttitudeResponse;
import quadarel.model.ChannelListResponse;
import quadarel.model.CharacterListResponse;
import quadarel.model.ChatGroupListResponse;
import quadarel.model.ImageBatch;
import quadarel.model.ImageGenRequest;
import quadarel.model.PageFlowConfig;
import quadarel.model.PlanList;
import quadarel.model.ProductListResponse;
import quadarel.model.PromptListResponse;
import quadarel.model.StyleGroupResponse;
import quadarel.model.UserConfigResponse;
import quadarel.model.WordListResponse;
import quadarel.model.WorkListResponse;
import quadarel.model3.UserAttribution;
import quadarel.model3.UserInfoEntity;
import quadarel.model5.ImageSearchResult;

public final class AppPrefs {

    /**
     * Eight int counters start here. Each add method reads its value with default 0, adds one and
     * writes it back. Every counter except KEY_NORMALSUB_USERS also has a reset method that writes
     * 0.
     */
    private static final String KEY_NORMALSUB_USERS = "Normal_subs";//普通订阅用户，默认0
    private static final String KEY_STARTSUB_USERS = "start_subs";//Start订阅用户，默认0
    private static final String KEY_AVATARSUB_USERS = "Avatar_subs";//形象订阅用户，默认0
    private static final String KEY_PROSUB_USERS = "Pro_subs";//PRO订阅用户，默认0
    private static final String KEY_OFFSUB_USERS = "Off_subs";//Off订阅用户，默认0
    private static final String KEY_WEEKSUB_USERS = "Week_subs";//WEEK订阅用户，默认0
    private static final String KEY_ICONSUB_USERS = "icon_subs";//icon订阅用户，默认0
    private static final String KEY_INAPPSUB_USERS = "Inapp_subs";//付费不订阅用户，默认0

    /**
     * These two counters have add and get methods but no reset method, so they only grow.
     */
    private static final String KEY_GENWORDS = "gen_words";//发起文生图次数，默认0
    private static final String KEY_GEN_FINISH = "Gen_finish";//图片生成次数，默认0

    /**
     * In this class the used count is written only by resetSexyUsedCountIfNewDay, and the last-use
     * time is only read there.
     */
    private static final String KEY_SEXY_USED_COUNT = "key_sexy_used_count";
    private static final String KEY_LAST_SEXY_USE_TIME = "last_sexy_use_time";
    /**
     * Every key from here to the end of the block has a save and a get method that store one
     * object as a JSON string, and each save overwrites the whole previous value.
     */
    private static final String KEY_APPSFLYER = "key_appsflyer";
    private static final String KEY_APP_CONFIG = "key_app_config";
    private static final String KEY_CONFIG_TODAY = "key_config_today";
    private static final String KEY_USER_CONFIG = "key_user_config";
    private static final String KEY_USER = "key_user";     //存储用户信息
    /**
     * These two keys are separate stores: savePurchaseDetails replaces the first, while
     * addServerItem appends to the second.
     */
    private static final String KEY_PURCHASE_DETAILS = "key_purchase_details";     //存储交易历史,本地的
    private static final String KEY_SERVER_DETAILS = "key_server_details";     //存储交易历史,服务器的
    private static final String KEY_SKU_DETAILS = "key_sku_details";     //存储产品列表
    private static final String KEY_SEXY_STYLE = "key_sexy_style";
    private static final String KEY_SBUS = "key_sbus";     //存储sbus订阅
    private static final String KEY_SBUS_SALE = "key_sbus_sale";     //存储saleSbus订阅
    private static final String KEY_LIFE = "key_life";     //存储Life一次性购买
    private static final String KEY_INAPP = "key_inapp";     //存储Inapp一次性购买
    private static final String KEY_ATTITUDE_STYLE = "key_attitude_style";     //存储AI情绪列表
    private static final String KEY_AVATAR_STYLE = "key_avatar_style";     //存储AI形象列表
    private static final String KEY_CHARACTER_CLASS = "key_character_class";     //存储AI角色分类
    private static final String KEY_CHAT_SOUND = "key_chat_sound";     //存储AI聊天音色
    private static final String KEY_DEFAULT_PROMPT = "key_default_prompt";     //存储默认各种类别prompt
    private static final String KEY_INPUT_PROMPT = "key_input_prompt";     //存储文生图搜索框默认值
    private static final String KEY_VIDEO_INSPIRE = "key_video_inspire";     //存储视频Inspire列表
    private static final String KEY_VIDEO_LIST = "key_video_list";
    private static final String KEY_WORD_STYLE = "key_word_style";     //存储Word的列表
    private static final String KEY_WORD_INSPIRE = "key_word_inspire";     //存储Word的Inspire列表
    private static final String KEY_WORD_GEN = "key_word_gen";     //存储Word的画幅
    private static final String KEY_AVATAR2_GEN = "key_avatar2_gen";     //存储AI形象的画幅
    private static final String KEY_IMG_STYLE = "key_img_style";//形象tab风格列表
    private static final String KEY_IMG_STYLE_BANNER = "key_img_style_banner";//形象tab的bannerList

    /**
     * Every accessor fetches MMKV.defaultMMKV() on each call, so MMKV must be initialized before
     * any method here runs; a missing key yields the given default.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static boolean getBoolOrFalse(String key) {
        return MMKV.defaultMMKV().decodeBool(key, false);
    }

    public static float getFloat(String key, float defaultValue) {
        return MMKV.defaultMMKV().decodeFloat(key, defaultValue);
    }

    /**
     * -1 marks a missing key here and in the int and long variants, so callers cannot tell it
     * apart from a stored -1.
     */
    public static float getFloatOrMinusOne(String key) {
        return MMKV.defaultMMKV().decodeFloat(key, -1);
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static int getIntOrMinusOne(String key) {
        return MMKV.defaultMMKV().decodeInt(key, -1);
    }

    public static long getLong(String key, long defaultValue) {

        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }

    public static long getLongOrMinusOne(String key) {
        return MMKV.defaultMMKV().decodeLong(key, -1);
    }

    /**
     * A missing key reads as an empty string rather than null; getStringOrDefault lets the caller
     * pick the fallback.
     */
    public static String getString(String key) {
        return MMKV.defaultMMKV().decodeString(key,"");
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    /**
     * When the key is missing a new empty LinkedHashSet is returned; changes to the returned set
     * are stored only by passing it to putStringSet2.
     */
    public static Set<String> getStringSet2(String key) {
        return MMKV.defaultMMKV().getStringSet(key, new LinkedHashSet<>());
    }

    /**
     * MMKV's encode is overloaded by type, so each put picks the matching encoding, and the value
     * should be read back with the getter of the same type.
     */
    public static void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void putFloat(String key, float value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void putInt(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void putLong(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void putStringSet2(String key, Set<String> value) {
        MMKV.defaultMMKV().putStringSet(key, value);
    }

    // 按值的类型写入 MMKV，其他类型忽略
    public static void putValue(String key, Object value) {
        // Each boxed type is tested in turn. A Double such as 1.5, a Short or a null matches no
        // branch, so nothing is written. A Long goes to putLong and keeps its full range.
        if (value instanceof String) {
            putString(key, (String) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        }
    }
    /**
     * 将给定键对应的计数器值加一并保存到 MMKV 中。
     *
     * @param key 要递增计数器的键。
     */
    public static void incrementCount(String key) {
        // A missing key counts as 0, so the first call stores 1 and a stored 3 becomes 4.
        int count = getInt(key, 0);
        count++;
        MMKV.defaultMMKV().encode(key, count);
    }
    // 保存 PurchaseDetails 列表的方法到 MMKV 中
    public static void savePurchaseDetails(List<PurchaseRecord> purchaseDetails) {
        // The incoming list is copied into a new PurchaseList and serialized, so each call
        // replaces the stored history rather than merging with it.
        PurchaseList list = new PurchaseList();
        list.list.addAll(purchaseDetails);
        putString(KEY_PURCHASE_DETAILS, new Gson().toJson(list));
    }
    public static void addServerItem(PurchaseHistoryItem purchaseHistoryItem) {
        // Reads the whole stored server history, appends one item and writes it all back. On first
        // use getServerDetails supplies a new PurchaseHistory, so the stored result holds just
        // this item.
        PurchaseHistory purchaseHistory = getServerDetails();

        purchaseHistory.list.add(purchaseHistoryItem);
        putString(KEY_SERVER_DETAILS, new Gson().toJson(purchaseHistory));
    }


    // 从 MMKV 中获取保存的 PurchaseDetails 列表的方法
    public static PurchaseList getPurchaseDetails() {
        // When parsing yields null, a new PurchaseList is returned instead; it is not saved.
        PurchaseList list = new Gson().fromJson(getStringOrDefault(KEY_PURCHASE_DETAILS, ""), PurchaseList.class);
        if (list == null) {
            list = new PurchaseList();
            return list;
        }
        return list;
    }
    /**
     * Replaces the stored server history outright; addServerItem is the way to append.
     */
    public static void saveServerDetails(PurchaseHistory serverDetails) {
        putString(KEY_SERVER_DETAILS, new Gson().toJson(serverDetails));
    }

    public static PurchaseHistory getServerDetails() {
        // The fallback means this method never returns null, and addServerItem relies on that when
        // it appends straight to the list.
        PurchaseHistory list = new Gson().fromJson(getStringOrDefault(KEY_SERVER_DETAILS, ""), PurchaseHistory.class);
        if (list == null) {
            list = new PurchaseHistory();
            return list;
        }
        return list;
    }
    public static void addNormalSubsCount() {

        // A stored 5 becomes 6, and a missing key becomes 1.
        int value = getNormalSubs() + 1;

        AppPrefs.putInt(KEY_NORMALSUB_USERS, value);
    }
    public static int getNormalSubs() {

        return getInt(KEY_NORMALSUB_USERS, 0);
    }
    public static void addStartSubsCount() {


        int value = getStartSubs() + 1;

        AppPrefs.putInt(KEY_STARTSUB_USERS, value);

    }
    /**
     * Writes 0 rather than removing the key; getStartSubs reads 0 in both cases.
     */
    public static void resetStartSubs() {

        AppPrefs.putInt(KEY_STARTSUB_USERS, 0);
    }
    public static int getStartSubs() {

        return getInt(KEY_STARTSUB_USERS, 0);
    }
    /**
     * As in savePurchaseDetails, the items are wrapped in a new SkuDetailsList that replaces
     * whatever was stored.
     */
    public static void saveSkuDetails(List<SkuDetails2> skuDetails) {
        SkuDetailsList list = new SkuDetailsList();
        list.list.addAll(skuDetails);
        putString(KEY_SKU_DETAILS, new Gson().toJson(list));
    }
    /**
     * Each save from here serializes the given object as it is and overwrites the previous JSON
     * under its own key.
     */
    public static void saveSexyStyle(WordListResponse list) {
        putString(KEY_SEXY_STYLE, new Gson().toJson(list));
    }

    /**
     * The four PlanList saves share one type but write to separate keys, so each plan group is
     * read back only by its matching getter.
     */
    public static void saveSbus(PlanList list) {
        putString(KEY_SBUS, new Gson().toJson(list));
    }

    public static void saveSbusSale(PlanList list) {
        putString(KEY_SBUS_SALE, new Gson().toJson(list));
    }
    public static void saveLife(PlanList list) {
        putString(KEY_LIFE, new Gson().toJson(list));
    }
    public static void saveInapp(PlanList list) {
        putString(KEY_INAPP, new Gson().toJson(list));
    }
    public static SkuDetailsList getSkuDetails() {
        SkuDetailsList list = new Gson().fromJson(getStringOrDefault(KEY_SKU_DETAILS, ""), SkuDetailsList.class);
        if (list == null) {
            list = new SkuDetailsList();
            return list;
        }
        return list;
    }
    public static WordListResponse getSexyStyle() {
        WordListResponse list = new Gson().fromJson(getStringOrDefault(KEY_SEXY_STYLE, ""), WordListResponse.class);
        if (list == null) {
            list = new WordListResponse();
            return list;
        }
        return list;
    }
    /**
     * getSbus, getSbusSale, getLife and getInappBundle parse the same PlanList type from four
     * keys, and each falls back to a new PlanList.
     */
    public static PlanList getSbus() {
        PlanList list = new Gson().fromJson(getStringOrDefault(KEY_SBUS, ""), PlanList.class);
        if (list == null) {
            list = new PlanList();
            return list;
        }
        return list;
    }
    public static PlanList getSbusSale() {
        PlanList list = new Gson().fromJson(getStringOrDefault(KEY_SBUS_SALE, ""), PlanList.class);
        if (list == null) {
            list = new PlanList();
            return list;
        }
        return list;
    }
    public static PlanList getLife() {
        PlanList list = new Gson().fromJson(getStringOrDefault(KEY_LIFE, ""), PlanList.class);
        if (list == null) {
            list = new PlanList();
            return list;
        }
        return list;
    }
    public static PlanList getInappBundle() {
        PlanList list = new Gson().fromJson(getStringOrDefault(KEY_INAPP, ""), PlanList.class);
        if (list == null) {
            list = new PlanList();
            return list;
        }
        return list;
    }

    public static void saveAttitudeStyle(AttitudeResponse list) {
        putString(KEY_ATTITUDE_STYLE, new Gson().toJson(list));
    }
    public static AttitudeResponse getAttitudeStyle() {
        AttitudeResponse list = new Gson().fromJson(getStringOrDefault(KEY_ATTITUDE_STYLE, ""), AttitudeResponse.class);
        if (list == null) {
            list = new AttitudeResponse();
            return list;
        }
        return list;
    }

    public static void saveAvatarStyle(StyleGroupResponse list) {
        putString(KEY_AVATAR_STYLE, new Gson().toJson(list));
    }
    public static StyleGroupResponse getAvatarStyle() {
        StyleGroupResponse list = new Gson().fromJson(getStringOrDefault(KEY_AVATAR_STYLE, ""), StyleGroupResponse.class);
        if (list == null) {
            list = new StyleGroupResponse();
            return list;
        }
        return list;
    }

    public static void saveCharacterClass(ChatGroupListResponse list) {
        putString(KEY_CHARACTER_CLASS, new Gson().toJson(list));
    }
    public static ChatGroupListResponse getCharacterClass() {
        ChatGroupListResponse list = new Gson().fromJson(getStringOrDefault(KEY_CHARACTER_CLASS, ""), ChatGroupListResponse.class);
        if (list == null) {
            list = new ChatGroupListResponse();
            return list;
        }
        return list;
    }

    public static void saveChatSound(CharacterListResponse list) {
        putString(KEY_CHAT_SOUND, new Gson().toJson(list));
    }
    public static CharacterListResponse getChatSound() {
        CharacterListResponse list = new Gson().fromJson(getStringOrDefault(KEY_CHAT_SOUND, ""), CharacterListResponse.class);
        if (list == null) {
            list = new CharacterListResponse();
            return list;
        }
        return list;
    }

    public static void saveDefaultPrompt(PromptListResponse list) {
        putString(KEY_DEFAULT_PROMPT, new Gson().toJson(list));
    }
    public static PromptListResponse getDefaultPrompt() {
        PromptListResponse list = new Gson().fromJson(getStringOrDefault(KEY_DEFAULT_PROMPT, ""), PromptListResponse.class);
        if (list == null) {
            list = new PromptListResponse();
            return list;
        }
        return list;
    }
    public static void saveInputPrompt(ImageSearchResult list) {
        putString(KEY_INPUT_PROMPT, new Gson().toJson(list));
    }
    public static ImageSearchResult getInputPrompt() {
        // Unlike the other getters, this fallback is filled with three sample prompts whose images
        // point into the app's assets. The filled object is not saved, so it is rebuilt on every
        // call until saveInputPrompt stores a value.
        ImageSearchResult list = new Gson().fromJson(getStringOrDefault(KEY_INPUT_PROMPT, ""), ImageSearchResult.class);
        if (list == null) {
            list = new ImageSearchResult();
            // Items are added to the list that getItems returns, so a new ImageSearchResult must
            // already hold a mutable list there.
            List<ImageSearchResult.ImageItem> items = list.getItems();
            ImageSearchResult.ImageItem item = new ImageSearchResult.ImageItem();
            item.setKeyWord("A surprised cat wearing a silver hat");
            item.setImgPath("file:///android_asset/images/img_2.png");
            items.add(item);
            item = new ImageSearchResult.ImageItem();
            item.setKeyWord("Realism white haired Beauty");
            item.setImgPath("file:///android_asset/images/img_1.png");
            items.add(item);
            item = new ImageSearchResult.ImageItem();
            item.setKeyWord("Giant toothed sharks in cities");
            item.setImgPath("file:///android_asset/images/img_0.png");
            items.add(item);
            return list;
        }
        return list;
    }

    public static UserAttribution getAppsFlyerConfig(){
        // There is no null fallback here: the parse result goes straight to the caller, who must
        // handle a null.
        return new Gson().fromJson(getStringOrDefault(KEY_APPSFLYER, ""), UserAttribution.class);
    }

    public static void saveAppsFlyerConfig(UserAttribution appsFlyerConfig){
        putString(KEY_APPSFLYER,new Gson().toJson(appsFlyerConfig));
    }

    public static PageFlowConfig getAppConfig(){
        // Falls back to a new PageFlowConfig that is not stored, so each call without saved data
        // returns a separate object.
        PageFlowConfig pageFlowConfig = new Gson().fromJson(getStringOrDefault(KEY_APP_CONFIG, ""), PageFlowConfig.class);
        if (pageFlowConfig == null) {
            pageFlowConfig = new PageFlowConfig();
            return pageFlowConfig;
        }
        return pageFlowConfig;
    }
    public static void saveAppConfig(PageFlowConfig config){
        putString(KEY_APP_CONFIG,new Gson().toJson(config));
    }
    public static ConfigTodayResponse getConfigToday(){
        ConfigTodayResponse pageFlowConfig = new Gson().fromJson(getStringOrDefault(KEY_CONFIG_TODAY, ""), ConfigTodayResponse.class);
        if (pageFlowConfig == null) {
            pageFlowConfig = new ConfigTodayResponse();
            return pageFlowConfig;
        }
        return pageFlowConfig;
    }
    public static void saveConfigToday(ConfigTodayResponse config){
        putString(KEY_CONFIG_TODAY,new Gson().toJson(config));
    }



    public static UserConfigResponse getUserConfig(){
        UserConfigResponse config = new Gson().fromJson(getStringOrDefault(KEY_USER_CONFIG, ""), UserConfigResponse.class);
        if (config == null) {
            config = new UserConfigResponse();
            return config;
        }
        return config;
    }
    public static void saveUserConfig(UserConfigResponse config){
        putString(KEY_USER_CONFIG,new Gson().toJson(config));
    }
    /**
     * A new UserInfoEntity is returned when parsing yields null; changes to it last only if it is
     * passed to saveUser.
     */
    public static UserInfoEntity getUser(){
        UserInfoEntity config = new Gson().fromJson(getStringOrDefault(KEY_USER, ""), UserInfoEntity.class);
        if (config == null) {
            config = new UserInfoEntity();
            return config;
        }
        return config;
    }
    public static void saveUser(UserInfoEntity userInfoEntity){
        putString(KEY_USER,new Gson().toJson(userInfoEntity));
    }

    /**
     * Video inspire and word inspire data share the ProductListResponse type but are kept under
     * separate keys.
     */
    public static void saveVideoInspire(ProductListResponse productListResponse){
        putString(KEY_VIDEO_INSPIRE,new Gson().toJson(productListResponse));
    }
    public static ProductListResponse getVideoInspire(){
        ProductListResponse productListResponse = new Gson().fromJson(getStringOrDefault(KEY_VIDEO_INSPIRE, ""), ProductListResponse.class);
        if (productListResponse == null) {
            productListResponse = new ProductListResponse();
            return productListResponse;
        }
        return productListResponse;
    }

    //形象tab底下大模型和风格列表
    public static void saveImgStyle(Avatar2StylesResponse list){
        putString(KEY_IMG_STYLE,new Gson().toJson(list));
    }
    public static Avatar2StylesResponse getImgStyle(){
        Avatar2StylesResponse list = new Gson().fromJson(getStringOrDefault(KEY_IMG_STYLE, ""), Avatar2StylesResponse.class);
        if (list == null) {
            list = new Avatar2StylesResponse();
            return list;
        }
        return list;
    }

    //形象tab上面banner列表
    public static void saveImgStyleBanner(Avatar2StylesBannerResponse list){
        putString(KEY_IMG_STYLE_BANNER,new Gson().toJson(list));
    }
    public static Avatar2StylesBannerResponse getImgStyleBanner(){
        Avatar2StylesBannerResponse list = new Gson().fromJson(getStringOrDefault(KEY_IMG_STYLE_BANNER, ""), Avatar2StylesBannerResponse.class);
        if (list == null) {
            list = new Avatar2StylesBannerResponse();
            return list;
        }
        return list;
    }

    public static void saveVideoList(WorkListResponse productListResponse){
        putString(KEY_VIDEO_LIST,new Gson().toJson(productListResponse));
    }
    public static WorkListResponse getVideoList(){
        WorkListResponse productListResponse = new Gson().fromJson(getStringOrDefault(KEY_VIDEO_LIST, ""), WorkListResponse.class);
        if (productListResponse == null) {
            productListResponse = new WorkListResponse();
            return productListResponse;
        }
        return productListResponse;
    }
    public static void saveWordStyle(ChannelListResponse channelListResponse){
        putString(KEY_WORD_STYLE,new Gson().toJson(channelListResponse));
    }
    public static ChannelListResponse getWordStyle(){
        ChannelListResponse productListResponse = new Gson().fromJson(getStringOrDefault(KEY_WORD_STYLE, ""), ChannelListResponse.class);
        if (productListResponse == null) {
            productListResponse = new ChannelListResponse();
            return productListResponse;
        }
        return productListResponse;
    }
    public static void saveWordInspire(ProductListResponse productListResponse){
        putString(KEY_WORD_INSPIRE,new Gson().toJson(productListResponse));
    }
    public static ProductListResponse getWordInspire(){
        ProductListResponse productListResponse = new Gson().fromJson(getStringOrDefault(KEY_WORD_INSPIRE, ""), ProductListResponse.class);
        if (productListResponse == null) {
            productListResponse = new ProductListResponse();
            return productListResponse;
        }
        return productListResponse;
    }
    /**
     * Stores the whole ImageGenRequest; getWordGen returns a new ImageGenRequest when nothing
     * parses.
     */
    public static void saveWordGen(ImageGenRequest imageGenRequest){
        putString(KEY_WORD_GEN,new Gson().toJson(imageGenRequest));
    }
    public static ImageGenRequest getWordGen(){
        ImageGenRequest productListResponse = new Gson().fromJson(getStringOrDefault(KEY_WORD_GEN, ""), ImageGenRequest.class);
        if (productListResponse == null) {
            productListResponse = new ImageGenRequest();
            return productListResponse;
        }
        return productListResponse;
    }
    public static void saveAvatar2Config(ImageBatch config){
        putString(KEY_AVATAR2_GEN,new Gson().toJson(config));
    }
    public static ImageBatch getAvatar2Config(){
        ImageBatch config = new Gson().fromJson(getStringOrDefault(KEY_AVATAR2_GEN, ""), ImageBatch.class);
        if (config == null) {
            config = new ImageBatch();
            return config;
        }
        return config;
    }
    public static void addInappSubsCount() {


        // Unlike the other add methods, this one reads the key directly and then logs under the
        // PAY tag after writing.
        int value = getInt(KEY_INAPPSUB_USERS, 0) + 1;

        AppPrefs.putInt(KEY_INAPPSUB_USERS, value);
        LogUtils.d("PAY","addInappSubs"+"num+1");
    }
    public static void resetInappSubs() {

        AppPrefs.putInt(KEY_INAPPSUB_USERS, 0);

    }
    public static int getInappSubsCount() {
        // The counter is read twice, once for the log and once for the result.
        LogUtils.d("PAY","addInappSubs"+getInt(KEY_INAPPSUB_USERS, 0));
        return getInt(KEY_INAPPSUB_USERS, 0);
    }
    public static void addAvatarSubsCount() {

        int value = getAvatarSubsCount() + 1;

        AppPrefs.putInt(KEY_AVATARSUB_USERS, value);
    }
    public static void resetAvatarSubs() {

        AppPrefs.putInt(KEY_AVATARSUB_USERS, 0);

    }
    public static int getAvatarSubsCount() {

        return getInt(KEY_AVATARSUB_USERS, 0);
    }
    public static void addProSubsCount() {

        int value = getProSubs() + 1;

        AppPrefs.putInt(KEY_PROSUB_USERS, value);
    }
    public static void resetProSubs() {

        AppPrefs.putInt(KEY_PROSUB_USERS, 0);

    }
    public static int getProSubs() {

        return getInt(KEY_PROSUB_USERS, 0);
    }

    public static void addOffSubsCount() {

        int value = getOffSubs() + 1;

        AppPrefs.putInt(KEY_OFFSUB_USERS, value);
    }
    public static void resetOffSubs() {

        AppPrefs.putInt(KEY_OFFSUB_USERS, 0);

    }
    public static int getOffSubs() {

        return getInt(KEY_OFFSUB_USERS, 0);
    }
    public static void addWeekSubsCount() {

        int value = getWeekSubs() + 1;

        AppPrefs.putInt(KEY_WEEKSUB_USERS, value);
    }
    public static void resetWeekSubs() {

        AppPrefs.putInt(KEY_WEEKSUB_USERS, 0);

    }
    public static int getWeekSubs() {

        return getInt(KEY_WEEKSUB_USERS, 0);
    }

    public static void addIconSubsCount() {

        int value = getIconSubsCount() + 1;

        AppPrefs.putInt(KEY_ICONSUB_USERS, value);
    }
    public static void resetIconSubs() {

        AppPrefs.putInt(KEY_ICONSUB_USERS, 0);

    }
    public static int getIconSubsCount() {

        return getInt(KEY_ICONSUB_USERS, 0);
    }
    /**
     * This counter and the one raised by addGenFinishCount are independent, so their values can
     * differ.
     */
    public static void addGenWordsCount() {

        int value = getGenWordsCount() + 1;

        AppPrefs.putInt(KEY_GENWORDS, value);
    }
    public static int getGenWordsCount() {

        return getInt(KEY_GENWORDS, 0);
    }
    public static void addGenFinishCount() {

        int value = getGenFinishCount() + 1;

        AppPrefs.putInt(KEY_GEN_FINISH, value);
    }
    public static int getGenFinishCount() {

        return getInt(KEY_GEN_FINISH, 0);
    }

    /**
     * Zeroes the used count when the current local day differs from the day of the stored last-use
     * time; the last-use time itself is not updated here.
     */
    public static void resetSexyUsedCountIfNewDay() {
        // A missing last-use time defaults to now, so the comparison finds the same day and
        // nothing is reset.
        long lastTime = getLong(KEY_LAST_SEXY_USE_TIME, System.currentTimeMillis());
        // Calendar.getInstance uses the default time zone, so the day boundary is local midnight;
        // the same Calendar is reused for both timestamps.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(lastTime));
        // Example: a last use on day 120 at 23:50 and a current time of day 121 at 00:05 give
        // different days, so the count is reset even though only 15 minutes have passed.
        int lastTimeDay = calendar.get(Calendar.DAY_OF_YEAR);
        int lastTimeYear = calendar.get(Calendar.YEAR);
        long currentTime = System.currentTimeMillis();
        calendar.setTime(new Date(currentTime));
        int currentTimeDay = calendar.get(Calendar.DAY_OF_YEAR);
        int currentTimeYear = calendar.get(Calendar.YEAR);
        // Both the year and the day of year are compared, so the same day number in a different
        // year also resets the count.
        if (lastTimeDay != currentTimeDay || lastTimeYear != currentTimeYear) {
            putInt(KEY_SEXY_USED_COUNT, 0);
        }
    }
}
