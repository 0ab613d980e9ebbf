// Stand-in for the maker's own library (not served): how long a download attempt may take and
// whether a failed one is tried again.
package com.moviemaker.mylibs.download;

public interface RetryPolicy {
    int getCurrentTimeout();

    /** Counts one more try and grows the timeout; false when no try is left. */
    boolean retry();
}
