package net.dralafen;

/**
 * Where a response came from, given to a chain with it; a marker type that declares no methods.
 */
public interface Endpoint {}
