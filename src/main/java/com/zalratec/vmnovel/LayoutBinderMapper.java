/*
 * Maps layout resource ids and root-view tags to the ViewDataBinding classes for nine layouts.
 * getDataBinder first turns an R.layout id into a local id, checks the root view's tag, then
 * builds the matching binding. getLayoutId and convertBrIdToString perform the reverse lookups
 * through lazily built nested tables. layoutIds, the tag strings in the switch and
 * InnerLayoutIdLookup must all agree, or a layout fails to bind or to resolve. collectDependencies
 * adds the mappers of two libraries alongside this one.
 */
package com.zalratec.vmnovel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.databinding.ClassifyTvItemBindingImpl;
import com.zalratec.vmnovel.databinding.FgClassicBindingImpl;
import com.zalratec.vmnovel.databinding.FgClassicJinglingBindingImpl;
import com.zalratec.vmnovel.databinding.FreshRecyclerViewBindingImpl;
import com.zalratec.vmnovel.databinding.HomeBindingImpl;
import com.zalratec.vmnovel.databinding.LaunchBindingImpl;
import com.zalratec.vmnovel.databinding.PropagandaInfoBindingImpl;
import com.zalratec.vmnovel.databinding.ShareInfoBindingImpl;
import com.zalratec.vmnovel.databinding.VwFooterBottomlineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Local ids run from 1 to 9, leaving 0 free because SparseIntArray.get returns 0 for a missing
   * key; getDataBinder reads that 0 as an unknown layout.
   */
  private static final int homeLayoutId = 1;

  private static final int launchLayoutId = 2;

  private static final int recyclerRefreshLayoutId = 3;

  private static final int classifyItemLayoutId = 4;

  private static final int classicLayoutId = 5;

  private static final int classicJinglingLayoutId = 6;

  private static final int propagandaInfoLayoutId = 7;

  private static final int shareInfoLayoutId = 8;

  private static final int footerBottomlineLayoutId = 9;

  /**
   * Maps R.layout ids to the local ids above; the static block fills it once with nine entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.a2f3e71d9181a67b_at_home, homeLayoutId);
    layoutIds.put(R.layout.a2f3e71d9181a67b_at_launch, launchLayoutId);
    layoutIds.put(R.layout.a2f3e71d9181a67b_fg_recyclerview_refresh, recyclerRefreshLayoutId);
    layoutIds.put(R.layout.classify_tv_item, classifyItemLayoutId);
    layoutIds.put(R.layout.fg_classic, classicLayoutId);
    layoutIds.put(R.layout.fg_classic_jingling, classicJinglingLayoutId);
    layoutIds.put(R.layout.propaganda_info, propagandaInfoLayoutId);
    layoutIds.put(R.layout.share_info, shareInfoLayoutId);
    layoutIds.put(R.layout.vw_footer_bottomline, footerBottomlineLayoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // For example, R.layout.fg_classic gives 5 and reaches the FgClassicBindingImpl case, while a
    // layout not in the map gives 0, skips the switch and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root view throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  homeLayoutId: {
          // Each case accepts only the exact tag for its layout with the _0 suffix. Any other tag
          // throws IllegalArgumentException, and the message names the layout and the tag
          // received.
          if ("layout/a2f3e71d9181a67b_at_home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a2f3e71d9181a67b_at_home is invalid. Received: " + tag);
        }
        case  launchLayoutId: {
          if ("layout/a2f3e71d9181a67b_at_launch_0".equals(tag)) {
            return new LaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a2f3e71d9181a67b_at_launch is invalid. Received: " + tag);
        }
        case  recyclerRefreshLayoutId: {
          if ("layout/a2f3e71d9181a67b_fg_recyclerview_refresh_0".equals(tag)) {
            return new FreshRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a2f3e71d9181a67b_fg_recyclerview_refresh is invalid. Received: " + tag);
        }
        case  classifyItemLayoutId: {
          if ("layout/classify_tv_item_0".equals(tag)) {
            return new ClassifyTvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for classify_tv_item is invalid. Received: " + tag);
        }
        case  classicLayoutId: {
          if ("layout/fg_classic_0".equals(tag)) {
            return new FgClassicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_classic is invalid. Received: " + tag);
        }
        case  classicJinglingLayoutId: {
          if ("layout/fg_classic_jingling_0".equals(tag)) {
            return new FgClassicJinglingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_classic_jingling is invalid. Received: " + tag);
        }
        case  propagandaInfoLayoutId: {
          if ("layout/propaganda_info_0".equals(tag)) {
            return new PropagandaInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for propaganda_info is invalid. Received: " + tag);
        }
        case  shareInfoLayoutId: {
          if ("layout/share_info_0".equals(tag)) {
            return new ShareInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_info is invalid. Received: " + tag);
        }
        case  footerBottomlineLayoutId: {
          if ("layout/vw_footer_bottomline_0".equals(tag)) {
            return new VwFooterBottomlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vw_footer_bottomline is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In the multi-root variant, a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout, the first view must carry a tag or the method throws. No case builds a
    // binding here, so a tagged first view still yields null.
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
    // Reverse lookup from a tag such as layout/fg_classic_0 to its R.layout id; a null or unknown
    // tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only BR ids 0, 1 and 2 have names; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The two returned mappers cover layouts and BR ids defined in those libraries, so this mapper
    // need not handle them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, its static block runs only on first use of sKeys, so the table is built
   * lazily.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key is the exact tag that a getDataBinder case accepts, mapped to the same R.layout id
     * used in layoutIds.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/a2f3e71d9181a67b_at_home_0", R.layout.a2f3e71d9181a67b_at_home);
      sKeys.put("layout/a2f3e71d9181a67b_at_launch_0", R.layout.a2f3e71d9181a67b_at_launch);
      sKeys.put("layout/a2f3e71d9181a67b_fg_recyclerview_refresh_0", R.layout.a2f3e71d9181a67b_fg_recyclerview_refresh);
      sKeys.put("layout/classify_tv_item_0", R.layout.classify_tv_item);
      sKeys.put("layout/fg_classic_0", R.layout.fg_classic);
      sKeys.put("layout/fg_classic_jingling_0", R.layout.fg_classic_jingling);
      sKeys.put("layout/propaganda_info_0", R.layout.propaganda_info);
      sKeys.put("layout/share_info_0", R.layout.share_info);
      sKeys.put("layout/vw_footer_bottomline_0", R.layout.vw_footer_bottomline);
    }
  }
}
