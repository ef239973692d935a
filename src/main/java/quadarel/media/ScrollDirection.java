package quadarel.media;

/**
 * Constant order defines ordinal(); reordering changes every ordinal value.
 */
public enum ScrollDirection {
    UP_DOWN,       // 上下滑动
    LEFT_RIGHT    // 左右滑动
}
