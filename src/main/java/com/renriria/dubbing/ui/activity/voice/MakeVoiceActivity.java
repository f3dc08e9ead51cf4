/*
 * Editor screen for a dubbing's text and voice settings. The public fields hold the current
 * settings, and the dialogs and listeners created in initView are given this activity so they can
 * read or change those fields through it. View model events open the dialogs, the permission
 * request that leads to the audition, and the background music screen, whose answer returns
 * through onActivityResult. The base class calls initView before observeViewModel, so every dialog
 * exists before an event can ask to show it.
 */
package com.renriria.dubbing.ui.activity.voice;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.request.BaseRequest;
import com.renriria.dubbing.bean.request.RequestInfo;
import com.renriria.dubbing.ui.viewModel.voice.MakeDubbingViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wellazo.mybase.base.BaseActivity;

import app.databinding.ActivityMakeDubbingBinding;
import app.dubbing.audio.GsonUtil;
import app.dubbing.voice.task.AnchorListObserver;
import app.net.HttpUtils;
import app.network.api.HttpRepository;
import app.network.api.ResponseMapper;
import app.pay.wxapi.MakeVoiceAppendClickListener;
import app.pay.wxapi.MakeVoicePermissionListener;
import app.pay.wxapi.MakeVoiceSubmitListener;
import app.pay.wxapi.MakeVoiceTimeCallback;
import app.pay.wxapi.MakeVoiceSpeedCallback;
import app.ui.dialog.AdjustDialog;
import app.ui.dialog.SaveDraftDialog;
import app.ui.dialog.SpeedDialog;

/**
 * Text editor of a dubbing: the text, the anchor, the speaking rate, the intonation and the
 * background music, which the audition screen receives when the user asks to hear it.
 */
public class MakeVoiceActivity extends BaseActivity<ActivityMakeDubbingBinding, MakeDubbingViewModel> {
    /**
     * Request code for the music screen; onActivityResult does not check it, only the result code.
     */
    public static final int REQUEST_BACKGROUND_MUSIC = 1;

    /** Delay before the anchor speaks, in ms. */
    public int textTime = 0;
    /** Seconds the background music goes on after the voice. */
    public int musicTime = 2;
    /** Speaking rate, 0..100. */
    public int speakingRate = 50;
    /**
     * Starting positions of the adjust dialog's anchor and background seek bars, applied in
     * initView.
     */
    public int anchorVolume = 90;
    public int backgroundVolume = 30;
    /**
     * These stay empty until a music screen returns a choice.
     */
    public String bgMusicPath = "";
    public String bgMusicName = "";
    /**
     * Null until initView runs.
     */
    public SpeedDialog speedDialog;
    public AdjustDialog adjustDialog;
    public SaveDraftDialog saveDraftDialog;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_make_dubbing;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        String content = getIntent().getStringExtra("MAKE_VOICE_CONTENT");
        if (content != null) {
            // Feeds intent-supplied text through the same callback as a text edit, so the view
            // model handles it like typed text.
            viewModel.textChangeCommand.callback.accept(content);
        }
        binding.footerLayout.setOnClickListener(new MakeVoiceSubmitListener(this));
        findViewById(R.id.append_pause).setOnClickListener(new MakeVoiceAppendClickListener(this));
        speedDialog = new SpeedDialog(this);
        speedDialog.listener = new MakeVoiceSpeedCallback(this);
        adjustDialog = new AdjustDialog(this);
        adjustDialog.listener = new MakeVoiceTimeCallback(this);
        adjustDialog.binding.progressSeekBar.setProgress(anchorVolume);
        adjustDialog.binding.volumeSeekBar.setProgress(backgroundVolume);
        saveDraftDialog = new SaveDraftDialog(this);
        saveDraftDialog.listener = new DraftDialogCallback(this);

        HttpRepository repository = HttpRepository.getInstance();
        // Wraps the request info and an empty payload, serialises them to JSON and sends the
        // result as an encrypted body; the observer puts the anchor list into the view model.
        String json = GsonUtil.toJson(new BaseRequest<>(new RequestInfo(getApplication()), ""));
        repository.applySchedulers(repository.apiService.getAnchorList(HttpUtils.encryptedBody(json))
                .map(new ResponseMapper(repository))).subscribe(new AnchorListObserver(viewModel));
    }

    @Override
    public void observeViewModel() {
        viewModel.events.saveDraftEvent.observe(this, o -> saveDraftDialog.show());
        viewModel.events.voiceEvent.observe(this, o -> adjustDialog.show());
        viewModel.events.speedEvent.observe(this, o -> speedDialog.show());
        viewModel.events.auditionEvent.observe(this, o -> requestPermissions(this));
        viewModel.events.bgmEvent.observe(this, o ->
                startActivityForResult(new Intent(this, BackgroundMusicActivity.class), REQUEST_BACKGROUND_MUSIC));
    }

    /** The back key does what the on-screen back arrow does. */
    @Override
    public void onBackPressed() {
        // super is not called, so Back does not close the screen itself; the view model's submit
        // command decides what happens.
        viewModel.submitCommand.fire();
    }

    /** The music screens answer with 10003 and the chosen file's "path" and "name". */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; a result without data or with another result code leaves
        // the music choice as it was.
        if (resultCode == 10003 && data != null) {
            bgMusicPath = data.getStringExtra("path");
            bgMusicName = data.getStringExtra("name");
            // A null or empty name falls back to the default label.
            viewModel.bgmLabel.set(bgMusicName != null && !bgMusicName.isEmpty() ? bgMusicName : "背景音乐");
        }
    }

    /** Storage access is needed to write the synthesized audio; granted opens the audition. */
    public static void requestPermissions(MakeVoiceActivity activity) {
        // The listener receives whether the permission was granted.
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new MakeVoicePermissionListener(activity));
    }

    /**
     * The save-draft dialog's listener; the dialog reaches this screen through it.
     */
    public static class DraftDialogCallback implements SaveDraftDialog.SaveDraftListener {
        public final MakeVoiceActivity activity;

        public DraftDialogCallback(MakeVoiceActivity activity) {
            // Kept so the dialog's callbacks can reach this screen's fields.
            this.activity = activity;
        }
    }
}
