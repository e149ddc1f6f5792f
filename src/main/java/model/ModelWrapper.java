package model;

import com.norletor.model.DDOModelBase;

/**
 * A model standing for one object, the player, by its id; CyreLio is given that id once as a
 * user property.
 */
public class ModelWrapper extends DDOModelBase {

    /** The object's id; empty when it has none. */
    public String object_id = "";
}
