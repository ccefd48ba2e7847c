package device.apps.wedgeprofiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import device.apps.wedgeprofiler.R;

/**
 * Gives typed access to linearTung and textTung in the layout_tung layout. Subclasses supply both
 * views.
 */
public abstract class LayoutTungBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearTung;

  @NonNull
  public final TextView textTung;

  /**
   * Both references are final and set only here, and linearTung and textTung keep the order of the
   * parameters.
   */
  protected LayoutTungBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearTung, TextView textTung) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearTung = linearTung;
    this.textTung = textTung;
  }

  /**
   * If attachToRoot is true, the inflated view is added to root, so root must be non-null for that
   * case.
   */
  @NonNull
  public static LayoutTungBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutTungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTungBinding>inflateInternal(inflater, R.layout.layout_tung, root, attachToRoot, component);
  }

  /**
   * The root is inflated detached with a null parent, so the caller must attach it and give it
   * layout params.
   */
  @NonNull
  public static LayoutTungBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent and avoid the need for this parameter.
   */
  @Deprecated
  @NonNull
  public static LayoutTungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTungBinding>inflateInternal(inflater, R.layout.layout_tung, null, false, component);
  }

  public static LayoutTungBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent and avoid the need for this parameter.
   */
  @Deprecated
  public static LayoutTungBinding bind(@NonNull View view, @Nullable Object component) {
    // This is valid only for a view inflated from layout_tung, because a view from another layout
    // yields another binding type and the cast would not hold.
    return (LayoutTungBinding)bind(component, view, R.layout.layout_tung);
  }
}
