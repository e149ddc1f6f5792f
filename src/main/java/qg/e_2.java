package qg;

import ch.c_2;

/**
 * Makes a component from the ones already registered in a container (under its R8 name).
 */
public interface e_2 {

    Object a(c_2 container);
}
