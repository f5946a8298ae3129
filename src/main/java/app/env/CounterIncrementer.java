/*
 * Increments target.h by one and wraps to 0 when the sum reaches Integer.MAX_VALUE, so 2147483646
 * becomes 0.
 */
package app.env;

public final class CounterIncrementer implements Runnable {

    public final com.ironsource.environment.a_2 target;

    public CounterIncrementer(final com.ironsource.environment.a_2 target) {
        this.target = target;
    }

    public void run() {
        this.target.h = (this.target.h + 1) % Integer.MAX_VALUE;
    }
}
