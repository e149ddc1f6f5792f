/*
 * Exercises a file cache kept in a temporary folder, covering three parts. MediaFileCacheManager's
 * cleanup evicts files under an EvictionPolicy chosen by the file system's disk usage.
 * GetCachedFileJob serves cached files and counts their use, and MediaFileMetadataStore keeps each
 * file's metadata as JSON in a file named after it with ".json" appended. Disk usage comes from
 * ShadowStatFs stats registered for the folder, and file times are set relative to a now rounded
 * to whole seconds. The helpers build policies whose four ranges default to ValueRange(0, 0.0),
 * create cache files and their metadata JSON, and run the suspending cleanup to completion.
 */
package app.mediacache

import java.io.File
import java.io.FileNotFoundException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

// Kotlin, as GetCachedFileJob.run returns a Result, which Java cannot call by its JVM name.
@RunWith(RobolectricTestRunner::class)
class MediaFileCacheTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val day = 24 * 60 * 60 * 1000L
    /** Whole seconds, so file systems that keep no milliseconds give the same time back. */
    private val now = System.currentTimeMillis() / 1000 * 1000

    /**
     * Removes the disk stats registered for this test's folder, so they do not stay behind in
     * ShadowStatFs after the test.
     */
    @After
    fun forgetDiskStats() {
        ShadowStatFs.unregisterStats(folder.root)
    }

    /**
     * Parameters follow EvictionPolicy's constructor order; in diskUsagePicksThePolicy, minScore
     * and maxScore are matched against the disk-usage fraction to decide which policy applies.
     */
    private fun policy(
        threshold: Double,
        minScore: Double = 0.0,
        maxScore: Double = 1.0,
        age: ValueRange = ValueRange(0, 0.0),
        frequency: ValueRange = ValueRange(0, 0.0),
        imageSize: ValueRange = ValueRange(0, 0.0),
        videoSize: ValueRange = ValueRange(0, 0.0),
    ) = EvictionPolicy(threshold, minScore, maxScore, age, frequency, imageSize, videoSize)

    private fun cache(vararg policies: EvictionPolicy) =
        MediaFileCacheManager(folder.root, CleanupConfig(CleanupConfig.Settings(true), policies.toList()))

    /** Disk usage of the cache's file system, in hundredths. */
    private fun diskUsage(percent: Int) = ShadowStatFs.registerStats(folder.root, 100, 100 - percent, 100 - percent)

    /**
     * The time is set after writing, since writing the content moves the last-modified time to the
     * present; loadMetadata takes its default lastUsed from it.
     */
    private fun mediaFile(name: String, lastModified: Long = now, content: String = "media") =
        File(folder.root, name).apply {
            writeText(content)
            setLastModified(lastModified)
        }

    /** Writes the file's metadata JSON as the store keeps it. */
    private fun metadata(file: File, contentType: String, size: Long, usageCount: Long, lastUsed: Long) =
        File(folder.root, file.name + ".json").writeText(
            JSONObject().put("file", file.path).put("contentType", contentType).put("size", size)
                .put("usageCount", usageCount).put("pingTime", 0).put("quality", 0)
                .put("createdAt", lastUsed).put("lastUsed", lastUsed).toString()
        )

    /**
     * cleanup suspends, so runBlocking waits for it; passing manager.config hands back the
     * policies given to cache().
     */
    private fun cleanup(manager: MediaFileCacheManager) = runBlocking { manager.cleanup(manager.config) }

    @Test
    fun cleanupEvictsFilesScoringBelowThePolicyThreshold() {
        diskUsage(50)
        // Of the files below, staleImage is the one evicted; each other stale file differs from it
        // in exactly one respect: a video content type with its much larger size range, a usage
        // count of 5, or an entry in activeFiles.
        val manager = cache(
            policy(
                threshold = 0.15,
                age = ValueRange(day, 0.6),
                frequency = ValueRange(10, 0.4),
                imageSize = ValueRange(1000, 0.2),
                videoSize = ValueRange(1_000_000, 0.2),
            )
        )
        val twoDaysAgo = now - 2 * day
        // fresh has no metadata JSON and was modified now, and cleanup keeps it.
        val fresh = mediaFile("fresh")
        val staleImage = mediaFile("staleimage", twoDaysAgo).also { metadata(it, "image/png", 5000, 0, twoDaysAgo) }
        // 5000 bytes are big for an image but small for a video.
        val staleVideo = mediaFile("stalevideo", twoDaysAgo).also { metadata(it, "video/mp4", 5000, 0, twoDaysAgo) }
        val popular = mediaFile("popular", twoDaysAgo).also { metadata(it, "image/png", 5000, 5, twoDaysAgo) }
        val inUse = mediaFile("inuse", twoDaysAgo).also { metadata(it, "image/png", 5000, 0, twoDaysAgo) }
        // The path as key in activeFiles, written while holding manager.lock, is the one
        // difference between inUse and staleImage, and it spares the file.
        synchronized(manager.lock) { manager.activeFiles[inUse.path] = Any() }

        cleanup(manager)

        assertFalse(staleImage.exists())
        // Eviction deletes the metadata JSON together with the file.
        assertFalse(File(folder.root, "staleimage.json").exists())
        assertTrue(fresh.exists() && staleVideo.exists() && popular.exists() && inUse.exists())
    }

    @Test
    fun diskUsagePicksThePolicy() {
        // keepAll covers usage 0 to 0.5 with threshold 0 and evictAll covers 0.5 to 0.9 with
        // threshold 10; at exactly 0.5 the second applies, as atBoundary shows.
        val keepAll = policy(threshold = 0.0, minScore = 0.0, maxScore = 0.5)
        val evictAll = policy(threshold = 10.0, minScore = 0.5, maxScore = 0.9)
        // Writes a file with no metadata under the same name each time and reports whether cleanup
        // deleted it.
        fun evicts(manager: MediaFileCacheManager): Boolean {
            val file = mediaFile("media")
            cleanup(manager)
            return !file.exists()
        }

        diskUsage(50)
        val atBoundary = evicts(cache(keepAll, evictAll))
        // At 95% usage both ranges are exceeded, so no policy applies and the file stays; an empty
        // policy list keeps it too.
        diskUsage(95)
        val aboveAll = evicts(cache(keepAll, evictAll))
        val noPolicies = evicts(cache())
        // Unregistering mid-test leaves the manager with no disk-usage reading for the last case.
        ShadowStatFs.unregisterStats(folder.root)
        val unknownUsage = evicts(cache(keepAll, evictAll))

        assertTrue(atBoundary)
        assertFalse(aboveAll)
        assertFalse(noPolicies)
        // Without disk stats the policy with the highest minimum usage applies.
        assertTrue(unknownUsage)
    }

    @Test
    fun servingACachedFileCountsAUse() {
        val manager = cache(policy(threshold = 0.0))
        val url = "https://cdn.example/ad.mp4"
        // The file is named by MediaFileCacheManager.fileName(url) and has no metadata JSON yet,
        // so the first run starts from the defaults derived from the file.
        val file = mediaFile(MediaFileCacheManager.fileName(url), now - day)
        // The first URL has no cached file, and the job serves the second URL's file instead.
        val job = GetCachedFileJob(manager, listOf(RemoteMediaFileInfo("https://cdn.example/other.mp4"), RemoteMediaFileInfo(url)))

        // Two runs take usageCount from 0 to 1 to 2, and lastUsed moves from the file's time a day
        // ago to at least now.
        val served = runBlocking { job.run() }
        runBlocking { job.run() }

        assertEquals(file, served.getOrNull())
        val json = JSONObject(File(folder.root, file.name + ".json").readText())
        assertEquals(2, json.getLong("usageCount"))
        assertTrue(json.getLong("lastUsed") >= now)
    }

    @Test
    fun emptyOrMissingFilesAreNotServedUses() {
        val manager = cache(policy(threshold = 0.0))
        val url = "https://cdn.example/ad.mp4"
        val file = mediaFile(MediaFileCacheManager.fileName(url))
        val job = GetCachedFileJob(manager, listOf(RemoteMediaFileInfo(url)))
        // The first run serves the file and writes its metadata JSON.
        runBlocking { job.run() }
        file.writeText("")

        // The emptied file is still returned, yet its metadata JSON is deleted instead of updated.
        val emptyFile = runBlocking { job.run() }
        // A URL with no cached file yields a failed Result holding FileNotFoundException rather
        // than a thrown exception.
        val missing = runBlocking { GetCachedFileJob(manager, listOf(RemoteMediaFileInfo("https://cdn.example/x.mp4"))).run() }

        assertEquals(file, emptyFile.getOrNull())
        assertFalse(File(folder.root, file.name + ".json").exists())
        assertTrue(missing.exceptionOrNull() is FileNotFoundException)
    }

    @Test
    fun metadataIsSavedBesideTheFileAndReadBack() {
        val file = mediaFile("media", now - day, "abc")
        // With no JSON beside the file, loadMetadata builds defaults from it: content type "",
        // size 3 for "abc", usage 0 and lastUsed from its last-modified time.
        val defaults = MediaFileMetadataStore(CacheLogger).loadMetadata(file)!!
        // contentType null differs from the "" default, and readBack keeps that null along with
        // 250 ms of pingTime and the new lastUsed.
        val changed = defaults.copy(contentType = null, usageCount = 4, pingTime = 250.milliseconds, lastUsed = java.util.Date(now))
        MediaFileMetadataStore(CacheLogger).cache(changed)

        val readBack = MediaFileMetadataStore(CacheLogger).loadMetadata(file)

        assertEquals("", defaults.contentType)
        assertEquals(3, defaults.size)
        assertEquals(0, defaults.usageCount)
        assertEquals(now - day, defaults.lastUsed.time)
        assertEquals(changed, readBack)
    }

    @Test
    fun unreadableMetadataGivesDefaultsAndMissingFilesNone() {
        val file = mediaFile("media", now - day, "abc")
        // The JSON text stops after "usageCount": and cannot be parsed.
        val json = File(folder.root, "media.json").apply { writeText("{\"file\": \"media\", \"usageCount\": ") }

        // Unparsable metadata gives the file-derived defaults instead of null.
        val loaded = MediaFileMetadataStore(CacheLogger).loadMetadata(file)!!

        assertEquals(0, loaded.usageCount)
        assertEquals(3, loaded.size)
        // JSONObject throws on the truncated text, so this parse succeeding shows loadMetadata has
        // rewritten media.json with the defaults, which fromJson reads back equal.
        assertEquals(loaded, MediaFileMetadataStore.fromJson(JSONObject(json.readText())))
        // With neither the media file nor its JSON present, loadMetadata returns null.
        assertNull(MediaFileMetadataStore(CacheLogger).loadMetadata(File(folder.root, "gone")))
    }
}
