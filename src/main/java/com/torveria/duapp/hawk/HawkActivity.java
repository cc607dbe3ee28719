/*
 * Android screen that hosts an embedded page. Its final lifecycle overrides hand off to
 * HawkActivity$_boostWeave, which times the work and calls back into the static perform methods.
 * Those methods reach the AppCompatActivity implementations through the private super$ bridges.
 * performCreate builds a HawkDelegate from intent extras, makes sure the delegate has a surface,
 * starts it and shows the surface's view.
 */
package com.torveria.duapp.hawk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.hawk.runtime.HawkDelegate;

import app.view.EmbeddedPage;

public class HawkActivity extends AppCompatActivity {

  /**
   * Null until performCreate assigns it.
   */
  public HawkDelegate delegate;

  // 由 HawkActivity$_boostWeave 调用，外层负责计时
  public static void performCreate(HawkActivity activity, Bundle savedInstanceState) {
    // Runs first because Android requires super.onCreate before the activity is used.
    activity.super$onCreate(savedInstanceState);

    Bundle bundle = new Bundle();
    String appKey = activity.getIntent().getStringExtra("appKey");
    String path = activity.getIntent().getStringExtra("path");
    String params = activity.getIntent().getStringExtra("params");
    // Missing extras fall back to defaults. An intent with no extras yields appKey "appKey", path
    // "pages/home/index" and params "", so the delegate always gets three non-null strings.
    bundle.putString("appKey", appKey != null ? appKey : "appKey");
    bundle.putString("path", path != null ? path : "pages/home/index");
    bundle.putString("params", params != null ? params : "");
    HawkDelegate hawkDelegate = new HawkDelegate(activity, bundle);
    activity.delegate = hawkDelegate;

    // Reuses a surface the delegate already holds. Only when it has none is one created through
    // the host and stored back, so the read below sees it.
    EmbeddedPage surface = hawkDelegate.getSurface();
    if (surface == null) {
      surface = hawkDelegate.getHost().createSurface(activity, bundle);
      hawkDelegate.setSurface(surface);
    }
    surface.start();

    // attach view
    EmbeddedPage attached = activity.delegate.getSurface();
    activity.setContentView(attached != null ? attached.getView() : null);
  }

  public static void performStart(HawkActivity activity) {
    activity.super$onStart();
  }

  public static void performResume(HawkActivity activity) {
    activity.super$onResume();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    HawkActivity$_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState);
  }

  @Override
  public final void onResume() {
    HawkActivity$_boostWeave.ActivityMethodWeaver_onResume(this);
  }

  @Override
  public final void onStart() {
    HawkActivity$_boostWeave.ActivityMethodWeaver_onStart(this);
  }

  /**
   * Static perform methods cannot call super themselves, so these private instance methods make
   * each superclass call available to them.
   */
  private void super$onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  private void super$onStart() {
    super.onStart();
  }

  private void super$onResume() {
    super.onResume();
  }
}
