// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk): result of init().
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    default void getInitStatus(int code, String result) {
    }
}
