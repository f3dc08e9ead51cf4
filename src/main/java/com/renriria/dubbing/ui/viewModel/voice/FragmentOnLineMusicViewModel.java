/*
 * Hands the cached list of online music labels to the screen. loadFromCache reads the list stored
 * under cacheKey and emits it once through labelsEvent. Nothing in this class writes that key, so
 * it must be filled elsewhere before anything is emitted.
 */
package com.renriria.dubbing.ui.viewModel.voice;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renriria.dubbing.bean.response.OnLineMusicLabelBean;
import com.wellazo.mybase.base.BaseViewModel;

import app.dubbing.audio.ACache;
import app.livedata.SingleEventLiveData;

import java.util.List;

public class FragmentOnLineMusicViewModel extends BaseViewModel {
    public ACache cache;
    public String cacheKey = "FragmentOnLineMusicViewModel";
    public FragmentOnLineMusicUiEvents uiEvents = new FragmentOnLineMusicUiEvents();


    public FragmentOnLineMusicViewModel(@NonNull Application application) {
        super(application);
        cache = ACache.get(application);
    }

    /**
     * When the cache is empty, nothing is emitted and no toast is shown.
     */
    public static void loadFromCache(FragmentOnLineMusicViewModel model) {
        if (model.cache.getObject(model.cacheKey) != null) {
            List<OnLineMusicLabelBean> labels = (List<OnLineMusicLabelBean>) model.cache.getObject(model.cacheKey);
            model.uiEvents.labelsEvent.emit(labels);
        }
    }


    public class FragmentOnLineMusicUiEvents {
        public SingleEventLiveData<List<OnLineMusicLabelBean>> labelsEvent = new SingleEventLiveData<>();
    }
}
