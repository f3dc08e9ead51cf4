/*
 * Abstract base that stores the views of a local-music layout for a subclass: an image, a progress
 * bar, a recycler list, two texts and a search field. It also declares a bindable view model
 * field. The constructor only keeps the views it is given and passes the binding component, root
 * and observed-field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.ui.viewModel.voice.LocalMusicViewModel;

public abstract class LocalMusicBindingBase extends ViewDataBinding {
    
    /**
     * Public and not final, with no initializer, so it is null until something assigns it.
     */
    @Bindable
    public LocalMusicViewModel mviewModel;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView clearText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView secondText;

    // checkText is accepted but not kept
    public LocalMusicBindingBase(Object bindingComponent, @NonNull View root, int localFieldCount 
        , ImageView imageView
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , TextView clearText
        , EditText searchInput
        , TextView secondText
        , TextView checkText) {
        // The count passed up tells ViewDataBinding how many observable local fields a subclass
        // may register.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.clearText = clearText;
        this.searchInput = searchInput;
        this.secondText = secondText;
    }
}
