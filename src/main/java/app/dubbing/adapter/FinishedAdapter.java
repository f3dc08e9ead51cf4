/*
 * Binds a list of finished dubbing items to rows that show cover, anchor, title, time, price mark
 * and a duration-driven progress ring, and routes each row's buttons back to the owning fragment
 * through the listener, which every click handler casts to FinishedSelectCallback. Check state
 * lives in checkedItems keyed by adapter position, and binding sets each checkbox from it while
 * bindingInProgress suppresses the refresh its own callback would trigger. Playback state is
 * tracked by playingPosition, and updatePlayingPosition switches the play icon, label and progress
 * animation between rows. setData, setSelectMode and clearSelection reset the selection state and
 * then redraw the whole list.
 */
package app.dubbing.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.renriria.dubbing.bean.response.DubFinishBean;
import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;
import com.renriria.dubbing.ui.fragment.FragmentFinished;
import com.renriria.dubbing.ui.viewModel.FragmentFinishedViewModel;
import com.renriria.dubbing.view.CircularProgressView;
import com.renriria.dubbing.R;

import app.audio.player.PlayerHolder;
import app.log.core.LogUtil;
import app.ui.dialog.ExportDialog;
import app.ui.fragment.listener.FinishedCheckedCallback;
import app.ui.fragment.listener.FinishedSelectCallback;
import base.util.ToastUtil;
import common.binding.BindingAdapters;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配音作品
 */
public class FinishedAdapter extends BaseListAdapter {
    /**
     * Used for layout inflation, Glide loading and drawable lookup.
     */
    public Context context;
    /**
     * The same list object handed to the constructor; setData mutates it in place instead of
     * replacing the reference.
     */
    public List<DubFinishBean> finishedList;

    public FinishedAdapter(Context context,List<DubFinishBean> data) {
        super(data);
        this.context = context;
        this.finishedList = data;
    }

    /**
     * Adapter position to checked flag; a missing key or a false value both bind as unchecked.
     */
    public Map<Integer,Boolean> checkedItems = new HashMap<>();
    /**
     * Only ever cleared here, in setData.
     */
    public Map<Integer,Boolean> pendingChecks = new HashMap<>();
    public boolean selectable = false;//是否显示选择框
    /**
     * When true, checking a box clears all other entries so at most one row is selected; when
     * false each row stores its own flag.
     */
    public boolean trackSelection = true;

    /**
     * Set around the programmatic setChecked in binding so the check callback does not call
     * notifyDataSetChanged from inside a bind.
     */
    public boolean bindingInProgress;
    public FinishedAdapter.ActionListener listener;

    /**
     * -1 means no row is marked as playing.
     */
    public int playingPosition = -1;//当前播放的文件位置
    public int lastPosition=0;

