/*
 * Holds a large set of configuration switches and counts, each starting at a field-initializer
 * default that stays in force until its setter runs. Most switches are Strings such as "0" or "1",
 * while counts and some switches are ints, so a caller must know each field's type before
 * comparing it. Besides toString, the only method that computes anything is parsePayCloseTimes,
 * which turns the comma-separated payclose_times text into an int array and falls back to an empty
 * array. The six fields at the end have getters only.
 */
package quadarel.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.io.Serializable;

public class UserConfigResponse implements Serializable {

    /**
     * Default is the semicolon-separated list "0;1;2", so readers split on ";" to get the entries.
     */
    private String aiAvaterExamples = "0;1;2";
    /**
     * String switches compare by text: "0" and "1" are Strings here, so equals is needed rather
     * than an int test.
     */
    private String purchaseGuidance = "0";
    private String freetrialShow = "0";
    private String payDiscount = "0";
    /**
     * payClose defaults to "1", while the related payclose_times text below has no default.
     */
    private String payClose = "1";
    /**
     * The only String here with no default, so it is null until set; parsePayCloseTimes treats
     * null the same as empty text.
     */
    private String payclose_times;
    /**
     * aiAvatars starts at "1" and aiAvatarsShow at "0"; they are separate fields with separate
     * setters.
     */
    private String aiAvatars = "1";
    private String aiAvatarsShow = "0";
    private String rate = "1";
    private String avatarsType = "1";
    private String downloadPurchase = "0";
    private String blockAd = "0";
    private String sexyPurchase = "0";
    /**
     * The field name starts with a capital P, unlike its neighbours; its accessors are getProClose
     * and setProClose.
     */
    private String ProClose = "1";
    /**
     * noProClose and noProUse default to "2", a value outside 0 and 1.
     */
    private String noProClose = "2";
    private String noProUse = "2";
    private String screenshot = "0";
    /**
     * org_sexy defaults to "1", while sexyIcon, createSexyShow and createCount default to "0".
     */
    private String org_sexy = "1";
    private String sexyIcon = "0";
    private String createSexyShow = "0";
    private String createCount = "0";
    /**
     * From here the counts are ints with numeric defaults, e.g. createSexyCount 5; forceUpdate and
     * update start at 0.
     */
    private int createSexyCount = 5;
    private int forceUpdate = 0;
    private int update = 0;
    /**
     * Has no initializer, so it reads 0 until setYearDiscountAvatar runs.
     */
    private int yearDiscountAvatar;
    private int firstvoice = 0;

    //主界面主功能按钮类型
    private String homeMainFunctonType = "1";

    /**
     * This group of five String flags all default to "0" except purchaseInter, which starts at
     * "1".
     */
    private String homeBanner = "0";
    private String homeInter = "0";
    private String tabInter = "0";
    private String meInter = "0";
    private String purchaseInter = "1";
    private String yearSubscribe = "0";
    private String yearSubscribeLocation = "0";
    private String saveRv = "0";
    private String hdRv = "0";
    private String aiPurchase = "1";
    private String recommend_purchase = "0";
    /**
     * lifetimePurchase and weekSubscribe are ints while the neighbouring weekPurchase is a String,
     * though all three start at zero.
     */
    private int lifetimePurchase = 0;
    private int weekSubscribe = 0;
    private String weekPurchase = "0";
    private int avatarsShow = 0;
    /**
     * purchaseShowStyle starts at "2"; backShow and avatarsShow are ints at 0.
     */
    private String purchaseShowStyle = "2";
    private int backShow = 0;
    /**
     * freeRvTimeOneDay ("3") and freeTimeOneDay ("2") hold numbers as Strings, so a caller needing
     * arithmetic must parse them, and Integer.parseInt throws on non-digit text.
     */
    private String freeRvTimeOneDay = "3";
    /**
     * yearPurchse is an int defaulting to 1, unlike the String yearSubscribe flags above.
     */
    private int yearPurchse = 1;
    /**
     * batchCount, batchcredits and batch_creat_time default to 1, 1 and 10; their setters store
     * any int without bounds.
     */
    private int batchCount = 1;
    private int batchcredits = 1;
    private int batch_creat_time = 10;
    private String freeTimeOneDay = "2";
    /**
     * genFinishInter and generate_finish_frequency are ints at 0, while generate_finish_type is
     * the String "0".
     */
    private int genFinishInter = 0;
    private int generate_finish_frequency = 0;
    private String generate_finish_type = "0";
    /**
     * styleid, cfg and step are plain ints with defaults 7, 10 and 40, handed out unchanged by
     * their getters.
     */
    private int styleid = 7;
    private int cfg = 10;
    private int step = 40;
    /**
     * chat_Show is an int, so unlike the String flags it is tested numerically.
     */
    private int chat_Show = 0;

