package net.dralafen;

/**
 * The one shared instance that Chain.DEFAULT holds; it names no member of its own here.
 */
public final class FilterSet {
}
