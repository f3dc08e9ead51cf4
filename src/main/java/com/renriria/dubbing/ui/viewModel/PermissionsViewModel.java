/*
 * Shows the screen that explains the app's permissions. The constructor builds one
 * PermissionItemViewModel per entry in the PrivacyStrings arrays, and itemBinding binds each item
 * to item_permissions. The back click finishes the screen, and the request click posts
 * requestEvent for the view.
 */
package com.renriria.dubbing.ui.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.wellazo.mybase.base.BaseViewModel;

import app.util.result.PrivacyStrings;
import app.ui.viewmodel.listener.PermissionItemViewModel;
import app.callback.Action;
import app.callback.Notifier;
import app.livedata.SingleEventLiveData;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PermissionsViewModel extends BaseViewModel {

    public PermissionEvents permissionEvents = new PermissionEvents();

    public Notifier onBackClick = new Notifier(new Action() {
        @Override
        public void call() {
            finish();
        }
    });
    public Notifier onRequestClick = new Notifier(new Action() {
        @Override
        public void call() {
            // The null post only signals the view. The view performs the actual permission
            // request.
            permissionEvents.requestEvent.post(null);
        }
    });

    public class PermissionEvents {
        public SingleEventLiveData requestEvent = new SingleEventLiveData();
    }

    public ObservableList<PermissionItemViewModel> permissionList = new ObservableArrayList<>();
    // 1: 列表项布局中的绑定变量id
    public ItemBinding<PermissionItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_permissions);

    public PermissionsViewModel(@NonNull Application application) {
        super(application);
        // The count comes from permissionTitles, so permissionDetails and permissionIconIds must
        // be at least as long, or indexing them throws. For example, 3 titles read indexes 0 to 2
        // of each array.
        for (int i = 0; i < PrivacyStrings.permissionTitles.length; i ++) {
            permissionList.add(new PermissionItemViewModel(this, PrivacyStrings.permissionTitles[i],
                    PrivacyStrings.permissionDetails[i], PrivacyStrings.permissionIconIds[i]));
        }
    }

}
