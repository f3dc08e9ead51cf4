/*
 * Builds the tutorial list once, in the constructor, from the ManualBean list stored under the key
 * Manual. Each entry becomes a NoviceTutorialItemViewModel bound to item_novice_tutorial, except
 * entries titled 收费标准. Nothing reloads the list later, so changes to the stored data show up only
 * in a new instance.
 */
package com.renriria.dubbing.ui.viewModel.my;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.callback.Action;
import app.callback.Notifier;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.response.ManualBean;
import com.wellazo.mybase.base.BaseViewModel;

import common.binding.BindingAdapters;
import app.viewmodel.my.observer.NoviceTutorialItemViewModel;
import app.base.kit.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class NoviceTutorialViewModel extends BaseViewModel {
    // 新手教程
    public List<ManualBean> manuals = new ArrayList<>();
    public Notifier backCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            finish();
        }
    });
    public ObservableList<NoviceTutorialItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<NoviceTutorialItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_novice_tutorial);
    public NoviceTutorialViewModel(Application application) {
        super(application);
        // Replaces the empty list the field starts with; items is filled only from this stored
        // copy.
        manuals = SpUtil.getInstance().getList("Manual",ManualBean.class);

        if(BindingAdapters.isNotEmpty(manuals)){
            for(ManualBean bean:manuals){
                // Entries whose title equals 收费标准 are skipped; for example, stored titles A, 收费标准,
                // B give two rows, A and B.
                if(!bean.getTitle().equals("收费标准")){
                    items.add(new NoviceTutorialItemViewModel(this,bean));
                }
            }
        }
    }
}
