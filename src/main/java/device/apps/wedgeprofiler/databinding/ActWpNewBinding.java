/*
 * Declares the binding for the act_wp_new layout: one final field for each view that has an ID,
 * the included app-bar binding, and a bindable EditViewModel slot. Callers get an instance from
 * inflate, which inflates the layout and builds the binding in one step, or from bind, which
 * attaches to a view already inflated from act_wp_new. Both paths go through ViewDataBinding,
 * which creates the concrete subclass and fills these fields. setVm is left abstract, so that
 * subclass decides what storing the model triggers.
 */
package device.apps.wedgeprofiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import device.apps.wedgeprofiler.R;
import device.apps.wedgeprofiler.control.WedgeEditSwitch;
import device.apps.wedgeprofiler.control.WedgeEditView;
import device.apps.wedgeprofiler.viewModel.EditViewModel;

public abstract class ActWpNewBinding extends ViewDataBinding {
  /**
   * The included app-bar layout is held as its own binding rather than as a view, so its bindings
   * run inside this binding's rebind cycle.
   */
  @NonNull
  public final LayoutAppbarBinding appbar;

  /**
   * This switch and every edit view below are assigned once in the constructor and never
   * reassigned; being marked non-null, each needs a view with the matching ID in the layout.
   */
  @NonNull
  public final WedgeEditSwitch editswitchBarcodeId;

  @NonNull
  public final WedgeEditSwitch editswitchEnabled;

  @NonNull
  public final WedgeEditView editviewAction;

  @NonNull
  public final WedgeEditView editviewApps;

  @NonNull
  public final WedgeEditView editviewCategory;

  @NonNull
  public final WedgeEditView editviewCharset;

  @NonNull
  public final WedgeEditView editviewExtraByte;

  @NonNull
  public final WedgeEditView editviewExtraId;

  @NonNull
  public final WedgeEditView editviewExtraLength;

  @NonNull
  public final WedgeEditView editviewExtraLetter;

  @NonNull
  public final WedgeEditView editviewExtraModifier;

  @NonNull
  public final WedgeEditView editviewExtraName;

  @NonNull
  public final WedgeEditView editviewExtraResult;

  @NonNull
  public final WedgeEditView editviewExtraSource;

  @NonNull
  public final WedgeEditView editviewExtraString;

  @NonNull
  public final WedgeEditView editviewExtraTime;

  @NonNull
  public final WedgeEditView editviewExtraType;

  @NonNull
  public final WedgeEditView editviewGs;

  @NonNull
  public final WedgeEditView editviewName;

  @NonNull
  public final WedgeEditView editviewPrefix;

  @NonNull
  public final WedgeEditView editviewResult;

  @NonNull
  public final WedgeEditView editviewSuffix;

  @NonNull
  public final WedgeEditView editviewTerminator;

  /**
   * Protected so the subclass's setVm can write it, while callers read it through getVm; getVm
   * returns null until a model is stored.
   */
  @Bindable
  protected EditViewModel mVm;

  /**
   * Parameters arrive in the same order as the fields, and the subclass supplies them from its
   * mapped view array, so this order must match the casts there.
   */
  protected ActWpNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppbarBinding appbar, WedgeEditSwitch editswitchBarcodeId,
      WedgeEditSwitch editswitchEnabled, WedgeEditView editviewAction, WedgeEditView editviewApps,
      WedgeEditView editviewCategory, WedgeEditView editviewCharset,
      WedgeEditView editviewExtraByte, WedgeEditView editviewExtraId,
      WedgeEditView editviewExtraLength, WedgeEditView editviewExtraLetter,
      WedgeEditView editviewExtraModifier, WedgeEditView editviewExtraName,
      WedgeEditView editviewExtraResult, WedgeEditView editviewExtraSource,
      WedgeEditView editviewExtraString, WedgeEditView editviewExtraTime,
      WedgeEditView editviewExtraType, WedgeEditView editviewGs, WedgeEditView editviewName,
      WedgeEditView editviewPrefix, WedgeEditView editviewResult, WedgeEditView editviewSuffix,
      WedgeEditView editviewTerminator) {
    // The base class sizes its storage for observed local fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.editswitchBarcodeId = editswitchBarcodeId;
    this.editswitchEnabled = editswitchEnabled;
    this.editviewAction = editviewAction;
    this.editviewApps = editviewApps;
    this.editviewCategory = editviewCategory;
    this.editviewCharset = editviewCharset;
    this.editviewExtraByte = editviewExtraByte;
    this.editviewExtraId = editviewExtraId;
    this.editviewExtraLength = editviewExtraLength;
    this.editviewExtraLetter = editviewExtraLetter;
    this.editviewExtraModifier = editviewExtraModifier;
    this.editviewExtraName = editviewExtraName;
    this.editviewExtraResult = editviewExtraResult;
    this.editviewExtraSource = editviewExtraSource;
    this.editviewExtraString = editviewExtraString;
    this.editviewExtraTime = editviewExtraTime;
    this.editviewExtraType = editviewExtraType;
    this.editviewGs = editviewGs;
    this.editviewName = editviewName;
    this.editviewPrefix = editviewPrefix;
    this.editviewResult = editviewResult;
    this.editviewSuffix = editviewSuffix;
    this.editviewTerminator = editviewTerminator;
  }

  /**
   * Abstract so the concrete binding decides whether assigning a model marks anything dirty or
   * schedules a rebind.
   */
  public abstract void setVm(@Nullable EditViewModel vm);

  @Nullable
  public EditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActWpNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is whatever setDefaultComponent
    // last installed, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWpNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates act_wp_new, using root for layout params and as parent only when attachToRoot is
    // true, and returns the binding attached to the inflated root.
    return ViewDataBinding.<ActWpNewBinding>inflateInternal(inflater, R.layout.act_wp_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActWpNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant without a parent: the layout is inflated detached, so the caller must add the
    // binding's root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWpNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActWpNewBinding>inflateInternal(inflater, R.layout.act_wp_new, null, false, component);
  }

  public static ActWpNewBinding bind(@NonNull View view) {
    // view must be the root of an act_wp_new inflation, because the lookup is keyed by that layout
    // ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActWpNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns.
    return (ActWpNewBinding)bind(component, view, R.layout.act_wp_new);
  }
}
