/*
 * Drives the background music page. The two tab commands update isLocalTab and emit the tab index.
 * The choose and cancel commands post a ResultHolder with code 3015 on RxBus, true from choose and
 * false from cancel, and set isControlEnabled to match. Any view model subscribed to ResultHolder
 * on the bus, such as FragmentLocalMusicViewModel, receives these posts. Choosing is refused while
 * the shared PlayerHolder.player is playing.
 */
package com.renriria.dubbing.ui.viewModel.voice;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.bus.RxBus;

import app.util.result.ResultHolder;
import app.callback.Action;
import app.callback.Notifier;
import app.livedata.SingleEventLiveData;
import base.util.ToastUtil;
import app.audio.player.PlayerHolder;

/**
 * 音乐页
 */
public class BackgroundMusicViewModel extends BaseViewModel {

    /**
     * Tab switches go out as one-shot events with index 0 for the local tab and 1 for the online
     * tab, the pager's order. isLocalTab keeps the same choice for data binding.
     */
    public BackgroundMusicUiEvents uiEvents = new BackgroundMusicUiEvents();
    //本地音乐列表
    public ObservableBoolean isLocalTab = new ObservableBoolean(true);
    //控制是否可操作 音乐栏
    public ObservableBoolean isControlEnabled = new ObservableBoolean(true);

    public BackgroundMusicViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 显示本地音乐
     */
    public Notifier showLocalCommand = new Notifier(new Action() {
        @Override
        public void call() {
            isLocalTab.set(true);
            uiEvents.tabSwitch.emit(0);
        }
    });

    /**
     * 显示线上音乐
     */
    public Notifier showOnlineCommand = new Notifier(new Action() {
        @Override
        public void call() {
            isLocalTab.set(false);
            uiEvents.tabSwitch.emit(1);
        }
    });

    /**
     * 选择本地音乐
     */
    public Notifier chooseMusicCommand = new Notifier(new Action() {
        @Override
        public void call() {
            // While the player is playing, only the toast is shown. Nothing is posted and
            // isControlEnabled keeps its value, so the music bar is not locked.
            if (PlayerHolder.player.isPlaying()) {
                ToastUtil.show("请先暂停播放");
            } else {
                RxBus.getDefault().post(new ResultHolder<Boolean>(3015, true));
                isControlEnabled.set(false);
            }

        }
    });

    /**
     * 取消选择本地音乐
     */
    public Notifier cancelChooseCommand = new Notifier(new Action() {
        @Override
        public void call() {
            // Cancel has no playing check. It always posts false and re-enables the bar, even when
            // no choose was posted before it.
            RxBus.getDefault().post(new ResultHolder<Boolean>(3015, false));
            isControlEnabled.set(true);
        }

    });
    //Tab切换事件
    public class BackgroundMusicUiEvents {
        public SingleEventLiveData<Integer> tabSwitch = new SingleEventLiveData<>();
    }

}
