/*
 * Connects layout resource ids and view tags to the generated binding classes of this module.
 * getDataBinder translates an R.layout id into a small local constant through a static table, then
 * accepts the view only if its tag names the same layout before building the matching BindingImpl.
 * getLayoutId works in the other direction, from a tag string to an R.layout id, and
 * convertBrIdToString turns the ints declared in BR back into their property names. All tables are
 * static and filled once, so the mapper carries no per-instance state.
 */
package com.alnoria.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnoria.android.databinding.EvaulationsMonthCellBindingImpl;
import com.alnoria.android.databinding.LayoutDatePickerHeaderDetailsBindingImpl;
import com.alnoria.android.databinding.LayoutDropDownHeaderDetailsBindingImpl;
import com.alnoria.android.databinding.LayoutEditableHeaderDetails2BindingImpl;
import com.alnoria.android.databinding.LayoutHqCodeViewBindingImpl;
import com.alnoria.android.databinding.LayoutMenuPickerCellBindingImpl;
import com.alnoria.android.databinding.LayoutSimpleTextHeaderDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * only mean that the layout is not handled here.
   */
  private static final int LAYOUT_EVAULATIONSMONTHCELL = 1;

  private static final int LAYOUT_LAYOUTDATEPICKERHEADERDETAILS = 2;

  private static final int LAYOUT_LAYOUTDROPDOWNHEADERDETAILS = 3;

  private static final int LAYOUT_LAYOUTEDITABLEHEADERDETAILS2 = 4;

  private static final int LAYOUT_LAYOUTHQCODEVIEW = 5;

  private static final int LAYOUT_LAYOUTMENUPICKERCELL = 6;

  private static final int LAYOUT_LAYOUTSIMPLETEXTHEADERDETAILS = 7;

  /**
   * Keys are R.layout ids and values are the local constants above; the static block fills all
   * seven entries when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaulations_month_cell, LAYOUT_EVAULATIONSMONTHCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_picker_header_details, LAYOUT_LAYOUTDATEPICKERHEADERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drop_down_header_details, LAYOUT_LAYOUTDROPDOWNHEADERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editable_header_details2, LAYOUT_LAYOUTEDITABLEHEADERDETAILS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hq_code_view, LAYOUT_LAYOUTHQCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_picker_cell, LAYOUT_LAYOUTMENUPICKERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_text_header_details, LAYOUT_LAYOUTSIMPLETEXTHEADERDETAILS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, which skips the switch and falls through to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every handled layout needs a tag on its root view, because the tag is the only check that
      // the view came from the expected layout; a null tag fails at once rather than returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EVAULATIONSMONTHCELL: {
          // The tag must match exactly, including the _0 suffix; any other tag on a known layout
          // throws instead of returning null, so a mismatch never goes unnoticed.
          if ("layout/evaulations_month_cell_0".equals(tag)) {
            return new EvaulationsMonthCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaulations_month_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATEPICKERHEADERDETAILS: {
          if ("layout/layout_date_picker_header_details_0".equals(tag)) {
            return new LayoutDatePickerHeaderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_date_picker_header_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDROPDOWNHEADERDETAILS: {
          if ("layout/layout_drop_down_header_details_0".equals(tag)) {
            return new LayoutDropDownHeaderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drop_down_header_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITABLEHEADERDETAILS2: {
          if ("layout/layout_editable_header_details2_0".equals(tag)) {
            return new LayoutEditableHeaderDetails2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_editable_header_details2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHQCODEVIEW: {
          if ("layout/layout_hq_code_view_0".equals(tag)) {
            return new LayoutHqCodeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hq_code_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMENUPICKERCELL: {
          if ("layout/layout_menu_picker_cell_0".equals(tag)) {
            return new LayoutMenuPickerCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_menu_picker_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIMPLETEXTHEADERDETAILS: {
          if ("layout/layout_simple_text_header_details_0".equals(tag)) {
            return new LayoutSimpleTextHeaderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_simple_text_header_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table.
    return null;
  }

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
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example "layout/layout_hq_code_view_0" gives R.layout.layout_hq_code_view; a tag not in
    // the map gives null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown id, so 6 or -1 gives null, while 3 gives
    // "evalTask", matching BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency returned is the data binding library's base adapter mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the name table is built only on first use of convertBrIdToString, through
   * ordinary class initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "charCounterStr");
      sKeys.put(2, "data");
      sKeys.put(3, "evalTask");
      sKeys.put(4, "month");
      sKeys.put(5, "percentage");
    }
  }

  /**
   * Inverse of the tag strings checked in getDataBinder, built on first use of getLayoutId; the
   * two must stay in step, or a tag could resolve here but fail there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/evaulations_month_cell_0", com.alnoria.android.R.layout.evaulations_month_cell);
      sKeys.put("layout/layout_date_picker_header_details_0", com.alnoria.android.R.layout.layout_date_picker_header_details);
      sKeys.put("layout/layout_drop_down_header_details_0", com.alnoria.android.R.layout.layout_drop_down_header_details);
      sKeys.put("layout/layout_editable_header_details2_0", com.alnoria.android.R.layout.layout_editable_header_details2);
      sKeys.put("layout/layout_hq_code_view_0", com.alnoria.android.R.layout.layout_hq_code_view);
      sKeys.put("layout/layout_menu_picker_cell_0", com.alnoria.android.R.layout.layout_menu_picker_cell);
      sKeys.put("layout/layout_simple_text_header_details_0", com.alnoria.android.R.layout.layout_simple_text_header_details);
    }
  }
}
