package io.flutter.embedding.engine.d;

import android.content.Context;

import c.a.c.a.c_2;

public interface a_2 {
  class a_3 {
    /**
     * Both accessors always throw NullPointerException instead of returning a value.
     */
    public Context a() {
      throw null;
    }

    public c_2 b() {
      throw null;
    }
  }
}
