/*
 * Click listener that acts only when the activity's t and w are both non-null. It then calls
 * setChecked(true) on t, hides w and makes x visible; otherwise the click does nothing.
 */
package app.login.listeners;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

/**
 * 点击登录页面复选框
 */
public class OneKeyCheckClickListener implements View.OnClickListener {
    public final ShanYanOneKeyActivity activity;

    public OneKeyCheckClickListener(ShanYanOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.t!=null&&activity.w!=null){
            activity.t.setChecked(true);
            activity.w.setVisibility(View.GONE);
            activity.x.setVisibility(View.VISIBLE);
        }
    }
}
