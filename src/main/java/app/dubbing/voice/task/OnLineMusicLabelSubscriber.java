/*
 * Observes the request for online music label categories and passes its disposable to the view
 * model's addSubscribe. A successful response publishes the category list through labelsEvent and
 * stores it in the view model's cache under cacheKey. An error or an unsuccessful response falls
 * back to FragmentOnLineMusicViewModel.loadFromCache.
 */
package app.dubbing.voice.task;

import com.renriria.dubbing.bean.response.OnLineMusicLabelBean;
import com.renriria.dubbing.bean.response.OnLineMusicLabelListBean;
import com.renriria.dubbing.ui.viewModel.voice.FragmentOnLineMusicViewModel;
import com.wellazo.mybase.http.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

import app.net.BaseObserver;
import io.reactivex.disposables.Disposable;

public class OnLineMusicLabelSubscriber extends BaseObserver {
    public final FragmentOnLineMusicViewModel viewModel;
    public OnLineMusicLabelSubscriber(FragmentOnLineMusicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addSubscribe(d);
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        FragmentOnLineMusicViewModel.loadFromCache(viewModel);
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<OnLineMusicLabelListBean> response = (BaseResponse<OnLineMusicLabelListBean>) o;
        if (response.isSuccess()) {
            List<OnLineMusicLabelBean> musicCateList = response.getDataInfo().getMusicCateList();
            viewModel.uiEvents.labelsEvent.setValue(musicCateList);
            // The list is cast to Serializable for putObject. The event is set first, so observers
            // already have the fresh list before caching runs.
            viewModel.cache.putObject(viewModel.cacheKey,(Serializable) musicCateList);
        }else{
            FragmentOnLineMusicViewModel.loadFromCache(viewModel);
        }
    }
}
