/*
 * Click listener that acts only when the activity's t and w are both non-null. It then calls
 * setChecked(false) on t, makes x visible and hides w; otherwise the click is ignored.
 */
package app.login.listeners;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

/**
 * 取消勾选登录页面复选框
 */
public class OneKeyUncheckClickListener implements View.OnClickListener {
    public final ShanYanOneKeyActivity activity;

    public OneKeyUncheckClickListener(ShanYanOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.t!=null&&activity.w!=null){
            activity.t.setChecked(false);
            activity.x.setVisibility(View.VISIBLE);
            activity.w.setVisibility(View.GONE);
        }
    }
}
