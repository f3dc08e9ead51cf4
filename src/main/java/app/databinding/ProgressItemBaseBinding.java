/*
 * Holds the seven views of a row layout as final fields for subclasses, passing the binding
 * component, root and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.view.CircularProgressView;

/**
 * Base for a local music row: check box, icon, ring progress, name and state text. Nothing is
 * bound.
 */
public abstract class ProgressItemBaseBinding extends ViewDataBinding {
  public final CheckBox checkbox;

  public final RelativeLayout rootLayout;

  public final TextView name;

  public final ImageView img;

  public final CircularProgressView progress;

  public final RelativeLayout roundFrame;

  public final TextView state;

  /**
   * Each view is stored once and never reassigned; the caller decides which view fills which
   * parameter, so its argument order must match this parameter order.
   */
  public ProgressItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, RelativeLayout rootLayout, TextView name, ImageView img,
      CircularProgressView progress, RelativeLayout roundFrame, TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.rootLayout = rootLayout;
    this.name = name;
    this.img = img;
    this.progress = progress;
    this.roundFrame = roundFrame;
    this.state = state;
  }
}
