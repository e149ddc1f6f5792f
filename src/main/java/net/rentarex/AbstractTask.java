/*
 * Abstract subclass of AudioHolder that adds no members.
 */
package net.rentarex;

import audio.AudioHolder;

public abstract class AbstractTask extends AudioHolder {}
