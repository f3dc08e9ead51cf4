/*
 * Backs the draft box screen: it toggles edit and select-all state for the layout, turns taps into
 * one-shot events in DraftUiState, and loads or deletes drafts through the encrypted
 * HttpRepository API. loadDrafts publishes the server list to draftsEvent and stores it in ACache
 * under the key "FragmentDraftBoxViewModel". loadFromCache reads that same key, so the cached list
 * is only as fresh as the last successful load. The constructor subscribes a DraftBoxEventConsumer
 * to ResultHolder posts on RxBus. The list request's Disposable is handed to addSubscribe in
 * onSubscribe.
 */
package com.renriria.dubbing.ui.viewModel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.FinishedDeleteInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.response.DraftBean;
import com.renriria.dubbing.bean.response.DraftListBean;
import com.renriria.dubbing.ui.activity.LoginOneKeyActivity;
import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.http.base.BaseResponse;

import app.network.api.HttpRepository;
import app.network.api.ResponseMapper;
import app.util.result.ResultHolder;
import app.ui.viewmodel.listener.DraftBoxDeleteObserver;
import app.ui.viewmodel.listener.DraftBoxEventConsumer;
import app.dubbing.audio.ACache;
import app.dubbing.audio.GsonUtil;
import app.callback.Action;
import app.callback.Notifier;
import app.livedata.SingleEventLiveData;
import app.net.BaseObserver;
import app.net.HttpUtils;
import app.base.kit.util.SpUtil;
import base.util.ToastUtil;
import app.log.core.LogUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

public class FragmentDraftBoxViewModel extends BaseViewModel {
    /**
     * Set once in the constructor from the Application; it holds the last successful draft list
     * between loads.
     */
    public ACache cache;

    public ObservableBoolean batchMode = new ObservableBoolean(false);
    /**
     * Kept in step with editMode by toggleEditCommand, so it starts as "编辑" while editMode starts
     * true.
     */
    public ObservableField<String> editButtonText = new ObservableField<>("编辑");
    public ObservableBoolean editMode = new ObservableBoolean(true); //true代表展示编辑按钮， false代表展示完成按钮

    /**
     * Each call flips editMode first and then derives the label, bus code and editEvent value from
     * the new state. Starting from true, the first tap gives false, "完成", a ResultHolder with 3004
     * and editEvent false. A second tap restores "编辑", 3003 and true.
     */
    public Notifier toggleEditCommand = new Notifier(new Action() {
        @Override
        public void call() {
            //修改状态
            editMode.set(!editMode.get());
            //展示编辑模式
            if (editMode.get()) {
                editButtonText.set("编辑");
                RxBus.getDefault().post(new ResultHolder(3003));
            } else {
                editButtonText.set("完成");
                RxBus.getDefault().post(new ResultHolder(3004));
            }
            //发送编辑的事件
            streams.editEvent.setValue(editMode.get());
        }
    });

    public ObservableField<String> selectAllText = new ObservableField<>("全选");
    public ObservableBoolean allSelected = new ObservableBoolean(false);

    /**
     * Same flip-then-derive order: from the initial false, the first tap gives true, "取消全选" and
     * selectAllEvent true.
     */
    public Notifier toggleSelectAllCommand = new Notifier(new Action() {
        @Override
        public void call() {
            //修改状态
            allSelected.set(!allSelected.get());
            //根据当前的全选，改变 全选的按钮的显示
            selectAllText.set(allSelected.get() ? "取消全选" : "全选");
            //发送全选的事件
            streams.selectAllEvent.setValue(allSelected.get());
        }
    });
    /**
     * The event carries no value; it is only a signal, and the ids reach the server through
     * deleteDrafts.
     */
    public Notifier deleteCommand = new Notifier(new Action() {
        @Override
        public void call() {
            streams.deleteEvent.setValue(null);

        }
    });

    /**
     * The commands above reach streams only inside call(), which runs after construction has
     * assigned this field.
     */
    public DraftUiState streams = new DraftUiState();

    /**
     * Holds one SingleEventLiveData per UI signal. deleteEvent, refreshEvent and noMoreEvent are
     * raw-typed and set with null, so they serve purely as triggers.
     */
    public class DraftUiState {
        public SingleEventLiveData<Boolean> editEvent = new SingleEventLiveData<>();
        public SingleEventLiveData<Boolean> selectAllEvent = new SingleEventLiveData<>();
        public SingleEventLiveData deleteEvent = new SingleEventLiveData<>();
        public SingleEventLiveData<List<DraftBean>> draftsEvent = new SingleEventLiveData<>();
        public SingleEventLiveData refreshEvent = new SingleEventLiveData();
        public SingleEventLiveData noMoreEvent = new SingleEventLiveData();
    }

    public Notifier loadCommand = new Notifier(new Action() {
        @Override
        public void call() {
            loadDrafts();
        }
    });

    /**
     * No further page is requested: any load-more tap shows the toast and fires noMoreEvent.
     */
    public Notifier noMoreCommand = new Notifier(new Action() {
        @Override
        public void call() {
            ToastUtil.show("没有更多了");
            streams.noMoreEvent.setValue(null);

        }
    });

