/*
 * Lists local audio files with name, size, an edit-mode checkbox, a play icon and a circular
 * progress view initialised from the track's time. Each bind attaches three per-position
 * listeners: MusicCheckListener records checkbox changes, MusicPickListener returns the row as the
 * chosen track, and MusicPlayListener plays or pauses it. playingPosition decides at bind time
 * which row shows the stop icon and a running animation, so rows rebound after scrolling stay
 * consistent. setEditMode clears the selection, and getSelectedMap also rebuilds selectedPositions
 * from the checked entries.
 */
package app.dubbing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.bean.LocalMusicBean;
import com.renriria.dubbing.view.CircularProgressView;
import com.renriria.dubbing.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地音乐列表适配器
 */
public class LocalMusicAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Must not be null; its size is the row count.
     */
    public List<LocalMusicBean> musicList;
    /**
     * Cast by the click listeners to LocalMusicRef; while null, taps on rows and play icons do
     * nothing.
     */
    public LocalMusicActionListener listener;
    public boolean editMode;
    /**
     * Position to checked flag, written on every checkbox change; its listener requests no
     * refresh, so no bind guard flag is kept here.
     */
    public Map<Integer, Boolean> selectedMap = new HashMap<>();

    /**
     * Row that is playing, or -1; read in binding and updated by MusicPlayListener.
     */
    public int playingPosition = -1;
    /**
     * Last row whose play icon was tapped, written by MusicPlayListener.
     */
    public int lastPosition = 0;

    /**
     * Rebuilt by getSelectedMap; holds only the positions whose flag is true.
     */
    public List<Integer> selectedPositions = new ArrayList<>();

    public LocalMusicAdapter(Context context, List<LocalMusicBean> musicList) {
        this.context = context;
        this.musicList = musicList;
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LocalMusicViewHolder) holder).titleText.setText(musicList.get(position).getName());
        ((LocalMusicViewHolder) holder).sizeText.setText(musicList.get(position).getSize());
        // 复选框选中事件
        ((LocalMusicViewHolder) holder).checkBox.setOnCheckedChangeListener(new MusicCheckListener(this, position));
        // 是否选中
        if (selectedMap != null && selectedMap.containsKey(position) && Boolean.TRUE.equals(selectedMap.get(position))) {
            ((LocalMusicViewHolder) holder).checkBox.setChecked(true);
        } else {
            ((LocalMusicViewHolder) holder).checkBox.setChecked(false);
        }
        // 是否编辑模式
        ((LocalMusicViewHolder) holder).checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // 整行点击
        ((LocalMusicViewHolder) holder).container.setOnClickListener(new MusicPickListener(this, position));
        // 播放图标点击
        ((LocalMusicViewHolder) holder).coverImage.setOnClickListener(new MusicPlayListener(this, position));
        // 时长
        ((LocalMusicViewHolder) holder).progressView.initAnimator(100, musicList.get(position).getTime());
        // 播放状态: a reused row takes the icon and animation of the item it now shows
        LocalMusicViewHolder row = (LocalMusicViewHolder) holder;
        // The playing row keeps or resumes its animation; every other row is cancelled, so a row
        // rebound after playback moved elsewhere stops animating.
        if (playingPosition == position) {
            row.coverImage.setImageResource(R.drawable.ic_play_stop);
            // Started only when not running or when paused, so rebinding a row mid-play does not
            // start its animation again.
            if (!row.progressView.animator.isStarted() || row.progressView.animator.isPaused()) {
                row.progressView.startAnimator();
            }
        } else {
            row.coverImage.setImageResource(R.drawable.ic_play_start);
            row.progressView.cancelAnimation();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_local_music, parent, false);
        return new LocalMusicViewHolder(view);
    }

    public class LocalMusicViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public CheckBox checkBox;
        public ImageView coverImage;
        public TextView titleText;
        public TextView sizeText;
        public CircularProgressView progressView;

        public LocalMusicViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            checkBox = itemView.findViewById(R.id.checkbox);
            coverImage = itemView.findViewById(R.id.ic_play);
            titleText = itemView.findViewById(R.id.title_sub);
            sizeText = itemView.findViewById(R.id.state);
            progressView = itemView.findViewById(R.id.progress);
        }
    }

    public interface LocalMusicActionListener {

    }

    /**
     * Besides returning the map, rebuilds selectedPositions: {0=true, 2=false, 5=true} yields 0
     * and 5, in the map's iteration order.
     */
    public Map<Integer, Boolean> getSelectedMap() {
        selectedPositions.clear();
        for (Map.Entry<Integer, Boolean> entry : selectedMap.entrySet()) {
            if (entry.getValue()) {
                selectedPositions.add(entry.getKey());
            }
        }
        return selectedMap;
    }

    /**
     * The selection is cleared so each switch of mode starts with no row checked.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        selectedMap.clear();
        notifyDataSetChanged();
    }
}
