package quadarel.events;

import quadarel.model.PagedTaskResponse;

/**
 * Carries one page of the avatar gallery to the screen that shows it.
 */
public class AvatarPageEvent {
    private final PagedTaskResponse response;

    public AvatarPageEvent(PagedTaskResponse response) {
        this.response = response;
    }

    public PagedTaskResponse getResponse() {
        return response;
    }
}
