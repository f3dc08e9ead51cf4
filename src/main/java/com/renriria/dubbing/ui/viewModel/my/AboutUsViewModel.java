/*
 * Gives an about screen three data-bound commands: one closes the screen, and the other two each
 * open WebActivity with a Bundle holding a page title and a document address.
 */
package com.renriria.dubbing.ui.viewModel.my;

import android.app.Application;
import android.os.Bundle;

import app.callback.Action;
import app.callback.Notifier;

import com.renriria.dubbing.ui.activity.my.WebActivity;
import com.wellazo.mybase.base.BaseViewModel;

public class AboutUsViewModel extends BaseViewModel {
    public AboutUsViewModel(Application application) {
        super(application);
    }


    // 返回
    public Notifier backCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            finish();
        }
    });

    // 查看用户协议
    public Notifier userAgreementCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            // The extras use the keys title and webUrl, the same pair privacyPolicyCommand sends,
            // so renaming a key means changing both commands and the reader in WebActivity
            // together.
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            bundle.putString("webUrl", "http://docs.dubbing.example/yhzcxy.html");
            startActivity(WebActivity.class, bundle);
        }
    });

    // 查看隐私政策
    public Notifier privacyPolicyCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私政策");
            bundle.putString("webUrl", "http://docs.dubbing.example/privacy.html");
            startActivity(WebActivity.class, bundle);
        }
    });
}
