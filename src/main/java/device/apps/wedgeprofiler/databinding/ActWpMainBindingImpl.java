/*
 * Concrete binding for act_wp_main that passes data-binding lifecycle work to its three included
 * sub-bindings. The constructor maps the inflated views into a five-slot array: the root
 * DrawerLayout in slot 0, the included layouts in slots 1 to 3, and the NavigationView, found by
 * id, in slot 4. A bit mask records dirty state. Children that report changes set their bits,
 * invalidateAll sets the layout's own bit, and executeBindings clears the mask and runs each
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

public class ActWpMainBindingImpl extends ActWpMainBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 for the root, 1 to 3 for appbar, tung and fab included under slot 0, and 4 for
    // the view filled from sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_main_appbar", "layout_tung", "layout_fab"},
        new int[] {1, 2, 3},
        new int[] {R.layout.layout_main_appbar,
            R.layout.layout_tung,
            R.layout.layout_fab});
    // nav_view is located by its id rather than by a binding tag, and it goes into slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_view, 4);
  }

  public ActWpMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActWpMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed fields, one per included binding. The DrawerLayout is slot 0, the root
    // itself, and navView is a plain view, not a contained binding.
    super(bindingComponent, root, 3
      , (device.apps.wedgeprofiler.databinding.LayoutMainAppbarBinding) bindings[1]
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
      , (device.apps.wedgeprofiler.databinding.LayoutFabBinding) bindings[3]
      , (com.google.android.material.navigation.NavigationView) bindings[4]
      , (device.apps.wedgeprofiler.databinding.LayoutTungBinding) bindings[2]
      );
    this.setContainedBinding(this.appbar);
    // Only the root's tag is cleared; navView was matched by id, so it needs no tag reset.
    this.drawerLayout.setTag(null);
    this.setContainedBinding(this.fab);
    this.setContainedBinding(this.tung);
    setRootTag(root);
    // Marks everything dirty so bindings run once after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is the layout's own flag; each child is invalidated separately below.
        mDirtyFlags = 0x8L;
    }
    appbar.invalidateAll();
    tung.invalidateAll();
    fab.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Bindings are pending if this binding has any dirty bit or any child still has pending work.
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
    // Local field ids follow registration order: 0 is tung, 1 is fab and 2 is appbar. They set
    // dirty bits 0x1, 0x2 and 0x4.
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
    // Only a whole-object change (BR._all) sets the bit; any other field id returns false and
    // leaves the mask unchanged.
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
      // Clearing the mask before the children run means a change arriving during execution sets a
      // new bit for the next pass instead of being lost.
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
