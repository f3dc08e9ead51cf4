/*
 * Loads and plays the online music list of one category. refreshCommand sends a request built from
 * cateId. A successful reply is cached under cacheKey and turned into OnLineMusicItemViewModel
 * rows in musicItems, and an error falls back to the cache. togglePlay keeps at most one row
 * marked as playing through playingPosition and drives the shared PlayerHolder.player, whose
 * progress timer the constructor starts and which onDestroy stops. ResultHolder messages from the
 * bus go to an OnLineMusicStatusConsumer built with this view model.
 */
package com.renriria.dubbing.ui.viewModel.voice;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.OnLineMusicInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.response.OnLineMusicBean;
import com.renriria.dubbing.bean.response.OnLineMusicListBean;
import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.http.base.BaseResponse;
import com.wellazo.mybase.http.base.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import app.util.result.ResultHolder;
import app.network.api.HttpRepository;
import app.network.api.ResponseMapper;
import app.dubbing.voice.task.OnLineMusicItemViewModel;
import app.dubbing.voice.task.OnLineMusicStatusConsumer;
import app.dubbing.audio.GsonUtil;
import app.dubbing.audio.ACache;
import app.callback.Action;
import app.callback.Notifier;
import app.livedata.SingleEventLiveData;
import app.net.BaseObserver;
import app.net.HttpUtils;
import base.util.ToastUtil;
import app.log.core.LogUtil;
import app.audio.player.PlayerHolder;
import common.binding.BindingAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.io.Serializable;
import java.util.List;

public class FragmentOnLineMusicLabelViewModel extends BaseViewModel {

