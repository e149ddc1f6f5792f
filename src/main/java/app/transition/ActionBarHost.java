package app.transition;

/** Wraps the toolbar that draws an action bar. */
public class ActionBarHost {

    public final MenuHost menuHost;

    public ActionBarHost(MenuHost menuHost) {
        this.menuHost = menuHost;
    }
}
