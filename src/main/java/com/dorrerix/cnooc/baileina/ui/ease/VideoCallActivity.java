package com.dorrerix.cnooc.baileina.ui.ease;

import com.dorrerix.cnooc.baileina.R;

/**
 * Video call screen: the voice call screen with its own title; hanging up saves a call record with
 * is_video_call = true.
 */
public class VideoCallActivity extends VoiceCallActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_video_call;
    }

    @Override
    protected String getCallAttribute() {
        return "is_video_call";
    }
}
