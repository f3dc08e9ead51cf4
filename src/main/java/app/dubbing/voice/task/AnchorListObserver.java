/*
 * Handles the anchor list response for MakeDubbingViewModel. On success the list goes to the view
 * model and is also saved in its ACache under "MakeDubbingViewModel_anchorList". An unsuccessful
 * response or a network error falls back to MakeDubbingViewModel.loadAnchors instead. The
 * subscription is handed to the view model so it is disposed along with it.
 */
package app.dubbing.voice.task;

import app.log.core.LogUtil;
import app.net.BaseObserver;
import com.renriria.dubbing.bean.response.AnchorBean;
import com.renriria.dubbing.bean.response.AnchorListBean;
import com.renriria.dubbing.ui.viewModel.voice.MakeDubbingViewModel;
import com.wellazo.mybase.http.base.BaseResponse;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

public class AnchorListObserver extends BaseObserver {
    public final MakeDubbingViewModel viewModel;

    public AnchorListObserver(MakeDubbingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object response) {
        BaseResponse<AnchorListBean> body = (BaseResponse<AnchorListBean>) response;
        LogUtil.log("主播列表--》" + body.isSuccess());
        if (body.isSuccess()) {
            List<AnchorBean> anchorBeanList = body.getDataInfo().getAnchorList();
            viewModel.setAnchors(anchorBeanList);
            viewModel.cache.putObject("MakeDubbingViewModel_anchorList", (Serializable) anchorBeanList);
        } else {
            MakeDubbingViewModel.loadAnchors(viewModel);
        }

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        MakeDubbingViewModel.loadAnchors(viewModel);
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }
}
