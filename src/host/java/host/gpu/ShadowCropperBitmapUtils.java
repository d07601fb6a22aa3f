// Robolectric host (the device here): stands in for the device's GPU where the image cropper
// (com.canhub.cropper.BitmapUtils) asks it, through EGL, for the largest texture it can draw, so that a
// picture is loaded no larger. EGL (javax.microedition.khronos.egl) is native and Robolectric can't
// stand in for it (javax classes stay outside its sandbox), so this answers the cropper's question
// instead, as EGL does on a device with no GPU: no display and no configurations, so the largest
// texture is the cropper's own floor of 2048 px.
package host.gpu;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.canhub.cropper.BitmapUtils")
public class ShadowCropperBitmapUtils {

    /** The cropper's floor when EGL reports no configuration (BitmapUtils.IMAGE_MAX_BITMAP_DIMENSION). */
    private static final int NO_GPU = 2048;

    @Implementation
    protected int getMaxTextureSize() {
        return NO_GPU;
    }
}
