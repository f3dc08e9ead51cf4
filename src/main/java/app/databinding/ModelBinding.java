/*
 * Abstract binding base that holds an AnchorItemViewModel as its bindable variable; subclasses
 * supply the view lookup and rebind logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dubbing.voice.task.AnchorItemViewModel;

public abstract class ModelBinding extends ViewDataBinding {
  @Bindable
  public AnchorItemViewModel mViewModel;

  public ModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
