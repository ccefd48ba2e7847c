package device.apps.wedgeprofiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import device.apps.wedgeprofiler.R;

/**
 * Gives typed access to the floating action button of the layout_fab layout, through the fabAddWp
 * field.
 */
public abstract class LayoutFabBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAddWp;

  /**
   * fabAddWp is assigned once and is final, so the same button instance is returned for the whole
   * life of the binding.
   */
  protected LayoutFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAddWp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAddWp = fabAddWp;
  }

  /**
   * This overload relies on the global default component, so it behaves the same as the deprecated
   * overload called with that component.
   */
  @NonNull
  public static LayoutFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent and avoid the need for this parameter.
   */
  @Deprecated
  @NonNull
  public static LayoutFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFabBinding>inflateInternal(inflater, R.layout.layout_fab, root, attachToRoot, component);
  }

  /**
   * With no parent and no attaching, the FAB layout has no parent layout params until the caller
   * places it.
   */
  @NonNull
  public static LayoutFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent and avoid the need for this parameter.
   */
  @Deprecated
  @NonNull
  public static LayoutFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFabBinding>inflateInternal(inflater, R.layout.layout_fab, null, false, component);
  }

  public static LayoutFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent and avoid the need for this parameter.
   */
  @Deprecated
  public static LayoutFabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_fab, because the layout id decides the binding type that
    // the cast expects.
    return (LayoutFabBinding)bind(component, view, R.layout.layout_fab);
  }
}
