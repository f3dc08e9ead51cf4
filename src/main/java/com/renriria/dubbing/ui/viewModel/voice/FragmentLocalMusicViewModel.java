/*
 * Bridges bus messages to the local music screen. The constructor subscribes to every ResultHolder
 * posted on RxBus, observed on the main thread, and passes each one to a LocalMusicMessageConsumer
 * built with this view model. The view listens to the one-shot editModeEvent and resetPlayingEvent
 * held in uiEvents.
 */
package com.renriria.dubbing.ui.viewModel.voice;

import android.app.Application;

import androidx.annotation.NonNull;

import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.bus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.result.ResultHolder;
import app.dubbing.voice.task.LocalMusicMessageConsumer;
import app.livedata.SingleEventLiveData;

/***
 * 本地音乐
 */
public class FragmentLocalMusicViewModel extends BaseViewModel {

    public FragmentLocalMusicUiEvents uiEvents = new FragmentLocalMusicUiEvents();

    public FragmentLocalMusicViewModel(@NonNull Application application) {
        super(application);
        // The subscription is registered through addDisposable, so the view model owns it, not the
        // view.
        addDisposable(RxBus.getDefault().toObservable(ResultHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocalMusicMessageConsumer(this)));
    }

    /**
     * 等待接收来自其它和viewModel的数据
     */
    public class FragmentLocalMusicUiEvents {
        public SingleEventLiveData<Boolean> editModeEvent = new SingleEventLiveData<>();
        public SingleEventLiveData resetPlayingEvent = new SingleEventLiveData();
    }
}
