package app.login.listeners;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.CmccLoginActivity;

public class CmccItemClickListener implements View.OnClickListener {
    public final CmccLoginActivity activity;
    public final int index;

    public CmccItemClickListener(CmccLoginActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // index must be a valid position in U, or get() throws. finish() is requested first, but
        // the callback still runs afterwards.
        if(activity.U.get(index).finishOnClick){
            activity.finish();
        }
        if(activity.U.get(index).callback!=null){
            activity.U.get(index).callback.onClick(activity.G,v);
        }
    }
}
