/*
 * Callbacks through which RxPhotos reports success, failure with a message, or cancellation.
 */
package com.utils.takephoto;

public interface TakePhotoListener {

    void takeSuccess(PhotoResult photoResult);

    void takeFail(PhotoResult photoResult, String message);

    void takeCancel();

}
