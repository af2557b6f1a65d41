package androidx.fragment.app;

/** The fragment manager that a dispatcher of kind 17 is built with. No member of it is used. */
public class V_2 {
}
