/*
 * Abstract binding for a list item that keeps only its root RelativeLayout; the num TextView
 * passed to the constructor is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeItemBinding extends ViewDataBinding {
  // views
  public final android.widget.RelativeLayout rootLayout;

  public RelativeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
  , RelativeLayout rootLayout
  , TextView num
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