    public FragmentDraftBoxViewModel(Application application) {
        super(application);
        //注册全局事件
        addSubscribe(RxBus.getDefault().toObservable(ResultHolder.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new DraftBoxEventConsumer(this)));
        // Must be set before loadDrafts or loadFromCache runs, since both dereference cache.
        cache = ACache.get(application);
    }

    /**
     * Reads the key twice, once to test and once to cast. The unchecked cast relies on loadDrafts
     * having stored a List<DraftBean> there. refreshEvent fires whether or not a cached list
     * exists.
     */
    public static void loadFromCache(FragmentDraftBoxViewModel model) {

        if (model.cache.getObject("FragmentDraftBoxViewModel") != null) { //判断缓存里面是否存在
            //有缓存
            List<DraftBean> draftInfos = (List<DraftBean>) model.cache.getObject("FragmentDraftBoxViewModel");
            //更新列表
            model.streams.draftsEvent.setValue(draftInfos);
        }
        //共有的逻辑
        //停止刷新的动画
        model.streams.refreshEvent.setValue(null);
    }

    /**
     * 删除草稿
     *
     * @param ids
     */
    public void deleteDrafts(List<String> ids) {
        // ids must hold at least one element, because get(0) throws IndexOutOfBoundsException on
        // an empty list.
        String deleteId = ids.get(0);

        if (ids.size() > 1) {
            // Joins the ids with commas: ["7","9","12"] gives "7,9,12", and a single id is sent as
            // is.
            for (int i = 1; i < ids.size(); i++) {
                deleteId += ",";
                deleteId += ids.get(i);
            }
        }

        // The body is RequestInfo built from context plus FinishedDeleteInfo, serialized with Gson
        // and wrapped by HttpUtils.encryptedBody. The response passes through ResponseMapper and
        // applySchedulers before DraftBoxDeleteObserver receives it.
        RequestInfo requestInfo = new RequestInfo(context);
        FinishedDeleteInfo deleteInfo = new FinishedDeleteInfo(deleteId);
        BaseRequest<FinishedDeleteInfo> deleteInfoBaseRequest = new BaseRequest<>(requestInfo, deleteInfo);
        HttpRepository repository = HttpRepository.getInstance();
        String json = GsonUtil.toJson(deleteInfoBaseRequest);
        repository.applySchedulers(repository.apiService.deleteDraft(HttpUtils.encryptedBody(json))
                .map(new ResponseMapper(repository)))
                .subscribe(new DraftBoxDeleteObserver(this));

    }

    /**
     * 加载列表
     */
    public void loadDrafts() {
        RequestInfo requestInfo = new RequestInfo(context);
        // The list request has no payload beyond RequestInfo; the body slot is null.
        BaseRequest req = new BaseRequest<>(requestInfo, null);
        LogUtil.debug("草稿箱请求数据---->" + GsonUtil.toJson(req));
        HttpRepository repository = HttpRepository.getInstance();
        String json = GsonUtil.toJson(req);
        repository.applySchedulers(repository.apiService.getDraftList(HttpUtils.encryptedBody(json))
                .map(new ResponseMapper(repository)))
                .subscribe(new BaseObserver<BaseResponse<DraftListBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // After the base observer's own handling, it falls back to the cached list
                        // so the screen still fills and the refresh stops.
                        super.onError(e);
                        loadFromCache(FragmentDraftBoxViewModel.this);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        //放入集合中
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse<DraftListBean> baseResponse) {
                        // isSuccess and loginStatus are tested independently, so a successful
                        // response still reaches the login check below.
                        if (baseResponse.isSuccess()) {
                            //获取到list列表后，在这里跟新界面ui
                            LogUtil.debug("获取数据-->" + 0);
                            //请求回来的列表 获取到内部的集合类给 流数据
                            streams.draftsEvent.setValue(baseResponse.getDataInfo().getDraftInfos());
                            LogUtil.debug("获取数据-->" + 1);
                            // The list is cast at runtime, so it must be Serializable or the cast
                            // throws ClassCastException before anything is cached.
                            cache.putObject("FragmentDraftBoxViewModel", (Serializable) baseResponse.getDataInfo().getDraftInfos());
                            //关闭下拉加载的动画
                            streams.refreshEvent.setValue(null);
                        }

                        // When loginStatus() is true, the stored flag is cleared, 3008 is posted
                        // and the login screen opens. Otherwise loadFromCache runs. After a
                        // success, that call publishes the cached list again and fires
                        // refreshEvent a second time.
                        if (baseResponse.loginStatus()) {
                            LogUtil.debug("没有登录");
                            //清除本地存储的登录状态
                            SpUtil.getInstance().preferences.edit().putBoolean("LOGIN_STATUS", false).apply();
                            RxBus.getDefault().post(new ResultHolder(3008));
                            //跳转到登录页面
                            startActivity(LoginOneKeyActivity.class, null);

                            // Stops the refresh here, since this branch skips loadFromCache.
                            streams.refreshEvent.setValue(null);
                        } else {
                            loadFromCache(FragmentDraftBoxViewModel.this);
                        }
                    }
                });
    }
}
