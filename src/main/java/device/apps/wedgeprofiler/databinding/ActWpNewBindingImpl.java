/*
 * Concrete binding for act_wp_new. A static table maps each view ID to a slot in a 25-element
 * array, mapBindings fills that array by walking the inflated tree, and the private constructor
 * hands the slots to the abstract parent as typed fields. Slot 0 is the root ConstraintLayout,
 * slot 1 the included app-bar binding and slots 2 to 24 the views with IDs. A single long of dirty
 * bits, guarded by the instance lock, records pending work. invalidateAll and app-bar callbacks
 * set bits; executeBindings clears them and runs the app-bar binding's pending work.
 */
package device.apps.wedgeprofiler.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import device.apps.wedgeprofiler.R;

public class ActWpNewBindingImpl extends ActWpNewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // 25 equals the slot count passed to mapBindings; setIncludes(0, ...) says the view in slot 0
    // contains the layout_appbar include, whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(0, 
            new String[] {"layout_appbar"},
            new int[] {1},
            new int[] {R.layout.layout_appbar});
    // Slot numbers must match the indices cast in the private constructor; for example
    // editswitch_barcode_id maps to 7, and bindings[7] becomes editswitchBarcodeId.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editview_name, 2);
    sViewsWithIds.put(R.id.editswitch_enabled, 3);
    sViewsWithIds.put(R.id.editview_apps, 4);
    sViewsWithIds.put(R.id.editview_result, 5);
    sViewsWithIds.put(R.id.editview_terminator, 6);
    sViewsWithIds.put(R.id.editswitch_barcode_id, 7);
    sViewsWithIds.put(R.id.editview_gs, 8);
    sViewsWithIds.put(R.id.editview_prefix, 9);
    sViewsWithIds.put(R.id.editview_suffix, 10);
    sViewsWithIds.put(R.id.editview_charset, 11);
    sViewsWithIds.put(R.id.editview_action, 12);
    sViewsWithIds.put(R.id.editview_category, 13);
    sViewsWithIds.put(R.id.editview_extra_result, 14);
    sViewsWithIds.put(R.id.editview_extra_byte, 15);
    sViewsWithIds.put(R.id.editview_extra_string, 16);
    sViewsWithIds.put(R.id.editview_extra_length, 17);
    sViewsWithIds.put(R.id.editview_extra_letter, 18);
    sViewsWithIds.put(R.id.editview_extra_modifier, 19);
    sViewsWithIds.put(R.id.editview_extra_time, 20);
    sViewsWithIds.put(R.id.editview_extra_name, 21);
    sViewsWithIds.put(R.id.editview_extra_id, 22);
    sViewsWithIds.put(R.id.editview_extra_type, 23);
    sViewsWithIds.put(R.id.editview_extra_source, 24);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActWpNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills the 25-slot array before the private constructor reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActWpNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observed local fields, local field 0 being the app-bar binding handled in
    // onFieldChange; the casts follow the parent constructor's parameter order, not slot order.
    super(bindingComponent, root, 1
      , (device.apps.wedgeprofiler.databinding.LayoutAppbarBinding) bindings[1]
      , (device.apps.wedgeprofiler.control.WedgeEditSwitch) bindings[7]
      , (device.apps.wedgeprofiler.control.WedgeEditSwitch) bindings[3]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[12]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[4]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[13]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[11]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[15]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[22]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[17]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[18]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[19]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[21]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[14]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[24]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[16]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[20]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[23]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[8]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[2]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[9]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[5]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[10]
      , (device.apps.wedgeprofiler.control.WedgeEditView) bindings[6]
      );
    // Registers appbar as a nested binding so that a rebind it requests is routed through this
    // binding.
    setContainedBinding(this.appbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout marker tag that mapBindings used to recognise the root; setRootTag then
    // stores this binding on the root so later bind or getBinding calls find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending 0x1 app-bar bit with 0x4, the
        // full-refresh bit.
        mDirtyFlags = 0x4L;
    }
    // The included binding keeps its own dirty state, so it is invalidated separately.
    appbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the lock so a bit set concurrently by onChangeAppbar is seen.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked outside the lock; the nested binding guards its own state.
    if (appbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is recognised and routed to setVm; a non-null value of another type
    // throws ClassCastException, and other ids return false to signal the variable is not part of
    // this layout.
    if (1 == variableId) {
      setVm((device.apps.wedgeprofiler.viewModel.EditViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable device.apps.wedgeprofiler.viewModel.EditViewModel Vm) {
    // Only stores the reference: no dirty bit is set and no rebind is requested, and
    // executeBindings reads nothing from the model.
    this.mVm = Vm;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included app-bar binding observes the same lifecycle.
    appbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the app-bar binding registered through setContainedBinding.
        return onChangeAppbar((device.apps.wedgeprofiler.databinding.LayoutAppbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAppbar(device.apps.wedgeprofiler.databinding.LayoutAppbarBinding Appbar, int fieldId) {
    // Only field id 0 sets dirty bit 0x1 and returns true; any other field id returns false and
    // causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the nested binding runs, so a change arriving during
      // executeBindingsOn sets fresh bits for the next pass.
      mDirtyFlags = 0;
    }
    // Runs the app-bar layout's pending bindings; this layout evaluates no expressions of its own.
    executeBindingsOn(appbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
