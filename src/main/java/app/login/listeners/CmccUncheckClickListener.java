package app.login.listeners;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.CmccLoginActivity;

/**
 * 取消勾选登录页面复选框
 */
public class CmccUncheckClickListener implements View.OnClickListener {
    public final CmccLoginActivity activity;

    public CmccUncheckClickListener(CmccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This uses the same guard as the check listener: nothing changes unless X and g0 exist,
        // and a0 must exist as well.
        if(activity.X!=null&&activity.g0!=null){
            activity.X.setChecked(false);
            activity.a0.setVisibility(View.VISIBLE);
            activity.g0.setVisibility(View.GONE);
        }
    }
}
