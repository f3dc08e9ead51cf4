/*
 * Runs the SMS-code login screen and keeps its 60-second resend countdown going across screen
 * instances through two SharedPreferences keys. Each onTick writes the remaining milliseconds to
 * SMS_TIME, and onDestroy writes the exit time to SMS_TIME_OUT. initView subtracts the time spent
 * away from that remainder to resume a shorter countdown. A codeSent event from the view model
 * restarts the full countdown, and an smsProblemEvent shows a single reused ServiceDialog.
 */
package com.renriria.dubbing.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.base.kit.util.SpUtil;
import app.databinding.LoginBinding;
import app.ui.dialog.ServiceDialog;
import app.ui.listener.LoginActivityCallback;
import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.LoginViewModel;
import com.wellazo.mybase.base.BaseActivity;

public class LoginActivity extends BaseActivity<LoginBinding, LoginViewModel> {

    public static final int DEFAULT_CODE = 0;

    /**
     * Built in initView and replaced on every codeSent event. onDestroy cancels it and sets it to
     * null so no tick runs after the screen is gone.
     */
    public SmsCountDownTimer countDownTimer;

    /**
     * Created on the first smsProblemEvent and kept for later events.
     */
    public ServiceDialog dialog;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_login;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void observeViewModel() {

        viewModel.events.codeSent.observe(this, o -> {
            // Each sent code waits the full 60 s, also after a resumed, shorter countdown.
            countDownTimer.cancel();
            countDownTimer = new SmsCountDownTimer(60 * 1000, 1000);
            countDownTimer.start();

        });

        viewModel.events.phoneEvent.observe(this, o -> viewModel.phone.set(""));

        viewModel.events.codeEvent.observe(this, o -> viewModel.code.set(""));

        viewModel.events.smsProblemEvent.observe(this, o -> {
            // The dialog and its LoginActivityCallback are made only once, and later events reuse
            // them. The isShowing check avoids calling show on a dialog that is already on screen.
            if (dialog == null) {
                dialog = new ServiceDialog(this);
                dialog.listener = new LoginActivityCallback(this);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        });
    }

    /**
     * Non-static inner class, so its callbacks can reach binding and the activity's resources and
     * strings.
     */
    public class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Saving on every tick, one second apart, means a later initView resumes from a
            // remainder that is at most about a second old.
            SpUtil.getInstance().preferences.edit().putLong("SMS_TIME", millisUntilFinished).apply();
            binding.messageText.setClickable(false);
            // Integer division truncates, so 42999 ms left shows as 42.
            binding.messageText.setText((millisUntilFinished / 1000) + "秒后重发");
            binding.messageText.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_black_3));
        }

        @Override
        public void onFinish() {
            // Both keys go back to 0, so the next initView sees smsTime == 0, picks the full 60000
            // ms and does not start the timer.
            SpUtil.getInstance().preferences.edit().putLong("SMS_TIME", 0).apply();
            SpUtil.getInstance().preferences.edit().putLong("SMS_TIME_OUT", 0).apply();
            binding.messageText.setText(getString(R.string.sendmessage));
            binding.messageText.setClickable(true);
        }
    }
    @Override
    public void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        long currentTime = System.currentTimeMillis();
        long exitTime = SpUtil.getInstance().preferences.getLong("SMS_TIME_OUT", -1);
        long timeAway = currentTime - exitTime;//上次退出时时长
        long smsTime = SpUtil.getInstance().preferences.getLong("SMS_TIME", -1);//剩余时间
        // SMS_TIME is the remainder at the last tick and SMS_TIME_OUT the time of the last
        // onDestroy. With 40000 ms left and 15000 ms away, the timer resumes at 25000. With no
        // stored values both are -1, so timeAway exceeds smsTime and the full 60000 is used.
        long time = smsTime == 0 || timeAway >= smsTime ? 60 * 1000 : smsTime - timeAway;

        countDownTimer = new SmsCountDownTimer(time, 1000);
        binding.messageText.setClickable(false);

        // Exactly 60000 marks the case with nothing to resume: the timer is built but not started,
        // and the next codeSent replaces it with a fresh one.
        if (time != 60 * 1000) {
            countDownTimer.start();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stored after super.onDestroy and before the timer is cancelled below. This is the time
        // the next initView subtracts when it resumes from the stored SMS_TIME.
        SpUtil.getInstance().preferences.edit().putLong("SMS_TIME_OUT", System.currentTimeMillis()).apply();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }
}
