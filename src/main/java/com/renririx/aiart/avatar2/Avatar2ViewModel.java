/*
 * Holds the avatar style lists read from AppPrefs, plus small shared state for the avatar flow.
 * getBannerStyles reloads the banner list and sets hasBannerStyles. getItems uses that flag to
 * decide whether the first style group becomes bannerGroup, then flattens the stored groups into
 * title and item entries for a multi-type list. Progress and a completion flag are exposed as
 * LiveData, and paths build up in pathList until cleared.
 */
package com.renririx.aiart.avatar2;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renririx.aiart.base.BaseViewModel;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesBannerResponse;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;

import java.util.ArrayList;
import java.util.List;

import quadarel.avatar3.AvatarStyleGroup;
import quadarel.prefs.AppPrefs;

public class Avatar2ViewModel extends BaseViewModel {
    /**
     * Item-type values set on AvatarStyleGroup entries; TYPE_TITLE is also the initial
     * displayMode.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_EXTRA = 3;
    private int displayMode = TYPE_TITLE;
    private List<MultiItemEntity> items = new ArrayList<>();
    private List<Avatar2StylesResponse.Style> bannerStyles = new ArrayList<>();
    private AvatarStyleGroup bannerGroup;
    private boolean showRewardVideo;
    /**
     * Starts false in the constructor, and notifyResult sets it to true.
     */
    private MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
    private boolean hasBannerStyles;
    private List<String> pathList;
    private MutableLiveData<Float> progressLiveData;

    public Avatar2ViewModel() {
        // Uses setValue, so the view model must be constructed on the main thread.
        resultLiveData.setValue(false);
        pathList = new ArrayList<>();
        progressLiveData = new MutableLiveData<>();
        progressLiveData.setValue(0f);
    }

    public void addPath(String path) {
        pathList.add(path);
    }

    public void clearPaths() {
        pathList.clear();
    }

    public MutableLiveData<Float> getProgressLiveData() {
        return progressLiveData;
    }

    public AvatarStyleGroup getBannerGroup() {
        return bannerGroup;
    }

    /**
     * Returns the backing list itself, raw-typed, so later addPath and clearPaths calls show
     * through it.
     */
    public List getPaths() {
        return pathList;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public List<Avatar2StylesResponse.Style> getBannerStyles() {
        // The same list object is cleared and refilled on each call, so lists returned earlier
        // change too. hasBannerStyles ends up true only when the stored banners are non-empty.
        bannerStyles.clear();
        hasBannerStyles = false;
        Avatar2StylesBannerResponse response = AppPrefs.getImgStyleBanner();
        if (response != null && response.getResult() != null) {
            if (response.getResult().size() > 0) {
                bannerStyles.addAll(response.getResult());
            }
        }
        if (bannerStyles.size() > 0) {
            hasBannerStyles = true;
        }
        return bannerStyles;
    }

    public List<MultiItemEntity> getItems() {
        // Each stored group produces a TYPE_TITLE entry and a TYPE_ITEM entry that share its
        // styles. With three groups and banners present, group 0's title goes to bannerGroup and
        // items holds five entries; without banners it holds six.
        items.clear();
        Avatar2StylesResponse response = AppPrefs.getImgStyle();
        if (response != null && response.getResult() != null) {
            if (response.getResult().size() > 0) {
                for (int i = 0; i < response.getResult().size(); i++) {
                    Avatar2StylesResponse.StyleGroup group = response.getResult().get(i);
                    AvatarStyleGroup avatarStyleGroup = new AvatarStyleGroup();
                    avatarStyleGroup.setItemType(TYPE_TITLE);
                    avatarStyleGroup.setStyles(group.getStyles());
                    avatarStyleGroup.setName(group.getTag());
                    // hasBannerStyles is set only by getBannerStyles, so call that first. It is
                    // recomputed on each of those calls, so group 0 is treated as the banner only
                    // while stored banners exist.
                    if (hasBannerStyles && i == 0) {
                        bannerGroup = avatarStyleGroup;
                    } else {
                        items.add(avatarStyleGroup);
                    }

                    AvatarStyleGroup lastStyleGroup = new AvatarStyleGroup();
                    lastStyleGroup.setItemType(TYPE_ITEM);
                    lastStyleGroup.setStyles(group.getStyles());
                    items.add(lastStyleGroup);
                }
            }
        }

        return items;
    }

    public boolean isShowRewardVideo() {
        return showRewardVideo;
    }

    public MutableLiveData<Boolean> getResultLiveData() {
        return resultLiveData;
    }

    public void setShowRewardVideo(boolean showRewardVideo) {
        this.showRewardVideo = showRewardVideo;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Replaces the backing list; the next getItems call clears and refills whichever list was set.
     */
    public void setItems(List<MultiItemEntity> items) {
        this.items = items;
    }

    public void notifyResult() {
        // Uses setValue, so it must be called on the main thread.
        this.resultLiveData.setValue(true);
    }

}
