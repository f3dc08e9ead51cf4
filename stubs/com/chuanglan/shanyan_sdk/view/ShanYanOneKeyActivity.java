// Stand-in for the ShanYan one-key login SDK's auth page (com.chuanglan.shanyan_sdk): a plain page
// with the custom views the app added to its ShanYanUIConfig and a one-key button that always
// reports failure; back reports 1011. Declared in the manifest.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

import java.util.List;

import app.login.listeners.ClickItemConfig;
import app.login.listeners.OneKeyItemClickListener;

public class ShanYanOneKeyActivity extends Activity {
    public Context h;
    public List<ClickItemConfig> q;
    // The privacy check box and its two marks; this page has none, so they stay null.
    public CheckBox t;
    public View w;
    public View x;

    private final OneKeyLoginManager manager = OneKeyLoginManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h = this;
        q = manager.uiConfig.customViews;
        RelativeLayout page = new RelativeLayout(this);
        for (int index = 0; index < q.size(); index++) {
            View view = q.get(index).view;
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(new OneKeyItemClickListener(this, index));
            page.addView(view);
        }
        Button oneKeyButton = new Button(this);
        oneKeyButton.setText(manager.uiConfig.logBtnText);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        page.addView(oneKeyButton, params);
        oneKeyButton.setOnClickListener(v -> {
            if (manager.finishOnResult) {
                finish();
            }
            manager.loginListener.getOneKeyLoginStatus(OneKeyLoginManager.NOT_AVAILABLE, "one-key login not available");
        });
        setContentView(page);
    }

    @Override
    public void onBackPressed() {
        finish();
        manager.loginListener.getOneKeyLoginStatus(1011, "用户取消");
    }
}
