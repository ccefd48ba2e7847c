/*
 * Binding for the control_profile_text layout, giving callers direct access to its comment, title
 * and value text views. The inflate overloads inflate the layout and return the binding attached
 * to its root. The bind overloads attach to a view already inflated from that layout. Both go
 * through ViewDataBinding, which creates the concrete subclass.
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

public abstract class ControlProfileTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  /**
   * The three views are set once from the concrete subclass's mapped slots and never change.
   */
  protected ControlProfileTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textComment, TextView textTitle, TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textComment = textComment;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  @NonNull
  public static ControlProfileTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; root gives layout params and becomes the
    // parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlProfileTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ControlProfileTextBinding>inflateInternal(inflater, R.layout.control_profile_text, root, attachToRoot, component);
  }

  @NonNull
  public static ControlProfileTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlProfileTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned root stays detached until the caller adds it.
    return ViewDataBinding.<ControlProfileTextBinding>inflateInternal(inflater, R.layout.control_profile_text, null, false, component);
  }

  public static ControlProfileTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControlProfileTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.control_profile_text, and the cast narrows the general
    // binding the base method returns.
    return (ControlProfileTextBinding)bind(component, view, R.layout.control_profile_text);
  }
}
