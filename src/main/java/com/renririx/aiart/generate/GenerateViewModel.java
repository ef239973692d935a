/*
 * Holds the state of an image-generation screen and turns it into a DrawParams request. loadStyles
 * and loadItems copy cached lists from AppPrefs into the shared styles and items lists, then
 * signal observers through two MutableLiveData flags. A selected style is tracked both as an index
 * into styles and as a pending style id, so restoreSelection can mark the same style again after
 * the list is rebuilt. The quota checks parse daily counts that ConfigTodayResponse holds as
 * strings. generate reads the VIP flag to choose which settings go into the request, then passes
 * it to ServerRepository with the caller's callback.
 */
package com.renririx.aiart.generate;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseViewModel;
import com.renririx.rabbit.okhttp.reponse.ConfigTodayResponse;

import java.util.ArrayList;
import java.util.List;

import quadarel.api.EventCallback;
import quadarel.model.ChannelInfo;
import quadarel.model.MultiItemImage;
import quadarel.model.ChannelListResponse;
import quadarel.model.ImageGenRequest;
import quadarel.model.ProductListResponse;
import quadarel.model.UserConfigResponse;
import quadarel.model2.DrawParams;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;

public class GenerateViewModel extends BaseViewModel {
    public static final String RATIO_1_1 = "1:1";
    public static final String RATIO_2_3 = "2:3";
    public static final String RATIO_3_2 = "3:2";
    public static final String RATIO_9_16 = "9:16";
    public static final String RATIO_16_9 = "16:9";
    private int requestType;
    private ImageGenRequest selectedGroup;
    private String extraParam = "";
    private String promptText = "";
    private String imagePath = "";
    /**
     * Sent as the step value in VIP requests; loadConfig replaces this default of 40 with the user
     * config's step.
     */
    private int maxCount = 40;
    /**
     * Sent as the cfg value in VIP requests; loadConfig replaces this default of 10 with the user
     * config's cfg.
     */
    private int count = 10;
    private String styleName = "";
    private String negativePrompt = "";
    /**
     * Used for every non-VIP request, and for VIP requests that have no image path.
     */
    private String aspectRatio = RATIO_1_1;
    /**
     * Used only for VIP requests that carry an image path; resetPrompt sets it back to 1:1.
     */
    private String vipAspectRatio = RATIO_1_1;
    /**
     * Starts at -2, which matches neither a selection nor the no-style entry's id of -1, so
     * restoreSelection marks nothing until a style has been chosen.
     */
    private int pendingStyleId = -2;
    public boolean isBusy = false;
    private MutableLiveData<Boolean> styleChanged;
    private List<ChannelInfo> styles;
    /**
     * -1 means no style is selected.
     */
    private int selectedIndex;
    private MutableLiveData<Boolean> itemsChanged;
    private List<MultiItemEntity> items;

    public GenerateViewModel() {
        aspectRatio = RATIO_1_1;
        styleChanged = new MutableLiveData<>();
        // Seeded with false because selectStyle and resetStyle negate getValue(), and unboxing a
        // null value would throw.
        styleChanged.setValue(false);
        styles = new ArrayList<>();
        selectedIndex = -1;
        itemsChanged = new MutableLiveData<>();
        itemsChanged.setValue(false);
        items = new ArrayList<>();
    }

    public List<ChannelInfo> getStyles() {
        return styles;
    }

    public String getSelectedStyleName() {
        if (getSelectedIndex() != -1 && styles != null) {
            return styles.get(selectedIndex).getName();
        }
        return "";
    }

    public int getSelectedIndex() {
        // The index is cleared when a reload has shortened the list. For example, index 5 with
        // three styles becomes -1, and it stays -1 afterwards.
        if(styles!=null && selectedIndex> styles.size()-1) {
            selectedIndex = -1;
        }
        return selectedIndex;
    }

    public String getStyleNameAt(int position) {
        // Returns "no" for an empty list; otherwise position must be a valid index.
        if (styles.size() > 0) {
            return styles.get(position).getName();
        }
        return "no";
    }

    public void loadStyles() {
        ChannelListResponse response = AppPrefs.getWordStyle();
        // An empty or missing cached result leaves the current list and observers untouched.
        if (response.getResult() != null && response.getResult().size() > 0) {
            styles.clear();
            styles.addAll(response.getResult());

            // 添加一个占位符，用于显示无风格的选项
            ChannelInfo channelInfo = new ChannelInfo();
            channelInfo.setId(-1);
            channelInfo.setThumbnailUrl("PLACEHOLDER");
            channelInfo.setName(UserApplication.getInstance().getResources().getString(R.string.no_style));
            // The no-style entry is always last, at index size-1, and has id -1, so choosing it
            // makes generate send style id -1.
            styles.add(channelInfo);

            // postValue lets this run from a background thread; the value lands on the main thread
            // later.
            styleChanged.postValue(true);
        }
    }

