package quadarel.media;

/**
 * Constant order defines ordinal(); keep it wherever ordinals are stored.
 */
public enum MicState {
    MIC_ON,             //开启话筒
    MIC_CAN_ON,         //即将开启话筒
    MIC_PLAY_ON,        //正在放歌模式
    MIC_HAND_OFF,        //不可以开启话筒
    MIC_SEND_OFF,        //   发送频道
    MIC_GOLD_OFF,        //   不能落币
    MIC_PAUSE,
    MIC_IDE
}
