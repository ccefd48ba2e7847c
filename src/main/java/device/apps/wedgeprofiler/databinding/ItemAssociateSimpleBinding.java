/*
 * Binding for the item_associate_simple layout, exposing a name text view and a home image view.
 * Static inflate methods produce the layout and binding together, and bind wraps an
 * already-inflated root. Each resolves the concrete class through ViewDataBinding using the
 * item_associate_simple layout ID.
 */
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

public abstract class ItemAssociateSimpleBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView imageHome;

  /**
   * Both fields are assigned once here from the concrete subclass's mapped views.
   */
  protected ItemAssociateSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appName, ImageView imageHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.imageHome = imageHome;
  }

  @NonNull
  public static ItemAssociateSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; root gives layout params and is the parent
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociateSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAssociateSimpleBinding>inflateInternal(inflater, R.layout.item_associate_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssociateSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociateSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ItemAssociateSimpleBinding>inflateInternal(inflater, R.layout.item_associate_simple, null, false, component);
  }

  public static ItemAssociateSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssociateSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.item_associate_simple, and the cast narrows the base result.
    return (ItemAssociateSimpleBinding)bind(component, view, R.layout.item_associate_simple);
  }
}
