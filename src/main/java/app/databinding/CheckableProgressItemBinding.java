/*
 * Binding for a checkable progress row that only wires views: it maps view ids to binding slots,
 * hands the checkbox, delete, hint, progress and text views to the superclass, and binds no data,
 * so each rebind just clears its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renriria.dubbing.R;

public class CheckableProgressItemBinding extends app.databinding.AudioItemBinding {
  
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root
   * RelativeLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checkbox, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.time, 3);
    sViewsWithIds.put(R.id.deleteView, 4);
    sViewsWithIds.put(R.id.playerView, 5);
    sViewsWithIds.put(R.id.playerHint, 6);
  }
  
  // views
  public final android.widget.RelativeLayout mboundView0;
  
  // field value is dirty
  public long mDirtyFlags = -1L;
  
  public CheckableProgressItemBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus the six ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private CheckableProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields because no observable is ever registered.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (com.renriria.dubbing.view.CircularProgressView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings resets
        // it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // Reports every variable id as accepted yet stores nothing.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default : 
            return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
