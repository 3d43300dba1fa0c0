/*
 * Saves a bitmap to the shared image collection: a MediaStore row is inserted first, the JPEG is
 * streamed into its URI, and the row is deleted again if writing fails.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.core.OperationResult

object ImageSaver {

    /**
     * Saves bitmap as a JPEG named fileName to the gallery (Pictures) through MediaStore. onSuccess
     * runs only when the image was written; the result tells either way.
     */
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        quality: Int,
        fileName: String,
        onSuccess: (OperationResult) -> Unit = {}
    ): OperationResult {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // From Android 10 (Q) the image lands in Pictures and stays pending, hidden from other
            // apps, until the write succeeds and the flag is cleared below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }
        // A refused insert returns a failure without calling onSuccess.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return OperationResult(false, null, "MediaStore refused the image")
        val result = try {
            // True only when an output stream opened and compress returned true; a null stream
            // counts as not written.
            val written = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) } == true
            if (written) OperationResult(true, uri.toString(), null) else OperationResult(false, null, "The image could not be written")
        } catch (e: Exception) {
            OperationResult(false, null, e.message)
        }
        // A failed write removes the row so no empty entry is left in the gallery.
        if (!result.isSuccess) {
            resolver.delete(uri, null, null)
            return result
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver.update(uri, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
        }
        onSuccess(result)
        return result
    }
}
