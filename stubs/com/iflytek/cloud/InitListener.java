// Stand-in for the iFlytek MSC speech SDK's InitListener (not on Maven Central).
package com.iflytek.cloud;

public interface InitListener {
    /** code 0 means the engine is ready. */
    void onInit(int code);
}
