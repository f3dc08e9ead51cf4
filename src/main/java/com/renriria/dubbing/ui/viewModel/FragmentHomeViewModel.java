/*
 * Backs the home screen: three commands open other activities, three more publish a tab index, and
 * category beans become item view models for a bound list. setCategories keeps categories and
 * items in step, one HomeCateItemViewModel per bean. loadFromCache fills them from the ACache key
 * "RECYCLER_KEY" and posts banner ads from "BANNER_KEY" to bannerEvent.
 */
package com.renriria.dubbing.ui.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.response.HomeAdsBean;
import com.renriria.dubbing.bean.response.HomeCateBean;
import com.renriria.dubbing.ui.activity.my.CustomerServiceActivity;
import com.renriria.dubbing.ui.activity.my.NoviceTutorialActivity;
import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;
import com.wellazo.mybase.base.BaseViewModel;

import app.ui.viewmodel.listener.HomeCateItemViewModel;
import app.dubbing.audio.ACache;
import app.callback.Action;
import app.callback.Notifier;
import app.livedata.SingleEventLiveData;
import base.util.ToastUtil;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;
import java.util.List;

public class FragmentHomeViewModel extends BaseViewModel {
    public ACache cache;
    public ObservableList<HomeCateItemViewModel> items = new ObservableArrayList<>();
    /**
     * Binds each item to the viewModel variable of item_home, so adding to items is what makes
     * rows appear.
     */
    public ItemBinding<HomeCateItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_home);

    /**
     * Holds the beans behind items in the same order and is refilled only through setCategories.
     */
    public ArrayList<HomeCateBean> categories = new ArrayList<>();

    public Notifier openVoiceCommand = new Notifier(new Action() {
        @Override
        public void call() {
            startActivity(MakeVoiceActivity.class, null);
        }
    });

    public Notifier openTutorialCommand = new Notifier(new Action() {
        @Override
        public void call() {
            startActivity(NoviceTutorialActivity.class, null);

        }
    });
    public Notifier openServiceCommand = new Notifier(new Action() {
        @Override
        public void call() {
            startActivity(CustomerServiceActivity.class, null);
        }
    });

    //切换展示的标签
    public Notifier tab0Command = new Notifier(new Action() {
        @Override
        public void call() {
            // The three tab commands differ only in the index they publish: 0, 1 or 2.
            uiState.tabEvent.setValue(0);
        }
    });

    public Notifier tab1Command = new Notifier(new Action() {
        @Override
        public void call() {

            uiState.tabEvent.setValue(1);
        }
    });

    public Notifier tab2Command = new Notifier(new Action() {
        @Override
        public void call() {

            uiState.tabEvent.setValue(2);
        }
    });

    public HomeUiState uiState = new HomeUiState();

    public class HomeUiState {
        public SingleEventLiveData<Integer> tabEvent = new SingleEventLiveData<>();
        public SingleEventLiveData<List<HomeAdsBean>> bannerEvent = new SingleEventLiveData<>();
    }

    public FragmentHomeViewModel(Application application) {
        super(application);
        cache = ACache.get(application);
    }

    /**
     * The two keys are checked independently, so cached banners can still load when categories are
     * missing. A missing category cache shows the connection toast, while a missing banner cache
     * is silent.
     */
    public static void loadFromCache(FragmentHomeViewModel model) {
        //判断缓存是否存在
        if (model.cache.getObject("RECYCLER_KEY") != null) {
            model.setCategories((List<HomeCateBean>) model.cache.getObject("RECYCLER_KEY"));
        } else {
            ToastUtil.show("连接失败,请检查网络");
        }


        //判断是缓存是否存在
        if (model.cache.getObject("BANNER_KEY") != null) {
            //有缓存就拿缓存
            List<HomeAdsBean> ads = (List<HomeAdsBean>) model.cache.getObject("BANNER_KEY");
            model.uiState.bannerEvent.setValue(ads);
        }

    }

    /**
     * Clears and refills the bean list and the items, one HomeCateItemViewModel per bean in the
     * argument.
     */
    public void setCategories(List<HomeCateBean> categories) {
        // The argument must not be this.categories itself, or clear() empties it first and both
        // lists end up empty. A null argument throws at addAll after the old beans are already
        // gone.
        this.categories.clear();
        this.categories.addAll(categories);
        items.clear();

        for (HomeCateBean bean : categories) {
            //绑定到items上
            items.add(new HomeCateItemViewModel(this, bean));
        }
    }
}
