/*
 * Holds the photo options and carries them between components as a Parcelable. The parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.utils.takephoto;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拍照参数类: whether to crop (square, to outputX x outputY) and to compress, and the folder the
 * camera and crop files go to. Defaults: no crop, no compression, 300 x 300, &lt;sdcard&gt;/TakePhoto.
 */
public class PhotoBean implements Parcelable {

    private boolean crop = false;
    private boolean compress = false;
    /**
     * Built from the external storage root when each instance is created, while a copy made from a
     * parcel keeps the sender's string instead.
     */
    private String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TakePhoto";
    private int outputX = 300;
    private int outputY = 300;

    public PhotoBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: two flag bytes, the folder, then width and
     * height. Reordering one side without the other would shift every later field.
     */
    protected PhotoBean(Parcel in) {
        // Any non-zero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
        crop = in.readByte() != 0;
        compress = in.readByte() != 0;
        filePath = in.readString();
        outputX = in.readInt();
        outputY = in.readInt();
    }

    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (crop ? 1 : 0));
        dest.writeByte((byte) (compress ? 1 : 0));
        dest.writeString(filePath);
        dest.writeInt(outputX);
        dest.writeInt(outputY);
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isCompress() {
        return compress;
    }

    /**
     * The folder (not a file) that camera shots and crop results are written to.
     */
    public String getFilePath() {
        return filePath;
    }

    public int getOutputX() {
        return outputX;
    }

    public void setOutputX(int outputX) {
        this.outputX = outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public void setOutputY(int outputY) {
        this.outputY = outputY;
    }
}
