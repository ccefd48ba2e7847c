/*
 * Binding for the control_profile_switch layout, exposing its switch and two text views as final
 * fields. The static inflate and bind entry points obtain the concrete instance through
 * ViewDataBinding and DataBindingUtil. No model variable is declared here, so callers set texts
 * and switch state directly on the fields.
 */
package device.apps.wedgeprofiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import device.apps.wedgeprofiler.R;

public abstract class ControlProfileSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchSet;

  @NonNull
  public final TextView textSub;

  @NonNull
  public final TextView textTitle;

  /**
   * Fields are assigned once from the subclass's mapped view slots, in the parameter order
   * switchSet, textSub, textTitle.
   */
  protected ControlProfileSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchSet, TextView textSub, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchSet = switchSet;
    this.textSub = textSub;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ControlProfileSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root supplies layout params and becomes the parent
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlProfileSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ControlProfileSwitchBinding>inflateInternal(inflater, R.layout.control_profile_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ControlProfileSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlProfileSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<ControlProfileSwitchBinding>inflateInternal(inflater, R.layout.control_profile_switch, null, false, component);
  }

  public static ControlProfileSwitchBinding bind(@NonNull View view) {
    // view must be the root of an inflated control_profile_switch, since the lookup is keyed by
    // that layout ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControlProfileSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ControlProfileSwitchBinding)bind(component, view, R.layout.control_profile_switch);
  }
}
