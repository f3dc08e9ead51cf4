/*
 * Holds the state for a downloads screen with an edit mode and a select-all toggle. Each toggle
 * command flips its ObservableBoolean, updates the matching button label, and posts the new value
 * through SelectEvents so the view can update its list. Deleting only posts deleteEvent; which
 * items are removed is up to its observer.
 */
package com.renriria.dubbing.ui.viewModel.my;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.callback.Action;
import app.callback.Notifier;
import app.livedata.SingleEventLiveData;

import com.wellazo.mybase.base.BaseViewModel;

public class DownloadViewModel extends BaseViewModel {
    public DownloadViewModel(Application application) {
        super(application);
    }


    public class SelectEvents{
        public SingleEventLiveData<Boolean> editModeEvent = new SingleEventLiveData<>();
        public SingleEventLiveData<Boolean> selectAllEvent = new SingleEventLiveData<>();
        public SingleEventLiveData  deleteEvent = new SingleEventLiveData<>();
    }

    public Notifier backCommand = new Notifier(new Action() {
        @Override
        public void call() {
            finish();
        }
    });

    public ObservableField<String> editText = new ObservableField<>("编辑");
    /**
     * Starts true with the label 编辑; each toggle alternates between false with 完成 and true with
     * 编辑, and editModeEvent always carries the flag after the flip.
     */
    public ObservableBoolean editing = new ObservableBoolean(true);
    // 编辑
    public Notifier toggleEditCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            editing.set(!editing.get());
            if(editing.get()){
                editText.set("编辑");
            }else{
                editText.set("完成");
            }
            events.editModeEvent.setValue(editing.get());
        }
    });

    public ObservableField<String> selectAllText = new ObservableField<>("全选");
    /**
     * Alternates between false with 全选 and true with 取消全选, and selectAllEvent carries the new
     * value; nothing here resets it when edit mode changes.
     */
    public ObservableBoolean allSelected = new ObservableBoolean(false);
    // 全选
    public Notifier toggleSelectAllCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            allSelected.set(!allSelected.get());
            selectAllText.set(allSelected.get()?"取消全选":"全选");
            events.selectAllEvent.setValue(allSelected.get());
        }
    });

    // 删除
    public Notifier deleteCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            // The payload is null; the event is only a signal.
            events.deleteEvent.setValue(null);
        }
    });

    public SelectEvents events = new SelectEvents();
}
