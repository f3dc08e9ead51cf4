/*
 * Click listener for the entry at index in the activity's q. It finishes the activity when that
 * entry's finishOnClick is set, then, if the entry's callback is non-null, calls it with h and the
 * clicked view.
 */
package app.login.listeners;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

public class OneKeyItemClickListener implements View.OnClickListener {
    public final ShanYanOneKeyActivity activity;
    public final int index;

    public OneKeyItemClickListener(ShanYanOneKeyActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if(activity.q.get(index).finishOnClick){
            activity.finish();
        }
        if(activity.q.get(index).callback!=null){
            activity.q.get(index).callback.onClick(activity.h,v);
        }
    }
}
