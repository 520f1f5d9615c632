// Stand-in for a Flutter engine type that b_2 names; nothing calls its members.
package c.a.c.a;

public interface m {
  interface d {
  }
}