    public ImageGenRequest getSelectedGroup() {
        return selectedGroup;
    }

    public boolean isAdShouldPop() {
        // True only for the exact string "1".
        return AppPrefs.getConfigToday().getIsAdShouldPop().equals("1");
    }

    public boolean isRvButtonVisible() {
        boolean isFreeRVUse = false;
        ConfigTodayResponse configTodayResponse = AppPrefs.getConfigToday();
        // A non-numeric count throws NumberFormatException here, because nothing in this method
        // catches it.
        int freeCounts = Integer.valueOf(configTodayResponse.getFreeTimeOneDay());
        int rvCounts = Integer.valueOf(configTodayResponse.getFreeRvTimeOneDay());
        LogUtils.d("TAO", "isShowRVButton freeCounts " + freeCounts);
        LogUtils.d("TAO", "isShowRVButton rvCounts " + rvCounts);
        // The result depends only on the reward count; freeCounts is only logged.
        if (rvCounts > 0) {
            LogUtils.d("TAO", "isFreeRVUse true");
            isFreeRVUse = true;
        }
        LogUtils.d("TAO", "isFreeRVUse false");
        return isFreeRVUse;
    }

    public boolean isFreeUse() {
        ConfigTodayResponse configTodayResponse = AppPrefs.getConfigToday();
        int freeCounts = Integer.valueOf(configTodayResponse.getFreeTimeOneDay());
        if (freeCounts > 0) {
            LogUtils.d("TAO", "isFreeUse TRUE");
            return true;
        }
        LogUtils.d("TAO", "isFreeUse false");
        return false;
    }

    public MutableLiveData<Boolean> getItemsChanged() {
        return itemsChanged;
    }

    public boolean hasSelectableStyle(int styleId){
        for (int i = 0; i < styles.size(); i++) {
            // A matching id alone is not enough; the entry's pro type must also equal 1.
            if(styles.get(i).getId()==styleId && styles.get(i).getProType()==1){
                return true;
            }
        }
        return false;
    }

    //非VIP、免费次数为0并且有RV次数时才显示RV按钮
    public boolean shouldShowRvButton() {
        boolean shouldShowRvButton = false;
        int freeCounts = 0;
        int rvCounts = 0;
        ConfigTodayResponse configTodayResponse = AppPrefs.getConfigToday();
        try {
            // If the first parse fails, freeCounts stays 0 and rvCounts becomes 0, so the result
            // is false. If only the second fails, rvCounts becomes 0.
            freeCounts = Integer.valueOf(configTodayResponse.getFreeTimeOneDay());
            rvCounts = Integer.valueOf(configTodayResponse.getFreeRvTimeOneDay());
        } catch (Exception e) {
            LogUtils.d("TAO", "Free Count Error ===========" + e.toString());
            rvCounts = 0;
        }


        LogUtils.d("TAO", "isShowRVButton freeCounts " + freeCounts);
        LogUtils.d("TAO", "isShowRVButton rvCounts " + rvCounts);

        //VIP或者还有免费次数时不显示RV按钮
        if (AppPrefs.getBoolean("key_vip", false) || freeCounts != 0) {
            return shouldShowRvButton;
        }

        if (rvCounts > 0) {
            shouldShowRvButton = true;
        }
        return shouldShowRvButton;

    }

    public MutableLiveData<Boolean> getStyleChanged() {
        return styleChanged;
    }

    public void restoreSelection() {
        for (int i = 0; i < styles.size(); i++) {
            // If no id matches, every entry is deselected but selectedIndex keeps its previous
            // value. No change is posted to observers here.
            if (styles.get(i).getId() == pendingStyleId) {
                styles.get(i).setSelected(true);
                selectedIndex = i;
            } else {
                styles.get(i).setSelected(false);
            }
        }
    }

    public void selectStyle(int position) {
        for (int i = 0; i < styles.size(); i++) {
            // A position outside the list deselects every entry and leaves selectedIndex and
            // pendingStyleId unchanged.
            if (i == position) {
                styles.get(i).setSelected(true);
                selectedIndex = position;
                pendingStyleId = styles.get(i).getId();
            } else {
                styles.get(i).setSelected(false);
            }
        }
        // The flag is inverted rather than set to true, so each selection posts a value that
        // differs from the last.
        styleChanged.postValue(!styleChanged.getValue());
    }

