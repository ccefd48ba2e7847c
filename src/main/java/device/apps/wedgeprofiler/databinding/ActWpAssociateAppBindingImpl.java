/*
 * Concrete binding for act_wp_associate_app that passes data-binding lifecycle work to its three
 * included sub-bindings. The constructor maps the inflated views into a four-slot array, keeps
 * slot 0 as the root ConstraintLayout and registers slots 1 to 3 as contained bindings. Dirty
 * state is a bit mask. A change reported by a child sets that child's bit, invalidateAll sets the
 * layout's own bit and requests a rebind, and executeBindings clears the mask and then runs each
 * child's pending bindings.
 */
package device.apps.wedgeprofiler.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import device.apps.wedgeprofiler.BR;
import device.apps.wedgeprofiler.R;

public class ActWpAssociateAppBindingImpl extends ActWpAssociateAppBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 for the root, and 1, 2 and 3 for appbar, tung and fab, all included under the
    // view in slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_main_appbar", "layout_tung", "layout_fab"},
        new int[] {1, 2, 3},
        new int[] {R.layout.layout_main_appbar,
            R.layout.layout_tung,
            R.layout.layout_fab});
    // No other views need to be captured by id.
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActWpAssociateAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActWpAssociateAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed fields, one per included binding. fab comes from slot 3 and tung from slot 2,
    // following the include table above.
    super(bindingComponent, root, 3
      , (device.apps.wedgeprofiler.databinding.LayoutMainAppbarBinding) bindings[1]
      , (device.apps.wedgeprofiler.databinding.LayoutFabBinding) bindings[3]
      , (device.apps.wedgeprofiler.databinding.LayoutTungBinding) bindings[2]
      );
    this.setContainedBinding(this.appbar);
    this.setContainedBinding(this.fab);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that view mapping relied on, so the root view carries no leftover tag.
    this.mboundView0.setTag(null);
    this.setContainedBinding(this.tung);
    setRootTag(root);
    // Marks this binding and every child dirty, so bindings run once after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is this layout's own flag. The children's bits stay clear here because each
        // child is invalidated separately below.
        mDirtyFlags = 0x8L;
    }
    appbar.invalidateAll();
    tung.invalidateAll();
    fab.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Bindings are pending if this binding has any dirty bit or any child still has pending work;
    // children are checked in the order appbar, tung, fab.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (appbar.hasPendingBindings()) {
        return true;
    }
    if (tung.hasPendingBindings()) {
        return true;
    }
    if (fab.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    appbar.setLifecycleOwner(lifecycleOwner);
    tung.setLifecycleOwner(lifecycleOwner);
    fab.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow registration order: 0 is tung, 1 is fab and 2 is appbar. Each sets
    // its dirty bit, 0x1, 0x2 or 0x4.
    switch (localFieldId) {
      case 0 :
        return onChangeTung((device.apps.wedgeprofiler.databinding.LayoutTungBinding) object, fieldId);
      case 1 :
        return onChangeFab((device.apps.wedgeprofiler.databinding.LayoutFabBinding) object, fieldId);
      case 2 :
        return onChangeAppbar((device.apps.wedgeprofiler.databinding.LayoutMainAppbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTung(device.apps.wedgeprofiler.databinding.LayoutTungBinding Tung, int fieldId) {
    // Only a whole-object change (BR._all) marks the binding dirty; a change to a single property
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFab(device.apps.wedgeprofiler.databinding.LayoutFabBinding Fab, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAppbar(device.apps.wedgeprofiler.databinding.LayoutMainAppbarBinding Appbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the children run, so a change that arrives
      // meanwhile sets a fresh bit that is kept for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(appbar);
    executeBindingsOn(tung);
    executeBindingsOn(fab);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tung
      flag 1 (0x2L): fab
      flag 2 (0x4L): appbar
      flag 3 (0x8L): null
    flag mapping end*/
}