    public ACache cache;
    /**
     * The key does not include cateId. Every category writes and reads the same entry, so a
     * fallback can show the list last saved for another category.
     */
    public String cacheKey = "FragmentOnLineMusicLabelViewModel";
    public FragmentOnLineMusicLabelUiEvents uiEvents = new FragmentOnLineMusicLabelUiEvents();
    public Notifier refreshCommand = new Notifier(new Action() {
        @Override
        public void call() {
            requestMusicList();
        }
    });
    /**
     * Makes no request. It only shows the toast and fires noMoreEvent for the view.
     */
    public Notifier noMoreCommand = new Notifier(new Action() {
        @Override
        public void call() {
            ToastUtil.show("没有更多了");
            uiEvents.noMoreEvent.emit(null);
        }
    });
    public ObservableList<OnLineMusicItemViewModel> musicItems = new ObservableArrayList<>();
    /**
     * Each row binds its OnLineMusicItemViewModel to the viewModel variable of item_on_line_music.
     */
    public ItemBinding<OnLineMusicItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_on_line_music);

    public ObservableField<String> cateId = new ObservableField<>();

    /**
     * Holds the index in musicItems of the row marked as playing, or -1 when none is.
     */
    public int playingPosition = -1;
    /**
     * Holds the position last passed to togglePlay with an accepted url, or 0 before any and after
     * a list reload.
     */
    public int lastPlayPosition = 0;

    public FragmentOnLineMusicLabelViewModel(@NonNull Application application) {
        super(application);
        cache = ACache.get(application);
        // PlayerHolder.player is a static holder, so FragmentTextExampleViewModel starts its timer
        // on the same player.
        PlayerHolder.player.startProgressTimer(200, true);

        addDisposable(RxBus.getDefault().toObservable(ResultHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnLineMusicStatusConsumer(this)));
    }

    @Override
    public void onDestroy() {
        // Stops the single player held in PlayerHolder, not a player owned by this screen.
        PlayerHolder.player.stop();
    }

    /**
     * The request carries the category id in cateId, which is null until one is set. On a network error
     * the cached list is shown instead.
     */
    public void requestMusicList() {

        UserInfo userInfo = new UserInfo("", "", "");
        RequestInfo requestInfo = new RequestInfo(context, userInfo);
        BaseRequest baseRequest = new BaseRequest(requestInfo, new OnLineMusicInfo(cateId.get()));
        // The request is wrapped as BaseRequest, serialized with GsonUtil, logged, and sent as the
        // body built by HttpUtils.encryptedBody. The user fields are empty strings.
        String content = GsonUtil.toJson(baseRequest);
        LogUtil.debug("请求数据---->" + GsonUtil.toJson(baseRequest));

        HttpRepository httpRepository = HttpRepository.getInstance();
        httpRepository.applySchedulers(httpRepository.apiService.getMusicList(HttpUtils.encryptedBody(content))
                        .map(new ResponseMapper(httpRepository)))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request's subscription is added through addDisposable, the same way
                        // as the bus subscription.
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadFromCache(FragmentOnLineMusicLabelViewModel.this);
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse baseResponse = (BaseResponse) o;
                        LogUtil.debug("音乐列表--->" + baseResponse.toString());
                        if (baseResponse.isSuccess()) {
                            List<OnLineMusicBean> musicBeans = ((OnLineMusicListBean) baseResponse.getDataInfo()).getMusicList();
                            // putObject takes a Serializable, so the list is cast. A list type
                            // that is not Serializable would throw ClassCastException here, before
                            // the rows are shown.
                            cache.putObject(cacheKey, (Serializable) musicBeans);
                            showMusicList(musicBeans);
                        }
                        // This runs on every reply. A successful one shows the list it just cached
                        // a second time. A failed one shows the earlier cached list, or the 获取失败
                        // toast if nothing is cached.
                        loadFromCache(FragmentOnLineMusicLabelViewModel.this);
                    }
                });
    }

    /**
     * Reads the cache entry twice, once to test it and once to cast it, and rebuilds the rows
     * through showMusicList. When nothing is cached, only the toast appears and no
     * refreshFinishEvent is emitted.
     */
    public static void loadFromCache(FragmentOnLineMusicLabelViewModel model) {
        if (model.cache.getObject(model.cacheKey) != null) {
            List<OnLineMusicBean> musicBeans = (List<OnLineMusicBean>) model.cache.getObject(model.cacheKey);
            model.showMusicList(musicBeans);
        } else
            ToastUtil.show("获取失败");
    }

    /**
     * An empty or null list, as judged by BindingAdapters.isNotEmpty, keeps the current rows and
     * shows a toast. In both cases refreshFinishEvent fires, so the view learns that the refresh
     * ended.
     */
    public void showMusicList(List<OnLineMusicBean> musicList) {
        if (BindingAdapters.isNotEmpty(musicList)) {
            musicItems.clear();
            // The old indexes point into the list just cleared.
            playingPosition = -1;
            lastPlayPosition = 0;
            for (OnLineMusicBean musicBean : musicList) {
                musicItems.add(new OnLineMusicItemViewModel(this, musicBean));
            }
        } else
            ToastUtil.show("获取失败");

        uiEvents.refreshFinishEvent.emit(null);
    }

    //        播放
    public void togglePlay(int position, boolean status, String url) {
        LogUtil.debug("playPosition--->" + playingPosition + ",position--->" + position + ",status--->" + status);
        // A url with any other ending, such as .wav, only clears the tapped row's playing flag.
        // playingPosition, the player and lastPlayPosition are left as they were.
        if (!url.endsWith(".mp3")) {
            musicItems.get(position).setPlaying(false);
//            播放地址错误
            ToastUtil.show("播放地址错误");
            return;
        }
        // playStatus gets 0 on the item that starts, 1 on an item tapped again to stop, and 2
        // on an item stopped because another started. Example: item 2 plays and item 5 is tapped,
        // so item 2 gets 2, item 5 gets 0 and playingPosition becomes 5. Tapping item 5 again sets
        // it to 1 and playingPosition to -1.
        if (playingPosition == position) {
            musicItems.get(playingPosition).playStatus.set(1);
            musicItems.get(playingPosition).setPlaying(false);
            playingPosition = -1;
        } else if (playingPosition != -1) {
            musicItems.get(playingPosition).playStatus.set(2);
            musicItems.get(playingPosition).setPlaying(false);
            playingPosition = position;
            musicItems.get(playingPosition).playStatus.set(0);
            musicItems.get(playingPosition).setPlaying(true);
        } else if (playingPosition == -1) {
            // This branch runs whenever the first two fail, because those cover every
            // playingPosition other than -1.
            musicItems.get(position).playStatus.set(0);
            musicItems.get(position).setPlaying(true);
            playingPosition = position;
        }
        // The player action follows status, not the item state above. true plays url and posts
        // code 3013 with the category id, and false pauses the player.
        if (status) {
            PlayerHolder.player.play(url);
            RxBus.getDefault().post(new ResultHolder<String>(3013, cateId.get()));
        } else {
            PlayerHolder.player.pause();
        }
        // Recorded after every accepted url in any branch, so it can name a row that was just
        // stopped.
        lastPlayPosition = position;
    }

    public class FragmentOnLineMusicLabelUiEvents {

        /**
         * Nothing in this class emits musicChosenEvent. refreshFinishEvent comes from
         * showMusicList and noMoreEvent from noMoreCommand.
         */
        public SingleEventLiveData<String> musicChosenEvent = new SingleEventLiveData<>();
        public SingleEventLiveData refreshFinishEvent = new SingleEventLiveData<>();
        public SingleEventLiveData noMoreEvent = new SingleEventLiveData<>();
    }
}
