/*
 * Binding for the control_profile_title layout, exposing a single title text view. Static inflate
 * methods create the layout together with its binding, and bind methods wrap a view already
 * inflated from that layout. Each resolves the concrete class through ViewDataBinding.
 */
package device.apps.wedgeprofiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import device.apps.wedgeprofiler.R;

public abstract class ControlProfileTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  /**
   * textTitle is assigned once here and is the only view this binding exposes.
   */
  protected ControlProfileTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
  }

  @NonNull
  public static ControlProfileTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; root supplies layout params and is the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlProfileTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ControlProfileTitleBinding>inflateInternal(inflater, R.layout.control_profile_title, root, attachToRoot, component);
  }

  @NonNull
  public static ControlProfileTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlProfileTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ControlProfileTitleBinding>inflateInternal(inflater, R.layout.control_profile_title, null, false, component);
  }

  public static ControlProfileTitleBinding bind(@NonNull View view) {
    // view must be the root of a control_profile_title inflation, because the binding is looked up
    // by that layout ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControlProfileTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ControlProfileTitleBinding)bind(component, view, R.layout.control_profile_title);
  }
}