    /**
     * purchase_Free_Chat is an int at 0 and discounticon_show a String "0"; unlock_chat_time
     * defaults to 5.
     */
    private int purchase_Free_Chat = 0;
    private String discounticon_show = "0";
    /**
     * Declared here, but its accessors come after the chat block below.
     */
    private int unlock_chat_time = 5;
    public String getDiscounticon_show() {
        return discounticon_show;
    }

    public int getPurchase_Free_Chat() {
        return purchase_Free_Chat;
    }

    public void setPurchase_Free_Chat(int purchase_Free_Chat) {
        this.purchase_Free_Chat = purchase_Free_Chat;
    }

    public void setDiscounticon_show(String discounticon_show) {
        this.discounticon_show = discounticon_show;
    }

    /**
     * Only the setter is grouped here; the matching getter sits further down, after getHdRv.
     */
    public void setAiPurchase(String aiPurchase) {
        this.aiPurchase = aiPurchase;
    }

    //聊天功能配置项
    private int unlock_chat = 0;
    /**
     * chat_coin and chat_video default to 200, chat_credit and chat_voice to 10, and chat_time to
     * 60, while unlock_chat starts at 0.
     */
    private int chat_coin = 200;
    private int chat_credit = 10;
    private int chat_voice = 10;
    private int chat_video = 200;
    private int chat_time = 60;

    public int getUnlock_chat_time() {
        return unlock_chat_time;
    }

    public void setUnlock_chat_time(int unlock_chat_time) {
        this.unlock_chat_time = unlock_chat_time;
    }

    public int getChat_video() {
        return chat_video;
    }

    public void setChat_video(int chat_video) {
        this.chat_video = chat_video;
    }

    public int getChat_time() {
        return chat_time;
    }

    public void setChat_time(int chat_time) {
        this.chat_time = chat_time;
    }

    public int getFirstvoice() {
        return firstvoice;
    }

    public void setFirstvoice(int firstvoice) {
        this.firstvoice = firstvoice;
    }

    /**
     * video is a String flag while videocredits is an int, both defaulting to 1 in their own
     * types.
     */
    private String video = "1";
    private int videocredits = 1;

    public int getChat_Show() {
        return chat_Show;
    }

    public void setChat_Show(int chat_Show) {
        this.chat_Show = chat_Show;
    }

