package device.apps.wedgeprofiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import device.apps.wedgeprofiler.R;

/**
 * Gives typed access to the drawerClose image of the layout_nav_header layout. Subclasses supply
 * the concrete ImageView.
 */
public abstract class LayoutNavHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView drawerClose;

  /**
   * drawerClose is final and assigned once, so a listener set on it stays on the same view for the
   * life of the binding.
   */
  protected LayoutNavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView drawerClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerClose = drawerClose;
  }

  /**
   * This overload uses the global default component, so a change made through
   * DataBindingUtil.setDefaultComponent affects later calls.
   */
  @NonNull
  public static LayoutNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNavHeaderBinding>inflateInternal(inflater, R.layout.layout_nav_header, root, attachToRoot, component);
  }

  /**
   * The root is inflated with a null parent and is not attached, so the caller decides where the
   * header goes.
   */
  @NonNull
  public static LayoutNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent and avoid the need for this parameter.
   */
  @Deprecated
  @NonNull
  public static LayoutNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNavHeaderBinding>inflateInternal(inflater, R.layout.layout_nav_header, null, false, component);
  }

  public static LayoutNavHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent and avoid the need for this parameter.
   */
  @Deprecated
  public static LayoutNavHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_nav_header, because the cast assumes that the layout id
    // maps to this binding type.
    return (LayoutNavHeaderBinding)bind(component, view, R.layout.layout_nav_header);
  }
}
