/*
 * Holds a one-hour default timeout: 60 times 60 gives 3600 seconds.
 */
package app.constants;

public abstract class TimeoutConfig {
    public static final Long DEFAULT_TIMEOUT_SECONDS = 60 * 60L;
}
