package app.images

/** Decodes an image source into an image. */
interface ImageSource {

    /** Reads and decodes the image; suspends while it waits for its turn. */
    suspend fun load(): LoadedImage
}
