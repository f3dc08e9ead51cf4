/*
 * Holds the export dialog's four views for DialogExportBindingImpl, which fills them from slots
 * found by id: btnRegister gets the cancel view, and firstTab, secondTab and thirdTab get the
 * export-audio, copy-link and export-other rows.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a bar with three tabs and a cancel button. tabBarLayout is accepted but not stored.
 */
public abstract class DialogExportBinding extends ViewDataBinding {

    public final TextView btnRegister;
    public final LinearLayout firstTab;
    public final LinearLayout secondTab;
    public final LinearLayout thirdTab;

    public DialogExportBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        TextView btnRegister,
        LinearLayout firstTab,
        LinearLayout secondTab,
        LinearLayout thirdTab,
        LinearLayout tabBarLayout
    ) {
        // localFieldCount is passed straight through; the implementation gives 0 because it
        // observes nothing.
        super(
            bindingComponent,
            root,
            localFieldCount
        );
        this.btnRegister = btnRegister;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
    }


}
