/*
 * Three-option exit prompt for the voice maker: save the text as a draft, leave without saving, or
 * stay. Saving requires LOGIN_STATUS in shared preferences. A signed-in user gets a draft built
 * from the view model's inputText, anchorName and anchorIcon, posted through HttpRepository, and
 * SaveDraftObserver receives the result. A signed-out user is sent to LoginOneKeyActivity and the
 * dialog stays open. Leaving closes the dialog and finishes the activity.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.bean.request.SaveDraftInfo;
import com.renriria.dubbing.ui.activity.LoginOneKeyActivity;
import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;
import com.renriria.dubbing.ui.viewModel.voice.MakeDubbingViewModel;
import com.renriria.dubbing.R;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.ThreeTextBindingBase;
import app.dubbing.audio.GsonUtil;
import app.dubbing.voice.task.SaveDraftObserver;
import app.net.HttpUtils;
import app.base.kit.util.SpUtil;
import app.network.api.HttpRepository;
import app.network.api.ResponseMapper;
import common.binding.BindingAdapters;

/**
 * The listener must be a MakeVoiceActivity.DraftDialogCallback. Every case reaches the activity
 * through its activity field.
 */
public class SaveDraftDialog extends Dialog implements View.OnClickListener {

    public ThreeTextBindingBase binding;
    /**
     * Read at click time; while null, every option does nothing, including cancel.
     */
    public SaveDraftListener listener;

    public SaveDraftDialog(@NonNull Context context) {
        super(context);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_make_voice_out, null, false);
        setContentView(binding.getRoot());
        BindingAdapters.setupDialog(this, context);
        binding.titleText.setOnClickListener(this);
        binding.footerText.setOnClickListener(this);
        binding.contentText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_draft:
                if (listener != null) {
                    MakeVoiceActivity.DraftDialogCallback callback = (MakeVoiceActivity.DraftDialogCallback) listener;
                    // Defaults to false, so a missing value counts as signed out.
                    if (SpUtil.getInstance().preferences.getBoolean("LOGIN_STATUS", false)) {
                        BaseActivity activity = callback.activity;
                        // The activity's viewModel must be a MakeDubbingViewModel for this cast to
                        // succeed.
                        MakeDubbingViewModel viewModel = (MakeDubbingViewModel) activity.viewModel;
                        // The loading indicator shows until SaveDraftObserver gets the answer.
                        viewModel.showLoading();
                        String content = viewModel.inputText.get();
                        // the draft title is the first 8 characters of the content
                        String title = content.length() < 8 ? content : content.substring(0, 8);
                        SaveDraftInfo info = new SaveDraftInfo(title, content, viewModel.anchorName, viewModel.anchorIcon);
                        // The request wraps the draft together with a RequestInfo built from the
                        // view model's application.
                        BaseRequest request = new BaseRequest<>(new RequestInfo(viewModel.application), info);
                        HttpRepository repository = HttpRepository.getInstance();
                        String json = GsonUtil.toJson(request);
                        // The request is sent as a JSON body. ResponseMapper maps the response and
                        // SaveDraftObserver receives it, on the schedulers chosen by
                        // applySchedulers.
                        repository.applySchedulers(repository.apiService.saveDraft(HttpUtils.encryptedBody(json))
                                .map(new ResponseMapper(repository))).subscribe(new SaveDraftObserver(viewModel));
                        // The dialog closes as soon as the request is subscribed, without waiting
                        // for the reply.
                        callback.activity.saveDraftDialog.dismiss();
                    } else {
                        // The signed-out path opens login and leaves this dialog showing.
                        callback.activity.startActivity(LoginOneKeyActivity.class);
                    }
                }
                break;
            case R.id.dont_save:
                if (listener != null) {
                    MakeVoiceActivity.DraftDialogCallback callback = (MakeVoiceActivity.DraftDialogCallback) listener;
                    // Closes the dialog, then finishes the activity, so the text is dropped
                    // without any request.
                    callback.activity.saveDraftDialog.dismiss();
                    callback.activity.finish();
                }
                break;
            case R.id.cancel:
                if (listener != null) {
                    ((MakeVoiceActivity.DraftDialogCallback) listener).activity.saveDraftDialog.dismiss();
                }
                break;
        }
    }

    public interface SaveDraftListener {
    }
}
