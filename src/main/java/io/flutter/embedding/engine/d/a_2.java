package io.flutter.embedding.engine.d;

import android.content.Context;

import c.a.c.a.c_2;

public interface a_2 {
  class a_3 {
    private final Context context;
    private final c_2 messenger;

    public a_3(Context context, c_2 messenger) {
      this.context = context;
      this.messenger = messenger;
    }

    public Context a() {
      return context;
    }

    public c_2 b() {
      return messenger;
    }
  }
}
