package com.didi.sdk.keyreport.media.mediaplayer.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.didi.sdk.keyreport.media.mediaplayer.player.misc.MediaTrackInfo;
import com.didi.sdk.keyreport.media.mediaplayer.player.misc.MetadataListener;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

/**
 * @desc：MediaPlayer 接口协议
 */
public interface MediaPlayerApi {

    /** 音轨类型  */
    public static final int TRACK_TYPE_VIDEO = 1;
    public static final int TRACK_TYPE_AUDIO = 2;
    public static final int TRACK_TYPE_TIMEDTEXT = 3;

    /** 错误类型 */
    public static final int ERROR_UNKNOWN = 1;
    public static final int ERROR_SERVER_DIED = 100;
    public static final int ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200;
    /**
     * These codes are matched by exact value, and several are negative. A range check such as what
     * > 0 would skip ERROR_IO, ERROR_MALFORMED, ERROR_UNSUPPORTED and ERROR_TIMED_OUT.
     */
    public static final int ERROR_IO = -1004;
    public static final int ERROR_MALFORMED = -1007;
    public static final int ERROR_UNSUPPORTED = -1010;
    public static final int ERROR_TIMED_OUT = -110;

    /** 信息 */
    public static final int INFO_VIDEO_TRACK_LAGGING = 700;
    public static final int INFO_BUFFERING_START = 701;
    public static final int INFO_BUFFERING_END = 702;
    public static final int INFO_NETWORK_BANDWIDTH = 703;
    public static final int INFO_BAD_INTERLEAVING = 800;
    public static final int INFO_NOT_SEEKABLE = 801;
    public static final int INFO_METADATA_UPDATE = 802;
    public static final int INFO_SUBTITLE_UPDATE = 900;
    public static final int INFO_SUBTITLE_END = 901;
    public static final int INFO_SUBTITLE_CLEAR = 902;
    /**
     * INFO codes from 10001 upward form a second block. Every INFO value must stay distinct from
     * the others, since a listener can only tell them apart by number.
     */
    public static final int INFO_VIDEO_ROTATION = 10001;
    public static final int INFO_SEEK_COMPLETE = 10002;
    /**
     * This is a separate code from INFO_BAD_INTERLEAVING (800). The two never compare equal, so a
     * check for one does not catch the other.
     */
    public static final int INFO_BAD_INTERLAVING = 10003;
    public static final int INFO_MEDIA_TIMESTAMP = 10004;
    public static final int INFO_UNSUPPORTED_TRACK = 10005;
    public static final int INFO_METADATA_ANY = 10006;
    public static final int INFO_AUDIO_SINK_CHANGED = 10007;
    public static final int INFO_VIDEO_FIRST_FRAME = 10008;
    public static final int INFO_AUDIO_RENDERING_START = 10009;
    public static final int INFO_SEEK_PENDING = 10100;

    /**
     * Nested interfaces in an interface are implicitly public and static, so callers name them as
     * MediaPlayerApi.OnPreparedListener without an outer instance.
     */
    interface OnPreparedListener {
        void onPrepared(MediaPlayerApi mp);
    }

    interface OnBufferingUpdateListener {

        /**
         * Called to update status in buffering a media stream received through
         * progressive HTTP download. The received buffering percentage
         * indicates how much of the content has been buffered or played. For
         * example a buffering update of 80 percent when half the content has
         * already been played indicates that the next 30 percent of the content
         * to play has been buffered.
         *
         * @param mp
         *            the MediaPlayer the update pertains to
         * @param percent
         *            the percentage (0-100) of the content that has been
         *            buffered or played thus far
         *
         */
        void onBufferingUpdate(MediaPlayerApi mp, int percent);
    }

    interface OnSeekCompleteListener {

        /**
         * Called to indicate the completion of a seek operation.
         *
         * @param mp
         *            the MediaPlayer that issued the seek operation
         */
        void onSeekComplete(MediaPlayerApi mp);
    }


    interface OnVideoSizeChangedListener {

        /**
         * Called to indicate the video size
         *
         * @param mp
         *            the MediaPlayer associated with this callback
         * @param width
         *            the width of the video
         * @param height
         *            the height of the video
         */
        void onVideoSizeChanged(MediaPlayerApi mp, int width, int height, int sarNum, int sarDen);
    }

    interface OnTimedTextListener {
        /**
         * Called to indicate an avaliable timed text
         *
         * @param mp
         *          the MediaPlayer associated with this callback
         * @param text
         *          the timed text sent by the MediaPlayer
         *
         */
        public void onTimedText(MediaPlayerApi mp, RenderArea text);
    }

    interface OnErrorListener {
        boolean onError(MediaPlayerApi mp, int what, int extra);
    }

    interface OnInfoListener  {
        boolean onInfo(MediaPlayerApi mp, int what, int extra);
    }

    interface OnCompletionListener {
        void onCompletion(MediaPlayerApi mp);
    }

    TrackInfo getMetadata();

    MediaTrackInfo[] getTrackInfos();

    /**
     * Position and duration each come in an int form and a long Ms form. Use the Ms variants where
     * values may exceed the int range.
     */
    int getCurrentPosition();
    long getCurrentPositionMs();

    String getDataSource();

    int getDuration();
    long getDurationMs();

    int getVideoHeight();
    int getVideoWidth();

    boolean isLooping();

    boolean isPlaying();

    @Deprecated
    boolean isPrepared();

    /**
     * IllegalStateException is unchecked, so declaring it here documents the failure but does not
     * force callers to catch it.
     */
    void pause() throws IllegalStateException;

    void prepare() throws IllegalStateException;

    void release() throws IllegalStateException;

    void reset();

    /**
     * This takes a long, matching getCurrentPositionMs and getDurationMs rather than their int
     * counterparts.
     */
    void seekToMs(long msec) throws IllegalStateException;

    void setAudioStreamType(int streamtype);

    /**
     * IOException is checked, so every caller must catch or declare it. The other listed
     * exceptions are unchecked.
     */
    void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void setDataSourceWithHeaders(Context context, Uri uri, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void setMetadata(MetadataListener listener);

    /**
     * Unlike the path and Uri forms, this overload does not declare SecurityException.
     */
    void setDataSourceFd(FileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException;

    /**
     * FIXME Use a non-deprecated API
     */
    @Deprecated
    void setDataSourceResource(Context context, int resId);

    void setDisplay(SurfaceHolder sh);

    void setLooping(boolean loop);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnTimedTextListener(OnTimedTextListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setScreenOnWhilePlaying(boolean screenOn);

    /**
     * FIXME Use a non-deprecated API
     */
    @Deprecated
    void setKeepScreenOn(boolean enabled);

    void setSurface(Surface surface);

    void setVolume(float leftVolume, float rightVolume);

    /**
     * FIXME Use a non-deprecated API
     */
    @Deprecated
    void setMuted(boolean muted);

    int getAudioSessionId();

    void start() throws IllegalStateException;

    void stop();
}
