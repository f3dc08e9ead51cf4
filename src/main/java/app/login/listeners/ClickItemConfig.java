package app.login.listeners;

import android.view.View;

import app.login.callback.CustomViewListener;

/**
 * These are per-item click settings. callback may be null, and finishOnClick finishes the activity
 * before callback runs.
 */
public class ClickItemConfig {
    public View view;
    public CustomViewListener callback;
    public boolean finishOnClick;
    public boolean enabled;
}
