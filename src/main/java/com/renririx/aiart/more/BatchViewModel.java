/*
 * Holds the settings for one batch text-to-image request, shared between the batch activity and
 * its fragments through `ShareViewModelProvider`. Styles and inspiration items are read from
 * cached prefs; changes are signalled through two `MutableLiveData` flags. The style choice is
 * tracked both as an index into `styleList` and as a style id, so it can be restored after the
 * list is rebuilt. `submitTask` copies the fields into a `DrawParams` and hands it to
 * `ServerRepository.createBatchWordImage`. `reset` puts the per-request fields back to their
 * defaults.
 */
package com.renririx.aiart.more;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import quadarel.model.ChannelInfo;
import quadarel.model.MultiItemImage;
import quadarel.model2.DrawParams;
import quadarel.prefs.AppPrefs;
import quadarel.network.ServerRepository;
import quadarel.model.ChannelListResponse;
import quadarel.model.ProductListResponse;
import quadarel.model.UserConfigResponse;

public class BatchViewModel extends BaseViewModel {
    private String prompt = "";

    public static final String RATIO_SQUARE = "1:1";

    public static final String RATIO_PORTRAIT_2_3 = "2:3";

    public static final String RATIO_LANDSCAPE_3_2 = "3:2";

    public static final String RATIO_PORTRAIT_9_16 = "9:16";

    public static final String RATIO_LANDSCAPE_16_9 = "16:9";

    private String inputImage = "";

    private String customSize = "";

    private int stepCount = 40;

    private int imageNum = 10;

    private String styleTag = "";

    private String negativePrompt = "";

    private String aspectRatio = RATIO_SQUARE;

    private String outputRatio = RATIO_SQUARE;

    /**
     * Starts at -2, which differs from the -1 id given to the "no style" entry.
     * `restoreSelectedStyle` therefore marks nothing until an id is set, unless a loaded style
     * happens to carry -2.
     */
    private int selectedStyleId = -2;

    public boolean showProgress;

    /**
     * Used as a change pulse: the selection methods post the negation of the current value, so the
     * value flips on every selection.
     */
    private MutableLiveData<Boolean> styleChanged;

    private List<ChannelInfo> styleList;
    // 当前选中第几个选项
    private int selectedStyleIndex;

    private MutableLiveData<Boolean> listLoaded;

    private List<MultiItemEntity> itemList;

    private UserConfigResponse appConfig;

    private int batchSize;

    private int fromType;

    private boolean waiting;
    // the inspiration item last picked at random for the prompt
    private MultiItemEntity selectedInspire;

    public BatchViewModel() {
        aspectRatio = RATIO_SQUARE;
        styleChanged = new MutableLiveData<>();
        showProgress = false;
        styleChanged.setValue(false);
        styleList = new ArrayList<>();
        // -1 means no style is selected. The getters return ""/-1 and `submitTask` omits a style
        // id in that case.
        selectedStyleIndex = -1;
        listLoaded = new MutableLiveData<>();
        listLoaded.setValue(false);
        itemList = new ArrayList<>();
        appConfig = AppPrefs.getUserConfig();
    }

    /**
     * Resets a stale index to -1 when the list has shrunk below it, so callers can index
     * `styleList` safely. For example, index 5 with 3 styles (largest valid index 2) becomes -1.
     */
    public int getSelectedIndex() {
        if (styleList != null && selectedStyleIndex > styleList.size() - 1) {
            selectedStyleIndex = -1;
        }

        return selectedStyleIndex;
    }

    /**
     * Returns "no" only when the list is empty. Otherwise `position` must be a valid index.
     */
    public String getStyleName(int position) {
        if (styleList.size() > 0) {
            return styleList.get(position).getName();
        }

        return "no";
    }

    /**
     * The list is rebuilt only when the cached result is non-empty; otherwise it is left as is and
     * nothing is posted. A "no style" entry with id -1 is appended last each time.
     */
    public void loadStyles() {
        ChannelListResponse response = AppPrefs.getWordStyle();
        if (response.getResult() != null && response.getResult().size() > 0) {
            styleList.clear();
            styleList.addAll(response.getResult());
            ChannelInfo one = new ChannelInfo();
            one.setId(-1);
            one.setThumbnailUrl("PLACEHOLDER");
            one.setName(UserApplication.getInstance().getResources().getString(R.string.no_style));

            styleList.add(one);
            styleChanged.postValue(true);
        }
    }

    public MutableLiveData<Boolean> getStyleChangedLive() {
        return styleChanged;
    }

    public List<ChannelInfo> getStyleList() {
        return styleList;
    }

    /**
     * Re-applies the saved `selectedStyleId` after a reload. The index changes only on a match, so
     * with no match the earlier index stays. With duplicate ids, the last match wins.
     */
    public void restoreSelectedStyle() {
        for (int i = 0; i < styleList.size(); i++) {
            if (styleList.get(i).getId() == selectedStyleId) {
                styleList.get(i).setSelected(true);
                selectedStyleIndex = i;
            } else {
                styleList.get(i).setSelected(false);
            }

        }
    }

