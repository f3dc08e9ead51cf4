/*
 * Loads the text examples of one category and lists them as TextExampleItemViewModel rows.
 * refreshCommand requests the examples for cateId. A successful non-empty reply replaces both the
 * rows and the copy cached under the literal key FragmentTextExampleViewModel. An error or a
 * failed reply shows the cached copy instead. The constructor starts the progress timer of the
 * shared PlayerHolder.player and routes ResultHolder bus messages to a TextExampleStatusConsumer,
 * and onDestroy stops the player.
 */
package com.renriria.dubbing.ui.viewModel.voice;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.request.TextExInfo;
import com.renriria.dubbing.bean.response.TextExampleBean;
import com.renriria.dubbing.bean.response.TextExampleListBean;
import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.http.base.BaseResponse;
import com.wellazo.mybase.http.base.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import app.util.result.ResultHolder;
import app.network.api.HttpRepository;
import app.network.api.ResponseMapper;
import app.dubbing.voice.task.TextExampleItemViewModel;
import app.dubbing.voice.task.TextExampleStatusConsumer;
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

public class FragmentTextExampleViewModel extends BaseViewModel {

    public ACache cache;

    /**
     * Starts empty, and nothing in this class sets or reads it.
     */
    public ObservableField<Context> contextHolder = new ObservableField<>();
    public Notifier refreshCommand = new Notifier(new Action() {
        @Override
        public void call() {
            requestExamples();
        }
    });
    /**
     * Makes no request. It only shows the toast and fires noMoreEvent.
     */
    public Notifier noMoreCommand = new Notifier(new Action() {
        @Override
        public void call() {
            ToastUtil.show("没有更多了");
            uiEvents.noMoreEvent.emit(null);
        }
    });
    public FragmentTextExampleUiEvents uiEvents = new FragmentTextExampleUiEvents();
    public ObservableList<TextExampleItemViewModel> exampleItems = new ObservableArrayList<>();
    public ItemBinding<TextExampleItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_text_example);

    /**
     * Neither index is read or written in this class, and showExamples does not reset them when
     * the rows are replaced.
     */
    public int playingPosition = -1;
    public int lastPlayPosition = 0;

    /**
     * Starts as an empty string, while cateId starts as null. Only cateId goes into the request.
     */
    public ObservableField<String> cateName = new ObservableField<>("");
    public ObservableField<String> cateId = new ObservableField<>();


    public FragmentTextExampleViewModel(@NonNull Application application) {
        super(application);
        cache = ACache.get(application);
        PlayerHolder.player.startProgressTimer(200, true);

        addDisposable(RxBus.getDefault().toObservable(ResultHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextExampleStatusConsumer(this)));
    }

    @Override
    public void onDestroy() {
        PlayerHolder.player.stop();
    }

    /**
     * The request carries the category id in cateId, which is null until set. Any failure
     * falls back to the cached examples.
     */
    public void requestExamples() {
        UserInfo userInfo = new UserInfo("", "", "");
        RequestInfo requestInfo = new RequestInfo(context, userInfo);
        // Built the same way as the online music request, but with TextExInfo carrying the
        // category id and with no logging of the JSON.
        BaseRequest baseRequest = new BaseRequest(requestInfo, new TextExInfo(cateId.get()));
        HttpRepository httpRepository = HttpRepository.getInstance();
        String content = GsonUtil.toJson(baseRequest);
        httpRepository.applySchedulers(httpRepository.apiService.getTextExampleList(HttpUtils.encryptedBody(content))
                        .map(new ResponseMapper(httpRepository)))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadFromCache(FragmentTextExampleViewModel.this);
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse baseResponse = (BaseResponse) o;
                        LogUtil.debug("文本范例--->");
                        if (baseResponse.isSuccess()) {
                            // On success refreshFinishEvent fires twice, first inside showExamples
                            // and again below. An empty list leaves both the rows and the cache
                            // unchanged.
                            showExamples(((TextExampleListBean) baseResponse.getDataInfo()).getDubInfos());
                            // Like showExamples, only a non-empty list replaces the cached one.
                            if (BindingAdapters.isNotEmpty(((TextExampleListBean) baseResponse.getDataInfo()).getDubInfos())) {
                                cache.putObject("FragmentTextExampleViewModel", (Serializable) ((TextExampleListBean) baseResponse.getDataInfo()).getDubInfos());
                            }
                            uiEvents.refreshFinishEvent.emit(null);
                        } else
                            loadFromCache(FragmentTextExampleViewModel.this);
                    }
                });
    }

    /**
     * Emits refreshFinishEvent even when nothing is cached, so the view always learns the refresh
     * ended, and no toast is shown. With a cached list the event fires twice, the first time from
     * showExamples.
     */
    public static void loadFromCache(FragmentTextExampleViewModel model) {
        if (model.cache.getObject("FragmentTextExampleViewModel") != null) {
            List<TextExampleBean> examples = (List<TextExampleBean>) model.cache.getObject("FragmentTextExampleViewModel");
            model.showExamples(examples);
        }
        model.uiEvents.refreshFinishEvent.emit(null);
    }

    public void showExamples(List<TextExampleBean> examples) {
        if (BindingAdapters.isNotEmpty(examples)) {
            // Every non-empty list shown is written back here, including one just read from the
            // cache by loadFromCache.
            cache.putObject("FragmentTextExampleViewModel", (Serializable) examples);
            exampleItems.clear();
            for (TextExampleBean textExampleBean : examples) {
                exampleItems.add(new TextExampleItemViewModel(this, textExampleBean));
            }
        }
        uiEvents.refreshFinishEvent.emit(null);
    }

    /**
     * 等待接收来自其它和viewModel的数据
     */
    public class FragmentTextExampleUiEvents {
        public SingleEventLiveData refreshFinishEvent = new SingleEventLiveData<>();
        public SingleEventLiveData noMoreEvent = new SingleEventLiveData<>();
    }
}
