/*
 * Chains a second request after the file save response. On success it builds a FinishedSaveInfo
 * from the view model's title, anchor and audio fields plus the returned dubWavUrl, wraps it in a
 * BaseRequest, and posts it to saveFinishedProduct. The reply goes to MakeAuditionSaveSubscriber
 * together with shouldNavigate. A failed save shows a toast instead. Loading is dismissed on
 * success, failure and error alike, even while the second request is still running.
 */
package app.dubbing.voice.task;

import app.dubbing.audio.GsonUtil;
import app.network.api.HttpRepository;
import app.network.api.ResponseMapper;
import app.log.core.LogUtil;
import app.net.BaseObserver;
import app.net.HttpUtils;
import app.text.TextBuilder;
import base.util.ToastUtil;
import lib.base.core.util.MediaUtil;
import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.FinishedSaveInfo;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.response.FileSaveBean;
import com.renriria.dubbing.ui.viewModel.voice.MakeAuditionViewModel;
import com.wellazo.mybase.http.base.BaseResponse;
import io.reactivex.disposables.Disposable;

public class SaveAuditionObserver extends BaseObserver {
    public final MakeAuditionViewModel viewModel;
    public final boolean shouldNavigate;

    public SaveAuditionObserver(MakeAuditionViewModel viewModel, boolean shouldNavigate) {
        this.viewModel = viewModel;
        this.shouldNavigate = shouldNavigate;
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.dismissLoading();
    }
    @Override
    public void onNext(Object response) {
        BaseResponse<FileSaveBean> fileSaveBean = (BaseResponse<FileSaveBean>) response;
        // getDataInfo can be null here, so the URL is logged only when it is present.
        LogUtil.log(TextBuilder.logAndBuild("文件保存---->" + fileSaveBean.isSuccess(), new Object[0], "文件保存---->").append(fileSaveBean.getDataInfo() != null ? fileSaveBean.getDataInfo().getDubWavUrl() : null).toString());

        if (fileSaveBean.isSuccess()) {
            // Handle success by building and posting the finished work
            handleSaveSuccess(fileSaveBean.getDataInfo(), shouldNavigate);
        } else {
            // Handle error
            ToastUtil.show("保存失败");
        }
        viewModel.dismissLoading();
    }


    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }
    private void handleSaveSuccess(FileSaveBean fileSaveBean, boolean shouldNavigate) {
        FinishedSaveInfo finishedSaveInfo = buildFinishedSaveInfo(fileSaveBean, shouldNavigate);
        RequestInfo requestInfo = new RequestInfo(viewModel.application);
        BaseRequest<FinishedSaveInfo> baseRequest = new BaseRequest<>(requestInfo, finishedSaveInfo);
        LogUtil.log("成品保存内容--->" + viewModel.title.get());

        HttpRepository repository = HttpRepository.getInstance();
        // The body is the Gson JSON of baseRequest passed through HttpUtils.encryptedBody, and
        // each reply goes through ResponseMapper before it reaches the subscriber.
        repository.applySchedulers(repository.apiService.saveFinishedProduct(HttpUtils.encryptedBody(GsonUtil.toJson(baseRequest))).map(new ResponseMapper(repository))).subscribe(new MakeAuditionSaveSubscriber(viewModel,shouldNavigate));
    }
    private FinishedSaveInfo buildFinishedSaveInfo(FileSaveBean fileSaveBean, boolean shouldNavigate) {
        // The title must be non-null. The first title field keeps at most 8 characters, so
        // "Dubbing sample" (14) becomes "Dubbing ", and the full title follows it. The last field
        // is built by TextBuilder.longText from MediaUtil.getDuration of the audio path.
        return new FinishedSaveInfo("1",
                viewModel.title.get().length() > 8 ? viewModel.title.get().substring(0, 8) : viewModel.title.get(),
                viewModel.title.get(),
                viewModel.anchorImage.get(),
                fileSaveBean.getDubWavUrl(),
                viewModel.anchorName.get(),
                TextBuilder.longText("",MediaUtil.getDuration(viewModel.audioPath.get())));
    }

}
