/*
 * Help menu shown from the login screen with four choices. The first two open SmsProblemActivity
 * with a status flag of true or false, the third opens CustomerServiceActivity, and the fourth
 * only closes the dialog. The first three act only through a LoginActivityCallback listener,
 * starting the new screen before dismissing the activity's dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.renriria.dubbing.ui.activity.my.CustomerServiceActivity;
import com.renriria.dubbing.ui.activity.my.SmsProblemActivity;
import com.renriria.dubbing.R;

import app.databinding.QuadTextBindingBase;
import app.ui.listener.LoginActivityCallback;
import common.binding.BindingAdapters;

/**
 * The listener must be a LoginActivityCallback. Dismissal goes through
 * handler.activity.dialog rather than this.
 */
public class ServiceDialog extends Dialog implements View.OnClickListener {

    public QuadTextBindingBase binding;
    /**
     * While null, the first three options do nothing; the fourth still closes the dialog.
     */
    public ServiceListener listener;

    public ServiceDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_login, null, false);
        setContentView(binding.getRoot());
        binding.firstText.setOnClickListener(this);
        binding.secondText.setOnClickListener(this);
        binding.thirdText.setOnClickListener(this);
        binding.fourthText.setOnClickListener(this);
        BindingAdapters.setupDialog(this, context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first_text:
                if (listener != null) {
                    LoginActivityCallback handler = (LoginActivityCallback) listener;
                    Bundle bundle = new Bundle();
                    // The two SMS choices differ only in this flag: true here, false for
                    // second_text.
                    bundle.putBoolean("status", true);
                    handler.activity.startActivity(SmsProblemActivity.class, bundle);
                    handler.activity.dialog.dismiss();
                }
                break;
            case R.id.second_text:
                if (listener != null) {
                    LoginActivityCallback handler = (LoginActivityCallback) listener;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("status", false);
                    handler.activity.startActivity(SmsProblemActivity.class, bundle);
                    handler.activity.dialog.dismiss();
                }
                break;
            case R.id.third_text:
                if (listener != null) {
                    LoginActivityCallback handler = (LoginActivityCallback) listener;
                    // Starts the screen with no extras, unlike the two SMS choices.
                    handler.activity.startActivity(CustomerServiceActivity.class);
                    handler.activity.dialog.dismiss();
                }
                break;
            case R.id.fourth_text:
                // Unlike the others, this closes the dialog directly and works without a listener.
                dismiss();
                break;
        }
    }

    public interface ServiceListener {
    }
}
