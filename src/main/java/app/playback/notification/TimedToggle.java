/*
 * Can be switched on or off, with a delay that can be set and read back.
 */
package app.playback.notification;

public interface TimedToggle {
    void setEnabled(boolean enabled);

    void setDelay(long delay);

    long getDelay();
}
