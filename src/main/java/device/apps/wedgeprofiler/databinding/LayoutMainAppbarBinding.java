package device.apps.wedgeprofiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import device.apps.wedgeprofiler.R;

/**
 * Gives typed access to the profile list and the toolbar of the layout_main_appbar layout, both of
 * which are present in that layout.
 */
public abstract class LayoutMainAppbarBinding extends ViewDataBinding {
  @NonNull
  public final ListView listProfiles;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both view references are final and set only here, and the order of the constructor parameters
   * matches the order of the fields.
   */
  protected LayoutMainAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listProfiles, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listProfiles = listProfiles;
    this.toolbar = toolbar;
  }

  /**
   * If attachToRoot is true, the inflated view joins root right away, which needs a non-null root.
   */
  @NonNull
  public static LayoutMainAppbarBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutMainAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMainAppbarBinding>inflateInternal(inflater, R.layout.layout_main_appbar, root, attachToRoot, component);
  }

  /**
   * The root is returned without a parent, so the ListView and Toolbar stay out of any hierarchy
   * until the caller adds them.
   */
  @NonNull
  public static LayoutMainAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent and avoid the need for this parameter.
   */
  @Deprecated
  @NonNull
  public static LayoutMainAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMainAppbarBinding>inflateInternal(inflater, R.layout.layout_main_appbar, null, false, component);
  }

  public static LayoutMainAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a global default DataBindingComponent and avoid the need for this parameter.
   */
  @Deprecated
  public static LayoutMainAppbarBinding bind(@NonNull View view, @Nullable Object component) {
    // This works only for a root of layout_main_appbar, because another layout id produces another
    // binding type and the cast would not hold.
    return (LayoutMainAppbarBinding)bind(component, view, R.layout.layout_main_appbar);
  }
}