    /**
     * An out-of-range index clears every flag but leaves the saved index and id as they were. The
     * flag is still flipped.
     */
    public void selectStyleByIndex(int index) {
        for (int i = 0; i < styleList.size(); i++) {
            if (i == index) {
                styleList.get(i).setSelected(true);
                selectedStyleIndex = index;
                selectedStyleId = styleList.get(i).getId();
            } else {
                styleList.get(i).setSelected(false);
            }
        }

        styleChanged.postValue(!styleChanged.getValue());
    }

    /**
     * Selects the style whose id equals the inspiration item's id. If none matches, all flags are
     * cleared and the index and id stay as they were.
     */
    public void resetStyleSelection(MultiItemImage item) {
        int itemId = item.getId();
        LogUtils.d("TAO", "Reset Inspire Style id =================" + itemId);
        for (int i = 0; i < styleList.size(); i++) {
            if (styleList.get(i).getId() == itemId) {
                styleList.get(i).setSelected(true);
                selectedStyleIndex = i;
                selectedStyleId = styleList.get(i).getId();
            } else {
                styleList.get(i).setSelected(false);
            }
        }

        styleChanged.postValue(!styleChanged.getValue());
    }

    public void setBatchSize(int size) {
        batchSize = size;
    }

    public String getSelectedStyleName() {
        if (getSelectedIndex() != -1 && styleList != null) {
            return styleList.get(selectedStyleIndex).getName();
        }

        return "";
    }

    /**
     * Loads defaults from the user config: the step count comes from `getStep`, and `imageNum`
     * comes from `getCfg`.
     */
    public void loadDefaults() {
        UserConfigResponse userConfig = AppPrefs.getUserConfig();
        stepCount = userConfig.getStep();
        imageNum = userConfig.getCfg();
    }

    public List<MultiItemEntity> getItemList() {
        return itemList;
    }

    public MutableLiveData<Boolean> getListLoadedLive() {
        return listLoaded;
    }

    /**
     * Like `loadStyles`, this replaces the list only when the cached result is non-empty, then
     * posts true.
     */
    public void loadItemList() {
        ProductListResponse response = AppPrefs.getWordInspire();
        if (response.getResult() != null && response.getResult().size() > 0) {
            itemList.clear();
            itemList.addAll(response.getResult());
            listLoaded.postValue(true);
        }
    }

    public void setNegativePrompt(String negativePrompt) {
        this.negativePrompt = negativePrompt;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public String getNegativePrompt() {
        return negativePrompt;
    }

    public void setInputImage(String inputImage) {
        this.inputImage = inputImage;
    }

    public String getInputImage() {
        return inputImage;
    }

    public void setOutputRatio(String outputRatio) {
        this.outputRatio = outputRatio;
    }

    public String getOutputRatio() {
        return outputRatio;
    }

    public void setStyleTag(String styleTag) {
        this.styleTag = styleTag;
    }

    public String getStyleTag() {
        return styleTag;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public int getImageNum() {
        return imageNum;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setCustomSize(String customSize) {
        this.customSize = customSize;
    }

    public String getCustomSize() {
        return customSize;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setSelectedStyleId(int selectedStyleId) {
        this.selectedStyleId = selectedStyleId;
    }

    public int getSelectedStyleId() {
        if (getSelectedIndex() != -1 && styleList != null) {
            return styleList.get(selectedStyleIndex).getId();
        }
        return -1;
    }

    public void setSelectedStyleIndex(int selectedStyleIndex) {
        this.selectedStyleIndex = selectedStyleIndex;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    public boolean isWaiting() {
        return waiting;
    }

    /**
     * Restores the per-request fields to their defaults (40 steps, `imageNum` 10, ratios 1:1).
     * `selectedStyleId` is kept, so a later `restoreSelectedStyle` can select the same style again
     * by id.
     */
    public void reset() {
        inputImage = "";
        customSize = "";
        prompt = "";
        selectedStyleIndex = -1;
        styleTag = "";
        aspectRatio = RATIO_SQUARE;
        outputRatio = RATIO_SQUARE;
        stepCount = 40;
        imageNum = 10;

    }

    /**
     * If `customSize` is empty, `aspectRatio` becomes the resolution. Otherwise `customSize` goes
     * in as the image URL and `outputRatio` as the resolution. The other fields are copied as set
     * here: `imageNum` to cfg, `styleTag` to the negative-prompt word, and `negativePrompt` to
     * from.
     */
    public void submitTask(int cost) {
        DrawParams params = new DrawParams();

        if (TextUtils.isEmpty(customSize)) {
            params.setResolution(aspectRatio);
        } else {
            params.setImgUrl(customSize);
            params.setResolution(outputRatio);
        }

        params.setCfg(imageNum);
        params.setStep(stepCount);
        params.setNegPromptWord(styleTag);
        params.setPromptWord(prompt);
        params.setFrom(negativePrompt);
        params.setQuantity(batchSize);
        params.setConsume(cost);
        params.setPageFrom(fromType);
        // `getSelectedIndex` runs first and clears an out-of-range index, so this `get` cannot go
        // past the end of the list.
        if (getSelectedIndex() != -1) {
            params.setStyleId(styleList.get(selectedStyleIndex).getId());
        }

        ServerRepository.getInstance().createBatchWordImage(params);
    }

    public void setSelectedInspire(MultiItemEntity selectedInspire) {
        this.selectedInspire = selectedInspire;
    }
}
