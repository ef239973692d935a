package quadarel.events;

import quadarel.model.ImageHistoryResponse;

/**
 * greenrobot event carrying the images of one avatar order.
 */
public class AvatarListEvent {
    private final ImageHistoryResponse response;

    public AvatarListEvent(ImageHistoryResponse response) {
        this.response = response;
    }

    public ImageHistoryResponse getResponse() {
        return response;
    }
}
