// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk): one-key login result
// (1000 = token, 1011 = user went back, anything else = failure).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
