/*
 * Backs the text editing screen, where the user enters text, sees a count against 4000, picks an
 * anchor from a cached list and triggers synthesis. The tone, speed, background-music, audition
 * and draft actions post payload-free events on DubbingEvents for the view to handle, and the
 * other commands open activities. Anchor state lives in two lists: anchorList holds the beans and
 * anchors holds the bound item view models. selectAnchor keeps the chosen anchor's code, name and
 * icon in step with the selected flags. An RxBus subscription hands ResultHolder messages to
 * ReloadEventConsumer.
 */
package com.renriria.dubbing.ui.viewModel.voice;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.response.AnchorBean;
import com.renriria.dubbing.ui.activity.my.CustomerServiceActivity;
import com.renriria.dubbing.ui.activity.my.NoviceTutorialActivity;
import com.renriria.dubbing.ui.activity.voice.TextExampleActivity;
import com.wellazo.mybase.base.BaseViewModel;
import com.wellazo.mybase.bus.RxBus;

import common.binding.BindingAdapters;
import app.dubbing.audio.ACache;
import app.dubbing.voice.task.AnchorItemViewModel;
import app.dubbing.voice.task.ReloadEventConsumer;
import app.callback.Action;
import app.callback.Notifier;
import app.callback.ValueCallback;
import app.livedata.SingleEventLiveData;
import app.util.result.ResultHolder;
import base.util.ToastUtil;
import app.log.core.LogUtil;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MakeDubbingViewModel extends BaseViewModel {

    public ObservableBoolean loading = new ObservableBoolean(false);

    public ObservableField<String> inputText = new ObservableField<>("");
    public ObservableList<AnchorItemViewModel> anchors = new ObservableArrayList<>();
    /**
     * Each anchor item binds to BR.viewModel in the item_make_dubbing layout.
     */
    public ItemBinding<AnchorItemViewModel> anchorItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_make_dubbing);
    public ObservableField<String> wordCount = new ObservableField<String>("字数: 0/4000");
    public String anchorCode;
    public String anchorName;
    public String anchorIcon;
    public List<AnchorBean> anchorList = new ArrayList<>();

    public Notifier<String> textChangeCommand = new Notifier<>(new ValueCallback<String>() {
        @Override
        public void accept(String text) {
            inputText.set(text);
            // The count uses String.length(), so 12 typed characters show as 字数: 12/4000; the 4000
            // is only displayed, not enforced here.
            wordCount.set(new StringBuilder("字数: ").append(text.length()).append("/4000").toString());
        }
    });

    public Notifier submitCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            // Non-empty text posts saveDraftEvent for the screen to handle. Empty or null text closes
            // the screen.
            if (BindingAdapters.isNotEmpty(inputText.get())) {
                events.saveDraftEvent.post(null);
            } else {
                finish();
            }
        }
    });
    public Notifier serviceCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            startActivity(CustomerServiceActivity.class, null);
        }
    });

    public Notifier tutorialCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            startActivity(NoviceTutorialActivity.class, null);
        }
    });

    public Notifier clearCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            inputText.set("");
        }
    });

    public Notifier synthesizeCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            // Logs the text and whether it counts as non-empty before deciding.
            LogUtil.debug(new StringBuilder("content----->").append(inputText.get()).toString());
            LogUtil.debug(new StringBuilder("content----->").append(BindingAdapters.isNotEmpty(inputText.get())).toString());
            // Empty or null text shows a toast instead of posting auditionEvent.
            if (BindingAdapters.isNotEmpty(inputText.get())) {
                events.auditionEvent.post(null);
            } else {
                ToastUtil.show("请输入需要合成的内容");
            }
        }
    });

    /**
     * Labels for the tone, speed and background-music buttons; each matching command only posts
     * its event for the view.
     */
    public ObservableField<String> voiceLabel = new ObservableField<>("语调");

    public Notifier voiceCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            events.voiceEvent.post(null);
        }
    });

    public ObservableField<String> speedLabel = new ObservableField<>("语速");

    public Notifier speedCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            events.speedEvent.post(null);
        }
    });

    public ObservableField<String> bgmLabel = new ObservableField<>("背景音乐");

    public Notifier bgmCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            events.bgmEvent.post(null);
        }
    });
    public Notifier exampleCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            startActivity(TextExampleActivity.class, null);
        }
    });
    public DubbingEvents events = new DubbingEvents();

    /**
     * Disk cache obtained from ACache.get in the constructor and read by loadAnchors.
     */
    public ACache cache;


    public MakeDubbingViewModel(@NonNull Application application) {
        super(application);
        cache = ACache.get(application);
        // ResultHolder messages from RxBus reach ReloadEventConsumer on the main thread.
        addDisposable(RxBus.getDefault().toObservable(ResultHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReloadEventConsumer(this)));
    }

    // Anchors come from the cached list
    public static void loadAnchors(MakeDubbingViewModel model) {
        // Reads the list stored under a fixed key; a missing entry shows a failure toast and
        // leaves anchors untouched.
        if (model.cache.getObject("MakeDubbingViewModel_anchorList") != null) {
            model.setAnchors((List<AnchorBean>) model.cache.getObject("MakeDubbingViewModel_anchorList"));
        } else {
            ToastUtil.show("获取主播列表失败");
        }
    }

    public void setAnchors(List<AnchorBean> anchors) {
        // Null or empty input shows a failure toast and changes nothing.
        if (BindingAdapters.isNotEmpty(anchors)) {
            for (AnchorBean anchor : anchors) {
                // Items are appended to anchors, whereas anchorList below is cleared before
                // refilling, and selectAnchor reads positions from anchorList.
                this.anchors.add(new AnchorItemViewModel(this, anchor));
            }
            // The first anchor becomes the default; selectAnchor(0) then sets the same fields
            // again and marks that item selected.
            this.anchorCode = anchors.get(0).getAnchorCode();
            this.anchorName = anchors.get(0).getAnchorName();
            this.anchorIcon = anchors.get(0).getAnchorIcon();
            anchorList.clear();
            anchorList.addAll(anchors);
            selectAnchor(0);
        } else {
            ToastUtil.show("获取主播列表失败");
        }
    }

    /**
     * position must be a valid index into anchorList, or get throws IndexOutOfBoundsException.
     * With 3 items and position 1, the flags become false, true, false.
     */
    public void selectAnchor(int position) {
        anchorName = anchorList.get(position).getAnchorName();
        anchorCode = anchorList.get(position).getAnchorCode();
        anchorIcon = anchorList.get(position).getAnchorIcon();
        for (int i = 0; i < anchors.size(); i++) {
            AnchorItemViewModel anchor = anchors.get(i);
            boolean selected = position == i;
            LogUtil.debug("选中主播");
            anchor.selected.set(selected);
        }
    }

    public class DubbingEvents {
        public SingleEventLiveData saveDraftEvent = new SingleEventLiveData();
        public SingleEventLiveData voiceEvent = new SingleEventLiveData();
        public SingleEventLiveData speedEvent = new SingleEventLiveData();
        public SingleEventLiveData auditionEvent = new SingleEventLiveData();
        public SingleEventLiveData bgmEvent = new SingleEventLiveData();
    }
}
