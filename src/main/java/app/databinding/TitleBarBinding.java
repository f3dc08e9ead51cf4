/*
 * Abstract binding for a title bar that stores the action, subtitle and title TextViews and the
 * divider View as public final fields, after passing the component, root and field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {

  public final TextView actionText;

  public final View divider;

  public final TextView subtitleText;

  public final TextView titleText;

  public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, View divider, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
