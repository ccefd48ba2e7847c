/*
 * Wraps the inflated navigation header and hands the ImageView with id drawer_close to the base
 * class. mapBindings fills two slots, and the private constructor casts them and requests a first
 * bind. invalidateAll, hasPendingBindings and executeBindings share the dirty flag under the
 * object's lock.
 */
package device.apps.wedgeprofiler.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import device.apps.wedgeprofiler.R;

/**
 * Binding for layout_nav_header: no variables and no observed fields, so binding only
 * clears the dirty flag.
 */
public class LayoutNavHeaderBindingImpl extends LayoutNavHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // drawer_close is slot 1 and must stay an ImageView in the layout, or the cast in the private
    // constructor throws ClassCastException.
    sViewsWithIds.put(R.id.drawer_close, 1);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutNavHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root, found by its layout tag; the id view is slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutNavHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's binding tag after mapBindings has used it to place the root in slot 0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
