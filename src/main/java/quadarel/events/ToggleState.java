package quadarel.events;

/**
 * Own-bus payload posted after the user's VIP state was refreshed from the server. active is
 * what it was posted with (VIP now on); enabled is true when the state was restored without a
 * new purchase; count is the purchase source.
 */
public class ToggleState {
    private final boolean active;
    private boolean enabled;
    private int count;

    public ToggleState(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
