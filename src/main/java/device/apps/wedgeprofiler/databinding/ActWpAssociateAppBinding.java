/*
 * Declares the data-binding type for layout act_wp_associate_app, with final references to its
 * three included sub-bindings: appbar, fab and tung. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with this layout id, and the default binding
 * component is filled in when none is passed. The concrete subclass supplies the sub-bindings
 * through the protected constructor.
 */
package device.apps.wedgeprofiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import device.apps.wedgeprofiler.R;

public abstract class ActWpAssociateAppBinding extends ViewDataBinding {
  @NonNull
  public final LayoutMainAppbarBinding appbar;

  @NonNull
  public final LayoutFabBinding fab;

  @NonNull
  public final LayoutTungBinding tung;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the generated
   * subclass passes 3, one per included binding.
   */
  protected ActWpAssociateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMainAppbarBinding appbar, LayoutFabBinding fab, LayoutTungBinding tung) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.fab = fab;
    this.tung = tung;
  }

  @NonNull
  public static ActWpAssociateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_wp_associate_app, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActWpAssociateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates act_wp_associate_app under the given parent and returns the binding created for it,
    // typed through the generic argument.
    return ViewDataBinding.<ActWpAssociateAppBinding>inflateInternal(inflater, R.layout.act_wp_associate_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActWpAssociateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_wp_associate_app, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActWpAssociateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and attachToRoot false, so the inflated view is not attached
    // anywhere.
    return ViewDataBinding.<ActWpAssociateAppBinding>inflateInternal(inflater, R.layout.act_wp_associate_app, null, false, component);
  }

  public static ActWpAssociateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActWpAssociateAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated from this layout, and casts the generic result
    // to this type.
    return (ActWpAssociateAppBinding)bind(component, view, R.layout.act_wp_associate_app);
  }
}
