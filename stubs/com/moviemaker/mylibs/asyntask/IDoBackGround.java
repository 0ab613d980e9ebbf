// Stand-in for the maker's own library (not served): work done on a worker thread, then a
// completion on the main thread.
package com.moviemaker.mylibs.asyntask;

public interface IDoBackGround {
    void onDoBackGround(boolean isCancelled);

    void onCompleted();
}
