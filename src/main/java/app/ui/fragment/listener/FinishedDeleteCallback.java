/*
 * Handles the delete confirmation on the finished-dubs screen. onConfirm only dismisses the
 * dialog, and onCancel does the deletion. A non-empty dubId deletes that single dub. Otherwise the
 * dubs checked in the adapter are gathered, the selection is cleared, and their ids go to the view
 * model in one call.
 */
package app.ui.fragment.listener;

import com.renriria.dubbing.ui.fragment.FragmentFinished;

import common.binding.BindingAdapters;
import app.dubbing.adapter.FinishedAdapter;
import app.ui.dialog.ConfirmCallback;
import app.log.core.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FinishedDeleteCallback implements ConfirmCallback {
    public final FragmentFinished finished;
    public final String dubId;

    public FinishedDeleteCallback(FragmentFinished finished, String dubId) {
        this.finished = finished;
        this.dubId = dubId;
    }

    @Override
    public void onConfirm() {
        finished.confirmDialog.dismiss();
    }

    @Override
    public void onCancel(Object dialog) {
        if (BindingAdapters.isNotEmpty(dubId)) {
            //单个删除
            LogUtil.log("单个删除");
            finished.viewModel.deleteDub(dubId);
        } else {
            //多个删除
            LogUtil.log("多个删除");
            FinishedAdapter adapter = finished.adapter;
            List<String> ids = new ArrayList<>();
            // checkedItems maps list positions to flags, so only true entries add an id from
            // finishedList.
            for (Map.Entry<Integer, Boolean> entry : adapter.checkedItems.entrySet()) {
                int position = entry.getKey();
                if (entry.getValue()) {
                    ids.add(adapter.finishedList.get(position).getDubId());
                }
            }
            adapter.clearSelection();
            if (BindingAdapters.isNotEmpty(ids)) {
                // ids are sent comma separated
                String dubIds = ids.get(0);
                if (ids.size() > 1) {
                    for (int i = 1; i < ids.size(); i++) {
                        dubIds = dubIds + "," + ids.get(i);
                    }
                }
                finished.viewModel.deleteDub(dubIds);
            }
        }
    }
}
