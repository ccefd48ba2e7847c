package device.apps.wedgeprofiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import device.apps.wedgeprofiler.R;

/**
 * Gives typed access to the image and title views of the item_wedge_profile layout. Subclasses
 * pass in the concrete views through the constructor.
 */
public abstract class ItemWedgeProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final TextView wedgeTitle;

  /**
   * Each view reference is assigned once and is final, so callers may keep these fields for as
   * long as the binding lives.
   */
  protected ItemWedgeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSelect, TextView wedgeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSelect = imageSelect;
    this.wedgeTitle = wedgeTitle;
  }

  /**
   * This overload takes the global default component, so its result depends on what
   * DataBindingUtil.setDefaultComponent last set.
   */
  @NonNull
  public static ItemWedgeProfileBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemWedgeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWedgeProfileBinding>inflateInternal(inflater, R.layout.item_wedge_profile, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view comes back unattached and gets no parent layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ItemWedgeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent and avoid the need for this parameter.
   */
  @Deprecated
  @NonNull
  public static ItemWedgeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWedgeProfileBinding>inflateInternal(inflater, R.layout.item_wedge_profile, null, false, component);
  }

  public static ItemWedgeProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent and avoid the need for this parameter.
   */
  @Deprecated
  public static ItemWedgeProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_wedge_profile layout, because the layout id decides
    // which binding type comes back and the cast expects this one.
    return (ItemWedgeProfileBinding)bind(component, view, R.layout.item_wedge_profile);
  }
}
