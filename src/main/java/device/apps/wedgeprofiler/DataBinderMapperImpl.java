/*
 * Maps the layout ids and layout tags of fourteen data-bound layouts to their generated binding
 * classes, and maps binding-variable ids back to their names. getDataBinder first turns an
 * R.layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag and creates the matching *BindingImpl. getLayoutId goes the other way, from a tag
 * string to an R.layout id, and convertBrIdToString names the ids declared in BR. All tables are
 * static and filled once, when their class is initialised.
 */
package device.apps.wedgeprofiler;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import device.apps.wedgeprofiler.databinding.ActWpAssociateAppBindingImpl;
import device.apps.wedgeprofiler.databinding.ActWpMainBindingImpl;
import device.apps.wedgeprofiler.databinding.ActWpNewBindingImpl;
import device.apps.wedgeprofiler.databinding.ControlProfileSwitchBindingImpl;
import device.apps.wedgeprofiler.databinding.ControlProfileTextBindingImpl;
import device.apps.wedgeprofiler.databinding.ControlProfileTitleBindingImpl;
import device.apps.wedgeprofiler.databinding.ItemAssociateAppBindingImpl;
import device.apps.wedgeprofiler.databinding.ItemAssociateSimpleBindingImpl;
import device.apps.wedgeprofiler.databinding.ItemWedgeProfileBindingImpl;
import device.apps.wedgeprofiler.databinding.LayoutAppbarBindingImpl;
import device.apps.wedgeprofiler.databinding.LayoutFabBindingImpl;
import device.apps.wedgeprofiler.databinding.LayoutMainAppbarBindingImpl;
import device.apps.wedgeprofiler.databinding.LayoutNavHeaderBindingImpl;
import device.apps.wedgeprofiler.databinding.LayoutTungBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every instance reads the same static tables and behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 14. None is 0 because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats 0 as not one of these layouts.
   */
  private static final int LAYOUT_ACTWPASSOCIATEAPP = 1;

  private static final int LAYOUT_ACTWPMAIN = 2;

  private static final int LAYOUT_ACTWPNEW = 3;

  private static final int LAYOUT_CONTROLPROFILESWITCH = 4;

  private static final int LAYOUT_CONTROLPROFILETEXT = 5;

  private static final int LAYOUT_CONTROLPROFILETITLE = 6;

  private static final int LAYOUT_ITEMASSOCIATEAPP = 7;

  private static final int LAYOUT_ITEMASSOCIATESIMPLE = 8;

  private static final int LAYOUT_ITEMWEDGEPROFILE = 9;

  private static final int LAYOUT_LAYOUTAPPBAR = 10;

  private static final int LAYOUT_LAYOUTFAB = 11;

  private static final int LAYOUT_LAYOUTMAINAPPBAR = 12;

  private static final int LAYOUT_LAYOUTNAVHEADER = 13;

  private static final int LAYOUT_LAYOUTTUNG = 14;

  /**
   * Keyed by R.layout id and valued by the local number above; the initial capacity of 14 matches
   * the fourteen puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each layout gets one entry here. Adding a layout needs a new constant, a put here, a switch
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup, or the two lookup directions
    // stop agreeing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_wp_associate_app, LAYOUT_ACTWPASSOCIATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_wp_main, LAYOUT_ACTWPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_wp_new, LAYOUT_ACTWPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.control_profile_switch, LAYOUT_CONTROLPROFILESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.control_profile_text, LAYOUT_CONTROLPROFILETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.control_profile_title, LAYOUT_CONTROLPROFILETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_associate_app, LAYOUT_ITEMASSOCIATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_associate_simple, LAYOUT_ITEMASSOCIATESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wedge_profile, LAYOUT_ITEMWEDGEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_appbar, LAYOUT_LAYOUTAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fab, LAYOUT_LAYOUTFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_appbar, LAYOUT_LAYOUTMAINAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nav_header, LAYOUT_LAYOUTNAVHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tung, LAYOUT_LAYOUTTUNG);
  }

  /**
   * Builds the binding for a single root view. The layout id is mapped to its local number, the
   * view's tag must be non-null, and the case for that number accepts only its own exact tag
   * string. For example, R.layout.act_wp_main maps to 2, so a tag of "layout/act_wp_main_0" yields
   * ActWpMainBindingImpl, while any other tag throws IllegalArgumentException. A layout id missing
   * from the table gives 0, and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The null check comes before the switch, so a missing tag throws RuntimeException for every
      // known layout, whichever case it would reach.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTWPASSOCIATEAPP: {
          // Calling equals on the constant means a tag that is not a String simply fails the match
          // and reaches the throw below.
          if ("layout/act_wp_associate_app_0".equals(tag)) {
            return new ActWpAssociateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_wp_associate_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWPMAIN: {
          if ("layout/act_wp_main_0".equals(tag)) {
            return new ActWpMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_wp_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWPNEW: {
          if ("layout/act_wp_new_0".equals(tag)) {
            return new ActWpNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_wp_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLPROFILESWITCH: {
          if ("layout/control_profile_switch_0".equals(tag)) {
            return new ControlProfileSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for control_profile_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLPROFILETEXT: {
          if ("layout/control_profile_text_0".equals(tag)) {
            return new ControlProfileTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for control_profile_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLPROFILETITLE: {
          if ("layout/control_profile_title_0".equals(tag)) {
            return new ControlProfileTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for control_profile_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSOCIATEAPP: {
          if ("layout/item_associate_app_0".equals(tag)) {
            return new ItemAssociateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_associate_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSOCIATESIMPLE: {
          if ("layout/item_associate_simple_0".equals(tag)) {
            return new ItemAssociateSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_associate_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEDGEPROFILE: {
          if ("layout/item_wedge_profile_0".equals(tag)) {
            return new ItemWedgeProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wedge_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPBAR: {
          if ("layout/layout_appbar_0".equals(tag)) {
            return new LayoutAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFAB: {
          if ("layout/layout_fab_0".equals(tag)) {
            return new LayoutFabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINAPPBAR: {
          if ("layout/layout_main_appbar_0".equals(tag)) {
            return new LayoutMainAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVHEADER: {
          if ("layout/layout_nav_header_0".equals(tag)) {
            return new LayoutNavHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_nav_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTUNG: {
          if ("layout/layout_tung_0".equals(tag)) {
            return new LayoutTungBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tung is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a layout with several root views. A null or empty array returns null at once, and
   * for a known layout only the first view's tag is checked for null. No case here builds a
   * binding, so once that check passes the result is null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. That null is turned into 0 rather than unboxed,
    // because unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup: 0 gives "_all" and 1 gives
   * "vm", matching the constants in BR. Any other id gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding the data binding library's base-adapters
   * mapper as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initialises it, and so fills sKeys, only on first use in
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP in tag form: each of the fourteen tags checked in
   * getDataBinder maps back to its R.layout id. It is loaded on first use in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/act_wp_associate_app_0", R.layout.act_wp_associate_app);
      sKeys.put("layout/act_wp_main_0", R.layout.act_wp_main);
      sKeys.put("layout/act_wp_new_0", R.layout.act_wp_new);
      sKeys.put("layout/control_profile_switch_0", R.layout.control_profile_switch);
      sKeys.put("layout/control_profile_text_0", R.layout.control_profile_text);
      sKeys.put("layout/control_profile_title_0", R.layout.control_profile_title);
      sKeys.put("layout/item_associate_app_0", R.layout.item_associate_app);
      sKeys.put("layout/item_associate_simple_0", R.layout.item_associate_simple);
      sKeys.put("layout/item_wedge_profile_0", R.layout.item_wedge_profile);
      sKeys.put("layout/layout_appbar_0", R.layout.layout_appbar);
      sKeys.put("layout/layout_fab_0", R.layout.layout_fab);
      sKeys.put("layout/layout_main_appbar_0", R.layout.layout_main_appbar);
      sKeys.put("layout/layout_nav_header_0", R.layout.layout_nav_header);
      sKeys.put("layout/layout_tung_0", R.layout.layout_tung);
    }
  }
}
