// Stand-in for a class of Gson's internal type-adapter package under its R8 name "n_2" (Gson is
// not in the build); only its type is used here.
package com.google.gson.internal.bind;

public class n_2 {
}
