/*
 * Plain holder pairing a view with its ShanYanCustomInterface click callback, plus finishOnClick
 * and enabled flags.
 */
package app.login.listeners;

import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ClickItemConfig {
    public View view;
    public ShanYanCustomInterface callback;
    public boolean finishOnClick;
    public boolean enabled;
}
