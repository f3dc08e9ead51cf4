package app.login.listeners;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.CmccLoginActivity;

/**
 * 点击登录页面复选框
 */
public class CmccCheckClickListener implements View.OnClickListener {
    public final CmccLoginActivity activity;

    public CmccCheckClickListener(CmccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only X and g0 are null-checked, so a0 must also be set whenever both are present, or
        // this click throws.
        if(activity.X!=null&&activity.g0!=null){
            activity.X.setChecked(true);
            activity.g0.setVisibility(View.GONE);
            activity.a0.setVisibility(View.VISIBLE);
        }
    }
}
