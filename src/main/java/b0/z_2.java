package b0;

/** Callback of a menu presenter (AppCompat's presenter callback under its R8 name). */
public interface z_2 {

    /** The menu closed; allMenusAreClosing when its parent menus close with it. */
    void b(o menu, boolean allMenusAreClosing);

    /** A submenu is opening; true when the callback handled it. */
    boolean s(o menu);
}
