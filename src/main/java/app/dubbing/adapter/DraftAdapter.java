/*
 * Shows saved drafts with a round-cropped cover loaded by Glide, anchor name, title and time, plus
 * an edit-mode checkbox; tapping a row opens MakeVoiceActivity with the draft's content. Selection
 * follows the same selectedMap and bindingInProgress scheme as the download list, and a
 * user-pressed checkbox also recounts the checked rows and pushes the select-all flag and button
 * text into the draft-box fragment's view model. deselectAll writes false for every position and
 * rebinds all rows.
 */
package app.dubbing.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.bean.response.DraftBean;
import com.renriria.dubbing.ui.activity.voice.MakeVoiceActivity;
import com.renriria.dubbing.ui.viewModel.FragmentDraftBoxViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.renriria.dubbing.R;

import app.ui.fragment.listener.DraftBoxFragmentRef;
import app.log.core.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 草稿箱内的草稿列表适配器
 */
public class DraftAdapter extends BaseListAdapter {

    public Context context;
    public List<DraftBean> drafts;
    /**
     * Cast to DraftBoxFragmentRef in both click handlers; while null, rows neither open drafts nor
     * update the select-all state.
     */
    public DraftActionListener listener;
    public boolean editMode = false;
    /**
     * Position to checked flag; deselectAll fills it with false entries rather than emptying it.
     */
    public Map<Integer, Boolean> selectedMap = new HashMap<>();
    public boolean singleSelect = true;

    /**
     * Set only around the programmatic setChecked in onBindViewHolder, so that call does not
     * trigger a nested full refresh.
     */
    public boolean bindingInProgress;

    public DraftAdapter(Context context, List<DraftBean> drafts) {
        super(drafts);
        this.context = context;
        this.drafts = drafts;
    }

    /**
     * As in the download list, the checkbox listener is attached before setChecked, so the bind's
     * own setChecked passes through it with the refresh suppressed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DraftViewHolder) {
            // 复选框选中事件
            ((DraftViewHolder) holder).checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (singleSelect) {// 单选模式，只能选中一个
                        if (isChecked) {
                            selectedMap.clear();
                            selectedMap.put(position, true);
                        } else {
                            selectedMap.remove(position);
                        }
                    } else {// 多选模式
                        selectedMap.put(position, isChecked);
                    }
                    if (!bindingInProgress) {
                        notifyDataSetChanged();
                    }
                    // isPressed separates a finger tap from the setChecked done during binding, so
                    // the select-all state is recomputed only for user actions.
                    if (buttonView.isPressed()) {
                        LogUtil.debug("选择草稿箱--->");
                        if (listener != null) {
                            // 设置全选状态
                            DraftBoxFragmentRef ref = (DraftBoxFragmentRef) listener;
                            // Counts true entries: with 3 drafts and {0=true, 1=false, 2=true} the
                            // count is 2, so allSelected is false and the button reads 全选; all
                            // three true gives 取消全选. In single-select mode at most one entry is
                            // true, so all-selected is reached only with a single draft.
                            int checkCount = 0;
                            for (Map.Entry<Integer, Boolean> entry : selectedMap.entrySet()) {
                                if (entry.getValue()) {
                                    checkCount++;
                                }
                            }
                            // The total comes from the fragment's adapter, not from this object's
                            // drafts.
                            boolean allSelected = checkCount >= ref.fragment.draftAdapter.drafts.size();
                            ref.fragment.viewModel.allSelected.set(allSelected);
                            FragmentDraftBoxViewModel viewModel = ref.fragment.viewModel;
                            // The text is derived from the flag just stored, so both stay in step.
                            viewModel.selectAllText.set(viewModel.allSelected.get() ? "取消全选" : "全选");
                        }
                    }
                }
            });
            // 是否选中
            bindingInProgress = true;
            if (selectedMap != null && selectedMap.containsKey(position) && Boolean.TRUE.equals(selectedMap.get(position))) {
                ((DraftViewHolder) holder).checkBox.setChecked(true);
            } else {
                ((DraftViewHolder) holder).checkBox.setChecked(false);
            }
            bindingInProgress = false;
            // 是否编辑模式
            ((DraftViewHolder) holder).checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // 加载图片
            Glide.with(context)
                    .load(drafts.get(position).getDraftIcon())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.ic_placeholder)
                    .into(((DraftViewHolder) holder).coverImage);
            ((DraftViewHolder) holder).anchorText.setText(drafts.get(position).getDraftAchorName());
            ((DraftViewHolder) holder).titleText.setText(drafts.get(position).getDraftTitle());
            ((DraftViewHolder) holder).timeText.setText(drafts.get(position).getDraftRegtime());
            ((DraftViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap is ignored, since the fragment is reached through
                    // it.
                    if (listener != null) {
                        DraftBean draftBean = drafts.get(position);
                        DraftBoxFragmentRef ref = (DraftBoxFragmentRef) listener;
                        Bundle bundle = new Bundle();
                        // Only the draft's content is passed on, under the key MAKE_VOICE_CONTENT.
                        bundle.putString("MAKE_VOICE_CONTENT", draftBean.getDraftContent());
                        ref.fragment.startActivity(MakeVoiceActivity.class, bundle);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_draft_box, parent, false);
        return new DraftViewHolder(view);
    }

    public class DraftViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public LinearLayout container;
        public ImageView coverImage;
        public TextView anchorText;
        public TextView titleText;
        public TextView timeText;

        public DraftViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            container = itemView.findViewById(R.id.container);
            coverImage = itemView.findViewById(R.id.imageBg);
            anchorText = itemView.findViewById(R.id.title_sub);
            titleText = itemView.findViewById(R.id.title);
            timeText = itemView.findViewById(R.id.time);
        }
    }

    public interface DraftActionListener {
    }

    /**
     * Writes false for every index from 0 to size-1, so afterwards the map has one entry per draft
     * and none true; the refresh then unchecks each row.
     */
    public void deselectAll() {
        LogUtil.debug("取消全选--->");
        for (int position = 0; position < drafts.size(); position++) {
            selectedMap.put(position, false);
        }
        notifyDataSetChanged();
    }
}
