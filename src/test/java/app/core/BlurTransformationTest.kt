package app.core

import com.evvelin.wallpaperapp.AppTest
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.security.MessageDigest

class BlurTransformationTest : AppTest() {

    /**
     * Hashes what the transformation writes into Glide's disk cache key. Equal digests would share
     * one cache entry.
     */
    private fun diskKey(blur: BlurTransformation) =
        MessageDigest.getInstance("SHA-256").also { blur.updateDiskCacheKey(it) }.digest().toList()

    /** An image blurred with other settings is not taken from the disk cache for these. */
    @Test
    fun otherBlurSettingsHaveTheirOwnDiskKey() {
        // Each of the two settings must change the key on its own.
        assertNotEquals(diskKey(BlurTransformation(0.5f, 20f)), diskKey(BlurTransformation(0.5f, 5f)))
        assertNotEquals(diskKey(BlurTransformation(0.5f, 20f)), diskKey(BlurTransformation(0.25f, 20f)))
    }
}
