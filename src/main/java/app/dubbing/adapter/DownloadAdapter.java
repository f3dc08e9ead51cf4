/*
 * Shows downloaded items as rows with title, size, an edit-mode checkbox and a play button, and
 * keeps two pieces of shared state: selectedMap for checked rows and playingPosition for the row
 * being played. Checkbox changes update selectedMap and trigger a full refresh, except while
 * onBindViewHolder is setting the box itself, which bindingInProgress marks. A play click starts
 * or pauses the shared player, then repaints the old and new rows directly through the hosting
 * activity's adapter and RecyclerView. setEditMode switches checkbox visibility and play-button
 * clickability for every row by rebinding them all.
 */
package app.dubbing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.bean.DownloadItemBean;
import com.renriria.dubbing.ui.activity.my.DownloadActivity;
import com.renriria.dubbing.view.CircularProgressView;
import com.renriria.dubbing.R;

import app.databinding.DownloadBinding;
import app.ui.listeners.DownloadCallback;
import app.log.core.LogUtil;
import app.audio.player.PlayerHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地下载列表适配器
 */
public class DownloadAdapter extends BaseListAdapter {

    public Context context;
    /**
     * Same list handed to the base class, so positions index it and its size is the row count.
     */
    public List<DownloadItemBean> downloads;
    /**
     * Play clicks do nothing while this is null; otherwise it must be a DownloadCallback, which
     * the click handler casts it to.
     */
    public DownloadActionListener listener;
    /**
     * When true, rows show their checkbox and the play button is made unclickable at bind time.
     */
    public boolean editMode = false;
    /**
     * Position to checked flag; a missing key counts as unchecked. In single-select mode it holds
     * at most one true entry.
     */
    public Map<Integer, Boolean> selectedMap = new HashMap<>();
    public boolean singleSelect = true;

    /**
     * Raised only around the programmatic setChecked in onBindViewHolder, so the checkbox listener
     * records the state without starting another full refresh from inside a bind.
     */
    public boolean bindingInProgress;

    /**
     * Row whose track is playing, or -1 when nothing plays; it picks the stop or start icon at
     * bind time.
     */
    public int playingPosition = -1;
    /**
     * Last row whose play button was clicked; starts at 0 and is used to reset that row when
     * playback starts from idle.
     */
    public int lastPosition = 0;

    public DownloadAdapter(Context context, List<DownloadItemBean> downloads) {
        super(downloads);
        this.context = context;
        this.downloads = downloads;
    }

