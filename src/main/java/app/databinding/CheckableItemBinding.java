/*
 * Abstract binding for a checkable row; the constructor takes checkbox, container, delete, player,
 * time and title views but forwards only the component, root and field count, keeping none of the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {

  public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
  , CheckBox checkbox
  , LinearLayout container
  , ImageView deleteView
  , TextView playerView
  , TextView time
  , TextView title
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
