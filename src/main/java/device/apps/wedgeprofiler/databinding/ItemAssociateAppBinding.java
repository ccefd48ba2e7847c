/*
 * Binding for the item_associate_app layout, holding its text and image views as final fields. The
 * inflate overloads create the layout and its binding together, and bind wraps an existing root of
 * that layout. Every entry point funnels into ViewDataBinding with R.layout.item_associate_app,
 * which selects the concrete subclass that fills these fields.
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

public abstract class ItemAssociateAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView appActivity;

  @NonNull
  public final TextView appLabel;

  @NonNull
  public final ImageView imageHome;

  @NonNull
  public final ImageView imageSelect;

  /**
   * Fields are set once, in parameter order, and stay fixed for the binding's life.
   */
  protected ItemAssociateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appActivity, TextView appLabel, ImageView imageHome, ImageView imageSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appActivity = appActivity;
    this.appLabel = appLabel;
    this.imageHome = imageHome;
    this.imageSelect = imageSelect;
  }

  @NonNull
  public static ItemAssociateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root is the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAssociateAppBinding>inflateInternal(inflater, R.layout.item_associate_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssociateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation; the caller must attach the root.
    return ViewDataBinding.<ItemAssociateAppBinding>inflateInternal(inflater, R.layout.item_associate_app, null, false, component);
  }

  public static ItemAssociateAppBinding bind(@NonNull View view) {
    // Keyed by item_associate_app, so view must be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssociateAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAssociateAppBinding)bind(component, view, R.layout.item_associate_app);
  }
}
