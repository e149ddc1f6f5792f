package net.dralafen;

/**
 * One HTTP call, named to its callback with the outcome; a marker type that declares no methods.
 */
public interface HttpCall {}
