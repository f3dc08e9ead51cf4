/*
 * Pairs a FragmentFinished with a checked flag as an ExportDialog.ExportListener; both values are
 * fixed at construction.
 */
package app.ui.fragment.listener;

import com.renriria.dubbing.ui.fragment.FragmentFinished;

import app.ui.dialog.ExportDialog;

public class FinishedCheckedCallback implements ExportDialog.ExportListener {
    public final FragmentFinished fragment;
    public final boolean checked;

    public FinishedCheckedCallback(FragmentFinished finished, boolean checked) {
        this.fragment = finished;
        this.checked = checked;
    }
}
