/*
 * Declares the data-binding type for layout act_wp_main. It holds the root DrawerLayout, the
 * NavigationView and three included sub-bindings: appbar, fab and tung. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id, and
 * DataBindingUtil's default component is used when none is given. The concrete subclass fills the
 * final fields through the protected constructor.
 */
package device.apps.wedgeprofiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import device.apps.wedgeprofiler.R;

public abstract class ActWpMainBinding extends ViewDataBinding {
  @NonNull
  public final LayoutMainAppbarBinding appbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LayoutFabBinding fab;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LayoutTungBinding tung;

  /**
   * Stores the views and sub-bindings that the subclass extracts from the mapped binding array.
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  protected ActWpMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMainAppbarBinding appbar, DrawerLayout drawerLayout, LayoutFabBinding fab,
      NavigationView navView, LayoutTungBinding tung) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.navView = navView;
    this.tung = tung;
  }

  @NonNull
  public static ActWpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_wp_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActWpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates act_wp_main under the given parent and returns the binding created for it, typed
    // through the generic argument.
    return ViewDataBinding.<ActWpMainBinding>inflateInternal(inflater, R.layout.act_wp_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActWpMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_wp_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActWpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the returned
    // root.
    return ViewDataBinding.<ActWpMainBinding>inflateInternal(inflater, R.layout.act_wp_main, null, false, component);
  }

  public static ActWpMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActWpMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from act_wp_main and casts the generic result to this type.
    return (ActWpMainBinding)bind(component, view, R.layout.act_wp_main);
  }
}
