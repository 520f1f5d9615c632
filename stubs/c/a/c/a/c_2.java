// Stand-in for a Flutter engine type that a_2 names; nothing calls its members.
package c.a.c.a;

public interface c_2 {
}
