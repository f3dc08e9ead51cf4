/*
 * Reacts to the draft-box confirm dialog. onConfirm only dismisses the dialog, and onCancel does
 * the batch delete: it collects the draft ids marked in the adapter's selection map, clears the
 * selection, removes those drafts from the adapter's list and asks the view model to delete them
 * by id.
 */
package app.ui.fragment.listener;

import com.renriria.dubbing.bean.response.DraftBean;
import com.renriria.dubbing.ui.fragment.FragmentDraftBox;

import common.binding.BindingAdapters;
import app.dubbing.adapter.DraftAdapter;
import app.ui.dialog.ConfirmCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DraftBoxDeleteCallback implements ConfirmCallback {
    public final FragmentDraftBox draftBox;

    public DraftBoxDeleteCallback(FragmentDraftBox draftBox) {
        this.draftBox = draftBox;
    }

    @Override
    public void onConfirm() {
        draftBox.confirmDialog.dismiss();
    }

    @Override
    public void onCancel(Object dialog) {
        //多个删除
        DraftAdapter adapter = draftBox.draftAdapter;
        List<String> ids = new ArrayList<>();
        // Selection keys are positions in drafts, so the ids must be read before the list is
        // changed below; entries mapped to false are skipped.
        for (Map.Entry<Integer, Boolean> entry : adapter.selectedMap.entrySet()) {
            int position = entry.getKey();
            if (entry.getValue()) {
                ids.add(adapter.drafts.get(position).getDraftDubId());
            }
        }
        adapter.deselectAll();
        if (BindingAdapters.isNotEmpty(ids)) {
            // Removal goes through the iterator so the list can shrink while it is walked; each
            // draft is compared with every collected id.
            Iterator<DraftBean> iterator = draftBox.draftAdapter.drafts.iterator();
            while (iterator.hasNext()) {
                DraftBean draftBean = iterator.next();
                for (String id : ids) {
                    if (id.equals(draftBean.getDraftDubId())) {
                        iterator.remove();
                    }
                }
            }
            draftBox.viewModel.deleteDrafts(ids);
        }
    }
}
