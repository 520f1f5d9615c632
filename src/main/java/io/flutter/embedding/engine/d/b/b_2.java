package io.flutter.embedding.engine.d.b;

import android.app.Activity;

import c.a.c.a.m;

/**
 * a() returns an Activity, and a(m.d) takes a listener.
 */
public interface b_2 {
  Activity a();

  void a(m.d listener);
}
