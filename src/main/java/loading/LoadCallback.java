package loading;

/**
 * Told what a uri loader (ui.image.UriLoader) loaded, through onComplete.
 */
public interface LoadCallback extends CompletionListener {
}