    public void resetStyle(MultiItemImage multiItemImage) {
        int inspireId = multiItemImage.getId();
        LogUtils.d("TAO","Reset Inspire Style id ================="+inspireId);
        for (int i = 0; i < styles.size(); i++) {
            // The inspiration item's id is matched against style ids, so selection follows the
            // style of the chosen item.
            if (styles.get(i).getId() == inspireId) {
                styles.get(i).setSelected(true);
                selectedIndex = i;
                pendingStyleId = styles.get(i).getId();
            } else {
                styles.get(i).setSelected(false);
            }
        }
        styleChanged.postValue(!styleChanged.getValue());
    }

    public void loadConfig() {
        UserConfigResponse userConfigResponse = AppPrefs.getUserConfig();
        // The config's step fills maxCount and its cfg fills count; generate sends both only for
        // VIP users.
        maxCount = userConfigResponse.getStep();
        count = userConfigResponse.getCfg();
    }

    public void setNegativePrompt(String negativePrompt) {
        this.negativePrompt = negativePrompt;
    }

    public void setPromptText(String promptText) {
        this.promptText = promptText;
    }

    public void setVipAspectRatio(String vipAspectRatio) {
        this.vipAspectRatio = vipAspectRatio;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPendingStyleId(int pendingStyleId) {
        this.pendingStyleId = pendingStyleId;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedGroup(ImageGenRequest selectedGroup) {
        this.selectedGroup = selectedGroup;
    }

    public void resetPrompt() {
        // Only the prompt, image and VIP ratio are cleared; aspectRatio, the style and the
        // negative prompt persist.
        promptText = "";
        imagePath = "";
        vipAspectRatio = RATIO_1_1;
    }

    public void generate(int isRV, int generateCount, EventCallback callback) {
        DrawParams drawParams = new DrawParams();
        if (AppPrefs.getBoolean("key_vip", false)) {
            // With no image path the request is text-only and uses aspectRatio; otherwise it
            // carries the image URL and uses vipAspectRatio.
            if (TextUtils.isEmpty(imagePath)) {
                drawParams.setResolution(aspectRatio);
            } else {
                drawParams.setImgUrl(imagePath);
                drawParams.setResolution(vipAspectRatio);
            }
            drawParams.setCfg(count);
            drawParams.setStep(maxCount);
            drawParams.setFrom(extraParam);
        } else {
            drawParams.setResolution(aspectRatio);
        }
        // The prompt word sent is styleName; promptText is not added to the request here.
        drawParams.setPromptWord(styleName);
        drawParams.setNegPromptWord(negativePrompt);
        drawParams.setQuantity(generateCount);
        drawParams.setPageFrom(requestType);
        // getSelectedIndex runs first so a stale index is cleared before it is used. Without a
        // valid selection, no style id is set.
        if (getSelectedIndex() != -1) {
            drawParams.setStyleId(styles.get(selectedIndex).getId());
        }
        // isRV and the callback pass straight through; the outcome arrives through the callback,
        // not through this method.
        ServerRepository.getInstance().createWordImage(drawParams, isRV, callback);
    }

    public String getNegativePrompt() {
        return negativePrompt;
    }

    public int getSelectedStyleId() {
        int selectedId = -1;
        // Any exception while reading the selection makes this return -1.
        try {
            if (getSelectedIndex() != -1 && styles != null) {
                selectedId = styles.get(selectedIndex).getId();
            }
        } catch (Exception e) {

        }
        return selectedId;
    }

    public String getPromptText() {
        return promptText;
    }

    public String getVipAspectRatio() {
        return vipAspectRatio;
    }

    public List<MultiItemEntity> getItems() {
        return items;
    }

    public void loadItems() {
        ProductListResponse response = AppPrefs.getWordInspire();
        if (response.getResult() != null && response.getResult().size() > 0) {
            items.clear();
            items.addAll(response.getResult());
            itemsChanged.postValue(true);
        }
    }

    public String getStyleName() {
        return styleName;
    }

    public int getCount() {
        return count;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public int getPendingStyleId() {
        return pendingStyleId;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public ChannelInfo getSelectedStyle() {
        if (styles != null && styles.size() > 0) {
            // With no valid selection this falls back to the first style rather than null; null is
            // returned only for an empty list.
            if (getSelectedIndex() != -1) {
                return styles.get(selectedIndex);
            } else {
                return styles.get(0);
            }
        }
        return null;
    }
    public int getCurrentStyleId(){
        // Returns the same id as getSelectedStyleId, but without catching exceptions.
        if (getSelectedIndex() != -1 && styles != null) {
            return styles.get(selectedIndex).getId();
        }
        return -1;
    }
}
