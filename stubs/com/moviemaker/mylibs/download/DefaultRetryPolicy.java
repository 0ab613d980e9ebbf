// Stand-in for the maker's own library (not served): a timeout in ms, a number of retries, and the
// factor the timeout grows by on each retry.
package com.moviemaker.mylibs.download;

public class DefaultRetryPolicy implements RetryPolicy {
    private int currentTimeout;
    private int retriesLeft;
    private final float backoffMultiplier;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeout = initialTimeoutMs;
        this.retriesLeft = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeout;
    }

    @Override
    public boolean retry() {
        if (retriesLeft <= 0) {
            return false;
        }
        retriesLeft--;
        currentTimeout *= backoffMultiplier;
        return true;
    }
}
