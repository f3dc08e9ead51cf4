package app.login.listeners;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

/**
 * 网页可后退时后退，否则关闭页面
 */
public class WebBackClickListener implements View.OnClickListener {
    public final CTCCPrivacyProtocolActivity activity;

    public WebBackClickListener(CTCCPrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null a falls through to finish(), so a back click always leaves the screen when no
        // back step is possible.
        if(activity.a != null){
            if(activity.a.canGoBack()){
                activity.a.goBack();
            }else{
                activity.finish();
            }
        }else{

            activity.finish();
        }
    }
}