    public int getVideocredits() {
        return videocredits;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideocredits(int videocredits) {
        this.videocredits = videocredits;
    }

    public int getUnlock_chat() {
        return unlock_chat;
    }

    public void setUnlock_chat(int unlock_chat) {
        this.unlock_chat = unlock_chat;
    }

    public int getChat_coin() {
        return chat_coin;
    }

    public void setChat_coin(int chat_coin) {
        this.chat_coin = chat_coin;
    }

    public int getChat_credit() {
        return chat_credit;
    }

    public void setChat_credit(int chat_credit) {
        this.chat_credit = chat_credit;
    }

    public int getChat_voice() {
        return chat_voice;
    }

    public void setChat_voice(int chat_voice) {
        this.chat_voice = chat_voice;
    }


    public String getCreateCount() {
        return createCount;
    }

    public void setCreateCount(String createCount) {
        this.createCount = createCount;
    }

    /**
     * The setter sits here while getStyleid appears later; both use the same styleid field.
     */
    public void setStyleid(int styleid) {
        this.styleid = styleid;
    }

    public int getYearDiscountAvatar() {
        return yearDiscountAvatar;
    }

    public void setYearDiscountAvatar(int yearDiscountAvatar) {
        this.yearDiscountAvatar = yearDiscountAvatar;
    }

    public int getGenerate_finish_frequency() {
        return generate_finish_frequency;
    }

    public void setGenerate_finish_frequency(int generate_finish_frequency) {
        this.generate_finish_frequency = generate_finish_frequency;
    }

    public String getGenerate_finish_type() {
        return generate_finish_type;
    }

    public void setGenerate_finish_type(String generate_finish_type) {
        this.generate_finish_type = generate_finish_type;
    }

    public void setGenFinishInter(int genFinishInter) {
        this.genFinishInter = genFinishInter;
    }

    public int getGenFinishInter() {
        return genFinishInter;
    }

    public String getFreeTimeOneDay() {
        return freeTimeOneDay;
    }

    public void setFreeTimeOneDay(String freeTimeOneDay) {
        this.freeTimeOneDay = freeTimeOneDay;
    }

    public int getBatch_creat_time() {
        return batch_creat_time;
    }

    public int getBatchcredits() {
        return batchcredits;
    }

    public void setBatchcredits(int batchcredits) {
        this.batchcredits = batchcredits;
    }

    public void setBatch_creat_time(int batch_creat_time) {
        this.batch_creat_time = batch_creat_time;
    }

    public void setBatchCount(int batchCount) {
        this.batchCount = batchCount;
    }

    public int getBatchCount() {
        return batchCount;
    }

    public void setYearPurchse(int yearPurchse) {
        this.yearPurchse = yearPurchse;
    }

    public int getYearPurchse() {
        return yearPurchse;
    }

    public void setBackShow(int backShow) {
        this.backShow = backShow;
    }

    public int getBackShow() {
        return backShow;
    }

    public String getFreeRvTimeOneDay() {
        return freeRvTimeOneDay;
    }

    public void setFreeRvTimeOneDay(String freeRvTimeOneDay) {
        this.freeRvTimeOneDay = freeRvTimeOneDay;
    }

    public void setWeekSubscribe(int weekSubscribe) {
        this.weekSubscribe = weekSubscribe;
    }

    public int getWeekSubscribe() {
        return weekSubscribe;
    }

    public void setLifetimePurchase(int lifetimePurchase) {
        this.lifetimePurchase = lifetimePurchase;
    }

    public int getLifetimePurchase() {
        return lifetimePurchase;
    }

    public void setSaveRv(String saveRv) {
        this.saveRv = saveRv;
    }

    public String getSaveRv() {
        return saveRv;
    }

    public void setYearSubscribeLocation(String yearSubscribeLocation) {
        this.yearSubscribeLocation = yearSubscribeLocation;
    }

    public String getYearSubscribeLocation() {
        return yearSubscribeLocation;
    }

    public void setYearSubscribe(String yearSubscribe) {
        this.yearSubscribe = yearSubscribe;
    }

    public String getYearSubscribe() {
        return yearSubscribe;
    }

    public void setRecommend_purchase(String recommend_purchase) {
        this.recommend_purchase = recommend_purchase;
    }

    public String getRecommend_purchase() {
        return recommend_purchase;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }

    public int getCfg() {
        return cfg;
    }

    public void setCfg(int cfg) {
        this.cfg = cfg;
    }

    public int getStyleid() {
        return styleid;
    }

    public String getOrg_sexy() {
        return org_sexy;
    }

    public void setOrg_sexy(String org_sexy) {
        this.org_sexy = org_sexy;
    }

    public String getCreateSexyShow() {
        return createSexyShow;
    }

    public void setCreateSexyShow(String createSexyShow) {
        this.createSexyShow = createSexyShow;
    }

    public String getHomeMainFunctonType() {
        return homeMainFunctonType;
    }

    public void setHomeMainFunctonType(String homeMainFunctonType) {
        this.homeMainFunctonType = homeMainFunctonType;
    }

    public String getAvatarsType() {
        return avatarsType;
    }

    public void setAvatarsType(String avatarsType) {
        this.avatarsType = avatarsType;
    }

    public String getHdRv() {
        return hdRv;
    }

    public void setHdRv(String hdRv) {
        this.hdRv = hdRv;
    }

    public String getAiPurchase() {
        return aiPurchase;
    }

    public String getWeekPurchase() {
        return weekPurchase;
    }

    public void setWeekPurchase(String weekPurchase) {
        this.weekPurchase = weekPurchase;
    }

    public int getAvatarsShow() {
        return avatarsShow;
    }

    public void setAvatarsShow(int avatarsShow) {
        this.avatarsShow = avatarsShow;
    }


    public String getPurchaseShowStyle() {
        return purchaseShowStyle;
    }

    public void setPurchaseShowStyle(String purchaseShowStyle) {
        this.purchaseShowStyle = purchaseShowStyle;
    }

    public String getHomeBanner() {
        return homeBanner;
    }

    public void setHomeBanner(String homeBanner) {
        this.homeBanner = homeBanner;
    }

    public String getHomeInter() {
        return homeInter;
    }

    public void setHomeInter(String homeInter) {
        this.homeInter = homeInter;
    }

    public String getTabInter() {
        return tabInter;
    }

    public void setTabInter(String tabInter) {
        this.tabInter = tabInter;
    }

    public String getMeInter() {
        return meInter;
    }

    public void setMeInter(String meInter) {
        this.meInter = meInter;
    }

    public String getPurchaseInter() {
        return purchaseInter;
    }

    public void setPurchaseInter(String purchaseInter) {
        this.purchaseInter = purchaseInter;
    }

    public String getAiAvaterExamples() {
        return aiAvaterExamples;
    }

    public void setAiAvaterExamples(String aiAvaterExamples) {
        this.aiAvaterExamples = aiAvaterExamples;
    }

    public String getPurchaseGuidance() {
        return purchaseGuidance;
    }

    public void setPurchaseGuidance(String purchaseGuidance) {
        this.purchaseGuidance = purchaseGuidance;
    }


    public String getAiAvatars() {
        return aiAvatars;
    }

    public void setAiAvatars(String aiAvatars) {
        this.aiAvatars = aiAvatars;
    }

    public String getAiAvatarsShow() {
        return aiAvatarsShow;
    }

    public void setAiAvatarsShow(String aiAvatarsShow) {
        this.aiAvatarsShow = aiAvatarsShow;
    }


    public String getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public String getFreetrialShow() {
        return freetrialShow;
    }

    public void setFreetrialShow(String freetrialShow) {
        this.freetrialShow = freetrialShow;
    }

    public void setSexyIcon(String sexyIcon) {
        this.sexyIcon = sexyIcon;
    }

    public String getSexyIcon() {
        return sexyIcon;
    }

    public String getDownloadPurchase() {
        return downloadPurchase;
    }

    public void setDownloadPurchase(String downloadPurchase) {
        this.downloadPurchase = downloadPurchase;
    }

    public String getSexyPurchase() {
        return sexyPurchase;
    }

    public void setSexyPurchase(String sexyPurchase) {
        this.sexyPurchase = sexyPurchase;
    }

    public String getNoProClose() {
        return noProClose;
    }

    public void setNoProClose(String noProClose) {
        this.noProClose = noProClose;
    }

    public String getNoProUse() {
        return noProUse;
    }

    public void setNoProUse(String noProUse) {
        this.noProUse = noProUse;
    }

    public String getProClose() {
        return ProClose;
    }

    /**
     * Assigns without this. because the capitalized field ProClose and the parameter proClose are
     * different names.
     */
    public void setProClose(String proClose) {
        ProClose = proClose;
    }

    public void setPayDiscount(String payDiscount) {
        this.payDiscount = payDiscount;
    }

    public String getPayDiscount() {
        return payDiscount;
    }

    public void setPayClose(String payClose) {
        this.payClose = payClose;
    }

    public String getPayClose() {
        return payClose;
    }

    /**
     * Returns the raw comma-separated text, possibly null; parsePayCloseTimes gives the int form.
     */
    public String getPayclose_times() {
        return payclose_times;
    }

    public void setPayclose_times(String payclose_times) {
        this.payclose_times = payclose_times;
    }

    public int getCreateSexyCount() {
        return createSexyCount;
    }

    public void setCreateSexyCount(int createSexyCount) {
        this.createSexyCount = createSexyCount;
    }

    /**
     * forceUpdate and update are separate ints, each 0 by default.
     */
    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    /**
     * Declared next to its accessors, away from the other String flags, with the same "0" default.
     */
    private String newInter = "0";

    public void setNewInter(String newInter) {
        this.newInter = newInter;
    }

    public String getNewInter() {
        return newInter;
    }

    /**
     * daily_credits and daily_ad_credits both start at 10 and accept any int through their
     * setters.
     */
    private int daily_credits = 10;

    public int getDaily_credits() {
        return daily_credits;
    }

    public void setDaily_credits(int daily_credits) {
        this.daily_credits = daily_credits;
    }

    private int daily_ad_credits = 10;

    public int getDaily_ad_credits() {
        return daily_ad_credits;
    }

    public void setDaily_ad_credits(int daily_ad_credits) {
        this.daily_ad_credits = daily_ad_credits;
    }

    /**
     * blockAd's accessors sit at the end, though the field is declared near the top with default
     * "0".
     */
    public String getBlockAd() {
        return blockAd;
    }

    public void setBlockAd(String blockAd) {
        this.blockAd = blockAd;
    }

    // 解析逗号分隔的 payclose_times，为空或解析失败时返回空数组
    public int[] parsePayCloseTimes() {
        // Starts as an empty array, which is what callers get for null, empty or unparsable input.
        int[] timeList = {};
        try {
            String payCloseTime = getPayclose_times();
            // TextUtils.isEmpty is true for both null and "", so neither reaches split.
            if (!TextUtils.isEmpty(payCloseTime)) {
                // String.split drops trailing empty pieces, so "3,5," gives two items, but a
                // leading comma leaves an empty first item.
                String[] timeItems = payCloseTime.split(",");
                int[] timeItemInt = new int[timeItems.length];
                for (int i = 0; i < timeItems.length; i++) {
                    // parseInt rejects spaces and empty text: "3, 5" throws on " 5", and ",3"
                    // throws on "".
                    timeItemInt[i] = Integer.parseInt(timeItems[i]);
                }
                // Assigned only after every item parses, so a failure partway returns the empty
                // array rather than a partial one; "3,5,7" returns {3, 5, 7}.
                timeList = timeItemInt;
            }
        } catch (Exception e) {
        }

        // Logs the text PayClose together with the result on every call, including the empty case.
        LogUtils.d("PayClose",timeList);
        return timeList;
    }

    @Override
    public String toString() {
        // Only blockAd and sexyPurchase appear in the output, after a leading comma; other fields
        // are not printed.
        return "UserConfigResponse{" +
                ", blockAd='" + blockAd + '\'' +
                ", sexyPurchase='" + sexyPurchase + '\'' +
                '}';
    }

    // switches read by the home, chat and gallery screens
    private String avatar2Switch = "1";
    /**
     * These six fields have no setters in this class; sensitiveSwitch starts at "0",
     * chatCreateSwitch at 0, callInterval at 60 and secondsPerAvatar at 30.
     */
    private String sensitiveSwitch = "0";
    private String proIconType = "0";
    private int chatCreateSwitch = 0;
    /**
     * Seconds between two incoming-call checks on the chat page.
     */
    private int callInterval = 60;
    /**
     * Estimated generation time of one avatar, in seconds.
     */
    private int secondsPerAvatar = 30;

    /**
     * Read-only accessors that return the stored values unchanged.
     */
    public String getAvatar2Switch() {
        return avatar2Switch;
    }

    public String getSensitiveSwitch() {
        return sensitiveSwitch;
    }

    public String getProIconType() {
        return proIconType;
    }

    public int getChatCreateSwitch() {
        return chatCreateSwitch;
    }

    public int getCallInterval() {
        return callInterval;
    }

    public int getSecondsPerAvatar() {
        return secondsPerAvatar;
    }
}