    /**
     * Three cases: tapping the playing row pauses it and resets to -1; tapping another row while
     * one plays cancels the old row's animation and starts the new one; with nothing playing it
     * just starts the tapped row. Example: playing 3, tap 5 gives row 3 reset, row 5 started,
     * playingPosition 5; tap 5 again gives row 5 paused and -1. Rows with no visible holder are
     * not updated directly.
     */
    public void updatePlayingPosition(RecyclerView recyclerView,int position) {
        LogUtil.log("mPosition-->" + playingPosition);
        LogUtil.log("position-->" + position);
        if (playingPosition == position){
            FinishedViewHolder holder = (FinishedViewHolder) recyclerView.findViewHolderForAdapterPosition(playingPosition);
            if(holder != null){
                holder.progressView.pauseAnimation();
                holder.playButton.setImageResource(R.drawable.ic_play_start);
                holder.playLabel.setText("播放");
            }
            playingPosition = -1;
        }else if (playingPosition != -1) {
            FinishedViewHolder holder = (FinishedViewHolder) recyclerView.findViewHolderForAdapterPosition(playingPosition);
            if(holder != null){
                holder.progressView.cancelAnimation();
                holder.playButton.setImageResource(R.drawable.ic_play_start);
                holder.playLabel.setText("播放");
            }else{
                // The old row is off screen, so a rebind later redraws it from current state
                // instead of leaving a stale stop icon.
                notifyItemChanged(playingPosition);
            }
            playingPosition = position;
            FinishedViewHolder nextHolder = (FinishedViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if(nextHolder != null){
                nextHolder.progressView.startAnimator();
                nextHolder.playButton.setImageResource(R.drawable.ic_play_stop);
                nextHolder.playLabel.setText("暂停");
            }
        }else if(playingPosition == -1){
            FinishedViewHolder holder = (FinishedViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if(holder != null){
                holder.progressView.startAnimator();
                holder.playButton.setImageResource(R.drawable.ic_play_stop);
                holder.playLabel.setText("暂停");
            }
            playingPosition = position;
        }
        // Records the last requested position in every case, including the pause case where
        // playingPosition becomes -1.
        lastPosition = position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_synthesis_voice, parent,
                false);
        return new FinishedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FinishedViewHolder h = (FinishedViewHolder) holder;
        // The listener is replaced on every bind before setChecked. The callback fired by
        // setChecked below then writes to position, not to a recycled row's earlier position.
        h.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (trackSelection) {
                    if (isChecked) {
                        checkedItems.clear();
                        checkedItems.put(position, true);
                    }else {
                        checkedItems.remove(position);
                    }
                } else {
                    checkedItems.put(position, isChecked);
                }
                if (!bindingInProgress) {
                    notifyDataSetChanged();
                }
                // isPressed is true only for a user touch, so the programmatic setChecked during
                // binding does not update the select-all state.
                if (buttonView.isPressed()) {
                    LogUtil.log("选择草稿箱--->");
                    if (listener != null) {
                        FinishedSelectCallback handler = (FinishedSelectCallback) listener;
                        // Counts entries whose value is true; false entries left by clearSelection
                        // or trackSelection off are not counted. Example: 3 rows, all true, 3 >= 3
                        // sets the text to 取消全选.
                        int checkedCount = 0;
                        for (Map.Entry<Integer, Boolean> entry : checkedItems.entrySet()) {
                            if (entry.getValue()) {
                                checkedCount++;
                            }
                        }
                        //全部选中时切换全选按钮文字
                        boolean allSelected = checkedCount >= handler.fragment.adapter.finishedList.size();
                        handler.fragment.viewModel.allSelected.set(allSelected);
                        FragmentFinishedViewModel viewModel = handler.fragment.viewModel;
                        viewModel.selectAllText.set(viewModel.allSelected.get() ? "取消全选" : "全选");
                    }
                }
            }
        });
        bindingInProgress = true;
        if (checkedItems != null && checkedItems.containsKey(position)
                && checkedItems.get(position)) {
            h.checkBox.setChecked(true);
        } else {
            h.checkBox.setChecked(false);
        }
        bindingInProgress = false;
        h.checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);
        //点击播放
        h.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String dubWavUrl = finishedList.get(position).getDubWavUrl();
                    String dubTitle = finishedList.get(position).getDubTitle();
                    // Tapping the row already marked as playing means pause; any other row means
                    // start.
                    boolean isNew = playingPosition != position;
                    boolean isPay = "1".equals(finishedList.get(position).getDubIspay());
                    FinishedSelectCallback handler = (FinishedSelectCallback) listener;
                    LogUtil.log("执行--->" + isNew);
                    FragmentFinished fragment = handler.fragment;
                    fragment.selectedPosition = position;
                    // selectedPosition is recorded before either branch so the fragment knows
                    // which row the action belongs to.
                    if (isNew) {
                        // Items marked "1" start playback here and update the row at once. Others
                        // go through downloadAndPlay, and playingPosition is not changed here.
                        if (isPay) {
                            PlayerHolder.player.play(dubWavUrl);
                            fragment.adapter.updatePlayingPosition(fragment.binding.pendingList, position);
                        } else {
                            fragment.viewModel.downloadAndPlay(dubWavUrl, dubTitle, true,
                                    "1".equals(((DubFinishBean) handler.items.get(position)).getDubIspay()));
                        }
                    } else {
                        // updatePlayingPosition is called with the current playingPosition here,
                        // so it takes its first branch and resets the row to play.
                        PlayerHolder.player.pause();
                        fragment.adapter.updatePlayingPosition(fragment.binding.pendingList, position);
                    }
                }
            }
        });
        Glide.with(context).load(finishedList.get(position).getDubIcon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.ic_avatar_placeholder)
                .into(h.coverView);
        h.anchorView.setText(finishedList.get(position).getDubAchorName());
        h.titleView.setText(finishedList.get(position).getDubTitle());
        h.timeView.setText(finishedList.get(position).getDubRegtime());
        h.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    FinishedSelectCallback handler = (FinishedSelectCallback) listener;
                    // Same download call as the non-paid play path, with false as the third
                    // argument, and the pay flag taken from handler.items rather than
                    // finishedList.
                    handler.fragment.viewModel.downloadAndPlay(
                            ((DubFinishBean) handler.items.get(position)).getDubWavUrl(),
                            ((DubFinishBean) handler.items.get(position)).getDubTitle(), false,
                            "1".equals(((DubFinishBean) handler.items.get(position)).getDubIspay()));
                }
            }
        });
        h.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menu visibility at tap time decides the direction: visible collapses, hidden
                // expands.
                boolean status = h.menuLayout.getVisibility() == View.VISIBLE;
                if (listener != null) {
                    FinishedSelectCallback handler = (FinishedSelectCallback) listener;
                    LogUtil.log("点击了-->" + position + ",status-->" + status);
                    FragmentFinished fragment = handler.fragment;
                    FinishedAdapter adapter = fragment.adapter;
                    RecyclerView recyclerView = fragment.binding.pendingList;
                    // The holder is looked up again for position and may be null. In that case
                    // the menu and icon stay as they are.
                    FinishedViewHolder target = (FinishedViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                    if (target != null) {
                        //菜单展开时收起，收起时展开
                        Drawable drawable;
                        if (status) {
                            drawable = adapter.context.getResources().getDrawable(R.drawable.ic_menu_fold);
                        } else {
                            drawable = adapter.context.getResources().getDrawable(R.drawable.ic_menu_unfold);
                        }
                        // setCompoundDrawables uses the drawable's own bounds, so they are set to
                        // its intrinsic size first or the icon would not show.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        target.statusView.setCompoundDrawables(null, drawable, null, null);
                        target.menuLayout.setVisibility(status ? View.GONE : View.VISIBLE);
                    }
                }

            }
        });
        h.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    FinishedSelectCallback handler = (FinishedSelectCallback) listener;
                    // These fragment fields are filled before the export dialog opens so its
                    // callback can read the tapped item.
                    handler.fragment.title = ((DubFinishBean) handler.items.get(position)).getDubTitle();
                    handler.fragment.path = ((DubFinishBean) handler.items.get(position)).getDubWavUrl();
                    handler.fragment.dubText = ((DubFinishBean) handler.items.get(position)).getDubContent();
                    handler.fragment.dubId = ((DubFinishBean) handler.items.get(position)).getDubId();
                    FragmentFinished fragment = handler.fragment;
                    boolean isPay = "1".equals(((DubFinishBean) handler.items.get(position)).getDubIspay());
                    // The dialog is created once per fragment; its callback is set on every tap, so
                    // isPay always follows the tapped row.
                    if (fragment.exportDialog == null) {
                        fragment.exportDialog = new ExportDialog(fragment.requireContext());
                    }
                    fragment.exportDialog.listener = new FinishedCheckedCallback(fragment, isPay);
                    if (!fragment.exportDialog.isShowing()) {
                        fragment.exportDialog.show();
                    }
                }
            }
        });
        h.makeVoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    FinishedSelectCallback handler = (FinishedSelectCallback) listener;
                    Bundle bundle = new Bundle();
                    bundle.putString("MAKE_VOICE_CONTENT", ((DubFinishBean) handler.items.get(position)).getDubContent());
                    handler.fragment.startActivity(MakeVoiceActivity.class, bundle);
                }
            }
        });
        h.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String dubId = finishedList.get(position).getDubId();
                    FinishedSelectCallback handler = (FinishedSelectCallback) listener;
                    LogUtil.log("-----------------------" + PlayerHolder.player.isPlaying());
                    LogUtil.log("ids-----------------------" + dubId);
                    //播放中不允许删除
                    if (PlayerHolder.player.isPlaying()) {
                        ToastUtil.show("请先暂停播放");
                    } else {
                        FragmentFinished.showConfirmDialog(handler.fragment, dubId);
                    }
                }
            }
        });
        // setOnClickListener above makes these views clickable again, so this must come after it;
        // in select mode the row actions ignore taps.
        h.statusView.setClickable(!selectable);
        h.playButton.setClickable(!selectable);
        h.editButton.setClickable(!selectable);
        h.makeVoiceButton.setClickable(!selectable);
        h.deleteButton.setClickable(!selectable);
        h.shareButton.setClickable(!selectable);
        h.priceView.setVisibility("1".equals(finishedList.get(position).getDubIspay())?View.VISIBLE:View.GONE);
        // Non-numeric or missing duration falls back to 0 seconds before the progress ring is
        // initialised.
        String dubTime = finishedList.get(position).getDubTime();
        long seconds = 0L;
        if(BindingAdapters.isNumeric(dubTime)){
            seconds = Long.parseLong(dubTime);
        }
        h.progressView.initAnimator(100,seconds);
    }

    /**
     * Views are found once per inflated row and reused on every rebind of that holder.
     */
    public class FinishedViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public ImageView coverView;
        public TextView titleView, anchorView;
        public TextView timeView;
        public ImageView playButton;
        public CircularProgressView progressView;
        public TextView statusView;
        public TextView shareButton;
        public TextView editButton;
        public TextView makeVoiceButton;
        public TextView deleteButton;
        public LinearLayout menuLayout;
        public TextView playLabel;
        public TextView priceView;

        public FinishedViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            coverView = itemView.findViewById(R.id.imageBg);
            titleView = itemView.findViewById(R.id.title);
            anchorView = itemView.findViewById(R.id.title_sub);
            timeView = itemView.findViewById(R.id.time);
            playButton = itemView.findViewById(R.id.ic_play);
            statusView = itemView.findViewById(R.id.btn_status);
            shareButton = itemView.findViewById(R.id.bar_menu_share);
            editButton = itemView.findViewById(R.id.bar_menu_edit);
            makeVoiceButton = itemView.findViewById(R.id.bar_menu_make_voice);
            deleteButton = itemView.findViewById(R.id.bar_menu_del);
            menuLayout = itemView.findViewById(R.id.bar_menu);
            playLabel = itemView.findViewById(R.id.playLabel);
            priceView = itemView.findViewById(R.id.price);
            progressView = itemView.findViewById(R.id.progress);
        }
    }

    /**
     * Carries no methods; the click handlers require the assigned object to be a
     * FinishedSelectCallback.
     */
    public interface ActionListener {
    }

    /**
     * Stores false for indexes 0 to size-1 instead of removing keys; binding treats false as
     * unchecked.
     */
    public void clearSelection() {
        for (int i = 0; i < finishedList.size(); i++) {
            checkedItems.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Also leaves select mode and drops all checks, since positions of the old data no longer
     * match.
     */
    public void setData(List<DubFinishBean> data) {
        finishedList.clear();
        checkedItems.clear();
        pendingChecks.clear();
        selectable = false;
        finishedList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Entering or leaving select mode always starts with nothing checked.
     */
    public void setSelectMode(boolean selected) {
        selectable = selected;
        checkedItems.clear();
        notifyDataSetChanged();
    }
}
