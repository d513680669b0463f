// Stand-in for the private library com.brivio.smallvideo: the event posted when a video is recorded.
package com.brivio.smallvideo.event;

public class SmallVideoRecordEvent {

    public String videoPath;
    public String imgPath;

    public SmallVideoRecordEvent(String videoPath, String imgPath) {
        this.videoPath = videoPath;
        this.imgPath = imgPath;
    }
}
