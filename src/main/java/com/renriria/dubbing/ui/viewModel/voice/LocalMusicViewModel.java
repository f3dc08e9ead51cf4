/*
 * Turns the local music screen's refresh, clear and search actions into one-shot events for the
 * view to handle, and does no loading or searching itself. searchKeyword and isListVisible are
 * bindable state that nothing in this class changes after they start as an empty string and true.
 */
package com.renriria.dubbing.ui.viewModel.voice;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.wellazo.mybase.base.BaseViewModel;

import app.callback.Action;
import app.callback.Notifier;
import app.callback.ValueCallback;
import app.livedata.SingleEventLiveData;

public class LocalMusicViewModel extends BaseViewModel {

    //搜索关键字
    public ObservableField<String> searchKeyword = new ObservableField<>("");
    //音乐列表是否可见
    public ObservableBoolean isListVisible = new ObservableBoolean(true);


    public LocalMusicUiEvents uiEvents = new LocalMusicUiEvents();

    public LocalMusicViewModel(@NonNull Application application) {
        super(application);

    }

    public Notifier refreshCommand = new Notifier(new Action() {
        @Override
        public void call() {
            uiEvents.refreshEvent.emit(null);
        }
    });
    public Notifier clearCommand = new Notifier(new Action() {
        @Override
        public void call() {
            uiEvents.clearEvent.emit(null);
        }
    });
    /**
     * Unlike the other two commands, this one carries a value. The keyword it receives is
     * forwarded unchanged as the search event's payload, not read from searchKeyword.
     */
    public Notifier<String> searchCommand = new Notifier<>(new ValueCallback<String>() {
        @Override
        public void accept(String value) {
            uiEvents.searchEvent.emit(value);
        }
    });

    public class LocalMusicUiEvents {
        public SingleEventLiveData refreshEvent = new SingleEventLiveData();
        public SingleEventLiveData clearEvent = new SingleEventLiveData();
        public SingleEventLiveData<String> searchEvent = new SingleEventLiveData();
    }
}
