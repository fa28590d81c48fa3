/*
 * ViewPager2 adapter that builds each page from a list of FragmentCreator and can link the pager
 * to a TabLayout. The public constructors pick the fragment manager and lifecycle of either an
 * activity or a parent fragment. The private constructor watches that lifecycle so the tab
 * mediator is detached on destroy. setupViewPager sets this adapter on the pager and, when a
 * TabLayout is given, attaches a mediator that labels tabs from the title list.
 */
package com.bribeza.dingtone.base.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public class FragmentAdapter2 extends FragmentStateAdapter {

  private List<FragmentAdapter.FragmentCreator> mCreators;
  private List<String> mTitles;
  private TabLayoutMediator mMediator;

  public FragmentAdapter2(@NonNull FragmentActivity fragmentActivity
      , List<FragmentAdapter.FragmentCreator> creators) {
    this(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle(), creators, null);
  }

  public FragmentAdapter2(@NonNull FragmentActivity activity
      , List<FragmentAdapter.FragmentCreator> creators
      , List<String> titles) {
    this(activity.getSupportFragmentManager(), activity.getLifecycle(), creators, titles);
  }

  public FragmentAdapter2(@NonNull Fragment fragment, List<FragmentAdapter.FragmentCreator> creators
      , List<String> titles) {
    this(fragment.getChildFragmentManager(), fragment.getLifecycle(), creators, titles);
  }

  /**
   * The observer removes itself after ON_DESTROY, so it fires at most once for that lifecycle.
   */
  private FragmentAdapter2(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle
      , List<FragmentAdapter.FragmentCreator> creators, List<String> titles) {
    super(fragmentManager, lifecycle);
    lifecycle.addObserver(new LifecycleEventObserver() {
      @Override
      public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
          if (mMediator != null) {
            mMediator.detach();
          }
          source.getLifecycle().removeObserver(this);
        }
      }
    });

    mCreators = creators;
    mTitles = titles;
  }

  @Override
  public Fragment createFragment(int position) {
    // A creator is asked again each time the pager needs a fragment for that position, for example
    // after the old one was removed.
    return mCreators.get(position).create();
  }

  @Override
  public int getItemCount() {
    // The page count is the creator count, so the creator list must not be null.
    return mCreators.size();
  }

  public void setupViewPager(ViewPager2 viewPager, TabLayout tabLayout) {
    // The adapter is set first because the mediator's attach expects the pager to already have
    // one.
    viewPager.setAdapter(this);
    if (tabLayout == null) return;
    // Passing true lets the mediator rebuild the tabs when the adapter's data changes.
    mMediator = new TabLayoutMediator(tabLayout, viewPager, true
        , (tab, position) -> {
      // Without titles, tabs are created but left without text; with titles, the list needs at
      // least as many entries as creators, since each position indexes it directly.
      if (mTitles == null) return;
      tab.setText(mTitles.get(position));
    });
    mMediator.attach();
  }

  public void setupViewPager(ViewPager2 viewPager) {
    setupViewPager(viewPager, null);
  }
}
