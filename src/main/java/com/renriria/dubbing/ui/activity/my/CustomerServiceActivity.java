/*
 * Customer service screen. Two view-model events share one helper: it copies an id to the
 * clipboard, then shows a dialog whose action opens WeChat. The text to show comes from the event.
 * The id to copy is read from the view model when the event fires.
 */
package com.renriria.dubbing.ui.activity.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.ui.viewModel.my.CustomerServiceViewModel;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.CustomerServiceBinding;
import app.ui.dialog.OptionDialog;
import app.ui.listeners.CustomerServiceWechatOpener;

/**
 * 客服: copies the service WeChat id or the official account id, then offers to open WeChat.
 */
public class CustomerServiceActivity extends BaseActivity<CustomerServiceBinding, CustomerServiceViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_customer_service;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void observeViewModel() {
        // The service WeChat id or the official account id is read at event time, so the value
        // copied is the current one.
        viewModel.events.addFriendEvent.observe(this, text -> copyAndOffer(text, viewModel.customerServiceWechat.get()));
        viewModel.events.searchEvent.observe(this, text -> copyAndOffer(text, viewModel.officialAccountId.get()));
    }

    /**
     * Puts id on the clipboard and shows text in a dialog whose action opens WeChat.
     */
    public void copyAndOffer(String text, String id) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, id));
        // A new dialog each time; its callback gets this activity so it can open WeChat from here.
        OptionDialog dialog = new OptionDialog(this);
        dialog.binding.contentView.setText(text);
        dialog.callback = new CustomerServiceWechatOpener(this);
        dialog.show();
    }
}
