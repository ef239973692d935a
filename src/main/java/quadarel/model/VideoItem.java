package quadarel.model;

/**
 * One page of the paywall's video carousel: bundled video, icon and title resources.
 */
public class VideoItem {
    private int videoRes;
    private int iconRes;
    private int titleRes;

    /**
     * The last path segment of an android.resource:// URI: the raw resource id.
     */
    public String getResourceName() {
        return String.valueOf(videoRes);
    }

    public int getVideoRes() {
        return videoRes;
    }

    public void setVideoRes(int videoRes) {
        this.videoRes = videoRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }
}
