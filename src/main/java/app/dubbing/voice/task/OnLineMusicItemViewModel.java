/*
 * Row view model for one online music track in a label tab. The constructor formats the size and
 * duration labels and checks whether the track is already in the external files down folder.
 * playCommand gives the parent's togglePlay either the local mp3 path or the remote URL.
 * downloadCommand starts a download whose MusicDownloadCallback flips this row to downloaded, or,
 * once the row is downloaded, emits musicChosenEvent with the music name. musicFile builds the
 * local path and is used both to check that the file exists and to validate names before
 * downloading.
 */
package app.dubbing.voice.task;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.renriria.dubbing.bean.response.OnLineMusicBean;
import com.renriria.dubbing.ui.viewModel.voice.FragmentOnLineMusicLabelViewModel;

import java.io.File;
import java.io.IOException;

import app.callback.Action;
import app.callback.Notifier;
import app.callback.ValueCallback;
import app.download.DownloadClient;
import base.util.ToastUtil;
import base.viewmodel.BaseItemViewModel;
import common.binding.BindingAdapters;

public class OnLineMusicItemViewModel extends BaseItemViewModel<FragmentOnLineMusicLabelViewModel> {
    public ObservableField<OnLineMusicBean> onLineMusic = new ObservableField<>();
    public ObservableBoolean downloaded = new ObservableBoolean(false);
    public ObservableField<String> downloadLabel = new ObservableField<>("下载");
    public ObservableField<String> unlockLabel = new ObservableField<>("已解锁");
    public ObservableField<String> sizeLabel = new ObservableField<>("大小");
    public ObservableField<String> durationLabel = new ObservableField<>("时长");
    public ObservableField<String> playLabel = new ObservableField<>("播放");
    public ObservableBoolean playing = new ObservableBoolean(false);
    public Notifier<Boolean> playCommand = new Notifier<>(new ValueCallback() {
        @Override
        public void accept(Object o) {
            Boolean status = (Boolean) o;
            // The position comes from indexOf in the parent's musicItems at click time, and it is
            // -1 if this row is no longer in the list.
            int position = viewModel.musicItems.indexOf(OnLineMusicItemViewModel.this);
            if(downloaded.get()){
                // This must match the folder and file name given to MusicDownloadCallback: the
                // external files dir, then /down/, then the music name and .mp3.
                String mp3Path = viewModel.application.getExternalFilesDir(null)+"/down/"+onLineMusic.get().getMusicName()+".mp3";
                viewModel.togglePlay(position,status,mp3Path);
            }else{
                String url = onLineMusic.get().getMusicWavUrl();
                viewModel.togglePlay(position,status,url);
            }
        }
    });

    /**
     * Holds -1 until it is set, and OnLineMusicStatusConsumer sets it to 2 when another tab takes
     * over playback.
     */
    public ObservableInt playStatus = new ObservableInt(-1);
    public Notifier downloadCommand = new Notifier<>(new Action() {
        @Override
        public void call() {
            if (!downloaded.get()) {
                String url = onLineMusic.get().getMusicWavUrl();
                String name = onLineMusic.get().getMusicName();
                // Only non-empty URLs ending in .mp3 are downloaded, so a URL ending in .wav, for
                // example, gets the error toast and no download.
                if(BindingAdapters.isEmpty(url)||!url.endsWith(".mp3")){
                    ToastUtil.show("下载地址错误");
                    return;
                }
                // Null means the name resolves outside the down folder, such as a name containing
                // ../, or the canonical path could not be read. It gets the same toast.
                if(musicFile(name) == null){
                    ToastUtil.show("下载地址错误");
                    return;
                }
                // Shows the dialog that MusicDownloadCallback dismisses on success or error.
                viewModel.uiChange.showDialogEvent.postValue("开始下载");
                DownloadClient.getInstance()
                        .download(
                                url,
                                new MusicDownloadCallback(
                                        OnLineMusicItemViewModel.this,
                                        viewModel.application.getExternalFilesDir(null)+"/down/", name+".mp3"));
            }else{
                // Once the track is downloaded, the same button selects it by name instead of
                // downloading it again.
                viewModel.uiEvents.musicChosenEvent.setValue(onLineMusic.get().getMusicName());
            }
        }
    });

    public OnLineMusicItemViewModel(FragmentOnLineMusicLabelViewModel viewModel, OnLineMusicBean bean) {
        super(viewModel);
        this.onLineMusic.set(bean);

        //文件大小换算为MB/KB/B
        String musicSize = bean.getMusicSize();
        String sizeText;
        if (!BindingAdapters.isEmpty(musicSize)) {
            // The size is parsed as bytes, so a non-numeric value throws NumberFormatException.
            // Integer division truncates: 1572864 gives 1MB, 2048 gives 2KB and 900 gives 900B.
            long size = Integer.parseInt(musicSize);
            if (size >= 1048576L) {
                sizeText = size / 1048576L + "MB";
            } else if (size >= 1024L) {
                sizeText = size / 1024L + "KB";
            } else if (size < 1024L) {
                sizeText = size + "B";
            } else {
                sizeText = "0KB";
            }
        } else {
            sizeText = "0KB";
        }
        sizeLabel.set("大小:"+sizeText);
        // musicTime is taken as whole seconds and multiplied by 1000 before formatting as mm:ss,
        // so 125 is passed as 125000. A null or non-numeric value throws.
        durationLabel.set("时长:"+ BindingAdapters.formatTime(Integer.parseInt(bean.getMusicTime())*1000,"mm:ss"));


        File musicFile = musicFile(bean.getMusicName());
        // A row counts as downloaded only when musicFile validated the name and the file exists on
        // disk.
        downloaded.set(musicFile != null && musicFile.exists());
        downloadLabel.set(downloaded.get()?"使用":"下载");

    }

    /**
     * Keeps the playing flag and the button label in step, so 停止 shows while playing and 播放
     * otherwise.
     */
    public void setPlaying(boolean playing) {
        this.playing.set(playing);
        playLabel.set(playing?"停止":"播放");
    }

    private File musicFile(String name) {
        File dir = new File(viewModel.application.getExternalFilesDir(null)+"/down/");
        File file = new File(dir, name+".mp3");
        try {
            // Canonical paths resolve .. segments, so the file is returned only when it lies
            // inside dir. Requiring dir plus a separator also rejects a sibling folder such as
            // /down2/.
            if (file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

}
