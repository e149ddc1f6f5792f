package u5;

/**
 * Decodes the application information tables (AIT) of DVB streams
 * (MIME type application/vnd.dvb.ait).
 */
public final class a implements nl.a {
}
