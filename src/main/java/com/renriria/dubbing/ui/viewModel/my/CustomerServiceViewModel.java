/*
 * Supplies the two identifiers shown on a customer-support screen and two commands that each post
 * a fixed hint message to a one-shot event. No clipboard or WeChat call happens in this class;
 * whatever observes CopyEvents has to act on the message.
 */
package com.renriria.dubbing.ui.viewModel.my;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.callback.Action;
import app.callback.Notifier;
import app.livedata.SingleEventLiveData;

import com.wellazo.mybase.base.BaseViewModel;

public class CustomerServiceViewModel extends BaseViewModel {
    public CustomerServiceViewModel(Application application) {
        super(application);
    }

    // 返回
    public Notifier backCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * setValue is the LiveData main-thread setter, so these commands must run on the main thread,
     * as data-bound click handlers do.
     */
    public Notifier addCustomerServiceCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            events.addFriendEvent.setValue("公众号已经复制,打开微信添加客服微信号");
        }
    });

    // 搜索微信公众号
    public Notifier searchOfficialAccountCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            events.searchEvent.setValue("公众号已经复制,打开微信搜索微信公众号");
        }
    });

    public class CopyEvents{
        public SingleEventLiveData<String> addFriendEvent = new SingleEventLiveData<>();
        public SingleEventLiveData<String> searchEvent = new SingleEventLiveData<>();
    }


    /**
     * Initial values for binding; as ObservableFields, any later set is reflected in the view.
     */
    public ObservableField<String> customerServiceWechat = new ObservableField<>("support0001");
    public ObservableField<String> officialAccountId = new ObservableField<>("gh_000000000000");
    public CopyEvents events = new CopyEvents();
}
