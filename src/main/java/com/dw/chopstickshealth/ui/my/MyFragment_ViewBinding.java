/*
 * Connects MyFragment's views to its fields and its click handler. The constructor looks up the
 * swipe-refresh layout and three header views by id and stores them in the fragment. It then
 * attaches a debouncing listener to sixteen views, and each listener forwards the clicked view to
 * target.onViewClicked. Every clickable view is also kept in its own field so that unbind can
 * detach its listener later. unbind has to run once, after the constructor; it clears the
 * fragment's fields and the listeners, and a second call throws.
 */
package com.dw.chopstickshealth.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;

/**
 * Binds MyFragment's four fields and wires its sixteen clickable items to onViewClicked(View). The
 * click ids are the raw numbers of MyFragment's @OnClick (pinned in values/public.xml; the comment
 * beside each names it).
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set in the constructor and nulled first in unbind, which is how a
   * repeated unbind is detected.
   */
  private MyFragment target;
  /**
   * One field per clickable view, named after its raw id. Each holds its view only so that unbind
   * can remove the listener set on it.
   */
  private View view2131297051;
  private View view2131297052;
  private View view2131297053;
  private View view2131297068;
  private View view2131297067;
  private View view2131297059;
  private View view2131297056;
  private View view2131297065;
  private View view2131297062;
  private View view2131297058;
  private View view2131297057;
  private View view2131297063;
  private View view2131297060;
  private View view2131297064;
  private View view2131297066;
  private View view2131297061;

  /**
   * There is no single-argument form here, so the caller supplies the root view to search. Every
   * lookup uses a findRequired method, so a layout missing any of these ids fails while binding,
   * not at click time.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Only the refresh layout is looked up through its R constant; every other lookup below uses a
    // raw numeric id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // my_iv_erweima
    view = Utils.findRequiredView(source, 2131297051, "method 'onViewClicked'");
    view2131297051 = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners pass the clicked view, so onViewClicked has to tell them apart by
        // getId().
        target.onViewClicked(p0);
      }
    });
    // my_iv_saoyisao
    view = Utils.findRequiredView(source, 2131297052, "method 'onViewClicked'");
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_iv_userHead
    view = Utils.findRequiredView(source, 2131297053, "field 'ivUserHead' and method 'onViewClicked'");
    // This view is both a field and a click source: castView checks that it is a CircleImageView
    // and stores it, then the same view gets the listener.
    target.ivUserHead = Utils.castView(view, 2131297053, "field 'ivUserHead'", CircleImageView.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_tv_userName
    view = Utils.findRequiredView(source, 2131297068, "field 'tvUserName' and method 'onViewClicked'");
    // tvUserName and tvUserAge follow the same pattern with TextView; a view of another type under
    // these ids makes castView throw.
    target.tvUserName = Utils.castView(view, 2131297068, "field 'tvUserName'", TextView.class);
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_tv_userAge
    view = Utils.findRequiredView(source, 2131297067, "field 'tvUserAge' and method 'onViewClicked'");
    target.tvUserAge = Utils.castView(view, 2131297067, "field 'tvUserAge'", TextView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_tv_myDoctor
    view = Utils.findRequiredView(source, 2131297059, "method 'onViewClicked'");
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_tv_myAppoint
    view = Utils.findRequiredView(source, 2131297056, "method 'onViewClicked'");
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_tv_mySubscribe
    view = Utils.findRequiredView(source, 2131297065, "method 'onViewClicked'");
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_tv_myHealthInfo
    view = Utils.findRequiredView(source, 2131297062, "method 'onViewClicked'");
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_tv_myDevice
    view = Utils.findRequiredView(source, 2131297058, "method 'onViewClicked'");
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_tv_myComment
    view = Utils.findRequiredView(source, 2131297057, "method 'onViewClicked'");
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_tv_myOrder
    view = Utils.findRequiredView(source, 2131297063, "method 'onViewClicked'");
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_tv_myFamily
    view = Utils.findRequiredView(source, 2131297060, "method 'onViewClicked'");
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_tv_myRecommend
    view = Utils.findRequiredView(source, 2131297064, "method 'onViewClicked'");
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_tv_setting
    view = Utils.findRequiredView(source, 2131297066, "method 'onViewClicked'");
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_tv_myFeedback
    view = Utils.findRequiredView(source, 2131297061, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the field can be nulled before the views are cleared. The null
    // check makes a second unbind throw IllegalStateException instead of failing on the
    // already-nulled view fields.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the views be released while the fragment object
    // lives on; code that reads them after unbind gets null.
    target.swipeRefreshLayout = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserAge = null;

    // Each listener is removed before its field is nulled. The anonymous listener holds the
    // fragment through target, so leaving it set would keep the fragment reachable from the view.
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
