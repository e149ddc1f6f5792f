package app.mediacache

internal class SaveMediaFileMetadata(
    private val store: MediaFileMetadataStore,
    val metadata: MediaFileMetadata,
) {
    fun save() {
        // Write the metadata as JSON next to the media file; failures are ignored
        runCatching {
            val metadataFile = MediaFileMetadataStore.metadataFile(metadata.file)
            // Overwrites any earlier metadata file, pretty-printed with two-space indentation.
            metadataFile.writeText(
                MediaFileMetadataStore.toJsonObject(store, metadata).toString(2)
            )
        }
    }
}
