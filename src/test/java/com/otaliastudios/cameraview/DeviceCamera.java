/*
 * Wraps JPEG bytes in a PictureResult built from a Stub and delivers it at once, on the calling
 * thread, to every listener registered on the view.
 */
package com.otaliastudios.cameraview;

/** Hands a picture to a CameraView's listeners, as the device's camera would after takePicture(). */
public class DeviceCamera {
    public static void shoot(CameraView view, byte[] jpeg) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = jpeg;
        PictureResult result = new PictureResult(stub);
        for (CameraListener l : view.mListeners) l.onPictureTaken(result);
    }
}