    /**
     * The checkbox listener is attached before the box is set, so the setChecked below reaches the
     * new listener, which writes the same value back for this position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DownloadViewHolder) {
            // 复选框选中事件
            ((DownloadViewHolder) holder).checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Example in single mode: with {1=true}, checking row 3 clears the map to
                // {3=true}, and the refresh rebinds row 1 as unchecked.
                if (singleSelect) {// 单选模式，只能选中一个
                    if (isChecked) {
                        selectedMap.clear();
                        selectedMap.put(position, true);
                    } else {
                        selectedMap.remove(position);
                    }
                } else {// 多选模式
                    // Unchecking stores false instead of removing the key, so the map can hold
                    // false entries.
                    selectedMap.put(position, isChecked);
                }
                // Skipped during a bind; otherwise every user toggle rebinds all rows so the other
                // rows reflect the new selection.
                if (!bindingInProgress) {
                    notifyDataSetChanged();
                }
            });
            // 是否选中
            bindingInProgress = true;
            // Boolean.TRUE.equals treats both a stored false and an absent key as unchecked.
            if (selectedMap != null && selectedMap.containsKey(position) && Boolean.TRUE.equals(selectedMap.get(position))) {
                ((DownloadViewHolder) holder).checkBox.setChecked(true);
            } else {
                ((DownloadViewHolder) holder).checkBox.setChecked(false);
            }
            bindingInProgress = false;
            // 是否编辑模式
            ((DownloadViewHolder) holder).checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
            ((DownloadViewHolder) holder).titleText.setText(downloads.get(position).getTitle());
            ((DownloadViewHolder) holder).sizeText.setText(downloads.get(position).getSize());
            // 播放状态: a reused row takes the icon and label of the item it now shows
            ((DownloadViewHolder) holder).playButton.setImageResource(playingPosition == position ? R.drawable.ic_play_stop : R.drawable.ic_play_start);
            ((DownloadViewHolder) holder).playLabel.setText(playingPosition == position ? "暂停" : "播放");
            ((DownloadViewHolder) holder).playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the click does nothing, because the activity used below
                    // is reached through it.
                    if (listener != null) {
                        String path = downloads.get(position).getPath();
                        // True whenever the clicked row is not the one playing, including when
                        // nothing plays (-1), so that row's own path is played.
                        boolean shouldInit = playingPosition != position;
                        DownloadCallback callback = (DownloadCallback) listener;
                        LogUtil.debug("执行--->" + shouldInit);
                        LogUtil.debug("播放--->" + path);
                        // 新条目重新播放，同一条目暂停
                        if (shouldInit) {
                            PlayerHolder.player.play(path);
                        } else {
                            PlayerHolder.player.pause();
                        }
                        // The adapter and list are read back from the activity rather than from
                        // this object, so the state changed below belongs to whatever adapter the
                        // activity holds.
                        DownloadActivity activity = callback.activity;
                        DownloadAdapter adapter = activity.adapter;
                        RecyclerView recyclerView = ((DownloadBinding) activity.binding).recyclerView;
                        LogUtil.debug("mPosition-->" + adapter.playingPosition);
                        LogUtil.debug("position-->" + position);
                        // 刷新播放中与被点击条目的播放状态
                        int playing = adapter.playingPosition;
                        if (playing == position) {
                            // findViewHolderForAdapterPosition returns null for rows not laid out,
                            // hence the null checks; such rows take their icon from
                            // playingPosition when next bound.
                            DownloadViewHolder playingHolder = (DownloadViewHolder) recyclerView.findViewHolderForAdapterPosition(playing);
                            if (playingHolder != null) {
                                playingHolder.progressView.pauseAnimation();
                                playingHolder.playButton.setImageResource(R.drawable.ic_play_start);
                                playingHolder.playLabel.setText("播放");
                            }
                            adapter.playingPosition = -1;
                        } else if (playing != -1) {
                            DownloadViewHolder playingHolder = (DownloadViewHolder) recyclerView.findViewHolderForAdapterPosition(playing);
                            if (playingHolder != null) {
                                playingHolder.progressView.cancelAnimation();
                                playingHolder.playButton.setImageResource(R.drawable.ic_play_start);
                                playingHolder.playLabel.setText("播放");
                            } else {
                                // The off-screen row is rebound on a later layout pass, after
                                // playingPosition has been moved below, so it then shows the start
                                // icon.
                                adapter.notifyItemChanged(adapter.playingPosition);
                            }
                            adapter.playingPosition = position;
                            DownloadViewHolder currentHolder = (DownloadViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                            if (currentHolder != null) {
                                currentHolder.progressView.startAnimator();
                                currentHolder.playButton.setImageResource(R.drawable.ic_play_stop);
                                currentHolder.playLabel.setText("暂停");
                            }
                        } else if (playing == -1) {
                            // Coming from idle, the row clicked last has its animation and icon
                            // reset; its label is left as it is.
                            DownloadViewHolder lastHolder = (DownloadViewHolder) recyclerView.findViewHolderForAdapterPosition(adapter.lastPosition);
                            if (lastHolder != null) {
                                lastHolder.progressView.cancelAnimation();
                                lastHolder.playButton.setImageResource(R.drawable.ic_play_start);
                            }
                            DownloadViewHolder currentHolder = (DownloadViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                            if (currentHolder != null) {
                                currentHolder.progressView.startAnimator();
                                currentHolder.playButton.setImageResource(R.drawable.ic_play_stop);
                                currentHolder.playLabel.setText("暂停");
                            }
                            adapter.playingPosition = position;
                        }
                        // Recorded on every click, whichever branch ran.
                        adapter.lastPosition = position;
                    }
                }
            });
            // After the listener, which makes the button clickable again.
            ((DownloadViewHolder) holder).playButton.setClickable(!editMode);
        }
    }

    /**
     * The view type equals the position, but every type inflates the same row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_download, parent, false);
        return new DownloadViewHolder(view);
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public TextView titleText;
        public TextView sizeText;
        public ImageView playButton;
        public TextView playLabel;
        public CircularProgressView progressView;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            titleText = itemView.findViewById(R.id.title);
            sizeText = itemView.findViewById(R.id.time);
            playButton = itemView.findViewById(R.id.ic_play);
            playLabel = itemView.findViewById(R.id.playLabel);
            progressView = itemView.findViewById(R.id.progress);
        }
    }

    /**
     * Declares no methods; click handling relies on the runtime type being DownloadCallback.
     */
    public interface DownloadActionListener {
    }

    /**
     * Keeps the current selection and rebinds every row so checkbox visibility and play-button
     * clickability follow the new mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
