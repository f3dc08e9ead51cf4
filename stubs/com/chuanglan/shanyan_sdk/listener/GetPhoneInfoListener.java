// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk): result of the phone pre-fetch.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    default void getPhoneInfoStatus(int code, String result) {
    }
}
