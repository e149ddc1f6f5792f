// Stand-in for a class of AndroidX RecyclerView under its R8 name "d_2" (RecyclerView is an AAR,
// not on a Maven class path); only its type is used here.
package androidx.recyclerview.widget;

public class d_2 {
}
