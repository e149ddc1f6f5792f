/*
 * Empty marker type for requests; it declares no members.
 */
package net.dralafen;

public interface Request {}
