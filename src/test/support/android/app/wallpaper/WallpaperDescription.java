// Test classpath only. Robolectric 4.18's ShadowWallpaperManager names android.app.wallpaper.WallpaperDescription
// (API 36) in its fields and methods; the API 35 android-all these tests run on lacks it, so loading the shadow
// (on the first WallpaperManager use) failed. Only its name is needed while no description is set.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        // An empty set of hints, never null.
        return new SparseArray<>();
    }
}
